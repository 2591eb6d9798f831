/*
 * Sets up application-wide state at process start and holds it for the rest of the app. onCreate
 * builds the database helper, stores the instance in a static field, creates the MMS folder tree
 * on up to two storage roots, makes sure the cache manifest file exists, starts location listening
 * and counts the pictures listed in the camera manifest. Location fixes arrive through the
 * LocationListener callbacks, which write into the shared Information object and then refresh its
 * telephony fields through paramsGSM. The two manifest readers return line arrays that start at
 * index 1 and leave their match count in nbreCapture, exposed through getNbreCapture.
 */
package com.cybedex.mmscoplans;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.cybedex.mmscoplans.model.Identifiant;
import com.cybedex.mmscoplans.model.Information;
import com.cybedex.sqlite.helper.DatabaseHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

/**
 * The class registers itself as the location listener, so the same object receives GPS and network
 * fixes and keeps what they carry in information.
 */
public class MyApplication extends Application implements LocationListener{

	private static final String TAG = MyApplication.class.getSimpleName();
	/**
	 * Assigned in onCreate after the database helper is built; getmInstance returns null until
	 * then.
	 */
	private static MyApplication mInstance;
	
	/**
	 * readManifeste() sets this to the number of .jpg lines it read, and readCacheManifeste() to
	 * the number of .zip lines it read.
	 */
	private int nbreCapture = 0; // le nombre de capture contenu dans manifeste.txt
	
	// Pour les repertoires
	private Long espaceStockageMin = (long) (1024 * 1024 * 10); //defini l'espace minimum pour la sauvegarde
	/**
	 * Relative names: new File("sdcard") is resolved against the process's working directory, not
	 * through Environment, so these roots can differ from the path the manifest methods use.
	 */
	private String Sdcard = "sdcard";
	private String Sdcard1 = "sdcard1";
	private String separateur = "/";
	private String dir_proximity="MMS";
	private String dirCamera= "Camera";
	private String dirTraitement = "Traitement";
	private String dirEnvois = "Envois";
	private String dirArchive = "Archive";
	private String dirCache = "Cache";
	private String dirUpdate = "Update";
	/**
	 * Built once, when the object is constructed, from dir_proximity and the subfolder names; the
	 * setters of those names do not rebuild these paths, so a change must also set the matching
	 * absolue field.
	 */
	private String  absolueDirCamera= dir_proximity+"/"+dirCamera;
	private String absolueDirTraitement = dir_proximity+"/"+dirTraitement;
	private String absolueDirEnvois = dir_proximity+"/"+dirEnvois;
	private String absolueDirArchive = dir_proximity+"/"+dirArchive;
	private String absolueDirCache = dir_proximity+"/"+dirCache;
	private String absolueDirUpdate = dir_proximity+"/"+dirUpdate;
	
	// Autres
	private DatabaseHelper db;
	private WebView webViewInfos;
	private Information information;
	private Identifiant identifiant;
	
	/**
	 * Obtained in serviceLocation and stays null until onCreate has reached that call.
	 */
	private LocationManager locationManager;
	private LocationListener locationListener;
	/**
	 * Fetched again on every paramsGSM call, so it is null until the first location fix or
	 * getInformation call.
	 */
	private TelephonyManager telephoneManager;
	
	// Pour la geolocalisation et la recuperation des infos sur le terminal
	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Created first, so the helper already exists when any code reaches it through getDb.
		db = new DatabaseHelper(getApplicationContext());
		
		mInstance = this;
		// The Cache folder must exist before creationManifeste opens a file inside it; when the
		// sdcard root and the external storage directory are the same place, this call provides
		// it.
		repertoire();
		creationManifeste();
		
		// Runs before any location callback can arrive because it creates the Information object
		// that those callbacks and paramsGSM write into.
		serviceLocation();
		// The returned array is dropped here; the call is kept for its side effect of setting
		// nbreCapture to the number of .jpg lines.
		readManifeste();
	}
	// Cree les dossiers si necessaire 
	public void repertoire(){
		//sdCard interne
		if( new File(Sdcard).exists() ){ // Si le sdcard interne existe : on l'utilise en premier
			
			// Inside each root the MMS folder is created before its six subfolders because
			// File.mkdir creates only one level and fails when the parent is missing; mkdir
			// results are ignored, so a failed creation is not reported.
			if ( new File(Sdcard+separateur+dir_proximity).exists() ) { // si MMS existe : on a donc surement tous les autres dossiers
				// verification de la presence des differents dossier
				if( !new File(Sdcard+separateur+absolueDirCamera ).exists() ){
					new File(Sdcard+separateur+absolueDirCamera ).mkdir();
				}
				if( !new File(Sdcard+separateur+absolueDirTraitement).exists() ){
					new File(Sdcard+separateur+absolueDirTraitement).mkdir();
				}	
				if( !new File(Sdcard+separateur+absolueDirEnvois).exists() ){
					new File(Sdcard+separateur+absolueDirEnvois).mkdir();
				}
				if( !new File(Sdcard+separateur+absolueDirArchive).exists() ){
					new File(Sdcard+separateur+absolueDirArchive).mkdir();
				}
				if( !new File(Sdcard+separateur+absolueDirCache).exists() ){
					new File(Sdcard+separateur+absolueDirCache).mkdir();
				}
				if( !new File(Sdcard+separateur+absolueDirUpdate).exists() ){
					new File(Sdcard+separateur+absolueDirUpdate).mkdir();
				}
				
			}else{
				//creation du dossier principale
				new File(Sdcard+separateur+dir_proximity).mkdir();
				//creation des dossiers secondaires
				new File(Sdcard+separateur+absolueDirCamera ).mkdir();
				new File(Sdcard+separateur+absolueDirTraitement).mkdir();
				new File(Sdcard+separateur+absolueDirEnvois).mkdir();
				new File(Sdcard+separateur+absolueDirArchive).mkdir();
				new File(Sdcard+separateur+absolueDirCache).mkdir();
				new File(Sdcard+separateur+absolueDirUpdate).mkdir();
			}
		}//SDcard externe
		// This is not an else branch: when both roots exist, both get the full folder tree.
		if( new File(Sdcard1).exists() ){ // Si le sdcard externe existe : on l'utilise en second
			
			if ( new File(Sdcard1+separateur+dir_proximity).exists() ) { // si MMS existe : on a donc surement tous les autres dossiers
				// verification de la presence des differents dossier
				if( !new File(Sdcard1+separateur+absolueDirCamera ).exists() ){
					new File(Sdcard1+separateur+absolueDirCamera ).mkdir();
				}
				if( !new File(Sdcard1+separateur+absolueDirTraitement).exists() ){
					new File(Sdcard1+separateur+absolueDirTraitement).mkdir();
				}	
				if( !new File(Sdcard1+separateur+absolueDirEnvois).exists() ){
					new File(Sdcard1+separateur+absolueDirEnvois).mkdir();
				}
				if( !new File(Sdcard1+separateur+absolueDirArchive).exists() ){
					new File(Sdcard1+separateur+absolueDirArchive).mkdir();
				}
				if( !new File(Sdcard1+separateur+absolueDirCache).exists() ){
					new File(Sdcard1+separateur+absolueDirCache).mkdir();
				}
				if( !new File(Sdcard1+separateur+absolueDirUpdate).exists() ){
					new File(Sdcard1+separateur+absolueDirUpdate).mkdir();
				}
				
			}else{
				//creation du dossier principale
				new File(Sdcard1+separateur+dir_proximity).mkdir();
				//creation des dossiers secondaires
				new File(Sdcard1+separateur+absolueDirCamera ).mkdir();
				new File(Sdcard1+separateur+absolueDirTraitement).mkdir();
				new File(Sdcard1+separateur+absolueDirEnvois).mkdir();
				new File(Sdcard1+separateur+absolueDirArchive).mkdir();
				new File(Sdcard1+separateur+absolueDirCache).mkdir();
				// Only in this branch, where MMS was missing on the second root, the next line
				// also creates the Archive folder on the first root; it succeeds only if that
				// root's MMS folder already exists.
				new File(Sdcard1+separateur+absolueDirUpdate).mkdir();
				
				// creation aussi du dossier des archives dans sdCard
				new File(Sdcard+separateur+absolueDirArchive).mkdir();
			}
		}
			
	}
	
	// Creation du manifeste du cache
	public void creationManifeste(){
		
		// Converts the File to its path string; the check below skips all work when the external
		// storage directory is not there.
		String chemin = ""+Environment.getExternalStorageDirectory();

		if( new File(chemin).exists() ){
			// The manifest lives in the Cache subfolder of external storage, so that folder must
			// already exist, or FileOutputStream throws FileNotFoundException, which is only
			// printed.
			chemin = Environment.getExternalStorageDirectory()+"/"+absolueDirCache+"/y201m505l02e.txt";
			if( !new File(chemin).exists() ){
				try {
					// Opening and closing a FileOutputStream creates an empty file; the exists
					// check above keeps an existing manifest from being truncated.
					FileOutputStream out = new FileOutputStream(chemin);
					out.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
	}
	
	// Lecture du manifeste du cache (fichiers .zip)
	public String[] readCacheManifeste(){
		
		// Always reads from the external storage directory, whichever root repertoire created.
		String chemin = Environment.getExternalStorageDirectory()+"/"+absolueDirCache;
		// Slot 0 is never filled. Matches go into slots from 1 on, the array doubling when full, so
		// callers start at index 1 and stop at the first null.
		String[] CacheManifestes = new String[200] ;
		String contenu = null; 
		int i =1;
			try {
				// A missing manifest throws FileNotFoundException, an IOException, so the method
				// still returns the all-null array and sets nbreCapture to 0.
				BufferedReader fis = new BufferedReader(new FileReader(chemin+"/"+"y201m505l02e.txt"));
				while( ( contenu = fis.readLine())!= null ){
						Log.d( "contenu:", contenu+"" );
					    // Matches the extension only in all lower or all upper case, anywhere in
					    // the line, so "a.zip.bak" counts while "a.Zip" does not.
					    if( ( contenu.contains(".zip") ) || ( contenu.contains(".ZIP") ) ){
					    	// Growth example: the first 199 matches fill slots 1 to 199; the 200th
					    	// finds i equal to the length 200 and first copies into a 400-slot
					    	// array.
					    	if (i == CacheManifestes.length) CacheManifestes = Arrays.copyOf(CacheManifestes, i * 2);
					    	CacheManifestes[i] = contenu;
					    	Log.d( "lecture du manifeste cache", contenu+";" );
					    	++i;
					    }
				}
				fis.close();
				
				} catch (IOException e) {
				e.printStackTrace();
			} 

		// Example: three .zip lines leave i at 4, so nbreCapture becomes 3; this also runs after a
		// failed read, overwriting the .jpg count set by readManifeste.
		nbreCapture = i-1;	
		return CacheManifestes;
	}
	
	public String[] readManifeste(){
		
		String chemin = Environment.getExternalStorageDirectory()+"/"+absolueDirCamera;// recuper les fichiers dans camera (un seul sdcard)
		// Stays null when manifeste.txt is absent, so callers must check for null before indexing.
		String[] manifestes = null ;
		String contenu = null; 
		
		
		if( new File(chemin+"/"+"manifeste.txt").exists() ){
			// Same layout as readCacheManifeste: slot 0 empty, matches from index 1, doubling when
			// full, and the first null marks the end.
			manifestes = new String[200] ;
			try {
				BufferedReader fis = new BufferedReader(new FileReader(chemin+"/"+"manifeste.txt"));
				int i =1;
				
				while( ( contenu = fis.readLine())!= null ){
						Log.d( "contenu:", contenu+"" );
					    if( ( contenu.contains(".jpg") ) || ( contenu.contains(".JPG") ) ){
					    	if (i == manifestes.length) manifestes = Arrays.copyOf(manifestes, i * 2);
					    	manifestes[i] = contenu;
					    	Log.d( "lecture du manifeste", contenu+";" );
					    	++i;
					    }
				} 
				fis.close();
				
				// Reached only after the whole file was read; on an IOException nbreCapture keeps
				// its previous value, unlike in readCacheManifeste.
				nbreCapture = i-1;
		
				
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
			
		return manifestes;
	}
	
	// gestion de la geolocalisation
	public void serviceLocation(){
		// A new object on each call, so calling serviceLocation again drops every value gathered
		// so far.
		information = new Information(); // les informations relatives a la geolocalisation et au terminal
		
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Decides only whether GPS updates are requested; network updates are requested below
		// either way.
		boolean enabled = locationManager
			      .isProviderEnabled(LocationManager.GPS_PROVIDER);

			    // Si le GPS est desactive on previent l'utilisateur, sinon on ecoute le GPS
			    if (!enabled) {
			    	Toast.makeText(this, "GPS signal not found", Toast.LENGTH_LONG).show();
			    }else{
			    	 // Zero minimum time and zero minimum distance ask for every update the
			    	 // provider produces.
			    	 locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
			    }
			    locationListener = this;
			    // Requested unconditionally, so fixes still arrive from the network provider when
			    // GPS is off; with GPS on, both providers feed onLocationChanged and each fix
			    // overwrites the previous one.
			    locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 0, 0, this);
	}
	
	@SuppressLint("NewApi")
	public void paramsGSM(){
		// Looked up on every call and stored, so getTelephoneManager returns the latest one.
		telephoneManager = (TelephonyManager) getSystemService( Context.TELEPHONY_SERVICE );
		//la location pour la connexion GSM
		// Only a GSM cell has these values; a CDMA or other cell leaves them unset.
		CellLocation location = telephoneManager.getCellLocation();
		GsmCellLocation  cell = location instanceof GsmCellLocation ? (GsmCellLocation ) location : null;
		if (cell != null) {
			information.setCi(String.valueOf(cell.getCid()));
			information.setLac(String.valueOf(cell.getLac()));
			information.setPsc(String.valueOf(cell.getPsc()));
			
		}
		// getNetworkOperator gives the numeric MCC followed by the MNC; for "20801" the split
		// below yields mcc "208" and mnc "01". An empty string skips this step and leaves the
		// earlier values in information.
		if( telephoneManager != null && telephoneManager.getNetworkOperator() != null && telephoneManager.getNetworkOperator().length() > 0 ){
			String mcc = telephoneManager.getNetworkOperator().substring(0, 3);
			String mnc = telephoneManager.getNetworkOperator().substring(3);
			information.setMcc(mcc);
			information.setMnc(mnc);
		}
		// Identifiants du terminal et de la carte SIM
		String deviceId = telephoneManager.getDeviceId();
		String imsi = telephoneManager.getSubscriberId();
		String networkOperatorName = telephoneManager.getNetworkOperatorName();
		String simOperatorName = telephoneManager.getSimOperatorName();
		String simSerialNumber = telephoneManager.getSimSerialNumber();
		String phoneNumber = telephoneManager.getLine1Number();
		// These setters run on every call with whatever the platform returns this time,
		// overwriting the earlier values.
		information.setImei(deviceId);
		information.setImsi(imsi);
		information.setNetworkOperatorName(networkOperatorName);
		information.setSimOperatorName(simOperatorName);
		information.setSimSerialNumber(simSerialNumber);
		information.setMsisdn(phoneNumber);
	}
	
	@Override
	public void onLocationChanged(Location loc) {
        // Stores the fix first, then refreshes the cell and SIM fields so information reflects the
        // moment of the latest fix.
        information.setLatitute(loc.getLatitude());
		information.setLongitute(loc.getLongitude());
		information.setAltitude(loc.getAltitude());
		information.setSpeedloc(loc.getSpeed());
	    information.setTimeloc(loc.getTime());
		// recuperation des infos GSM
	    paramsGSM();
	}

	@Override
	public void onProviderEnabled(String provider) {
		// The text names the provider because both the GPS and the network provider can trigger
		// this callback.
		Toast.makeText(getApplicationContext(), "Gps Enabled: " + provider,Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		// The text does not name the provider, so the network provider turning off shows the same
		// message.
		Toast.makeText(getApplicationContext(), "Gps Disabled", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Left empty: status changes do not touch information.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
	/**
	 * Holds the count from whichever manifest reader ran last, so read it right after the call
	 * whose count is wanted.
	 */
	public int getNbreCapture() {
		return nbreCapture;
	}

	public void setNbreCapture(int nbreCapture) {
		this.nbreCapture = nbreCapture;
	}

	public Long getEspaceStockageMin() {
		return espaceStockageMin;
	}

	public void setEspaceStockageMin(Long espaceStockageMin) {
		this.espaceStockageMin = espaceStockageMin;
	}

	public String getSdcard() {
		return Sdcard;
	}

	public void setSdcard(String sdcard) {
		Sdcard = sdcard;
	}

	public String getSdcard1() {
		return Sdcard1;
	}

	public void setSdcard1(String sdcard1) {
		Sdcard1 = sdcard1;
	}

	public String getSeparateur() {
		return separateur;
	}

	public void setSeparateur(String separateur) {
		this.separateur = separateur;
	}

	public String getDir_proximity() {
		return dir_proximity;
	}

	public void setDir_proximity(String dir_proximity) {
		this.dir_proximity = dir_proximity;
	}

	public String getDirCamera() {
		return dirCamera;
	}

	public void setDirCamera(String dirCamera) {
		this.dirCamera = dirCamera;
	}

	public String getDirTraitement() {
		return dirTraitement;
	}

	public void setDirTraitement(String dirTraitement) {
		this.dirTraitement = dirTraitement;
	}

	public String getDirEnvois() {
		return dirEnvois;
	}

	public void setDirEnvois(String dirEnvois) {
		this.dirEnvois = dirEnvois;
	}

	public String getDirArchive() {
		return dirArchive;
	}

	public void setDirArchive(String dirArchive) {
		this.dirArchive = dirArchive;
	}

	public String getDirCache() {
		return dirCache;
	}

	public void setDirCache(String dirCache) {
		this.dirCache = dirCache;
	}

	public String getAbsolueDirCamera() {
		return absolueDirCamera;
	}

	public void setAbsolueDirCamera(String absolueDirCamera) {
		this.absolueDirCamera = absolueDirCamera;
	}

	public String getAbsolueDirTraitement() {
		return absolueDirTraitement;
	}

	public void setAbsolueDirTraitement(String absolueDirTraitement) {
		this.absolueDirTraitement = absolueDirTraitement;
	}

	public String getAbsolueDirEnvois() {
		return absolueDirEnvois;
	}

	public void setAbsolueDirEnvois(String absolueDirEnvois) {
		this.absolueDirEnvois = absolueDirEnvois;
	}

	public String getAbsolueDirArchive() {
		return absolueDirArchive;
	}

	public void setAbsolueDirArchive(String absolueDirArchive) {
		this.absolueDirArchive = absolueDirArchive;
	}

	public String getAbsolueDirCache() {
		return absolueDirCache;
	}

	public void setAbsolueDirCache(String absolueDirCache) {
		this.absolueDirCache = absolueDirCache;
	}

	/**
	 * Has a side effect: each call refreshes the telephony fields through paramsGSM, while the
	 * location fields keep the values of the last fix, or stay unset if none has arrived.
	 */
	public Information getInformation() {
		paramsGSM();
		return information;
	}

	public void setInformation(Information information) {
		this.information = information;
	}

	public LocationManager getLocationManager() {
		return locationManager;
	}

	public void setLocationManager(LocationManager locationManager) {
		this.locationManager = locationManager;
	}

	public LocationListener getLocationListener() {
		return locationListener;
	}

	public void setLocationListener(LocationListener locationListener) {
		this.locationListener = locationListener;
	}

	public TelephonyManager getTelephoneManager() {
		return telephoneManager;
	}

	public void setTelephoneManager(TelephonyManager telephoneManager) {
		this.telephoneManager = telephoneManager;
	}

	public WebView getWebViewInfos() {
		return webViewInfos;
	}

	public void setWebViewInfos(WebView webViewInfos) {
		this.webViewInfos = webViewInfos;
	}

	public String getDirUpdate() {
		return dirUpdate;
	}

	public void setDirUpdate(String dirUpdate) {
		this.dirUpdate = dirUpdate;
	}

	public String getAbsolueDirUpdate() {
		return absolueDirUpdate;
	}

	public void setAbsolueDirUpdate(String absolueDirUpdate) {
		this.absolueDirUpdate = absolueDirUpdate;
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getmInstance() {
		return mInstance;
	}

	public static void setmInstance(MyApplication mInstance) {
		MyApplication.mInstance = mInstance;
	}

	public DatabaseHelper getDb() {
		return db;
	}

	public void setDb(DatabaseHelper db) {
		this.db = db;
	}
	
}
