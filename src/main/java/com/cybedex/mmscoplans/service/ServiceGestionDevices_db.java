package com.cybedex.mmscoplans.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.cybedex.mmscoplans.MyApplication;
import com.cybedex.mmscoplans.model.Information;
import com.cybedex.mmscoplans.utils.Class_static;
import com.cybedex.mmscoplans.utils.FonctionUtils;
import com.cybedex.mmscoplans.utils.JSONParser;
import com.cybedex.sqlite.helper.DatabaseHelper;
import com.cybedex.sqlite.model.Devices;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceGestionDevices_db extends Service {

   String adresse_ip = "127.0.0.1";
   SharedPreferences settings ;

   // Information 
   // Session de l'utilisateur
   String login ;
   String motdepasse ;
   Context context ;
   MyApplication myApplication ;
   Information information ;


   // databse 
   DatabaseHelper db;

   @Override
   public IBinder onBind(Intent arg0){
      return null;
   }

   public void onRebind(final Intent intent){
      super.onRebind(intent);
   }


   @Override
   public void onCreate(){
      super.onCreate();
      Log.d("ServiceGestionDevices_db", ">>> onCreate sms send");
      settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);

      adresse_ip = settings.getString("adresse_ip", "127.0.0.1");

   }

   Handler mHandler ; 
   Runnable mHandlerTask ;
   public void onStart(final Intent intent, final int startId){
      super.onStart(intent, startId);
      Log.d("ServiceGestionDevices_db", ">>> onStart sms send");

      settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
      adresse_ip = settings.getString("adresse_ip", "127.0.0.1");

      context = this ;
      myApplication = (MyApplication)context.getApplicationContext();
      information = myApplication.getInformation() ;

      db = myApplication.getDb();

      // A later start replaces the repeat of the earlier one instead of adding a second.
      if (mHandler != null) mHandler.removeCallbacks(mHandlerTask);
      mHandler = new Handler();

      mHandlerTask= new Runnable()
      {
         int INTERVAL = 1000000 ;

         @Override 
         public void run() {

            uploadToServer();
            // relance la tache apres INTERVAL millisecondes
            Log.d("ServiceGestionDevices_db","DATE NOW()" + new Date());
            mHandler.postDelayed(mHandlerTask, INTERVAL); 

         }
      };

      mHandlerTask.run(); 

   }





   @Override
   public void onDestroy(){
      if (mHandler != null) mHandler.removeCallbacks(mHandlerTask);
      super.onDestroy();
   }

   @Override
   public boolean onUnbind(final Intent intent){   
      return super.onUnbind(intent);
   }

   public boolean isOnline() {
      ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
      if (netInfo != null && netInfo.isConnectedOrConnecting()) {
         return true;
      }
      return false;
   }

   // function ajouter_devices_db
   public void ajouter_devices_db(JSONArray infos_devices) throws JSONException{
      Log.d("ServiceGestionDevices_db","ajouter_devices_db ");
      if(infos_devices != null && infos_devices.length() > 0){
         Log.d("ServiceGestionDevices_db","infos_devices "+infos_devices.toString());
         db.deleteAllDevices();
            for(int i = 0 ; i < infos_devices.length(); i++){
               // object json
               JSONObject c = infos_devices.getJSONObject(i);
               // ajout table devices 
               
               Devices devices = new Devices();
  			   devices.setDevice_id(c.getString(Class_static.TAG_TABLE_DEVICE_ID));
  			   devices.setDevice_name(c.getString(Class_static.TAG_TABLE_DEVICE_NAME));
  			   devices.setMsisdn(c.getString(Class_static.TAG_TABLE_MSISDN));
  			   devices.setModel(c.getString(Class_static.TAG_TABLE_MODEL));
  			   devices.setDevice_password(c.getString(Class_static.TAG_TABLE_DEVICE_PASSWORD));
  			   devices.setCommand_label(c.getString(Class_static.TAG_TABLE_COMMAND_LABEL));
  			   devices.setCommand_syntax(c.getString(Class_static.TAG_TABLE_COMMAND_SYNTAX));
  			   devices.setButton_color(c.getString(Class_static.TAG_TABLE_BUTTON_COLOR));
  			   devices.set_level(c.getInt(Class_static.TAG_TABLE_LEVEL));
  			   devices.set_parentId(c.getString(Class_static.TAG_TABLE_PARENT_ID));
  			   devices.setIsDevice(c.getString(Class_static.TAG_TABLE_IS_DEVICE));
			   
               
               
               Log.d("ServiceGestionDevices_db","devices : "+devices.toString());
               // inserer dans la base de donnée 
               db.insert_devices(devices);
               
            }
            Log.d("ServiceGestionDevices_db","devices : "+db.getDevice_Count());         
      }
   } 



   /**
    * Method to upload the GSM infos to server and reload the devices  
    */

   public void uploadToServer() {
      

      // Le cas ou nous avons la connexion internet
      // Nous envoyons les infos sur le serveur central
      // avec un thread
      Log.d("ServiceGestionDevices_db","isonline ?");
      if (isOnline()) {

         // mettre a jour les infos sur le reseaux GSM
         myApplication.paramsGSM();
         information = myApplication.getInformation() ;

         Thread thread = new Thread (new  Runnable()
         {
            public void run() {
               PackageInfo pinfo = null;

               try {
                  pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
               } catch (PackageManager.NameNotFoundException e) {
                  e.printStackTrace();
               }
               int versionNumber = pinfo.versionCode;
               String versionName = pinfo.versionName;

               // Ensuite traitement
               String longitude = "", latitude = "", imei = "", mnc = "", mcc = "", lac = "", ci = "",
                  psc= "", imsi= "", iccid = "";
               // save info to prefs first 
               savePreferences("imei", ""+information.getImei());
               savePreferences("mnc", ""+information.getMnc());
               savePreferences("mcc", ""+information.getMcc());
               savePreferences("lac", ""+information.getLac());
               savePreferences("ci", ""+information.getCi());
               savePreferences("longitude", ""+information.getLongitute());
               savePreferences("latitude", ""+information.getLatitute());
               savePreferences("psc", ""+information.getPsc());
               savePreferences("imsi", ""+information.getImsi());
               savePreferences("iccid", ""+information.getSimSerialNumber());

               String login = settings.getString("login", "");
               String motdepasse = settings.getString("pwd", "");
               imei = settings.getString("imei", "");
               mnc = settings.getString("mnc", "");
               mcc = settings.getString("mcc", "");
               lac = settings.getString("lac", "");
               ci = settings.getString("ci", "");
               longitude = settings.getString("longitude", "");
               latitude = settings.getString("latitude", "");
               psc = settings.getString("psc", "");
               imsi = settings.getString("imsi", "");
               iccid = settings.getString("iccid", "");

               // Create data variable for sent to server

               List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);    
               nameValuePairs.add(new BasicNameValuePair("login", login));
               nameValuePairs.add(new BasicNameValuePair("pwd", motdepasse));
               nameValuePairs.add(new BasicNameValuePair("imei", imei));
               nameValuePairs.add(new BasicNameValuePair("versionNumber", ""+versionNumber));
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


               nameValuePairs.add(new BasicNameValuePair("type","RECHARGER_DEVICES_SMS_MODE"));

               // appel uplodatoserver methode
               JSONObject resultat = FonctionUtils.uploadtoServerAtJsonWithoutThread(nameValuePairs,adresse_ip,"traitements_mobiles/mmsmobility","gestions_devices.php");

               Log.d("ServiceGestionDevices_db", "fin traitement :, nbre line restante:"+db.getDevice_Count());
               if (resultat != null ){

                  try {
                     int success = resultat.getInt(Class_static.TAG_SUCCESS);

                     if (success == 1) {
                        Log.d("ServiceGestionDevices_db", "success : "+success);


                        // Array of devices
                        JSONArray infos_devices = resultat.getJSONArray(Class_static.TAG_INFOS_DEVICES); 

                        ajouter_devices_db(infos_devices);




                     }



                  } catch (JSONException e) {
                     Log.d("ServiceGestionDevices_db", "JSONException : "+e.getMessage());
                     e.printStackTrace();
                  }

               }else{
                  Log.d("ServiceGestionDevices_db", "resultat == null ");
               }
            }
         });

         thread.start();
      }


   }


   public JSONObject uploadtoServerAtJsonWithThread(final String data,
      final String type, 
      final String motdepasse, 
      final String login,
      final String adresse_ip) {

      Log.d("infos","ServiceFC 1 : "+adresse_ip);
      String url = "http://"+adresse_ip+"/mobile_web/V1.0.0/traitement_gestion_infos_db.php";
      // Building Parameters
      List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
      nameValuePairs.add(new BasicNameValuePair("data", data));
      nameValuePairs.add(new BasicNameValuePair("type", type));
      nameValuePairs.add(new BasicNameValuePair("motdepasse", motdepasse));
      nameValuePairs.add(new BasicNameValuePair("login", login));
      JSONParser jParser = new JSONParser();

      JSONObject json = jParser.makeHttpRequest(url,"POST", nameValuePairs);

      return json;
   }


   public JSONObject uploadtoServerAtJsonWithThread(
      List<NameValuePair> nameValuePairs,
      final String adresse_ip) {

      Log.d("infos","ServiceFC 1 : "+adresse_ip);
      String url = "http://"+adresse_ip+"//mobile_web/V1.0.0/traitement_gestion_infos_db.php";

      JSONParser jParser = new JSONParser();

      JSONObject json = jParser.makeHttpRequest(url,"POST", nameValuePairs);

      return json;
   }


   private void savePreferences(String key, boolean value) {
      SharedPreferences settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean(key, value);
      editor.commit();
   }

   private void savePreferences(String key, int value) {
      SharedPreferences settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putInt(key, value);
      editor.commit();
   }

   private void savePreferences(String key, String value) {
      SharedPreferences settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putString(key, value);
      editor.commit();
   }

}
