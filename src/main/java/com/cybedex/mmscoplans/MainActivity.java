/*
 * Loads the server's mobile page in a WebView whose scripts can call a WebAppInterface named
 * Android. The host comes from the MMS_COPLANS_PREF preferences. Any load error sends the user
 * back to Choix_processus with the error's code and description, and closes this screen.
 */
package com.cybedex.mmscoplans;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybedex.mmscoplans.utils.WebAppInterface;

/**
 * Ecran de geolocalisation : la page web du serveur, avec WebAppInterface expose sous le nom "Android".
 */
public class MainActivity extends Activity {

	WebView webView;

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		SharedPreferences settings = getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
		// Defaults to the loopback address when no server was saved, so the load then targets the
		// device itself.
		String adresse_ip = settings.getString("adresse_ip", "127.0.0.1");

		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new WebAppInterface(this), "Android");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Retour au choix du processus avec l'erreur
				Intent intent = new Intent(MainActivity.this, Choix_processus.class);
				intent.putExtra("ACTIVITE_GEOLOCALISATION", true);
				intent.putExtra("ERREUR_WEBVIEW", true);
				intent.putExtra("ERREUR_CODE", errorCode);
				intent.putExtra("ERREUR_DESCRIPTION", description);
				startActivity(intent);
				// Finishing keeps Back from returning to the page that failed.
				finish();
			}
		});
		webView.loadUrl("http://" + adresse_ip + "/mobile_web/V1.0.0/");
	}
}
