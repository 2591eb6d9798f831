/*
 * Shows a login screen whose login, password and "remember" flag are kept in the MMS_COPLANS_PREF
 * shared preferences and filled back into the fields on creation. Tapping connect asks for
 * confirmation, then checks both fields, stores them and runs the server exchange on a background
 * thread behind a progress dialog that cannot be cancelled. That exchange builds a nested JSON
 * payload of device, SIM, cell, location and app-version data plus the login and an MD5 of the
 * password. It posts the payload with the IMEI to auth_mobile.php at the stored server address and
 * reads the success and authentification flags from the reply. On acceptance it sets
 * authentification to "1" and opens SplashScreen; otherwise it shows an error text on the UI
 * thread.
 */
package com.cybedex.mmscoplans;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cybedex.mmscoplans.model.Information;
import com.cybedex.mmscoplans.utils.Class_static;
import com.cybedex.mmscoplans.utils.FonctionUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Authentification extends Activity implements OnClickListener{
	CheckBox checkBox;
	EditText login,pwd;
	String adresse_ip;
	Button connexion, annuler; 
	TextView message_erreur;
	MyApplication myApplication;
	SharedPreferences settings;
	/**
	 * Decides whether the stored password is filled into pwd; the default is true, so on first
	 * launch the password field is filled too (with "" when nothing is stored).
	 */
	boolean se_souvenirLogin = false;
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.authentification);
		StartAnimations();
		
		context = this;
		myApplication = (MyApplication) context.getApplicationContext();
		// Every read and write in this class uses this same file name, so changing it in one place
		// alone would split the stored state.
		settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
		adresse_ip = settings.getString("adresse_ip", "127.0.0.1");
		se_souvenirLogin = settings.getBoolean("se_souvenir_login", true);
		login = (EditText) findViewById(R.id.login);
		pwd = (EditText) findViewById(R.id.pwd);
		checkBox = (CheckBox) findViewById(R.id.checkbox);
		connexion = (Button) findViewById(R.id.connexion);
		annuler = (Button) findViewById(R.id.button2);
		message_erreur = (TextView) findViewById(R.id.message_erreur);
		// Must run after the lookups above, because it calls loadSavedPreferences, which writes
		// into login and pwd.
		initView();
		// Resets the stored login flag to "0" each time this screen is created, so an earlier
		// successful login counts only until the server accepts again.
		savePreferences("authentification", "0");
		connexion.setOnClickListener(this);
		annuler.setOnClickListener(this);
		
		// Second load after the one inside initView; nothing changes in between, so the fields end
		// up the same.
		loadSavedPreferences();
		
	}
	
	private void initView(){
		checkBox = (CheckBox) findViewById(R.id.checkbox);
		if(se_souvenirLogin ){
			checkBox.setChecked(true);
		}else{
			checkBox.setChecked(false);
		}
		
		checkBox.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// Saves the new checkbox state at once; authentification_user saves it again after
            	// a successful login.
            	savePreferences("se_souvenir_login", checkBox.isChecked());
            }
        });
		loadSavedPreferences();
		
		findViewById(R.id.probleme_connexion).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
	}
	
	/**
	 * Uses se_souvenirLogin as read in onCreate; ticking the checkbox afterwards changes only the
	 * stored value, not this field, until the screen is created again.
	 */
	private void loadSavedPreferences() {
        SharedPreferences settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
        login.setText(settings.getString("login", ""));
        if(se_souvenirLogin ){
        	pwd.setText(settings.getString("pwd", ""));
        }else{
        	pwd.setText("");
        }
    }
	
	/**
	 * Trims before testing, so "   " becomes "" and fails with a toast; returns true for any
	 * non-blank text.
	 */
	public boolean verif_login(){
		boolean resultat = true;
		if(login.getText().toString().trim() == null || login.getText().toString().trim().equals("")){
			Toast.makeText(getApplicationContext(), "Veuillez renseigner votre identifiant  !!!", Toast.LENGTH_LONG).show();
			resultat = false;
		}
		return resultat;
	}
	/**
	 * Same rule as verif_login, applied to the password field.
	 */
	public boolean verif_pwd(){
		boolean resultat = true;
		if(pwd.getText().toString().trim() == null || pwd.getText().toString().trim().equals("")){
			Toast.makeText(getApplicationContext(), "Veuillez renseigner votre mot de passe  !!!", Toast.LENGTH_LONG).show();
			resultat = false;
		}
		return resultat;
	}

	/**
	 * commit writes synchronously on the calling thread, which is the worker thread when called
	 * from authentification_user.
	 */
	private void savePreferences(String key, String valeur){
        SharedPreferences settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, valeur);
        editor.commit();
    }
	
	/**
	 * Overload picked by argument type: the checkbox state autoboxes to Boolean and is stored with
	 * putBoolean, whereas string values go to the String version.
	 */
	private void savePreferences(String key, Boolean valeur){
        SharedPreferences settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, valeur);
        editor.commit();
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.connexion:
			// Ouverture du boite de dialog de confirmation mise à jours
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			// Titre du dialog			
			alertDialog.setTitle("MISE A JOUR CFG...");
			// Message du dialog
			alertDialog.setMessage("Voulez Vous Mettre à Jour Ces Paramètres ?");			
			// Icone pour le dialog
			alertDialog.setIcon(R.drawable.logo_mms);			
			// Bouton "YES" du dilog
			alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				// Both checks must pass before anything is saved; credentials are stored untrimmed
				// here, before the server answers, while the request itself sends trimmed values.
				public void onClick(DialogInterface dialog, int which) {
					if(verif_login() && verif_pwd()){
						savePreferences("login", login.getText().toString());
						savePreferences("pwd", pwd.getText().toString());
						try {
		            		Log.d("authentification", "try");
		            		// Only exceptions raised while starting the thread reach this catch;
		            		// errors inside the worker are handled in execution_authentification.
		            		execution_authentification();
						} catch (Exception e) {
							e.printStackTrace();
							Log.d("authentification", "Exception");
						}
					}
				}
			});
			// Bouton "NO" du dialog
			alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});						
			// Affichage du dialog
			alertDialog.show();		     
			break;
		case R.id.button2:
			// Cancel erases the stored credentials before closing, so the next launch starts with
			// empty fields.
			savePreferences("login","");
			savePreferences("pwd","");
			finish();
			break;

		default:
			break;
		}
	}
	
	public void execution_authentification(){
		// Indeterminate dialog; the finally block below dismisses it whether authentification_user
		// returns or throws.
		final ProgressDialog ringProgressDialog = ProgressDialog.show(this, "CONNECTION STATUS  ...", "Loading ...", true);
		ringProgressDialog.setCancelable(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
	        	try {	        		
         	       // Runs on the worker thread so the blocking network call stays off the UI
         	       // thread; the UI changes inside are posted with runOnUiThread.
         	       authentification_user();
		    	} catch (JSONException e) {
		    		e.printStackTrace();
		    	}finally{
		    		ringProgressDialog.dismiss();
		    	}
	        }
		}) .start();			
	}
	
	public void authentification_user() throws JSONException{
		Information information = myApplication.getInformation();
		PackageInfo pinfo = null;
		try {
		    pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
		    e1.printStackTrace();
		}
		// Version code and name go into the "app" object of the payload.
		int versionNumber = pinfo.versionCode;
		String versionName = pinfo.versionName;
		Log.d("authentification", "obj1_json");
		JSONObject obj1_json = new JSONObject();
		obj1_json.put("longitude", information.getLongitute());
		obj1_json.put("latitude", information.getLatitute());
		
		JSONObject obj2_json = new JSONObject();
		obj2_json.put("versionNumber", versionNumber);
		obj2_json.put("versionName", versionName);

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
		Log.d("authentification", "obj4_json");
		JSONObject obj4_json = new JSONObject();
		obj4_json.put("login", login.getText().toString().trim());		
		// The password is sent as FonctionUtils.md5 of the trimmed text, not as typed.
		obj4_json.put("pwd", FonctionUtils.md5(pwd.getText().toString().trim()));
		Log.d("authentification", "obj_json");
		// Final shape:
		// {"device":{imei,mnc,mcc,lac,ci,psc,imsi,iccid,"coords":{longitude,latitude},"app":{versionNumber,versionName}},"auth":{login,pwd}}.
		JSONObject obj_json = new JSONObject();		
		obj_json.put("device", obj3_json);
		obj_json.put("auth", obj4_json);		
		String imei = information.getImei();		
		String data = obj_json.toString();
		Log.d("authentification", "nameValuePairs");
		// Three form fields are posted: imei, data (the JSON text) and type "auth"; the 2 is only
		// the starting capacity and the list grows.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);			
		nameValuePairs.add(new BasicNameValuePair("imei", imei));
		nameValuePairs.add(new BasicNameValuePair("data", data));
		nameValuePairs.add(new BasicNameValuePair("type", "auth"));
		
		// Blocking call on this worker thread; a null result is treated below as a connection
		// failure.
		JSONObject resultat = FonctionUtils.uploadtoServerAtJsonWithoutThread(nameValuePairs, adresse_ip,"", "auth_mobile.php");			
		Log.d("authentification", "resultat");
		if(resultat != null){
			// getInt throws JSONException when the key is missing; that goes to the catch in
			// execution_authentification, which shows no message.
			int success = resultat.getInt(Class_static.TAG_SUCCESS);			
			if(success == 1){
				Log.d("authentification", "success : "+success);	
				Log.d("authentification", "resultat : "+resultat.toString());				
				// When success is 1 but authentification is absent or null, no branch runs and the
				// screen stays as it is.
				if (!resultat.isNull("authentification")) {
					if(resultat.getInt("authentification") == 1){
						savePreferences("authentification", "1");	
						savePreferences("se_souvenir_login", checkBox.isChecked());
						// SplashScreen is started and this screen is then finished on the UI
						// thread, so pressing back does not return to the login form.
						Intent intent = new Intent(this, SplashScreen.class);
	    	    		startActivity(intent);
	    	    		
	    	    		runOnUiThread(new Runnable() {
							public void run() {
								finish();
							}
						});
					}else{
						// Any authentification value other than 1, for example 0, shows the
						// wrong-credentials message.
						runOnUiThread(new Runnable() {
							public void run() {
								message_erreur.setText("Oup! Problème de connexion, login ou mot de passe incorrect.");
								message_erreur.setVisibility(View.VISIBLE);
							}
						});
					}
				}
				
			}else{
				// success other than 1 is reported as a connection problem, with the same text as
				// a null reply.
				Log.d("authentification", "rien récupérées : "+success);	
				runOnUiThread(new Runnable() {
					public void run() {
						message_erreur.setText("Oup! Problème de connexion,  Veuillez vérifier votre connexion internet svp.");
						message_erreur.setVisibility(View.VISIBLE);
					}
				});
			}
		}else{
			Log.d("authentification", "resultat == null ");
			runOnUiThread(new Runnable() {
				public void run() {
					message_erreur.setText("Oup! Problème de connexion, Veuillez vérifier votre connexion internet svp.");
					message_erreur.setVisibility(View.VISIBLE);
				}
			});
		}
	}
	
	/**
	 * One animation object drives both images; clearAnimation stops any running one before it
	 * restarts.
	 */
	private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
         
        ImageView imgLogo = (ImageView) findViewById(R.id.logo_p);
        imgLogo.clearAnimation();
        imgLogo.startAnimation(anim);
        
        ImageView image_power_by_myle = (ImageView) findViewById(R.id.power_by_myle);
        image_power_by_myle.clearAnimation();
        image_power_by_myle.startAnimation(anim);
    }
	
}
