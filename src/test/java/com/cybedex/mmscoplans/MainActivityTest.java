/*
 * Tests MainActivity and the WebAppInterface it exposes, under Robolectric. setUp saves a server
 * address with a port, a login, a password and authentification 1, then builds the activity, so
 * each test starts with the page already requested. Error handling is triggered by calling the
 * installed WebViewClient directly. Bridge methods are invoked the way page scripts would call
 * them.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.webkit.WebView;

import com.cybedex.mmscoplans.utils.FonctionUtils;
import com.cybedex.mmscoplans.utils.WebAppInterface;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private SharedPreferences prefs;
	private MainActivity activity;
	private WebView webView;

	@Before
	public void setUp() {
		// The port in the address checks that it is kept verbatim in the loaded URL.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
		prefs.edit().putString("adresse_ip", "127.0.0.1:8123").putString("login", "demo")
				.putString("pwd", "demo2015").putString("authentification", "1").commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		webView = (WebView) activity.findViewById(R.id.webview);
	}

	@Test
	public void loadsServerPageWithBridge() {
		assertEquals("http://127.0.0.1:8123/mobile_web/V1.0.0/", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof WebAppInterface);
	}

	@Test
	public void loadErrorGoesBackHomeWithTheError() {
		// Calls onReceivedError directly on the captured client, so no real network failure is
		// needed.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://127.0.0.1:8123/");
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Choix_processus.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("ACTIVITE_GEOLOCALISATION", false));
		assertTrue(home.getBooleanExtra("ERREUR_WEBVIEW", false));
		assertEquals(-2, home.getIntExtra("ERREUR_CODE", 0));
		assertEquals("net::ERR_NAME_NOT_RESOLVED", home.getStringExtra("ERREUR_DESCRIPTION"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bridgeGivesDeviceInfosAndUser() throws Exception {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// 62401 is expected to become mcc 624, and the cell's lac 3001 is read back as text.
		shadowOf(telephony).setNetworkOperator("62401");
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(3001, 4002);
		shadowOf(telephony).setCellLocation(cell);
		WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");

		JSONObject infos = new JSONObject(bridge.infos_device_gps_autres());
		assertEquals("624", infos.getJSONObject("device").getString("mcc"));
		assertEquals("3001", infos.getJSONObject("device").getString("lac"));
		assertEquals("demo", infos.getJSONObject("auth").getString("login"));
		// As at login, the bridge reports the MD5 of the saved password, not the password itself.
		assertEquals(FonctionUtils.md5("demo2015"), infos.getJSONObject("auth").getString("pwd"));
		// getUser_id returns the saved login.
		assertEquals("demo", bridge.getUser_id());

		// The spaces around the number are expected to be trimmed out of the tel: URI. ACTION_DIAL
		// only opens the dialer and does not place the call.
		bridge.appel(" 237690000101 ");
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:237690000101", dial.getData().toString());
	}

	@Test
	public void bridgeLogsOutAndCloses() {
		WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
		bridge.se_deconnecter_application();
		assertEquals(SplashScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Logout blanks login and pwd and sets authentification to 0, the same value a failed
		// login leaves.
		assertEquals("", prefs.getString("login", null));
		assertEquals("", prefs.getString("pwd", null));
		assertEquals("0", prefs.getString("authentification", null));

		// fermer_activity_geolocalisation closes the hosting activity.
		bridge.fermer_activity_geolocalisation();
		assertTrue(activity.isFinishing());
	}
}
