/*
 * Asks the user whether to install an update, downloads it on a background thread and hands the
 * downloaded APK to the system installer. onCreate shows a yes/no dialog: YES reads a download URL
 * from the fourth ';'-separated field of the stored "WriteRights" preference and starts a
 * DownloaderThread_progress with this activity, while NO checks the second field to either close
 * the app or continue to SplashScreen. activityHandler switches on the MESSAGE_* codes to show,
 * advance and remove progressDialog, dismissing the old dialog before building a new one, and on
 * completion opens the APK at a fixed external-storage path. ReadRights separately reads the
 * rights cache file back as one string.
 */
package com.cybedex.mmscoplans;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.cybedex.mmscoplans.service.DownloaderThread_progress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class apk_install extends Activity {    
    /**
     * Set when YES is pressed; MESSAGE_DOWNLOAD_CANCELED interrupts it only if it is non-null.
     */
    private Thread downloaderThread;
    /**
     * Holds the dialog currently shown; each handler case that builds a new one dismisses the
     * previous one first, and null means none is showing.
     */
    private ProgressDialog progressDialog;
    private apk_install thisActivity;
    Context context;
    
    /** Constant field user message		 */
    public static final int MESSAGE_DOWNLOAD_STARTED = 1000;	
    public static final int MESSAGE_DOWNLOAD_COMPLETE = 1001;
    /**
     * Carries the new progress value in arg1, on the scale set by DOWNLOAD_STARTED.
     */
    public static final int MESSAGE_UPDATE_PROGRESS_BAR = 1002;
    public static final int MESSAGE_DOWNLOAD_CANCELED = 1003;
    /**
     * CONNECTING_STARTED and DOWNLOAD_STARTED are acted on only when msg.obj is a String;
     * DOWNLOAD_STARTED also carries the maximum in arg1.
     */
    public static final int MESSAGE_CONNECTING_STARTED = 1004;
    public static final int MESSAGE_ENCOUNTERED_ERROR = 1005;
  
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        
        setContentView(R.layout.snap_install);
 
        // Set some instance fields
        thisActivity = apk_install.this;        
        // Both start null so the cancel and dismiss paths can test for null before anything has
        // been created.
        downloaderThread = null;
        progressDialog = null;



    	// The user's choice drives the rest: YES starts the download, NO either ends the app or
    	// continues to SplashScreen.
    	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    	alertDialog.setTitle("MISE A JOUR MMS...");
    	alertDialog.setMessage("Une Mise à Jour de MMS est disponible ! Voulez Vous l'installer ?");
    	alertDialog.setIcon(R.drawable.logo_mms);

    	alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which)
        {
           SharedPreferences settings = getSharedPreferences("MMS_MOBILITY_PREF",Context.MODE_PRIVATE);
    	   String addresse_ip = getSharedPreferences("MMS_COPLANS_PREF",Context.MODE_PRIVATE).getString("adresse_ip", "");
    	   String download_url = settings.getString("WriteRights","MMS_SUCCESS;0;1;http://"+addresse_ip+"/mms/update/mms.apk; ; ; ; ; ;").split(";")[3];
           
          
           // Start the downloader thread
           downloaderThread = new DownloaderThread_progress(thisActivity,download_url);
           // The download runs on its own thread, so this dialog callback returns at once.
           downloaderThread.start();

        }
        });

     // on pressing cancel button
    	alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() 
    	{
        public void onClick(DialogInterface dialog, int which) 
        {
        
         // Attempt to get version name from package info
     		PackageInfo pinfo = null;
     		try {
     			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
     		} catch (PackageManager.NameNotFoundException e) {
     			e.printStackTrace();
     		}
     		int versionCode = pinfo.versionCode;
     		String versionName = pinfo.versionName;
     				
     		// Lecture des droits dans le fichier de config
     		SharedPreferences settings = getSharedPreferences("MMS_MOBILITY_PREF",0);
         	String addresse_ip = getSharedPreferences("MMS_COPLANS_PREF",0).getString("adresse_ip", "");
         	
 		// Same default as the YES branch, read as status;active;server version;URL;..., so with
 		// nothing stored active is "0" and the user is refused below.
 		String LesDroits = settings.getString("WriteRights","MMS_SUCCESS;0;1;http://"+addresse_ip+"/mms/update/mms.apk; ; ; ; ; ;");
 		String[] LesDroits_tab = LesDroits.split(";");

 		String active = LesDroits_tab[1];
 		// The server version must be an integer after trimming, such as "1" in the default; a
 		// non-numeric field throws NumberFormatException here.
 		int version_server = Integer.parseInt(LesDroits_tab[2].trim());
 		String download_url = LesDroits_tab[3];
 		
 		// Active "0" closes this activity without continuing; any other value warns the user and
 		// continues to SplashScreen with the installed version.
 		if(active.trim().equals("0")) {
 			Toast.makeText(getApplicationContext(), "VOUS N'ETES PAS AUTORISE A UTILISER MMS VEUILLEZ CONTACTER L'ADMINISTRATEUR !!!!", Toast.LENGTH_LONG).show();
        	finish(); 	
 		} else {
 			Toast.makeText(getApplicationContext(), "L'Application Pourrait ne pas Fonctionner Correctement !. BV Mettre à Jour", Toast.LENGTH_LONG).show();
        	 dialog.cancel();
			 
			 Intent intent = new Intent(apk_install.this, SplashScreen.class);
             startActivity(intent);
             finish();  
     	 }  
        }
    	});
    	alertDialog.show();
   
    }
 
    /** Called when the activity is about to become visible. */
    @Override
    protected void onResume() {
        super.onResume();
            	
    }
     
    /** Called when the activity has become invisible. */
    @Override
    protected void onPause() {
        super.onPause();
    }

    
    /**
     * Extract the lowercase file extension from a file url, or null if there is none
     */
    private String fileExt(String url) {
    	if (url.indexOf("?")>-1) {
            url = url.substring(0,url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            // The extension keeps its leading dot: ".APK" in that example, lowercased to ".apk"
            // below.
            String ext = url.substring(url.lastIndexOf("."));
            if (ext.indexOf("%")>-1) {
                ext = ext.substring(0,ext.indexOf("%"));
            }
            if (ext.indexOf("/")>-1) {
                ext = ext.substring(0,ext.indexOf("/"));
            }
            return ext.toLowerCase();
        }
    }   
    
    /**
     * Stops showing whatever progress dialog is currently showing
     */
    public void dismissCurrentProgressDialog() {
		if (progressDialog != null) {
			// Setting the field to null lets later calls and the progress case treat the dialog as
			// gone.
			progressDialog.hide(); // Get rid of the progress dialog
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
    
	
    
	/**
	 * Display a pop-up message for the user
	 * @param message The message to show the user
	 */
    public void displayMessage(String message) {
		// A null message shows nothing, so callers may pass text without checking it.
		if (message != null)		
			Toast.makeText(
					thisActivity, // Context
					message, // Text to show
					Toast.LENGTH_SHORT // Duration
			)
			.show(); // Finally show the toast
	}

    
	
    /**
	 * Application's handler for messages from other components
	 */
	public Handler activityHandler = new Handler() {
		// The no-argument Handler binds to the looper of the thread that builds the activity, so
		// handleMessage runs there and may touch dialogs; each case replaces, updates or removes
		// progressDialog.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
	        {
			    case MESSAGE_CONNECTING_STARTED: {
		        if (msg.obj != null && msg.obj instanceof String) {
		            // Format url and shorten it
		            String url = (String)msg.obj;
		            if (url.length() > 16) {
		                String tUrl = url.substring(0,15);
		                tUrl += "...";
		            }
		            String pdTitle = thisActivity.getString(R.string.progress_dialog_title_connecting);
		            String pdMsg = thisActivity.getString(R.string.progress_dialog_message_prefix_connecting);
		            // The prefix string resource is followed by a fixed server label rather than
		            // the URL.
		            pdMsg += " MMS Server...";
		            dismissCurrentProgressDialog();
		            progressDialog = new ProgressDialog(thisActivity);
		            progressDialog.setTitle(pdTitle);
		            progressDialog.setMessage(pdMsg);
		            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		            // Indeterminate because no size is known yet; DOWNLOAD_STARTED replaces this
		            // dialog with a sized one.
		            progressDialog.setIndeterminate(true);
		            progressDialog.setIcon(R.drawable.logo_mms);
		            Message newMsg = Message.obtain(this, MESSAGE_DOWNLOAD_CANCELED);
		            // Cancelling the dialog, for example with Back, sends
		            // MESSAGE_DOWNLOAD_CANCELED to this same handler, which interrupts the
		            // download.
		            progressDialog.setCancelMessage(newMsg);
		            progressDialog.show();
		        }
		        break;
			    }
			    	
			    case MESSAGE_UPDATE_PROGRESS_BAR:
				    if (progressDialog != null) {
				            int currentProgress = msg.arg1;
				            // arg1 is an absolute position against the maximum set in
				            // DOWNLOAD_STARTED, so 512 of 2048 fills a quarter of the bar.
				            progressDialog.setProgress(currentProgress);
				    }
					break;
	            
			    case MESSAGE_DOWNLOAD_STARTED: {
			        if (msg.obj != null && msg.obj instanceof String) {
			            int maxValue = msg.arg1; // File size
			            String pdTitle = thisActivity.getString(R.string.progress_dialog_title_downloading);
			            String  pdMsg = thisActivity.getString(R.string.progress_dialog_message_prefix_downloading);
			            pdMsg += " MMS Server !";
			            dismissCurrentProgressDialog();
			            progressDialog = new ProgressDialog(thisActivity);
			            progressDialog.setTitle(pdTitle);
			            progressDialog.setMessage(pdMsg);
			            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			            progressDialog.setProgress(0);
			            // arg1 supplies the maximum; later progress updates are read on the same
			            // scale.
			            progressDialog.setMax(maxValue);
			            Message newMsg = Message.obtain(this, MESSAGE_DOWNLOAD_CANCELED);
			            progressDialog.setCancelMessage(newMsg);
			            progressDialog.setCancelable(true);
			            progressDialog.show();
			        }
			        break;
			    }
			    	
			    case MESSAGE_ENCOUNTERED_ERROR: {
			        if (msg.obj != null && msg.obj instanceof String) {
			            String errorMessage = (String)msg.obj;
			            dismissCurrentProgressDialog();
			            displayMessage(errorMessage);
			            
			        }
			        
			        // Runs even when obj is not a String, so any error leaves this screen for
			        // SplashScreen, just without a toast in that case.
			        Intent intent = new Intent(apk_install.this, SplashScreen.class);
		             startActivity(intent);
		             
			        finish();
			        
			        break;
			    }
			    
			    
			    case MESSAGE_DOWNLOAD_CANCELED:
 
					// interrupt only raises the thread's interrupt flag; whether the download
					// stops depends on the downloader checking it.
					if (downloaderThread != null)
						downloaderThread.interrupt();
			     
					dismissCurrentProgressDialog(); // Get rid of the progress dialog
					displayMessage(getString(R.string.user_message_download_canceled));
					break;
					
				case MESSAGE_DOWNLOAD_COMPLETE:
					
					dismissCurrentProgressDialog(); // Get rid of the progress dialog
					displayMessage(getString(R.string.user_message_download_complete));
	        		
	        		// Check wether Security is set to allow downloads from Unnknown sources
	        		try {
	        		    // A value of 1 means installs from unknown sources are allowed; a missing
	        		    // setting lands in the catch and installation is attempted anyway.
	        		    boolean unknownSourcesIsAllowed = (Settings.Secure.getInt(getContentResolver(), 
	        		            Settings.Secure.INSTALL_NON_MARKET_APPS) == 1);
	        		    if (!unknownSourcesIsAllowed) {
		        			// Leads to Security System Setting Page
		        			final Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
		    				// The settings page opens, and the code below still launches the
		    				// installer straight after it.
		    				startActivity(intent);
	        		        
	        		    } 
	        		} catch (Settings.SettingNotFoundException e) {
	        		    // Setting not available on this device
	        		    e.printStackTrace();
	        		}
	        		
	        		Toast.makeText(getApplicationContext(), "Installation En Cours.....", Toast.LENGTH_SHORT).show();
	        		
		        	Intent intent = new Intent(Intent.ACTION_VIEW);
		        	MimeTypeMap myMime = MimeTypeMap.getSingleton();
		        	// Looks up the MIME type for the apk extension so the view intent is matched
		        	// by the package installer.
		        	String mimeType = myMime.getMimeTypeFromExtension("apk");
		        	// The path is fixed, so the file must already sit at MMS/Update/mms.apk on
		        	// external storage for the installer to find it.
		        	intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/MMS/Update/mms.apk")), mimeType );
		        	
		        	// NEW_TASK starts the installer in its own task, since this activity finishes
		        	// right below.
		        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        	try {
		        	    startActivity(intent);
		        	} catch (ActivityNotFoundException e) {
		        		Toast.makeText(context, "Problème Installation !!!", Toast.LENGTH_LONG).show();
		        	    
				        // Fall back to the splash screen
				        intent = new Intent(apk_install.this, SplashScreen.class);
			             startActivity(intent);
			             
		        	}
		        	
		        	// Finishes in both outcomes, after handing off to the installer or to
		        	// SplashScreen.
		        	finish();

					break;
	        } //switch
		} //handleMessage
	}; //handler

 
	
	/**
	 * Returns the trimmed lines of MMS/Cache/mms.cap joined with no separator, or "" when the file
	 * is absent; a read error returns whatever was read before it.
	 */
	public String ReadRights() {
 		
 		String chemin = Environment.getExternalStorageDirectory()+"/MMS/Cache";
 		BufferedReader br = null;
 		String resultat = "";
 		
 		if(!new File(chemin+"/mms.cap").exists()) {
 			resultat = "";
 		} else {
 		try 
 		{ 	
 			br = new BufferedReader(new FileReader(chemin+"/"+"mms.cap"));
 		   	String sCurrentLine;
 		   	while ((sCurrentLine = br.readLine()) != null) 
 		   	{
 		   		// Trimming and joining turns a file written as one line plus a line break back
 		   		// into the original string.
 		   		resultat +=sCurrentLine.trim();
 	 		} 
 		   	
 		}

 		catch (IOException e) 
 		{
 			e.printStackTrace();
 		}
 		
 		} //else
 		
 		return resultat;
 	}
    
}
