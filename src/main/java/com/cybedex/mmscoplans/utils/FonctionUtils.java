/*
 * Holds static helpers that hash a string and post form fields to the configured server.
 */
package com.cybedex.mmscoplans.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class FonctionUtils {

	// Empreinte md5 en hexadecimal minuscule
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			// The positive BigInteger with %032x keeps leading zeros, so a digest starting with
			// byte 0x0a still yields 32 hex characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	// Envoie les donnees vers http://adresse_ip/folder/file et retourne la reponse JSON (null si aucune)
	public static JSONObject uploadtoServerAtJsonWithoutThread(List<NameValuePair> nameValuePairs, String adresse_ip, String folder, String file) {
		// An empty folder skips its slash, so the URL becomes host/file rather than host//file.
		String url = "http://" + adresse_ip + "/" + (folder.equals("") ? "" : folder + "/") + file;
		return new JSONParser().makeHttpRequest(url, "POST", nameValuePairs);
	}
}
