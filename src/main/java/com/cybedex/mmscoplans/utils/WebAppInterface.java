/*
 * Exposes Android actions to JavaScript in a WebView: once the object is registered, page script
 * can call each @JavascriptInterface method to show a toast, open the dialer, read the stored
 * login, finish the activity, relaunch SplashScreen, clear stored credentials or fetch a JSON
 * snapshot. Shared state lives in the private "MMS_COPLANS_PREF" preferences file opened in the
 * constructor. getUser_id and the JSON builder read its "login" and "pwd" keys, and
 * resetLoginAndPassword blanks them. Location and device identifiers come from the Information
 * object held by MyApplication.
 */
package com.cybedex.mmscoplans.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.cybedex.mmscoplans.MainActivity;
import com.cybedex.mmscoplans.MyApplication;
import com.cybedex.mmscoplans.SplashScreen;
import com.cybedex.mmscoplans.model.Information;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppInterface {
	
	  Activity activity;
	  Context context;
	  SharedPreferences settings;
	  MyApplication myApplication;
	  MainActivity mainActivity;
	  
	  /** Instantiate the interface and set the context */
	  public WebAppInterface(Activity activity) {
	       this.activity = activity;
	       this.context = this.activity;
	       // The cast requires a MainActivity: any other Activity throws ClassCastException here,
	       // before the object can be used.
	       this.mainActivity = (MainActivity) activity;
	       // The application object must likewise be a MyApplication, which supplies the
	       // Information read by the JSON snapshot.
	       this.myApplication = (MyApplication) this.context.getApplicationContext();
	       this.settings = this.context.getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
	  }   
	
	    /** show a toast */
	    @JavascriptInterface
	    public void showToast(String toast) {
	        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
	    }
	    
	    /** ACTION D'APPEL */
	    @JavascriptInterface
	    public void appel(String num) {
	    		
	    	    Intent callIntent = new Intent(Intent.ACTION_DIAL);
			 	// Trims and percent-encodes the number so characters such as spaces or '#' survive
			 	// in the tel: URI, e.g. " 12 34 " becomes tel:12%2034. ACTION_DIAL only opens the
			 	// dialer prefilled and does not place the call. A null num throws
			 	// NullPointerException at trim.
			 	callIntent.setData(Uri.parse("tel:" + Uri.encode(num.trim())));
				callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(callIntent);	
	    }
	    
	    /** RECUPERATION D'INFO */
	    @JavascriptInterface
	    public String getUser_id(){
	    	// Returns the empty string when no login is stored or after resetLoginAndPassword has
	    	// blanked it.
	    	return settings.getString("login", "");
	    }
	    
	    /** Fermer l'activité geolocalisation */
	    @JavascriptInterface
	    public void fermer_activity_geolocalisation(){
	    	mainActivity.finish();
	    }
	    /** Se déconnecter de l'application ==> Retour à la page de login */
	    @JavascriptInterface
	    public void se_deconnecter_application(){
	    	Intent intent = new Intent(mainActivity, SplashScreen.class);
			context.startActivity(intent);
			// Unlike relancer_application, this also clears the stored credentials after launching
			// SplashScreen; the current activity is not finished here.
			resetLoginAndPassword();
	    }
	    
	    /**
		 * Reset login and password values in shared preferences  
		 */
		@JavascriptInterface
		public void resetLoginAndPassword(){
			
			// Clear user details in Shared Preferences
			SharedPreferences.Editor editor = settings.edit();	// Editor for preferences
			editor.putString("login", "");
			editor.putString("pwd", "");
			// Credentials become empty strings and authentification becomes "0", while
			// se_souvenir_login is set to true rather than cleared. commit() writes all four keys
			// synchronously.
			editor.putString("authentification", "0");
			editor.putBoolean("se_souvenir_login", true);
			
			//Commit modification
			editor.commit();
		}
		
		
		/** Informations du device, GPS et authentification au format JSON */
	    @JavascriptInterface
	    public String infos_device_gps_autres(){
	    	String res ="";
	    	try {
				res = str_json_infos_device_gps_autres();
			} catch (JSONException e) {
				// On JSONException the trace is printed and the empty initial value is returned,
				// so page script receives "" instead of an error.
				e.printStackTrace();
			}
	    	return res;
	    }
	    
	    /** Relancer l'application principal */
	    @JavascriptInterface
	    public void relancer_application(){
	    	Intent intent = new Intent(mainActivity, SplashScreen.class);
			context.startActivity(intent);
	    }
	    
	    
	  //Save preferences
		private void savePreferences(String key, String value){
			
			// Save user details in Shared Preferences
			SharedPreferences.Editor editor = settings.edit();	// Editor for preferences
			editor.putString(key, value);
			
			//Commit modification
			editor.commit();
		}
		
		//Save preferences
		private void savePreferences(String key, Boolean value){
			
			// Save user details in Shared Preferences
			SharedPreferences.Editor editor = settings.edit();	// Editor for preferences
			editor.putBoolean(key, value);
			
			//Commit modification
			editor.commit();
		}
		
		
		
		//Device info String in JSON format
		private String str_json_infos_device_gps_autres() throws JSONException {
			
			// Values reflect whatever the application's Information object holds at this moment;
			// nothing here refreshes them.
			Information information 	=	myApplication.getInformation();
			PackageInfo pinfo = null;
			try {
				pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} 
			int versionNumber 	=	pinfo.versionCode;
			String versionName 	=	pinfo.versionName;
			
			
			//coords
			Log.d("authentification", "obj1_json");
			JSONObject obj1_json = new JSONObject();
			obj1_json.put("longitude", information.getLongitute());
			obj1_json.put("latitude", information.getLatitute());
			
			//app
			JSONObject obj2_json = new JSONObject();
			obj2_json.put("versionNumber", versionNumber);
			obj2_json.put("versionName", versionName);
			
			//device
			Log.d("authentification", "obj3_json");
			JSONObject obj3_json = new JSONObject();
			obj3_json.put("imei", information.getImei());
			obj3_json.put("mnc", information.getMnc());
			obj3_json.put("mcc", information.getMcc());
			obj3_json.put("lac", information.getLac());
			obj3_json.put("ci", information.getCi());
			obj3_json.put("psc", information.getPsc());
			obj3_json.put("imsi", information.getImsi());
			obj3_json.put("iccid", information.getSimSerialNumber());
			obj3_json.put("coords", obj1_json);
			Log.d("authentification", " app obj2_json");
			obj3_json.put("app", obj2_json);
			
			//auth
			Log.d("authentification", "obj4_json");
			JSONObject obj4_json = new JSONObject();
			obj4_json.put("login", settings.getString("login", ""));
			String str_password = settings.getString("pwd", "");
			// The stored password goes through FonctionUtils.md5 before it is added, rather than
			// being placed in the JSON as stored.
			obj4_json.put("pwd", FonctionUtils.md5(str_password));
		
			Log.d("authentification", "obj_json");
			// Final shape:
			// {"device":{"imei",…,"iccid","coords":{"longitude","latitude"},"app":{"versionNumber","versionName"}},"auth":{"login","pwd"}},
			// with coords and app nested inside device rather than at the top level.
			JSONObject obj_json = new JSONObject();
			obj_json.put("device", obj3_json);
			obj_json.put("auth", obj4_json);
			
			return obj_json.toString();
		}
}
