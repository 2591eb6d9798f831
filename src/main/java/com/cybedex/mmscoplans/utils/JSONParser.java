/*
 * Sends form parameters by HTTP POST and parses the answer body as a JSON object.
 */
package com.cybedex.mmscoplans.utils;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JSONParser {

	// Envoie les parametres en POST et retourne la reponse JSON, ou null en cas d'echec
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			// The method argument is used only in the log line; each request is a POST with UTF-8
			// form encoding.
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			String json = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			return new JSONObject(json);
		} catch (Exception e) {
			Log.e("JSONParser", method + " " + url + " : " + e);
			return null;
		}
	}
}
