/*
 * Sends the device's login, identity, version, cell and location details as a form POST to
 * auth_mobile.php on the given server in the background, and records the outcome in the
 * "MMS_MOBILITY_PREF" preferences. A reply containing "MMS_SUCCESS" is stored whole as
 * "WriteRights", which apk_install later splits on ';' for the active flag, server version and
 * update URL. "WriteOnlineStatus" becomes "1" on a reply containing "SUCCESS" and "0" on a failed
 * request or any other reply. The three Write helpers separately overwrite small cache files under
 * MMS/Cache, one of which, mms.cap, is what apk_install.ReadRights reads.
 */
package com.cybedex.mmscoplans.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.cybedex.mmscoplans.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

    MyApplication myApplication;
    /**
     * Used to open SharedPreferences, so it must stay valid until doInBackground finishes.
     */
    private Context context;

    // constructor
    public SendPostReqAsyncTask(Context context) {
        this.context = context;
    }

    /**
     * Callers must pass all 16 values in this exact order; fewer than 16 throws
     * ArrayIndexOutOfBoundsException before any request is made.
     */
    @Override
	protected String doInBackground(String... params) {

		
		// PASSER PARAMETRES TO SERVICE
    	String paramUsername = params[0];
		String paramImei = params[1];
		String versionNumber = params[2];
		String versionName = params[3];
		String mnc = params[4];
		String mcc = params[5];
		String lac = params[6];
		String ci = params[7];
		String longitude = params[8];
		String latitude = params[9];
		String psc = params[10];
		
		// Index 11 is not sent as a field; it becomes the host part of the request URL.
		String addresse_ip = params[11];
		
		String imsi = params[12];		
		String iccid = params[13];		
		String error_log = params[14];		
		String contenu_snap_folder = params[15];
        
        
        HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost("http://"+addresse_ip+"/auth_mobile.php");

		// Add your data
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		// Fifteen form fields in all; the ArrayList capacity of 2 is only an initial size.
		nameValuePairs.add(new BasicNameValuePair("login", paramUsername));
		nameValuePairs.add(new BasicNameValuePair("imei", paramImei));
		nameValuePairs.add(new BasicNameValuePair("versionNumber", versionNumber));
		nameValuePairs.add(new BasicNameValuePair("versionName", versionName));
		
		nameValuePairs.add(new BasicNameValuePair("mnc", mnc));
		nameValuePairs.add(new BasicNameValuePair("mcc", mcc));
		nameValuePairs.add(new BasicNameValuePair("lac", lac));
		nameValuePairs.add(new BasicNameValuePair("ci", ci));
		nameValuePairs.add(new BasicNameValuePair("longitude", longitude));
		nameValuePairs.add(new BasicNameValuePair("latitude", latitude));
		nameValuePairs.add(new BasicNameValuePair("psc", psc));
		
		nameValuePairs.add(new BasicNameValuePair("imsi", imsi));
		nameValuePairs.add(new BasicNameValuePair("iccid", iccid));
		nameValuePairs.add(new BasicNameValuePair("error_log", error_log));
		nameValuePairs.add(new BasicNameValuePair("contenu_snap_folder", contenu_snap_folder));
        
		
		
		try {
			// If encoding fails, the entity stays unset and the request goes without a body.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} 
        
        HttpResponse responseWR;
		try {
			try {
				// Any failure to execute, not only IOException, marks the device offline and ends
				// the task at once.
				responseWR = httpclient.execute(httppost);
			} catch (Exception e) {
				SharedPreferences settings = context.getSharedPreferences("MMS_MOBILITY_PREF",Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = settings.edit();
				edit.putString("WriteOnlineStatus", "0");
		 		edit.commit();
				e.printStackTrace();
				return null;
			}	
			String responseString = "";
            // Only a 200 reply has its body read; any other status leaves responseString empty,
            // which falls to the offline branch below.
            if (responseWR.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // SUCCESS
                HttpEntity entity = responseWR.getEntity();
                if (entity != null) {
                    responseString = EntityUtils.toString(entity);
                    Log.d("WriteRights", responseString);
                }
            }

			String RetourPost = responseString.toString().trim();
			
		
			// Write rights
			if(RetourPost.contains("MMS_SUCCESS")) {
				// Only replies containing MMS_SUCCESS overwrite WriteRights, so a failed call
				// keeps the previous rights string.
				SharedPreferences settings = context.getSharedPreferences("MMS_MOBILITY_PREF",0);
				SharedPreferences.Editor edit = settings.edit();
				edit.putString("WriteRights", RetourPost);
				edit.putString("WriteErrorFlag", "0");
				edit.putString("WriteOnlineStatus", "1");
				edit.commit();
				Log.d("WriteRights", RetourPost);
				
			}
 
			// MMS_SUCCESS also contains SUCCESS, so a rights reply sets online status "1" again
			// here; a reply with SUCCESS but not MMS_SUCCESS sets it without changing the rights.
			if(responseString.contains("SUCCESS")) {
				try {
					SharedPreferences settings = context.getSharedPreferences("MMS_MOBILITY_PREF",Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = settings.edit();
					edit.putString("WriteOnlineStatus", "1");
					edit.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					SharedPreferences settings = context.getSharedPreferences("MMS_MOBILITY_PREF",Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = settings.edit();
					edit.putString("WriteOnlineStatus", "0");
					edit.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				// Reached mainly when reading the response body fails; the device is then marked
				// offline.
				SharedPreferences settings = context.getSharedPreferences("MMS_MOBILITY_PREF",Context.MODE_PRIVATE);
				settings.edit().putString("WriteOnlineStatus", "0").commit();
				e.printStackTrace();
			}        

        // The result is always null and onPostExecute ignores it, so callers learn the outcome
        // only from the preferences.
        return null;
    }
	
    @Override
    protected void onPostExecute(String result) {
    }

    /**
     * Writes donnees plus a line break to MMS/Cache/mms.cap, the file apk_install.ReadRights reads
     * back trimmed.
     */
    public void WriteRights(String donnees) {
	 	
		String chemin = Environment.getExternalStorageDirectory()+"/MMS/Cache";
		String filename = chemin+"/"+"mms.cap";
	 	BufferedWriter fw = null;
	 	
	 	try {
	 		if(!new File(filename).exists()) {
	 		
	 		// Opening a FileOutputStream truncates the file to empty, so the appending FileWriter
	 		// after it writes the content from the start.
	 		FileOutputStream fos = new FileOutputStream(filename);
	 		fw = new BufferedWriter(new FileWriter(filename, true));
	 		
	 			fw.write(donnees); 
	        	fw.newLine();
	 	
	 		} else  {
	 			// Truncate and overwrite previous file
	 			
	 			FileOutputStream fos = new FileOutputStream(filename);
	 	 		// This branch repeats the truncate-then-append of the first, so the result is the
	 	 		// same whether or not the file existed.
	 	 		fw = new BufferedWriter(new FileWriter(filename, true));
	 	 		
	 	 		fw.write(donnees); 
	         	fw.newLine();
	 		}
	 		} catch (IOException ioex) {
	 		ioex.printStackTrace();
	 	} finally {
	 		// Closing flushes the buffered text to the file.
	 		try {
	 			if (fw != null) {
	 				fw.close();
	 			}
	 		} catch (IOException ioex) {
	 			ioex.printStackTrace();
	 		}
	 	}
	}

	/**
	 * Same truncate-then-append pattern for MMS/Cache/mms.online, with the truncating stream
	 * closed before the writer opens.
	 */
	public void WriteOnlineStatus(String donnees) {
	 	
		String chemin = Environment.getExternalStorageDirectory()+"/MMS/Cache";
		String filename = chemin+"/"+"mms.online";
	 	BufferedWriter fw = null;
	 	
	 	try {
	 		if(!new File(filename).exists()) {
	 		
	 		FileOutputStream fos = new FileOutputStream(filename);
	 		fos.close();
	 		fw = new BufferedWriter(new FileWriter(filename, true));
	 		
	 			fw.write(donnees); 
	        	fw.newLine();
	 	
	 		} else  {
	 			// Truncate and overwrite previous file
	 			
	 			FileOutputStream fos = new FileOutputStream(filename);
	 			fos.close();
	 	 		fw = new BufferedWriter(new FileWriter(filename, true));
	 	 		
	 	 		fw.write(donnees); 
	         	fw.newLine();
	 		}
	 		} catch (IOException ioex) {
	 		ioex.printStackTrace();
	 	} finally {
	 		try {
	 			if (fw != null) {
	 				fw.close();
	 			}
	 		} catch (IOException ioex) {
	 			ioex.printStackTrace();
	 		}
	 	}
	}
	
	/**
	 * Same pattern again for MMS/Cache/mms.err.
	 */
	public void WriteErrorFlag(String donnees) {
	 	
		String chemin = Environment.getExternalStorageDirectory()+"/MMS/Cache";
		String filename = chemin+"/"+"mms.err"; 
	 	BufferedWriter fw = null;
	 	
	 	try {
	 		if(!new File(filename).exists()) {
	 		
	 		FileOutputStream fos = new FileOutputStream(filename);
	 		fos.close();
	 		fw = new BufferedWriter(new FileWriter(filename, true));
	 		
	 			fw.write(donnees); 
	        	fw.newLine();
	 	
	 		} else  {
	 			// Truncate and overwrite previous file
	 			
	 			FileOutputStream fos = new FileOutputStream(filename);
	 			fos.close();
	 	 		fw = new BufferedWriter(new FileWriter(filename, true));
	 	 		
	 	 		fw.write(donnees); 
	         	fw.newLine();
	 		}
	 		} catch (IOException ioex) {
	 		ioex.printStackTrace();
	 	} finally {
	 		try {
	 			if (fw != null) {
	 				fw.close();
	 			}
	 		} catch (IOException ioex) {
	 			ioex.printStackTrace();
	 		}
	 	}
	}
	
	
}
