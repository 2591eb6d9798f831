/*
 * Shows a full-screen animated splash for five seconds, reads the stored login flag and server
 * address, then opens either the process choice screen or the authentication screen and closes
 * itself. On first run it stores a default server address in the MMS_COPLANS_PREF preferences so
 * later reads find one. It also calls the application's getInformation, which fills the telephony
 * fields early. Two static helpers prune old files from a folder, and uploadtoServerWithThread
 * posts a type value to the server and returns the reply body.
 */
package com.cybedex.mmscoplans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cybedex.mmscoplans.model.Information;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class SplashScreen extends Activity {

	// Durée de l'écran de démarrage en millisecondes
	private static int SPLASH_TIME_OUT = 5000;
	SharedPreferences settings;
	SharedPreferences sharedPreference;
	String authentification;
	String adresse_ip;
	Context context = null;
	MyApplication myApplication;
	Information information;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Affiche le contenu de l'activity_splash.xml 
		setContentView(R.layout.activity_splash);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		StartAnimations();
		
		settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
		// Holds "1" once the user is authenticated; any other value, including the default "0",
		// leads to the login screen.
		authentification = settings.getString("authentification", "0");
		
		// Default server address, kept only while none is set
		if (!settings.contains("adresse_ip")) savePreferences("adresse_ip", "203.0.113.10");
		// savePreferences commits synchronously, so the value written just above is already
		// visible here; the local fallback applies only if the key is still missing.
		adresse_ip = settings.getString("adresse_ip", "127.0.0.1");
		context = this;
		myApplication = (MyApplication)context.getApplicationContext();
		// getInformation runs paramsGSM, so device and SIM fields are collected here, though the
		// result is only kept in a field.
		information = myApplication.getInformation();
		
		// The Handler is created on the main thread inside onCreate, so run() executes there after
		// the delay; it still fires if the user leaves the screen earlier.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				
				/* Creation de l'intent pour demarrer la Choix_processus */
				if( authentification.trim().equals("1") ){ // le client est authentifie
					Intent i = new Intent(SplashScreen.this, Choix_processus.class);
					startActivity(i); 
				}
					
				else{
					Intent i = new Intent(SplashScreen.this, Authentification.class);
					startActivity(i);
				}
				//Ferme la splash screen activity
				finish();
			}
			
		}, SPLASH_TIME_OUT);
	}

	/* Animation de l'ecran de demarrage */
	private void StartAnimations() {
		
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		ImageView imgLogo = (ImageView) findViewById(R.id.imgLogo);
		// clearAnimation stops anything already running on the view before the new animation
		// starts.
		imgLogo.clearAnimation();
		imgLogo.startAnimation(anim);
		anim = AnimationUtils.loadAnimation(this, R.anim.translate);
		
		ImageView image_powwer_by_myle = (ImageView) findViewById(R.id.powwer_by_myle);
		image_powwer_by_myle.clearAnimation();
		image_powwer_by_myle.startAnimation(anim);
	}
	
	/**
	 * Deletes, recursively, files last modified before the cutoff from apres7jour; a subfolder is
	 * entered only when its own modification time is before that cutoff, and folders themselves
	 * are never deleted.
	 */
	public static void deleteafter7day(File fileOrDirectory) {
	Date date_file = new Date();
	for (File f: fileOrDirectory.listFiles()) {
		date_file.setTime(f.lastModified());
		// The cutoff is recomputed for every entry, so it moves with the clock during a long walk.
		if (date_file.compareTo(apres7jour()) < 0) {
			if (f.isDirectory()) {
				deleteafter7day(f);
			} else 
				f.delete();
		}
	}
}

	/**
	 * Returns the current date and time minus three days, keeping the time of day; lenient
	 * Calendar rolls the day back across months, so March 2 gives February 27 in a non-leap year.
	 */
	public static Date apres7jour() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 3);
		return c.getTime();
	}
	
	/**
	 * Sauvegarder les modifications
	 */
	private void savePreferences(String key, String value) {
		// commit writes synchronously and returns only when done, which onCreate relies on to read
		// the value straight back.
		SharedPreferences settings2 = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings2.edit();
		editor.putString(key, value);
		editor.commit();
	}

	// fontion qui upload les information vers le serveur
	public String uploadtoServerWithThread(String type, String adresse_ip) {
		
		String result = "";
		Log.d( "TESinfos","ServiceFC 1 : "+adresse_ip);
		
		/* Creer un nouveau cient HTTP et poste la requette */
		HttpClient httpclient = new DefaultHttpClient();
		
		/* Creation du lien avec l'adressse IP */
		HttpPost httppost = new HttpPost("http://" + adresse_ip + "/servers_myle.php"); 
		
		/* Ajout de nos donner */
		 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		 nameValuePairs.add(new BasicNameValuePair("type", type));
		
		 /* Encodage de nos donner */ 
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			Log.d( "TESinfos","ServiceFC 2 : ");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
			Log.d( "TESinfos","ServiceFC 3 : ");
		}
		 
		 /* Execution de la requette HTTP Post pour l'envoie des donnees */
		HttpResponse response = null;
		try {
			// A failed request is only logged, leaving response null so the check below returns
			// the empty result.
			response = httpclient.execute(httppost);
			Log.d( "TESinfos","ServiceFC 4 : ");
		} catch (Exception e1) {
			
			e1.printStackTrace();
			Log.d( "TESinfos","ServiceFC 5 : ");
		}
		 
		 /* Lecture de la reponse du serveur */
		try {
			 
			if (response != null && response.getStatusLine().getStatusCode()==200 && response.getEntity() != null) {
				// On recupere des information apres l'envoie du formulaire
				HttpEntity httpEntity = response.getEntity();
				result = EntityUtils.toString(httpEntity);
				Log.d( "TESinfos","ServiceFC 6 : "+result);
				return result;
			}
			Log.d( "TESinfos","ServiceFC 6 -- : ");
			return result;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.d( "TESinfos","ServiceFC 7 : ");
		} catch (IOException e) {
			e.printStackTrace();
			Log.d( "TESinfos","ServiceFC 8 : ");
		}
		// Reached only when reading the response entity throws.
		return "";
   }
}
