/*
 * Main choice screen: it starts ServiceGestionDevices_db, fades in the logos and offers two
 * buttons. One opens MainActivity; the other places a phone call to a fixed code built from '#',
 * digits and '*'. When launched with extras reporting both a geolocation activity and a WebView
 * error, it turns the error code into a toast. The lifecycle overrides only call super.
 */
package com.cybedex.mmscoplans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.cybedex.mmscoplans.service.ServiceGestionDevices_db;

public class Choix_processus extends Activity{
	
	/**
	 * Self-reference that servicelocation uses for the system service, the toast and finish.
	 */
	Choix_processus choix_processus;
	LocationManager locationManager;
	Context context;
	MyApplication myApplication;
	SharedPreferences sharedPreference;
	Intent intent;
	Button btn_action_geolocalisation, btn_action_recharger_mon_compte;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choix_processus);
		
		choix_processus = this;
		context = this;
		myApplication = (MyApplication) context.getApplicationContext();
		sharedPreference = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
		
		btn_action_geolocalisation = (Button) findViewById(R.id.btn_action_geolocalisation);
		btn_action_recharger_mon_compte = (Button) findViewById(R.id.btn_action_recharger_mon_compte);

		StartAnimations();
		// Called on every onCreate; starting a service that is already running delivers a new
		// start request to the existing instance instead of creating a second one.
		startService(new Intent(this, ServiceGestionDevices_db.class));
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getBoolean returns false for a missing key, so both flags must be sent as true for
			// the error toast to appear.
			boolean activite_geolocalisation = extras.getBoolean("ACTIVITE_GEOLOCALISATION");
			boolean erreur_webview = extras.getBoolean("ERREUR_WEBVIEW");
			if(activite_geolocalisation && erreur_webview){
				// A missing code reads as 0 and becomes "0", which matches neither case below, so
				// no toast is shown.
				String errorCode = String.valueOf(extras.getInt("ERREUR_CODE"));
				String errorDescription = extras.getString("ERREUR_DESCRIPTION");
				Log.d("errorCode",errorCode);
				// Codes are compared as strings; any value other than "-2" and "-14" is only
				// logged.
				if (errorCode.equals("-2")){
        			Toast.makeText(this, "Oh no! Vous n'êtes pas connecté, veuillez vérifier votre connexion internet.", Toast.LENGTH_LONG).show();
				}else
				if (errorCode.equals("-14")){
        			Toast.makeText(this, "Oh no! Le service n'est pas disponible."+errorDescription, Toast.LENGTH_LONG).show();
				}
			}
		}
		
		btn_action_geolocalisation.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(Choix_processus.this, MainActivity.class);
				startActivity(intent);
			}
		});
		btn_action_recharger_mon_compte.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Uri.encode turns "#" into "%23"; left raw, "#" would start a URI fragment and
				// cut the number short.
				String uriOpSymbol=Uri.encode("#");
				// ACTION_CALL places the call directly instead of only opening the dialer, and it
				// needs the CALL_PHONE permission.
				intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+uriOpSymbol+"150*4*7*000000"+uriOpSymbol));
				startActivity(intent);
			}
		});
	}

	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
         
        ImageView imgLogo = (ImageView) findViewById(R.id.logo);
        imgLogo.clearAnimation();
        imgLogo.startAnimation(anim);
        
        ImageView image_power_by_myle = (ImageView) findViewById(R.id.power_by_myle);
        image_power_by_myle.clearAnimation();
        image_power_by_myle.startAnimation(anim);
    }
	
	/**
	 * When the GPS provider is off, shows a toast, finishes this screen and opens the system
	 * location settings in a new task.
	 */
	public void servicelocation(){
		locationManager = (LocationManager) choix_processus.getSystemService(Context.LOCATION_SERVICE);
		boolean enabledGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (enabledGPS == false) {
			Toast.makeText(choix_processus, "Veuillez activer la localisation (GPS) !!!", Toast.LENGTH_LONG).show();
			// finish only schedules the close, so the settings activity started just after it
			// still launches.
			choix_processus.finish();
			Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
}
