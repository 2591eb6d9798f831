/*
 * Drives the Authentification login screen under Robolectric, against a BackendStub saved as the
 * server address. connect fills the login and password fields, clicks connexion, confirms the
 * dialog and idles the main looper. Tests then read the saved preferences, the error label, the
 * toast, or the last request the backend received. Assertions that depend on the server's answer
 * go through Wait.until.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybedex.mmscoplans.utils.FonctionUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class AuthentificationTest {

	private BackendStub backend;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		backend = new BackendStub();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
		prefs.edit().putString("adresse_ip", backend.address()).commit();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private Authentification connect(String login, String pwd) {
		Authentification activity = Robolectric.buildActivity(Authentification.class).setup().get();
		((EditText) activity.findViewById(R.id.login)).setText(login);
		((EditText) activity.findViewById(R.id.pwd)).setText(pwd);
		activity.findViewById(R.id.connexion).performClick();
		// The connexion click is followed by a dialog, and this presses its positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private String errorShownBy(Authentification activity) {
		TextView message = (TextView) activity.findViewById(R.id.message_erreur);
		// The label is polled until it becomes visible, since it is set only after the server's
		// answer arrives.
		Wait.until(() -> message.getVisibility() == View.VISIBLE);
		return message.getText().toString();
	}

	@Test
	public void goodCredentialsLogInAndOpenSplash() throws Exception {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// Operator 62401 is expected to split into mcc 624 and mnc 01: the first three digits,
		// then the rest.
		shadowOf(telephony).setNetworkOperator("62401");
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(3001, 4002);
		shadowOf(telephony).setCellLocation(cell);

		Authentification activity = connect("demo", "demo2015");
		// Waits for both the next activity and finishing, since either one could be observed
		// first.
		Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null && activity.isFinishing());

		assertEquals(SplashScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", prefs.getString("authentification", ""));
		assertEquals("demo", prefs.getString("login", ""));
		// The data field of the request holds one JSON document with auth and device objects.
		JSONObject data = new JSONObject(backend.lastRequest("/auth_mobile.php").get("data"));
		// The password is sent as its MD5 hex digest from FonctionUtils.
		assertEquals(FonctionUtils.md5("demo2015"), data.getJSONObject("auth").getString("pwd"));
		JSONObject device = data.getJSONObject("device");
		assertEquals("624", device.getString("mcc"));
		assertEquals("01", device.getString("mnc"));
		// lac and ci come from the GsmCellLocation set above and are sent as strings.
		assertEquals("3001", device.getString("lac"));
		assertEquals("4002", device.getString("ci"));
	}

	@Test
	public void wrongPasswordShowsWrongLoginMessage() {
		assertTrue(errorShownBy(connect("demo", "wrong")).contains("login ou mot de passe incorrect"));
		// A rejected login stores authentification as "0" rather than leaving it unset.
		assertEquals("0", prefs.getString("authentification", ""));
	}

	@Test
	public void emptyPasswordSendsNothing() {
		// A password made only of spaces counts as empty, so it is stopped locally.
		connect("demo", "  ");
		assertEquals("Veuillez renseigner votre mot de passe  !!!", ShadowToast.getTextOfLatestToast());
		// Null here shows the backend received no auth request.
		assertNull(backend.lastRequest("/auth_mobile.php"));
	}

	@Test
	public void noServerShowsConnectionMessage() {
		// With the backend stopped, the connection fails and must produce the internet-connection
		// message.
		backend.stop();
		assertTrue(errorShownBy(connect("demo", "demo2015")).contains("vérifier votre connexion internet"));
	}

	@Test
	public void rememberedLoginIsShownAndButton2ClearsIt() {
		// A saved login and pwd prefill the form when the activity starts.
		prefs.edit().putString("login", "demo").putString("pwd", "demo2015").commit();
		Authentification activity = Robolectric.buildActivity(Authentification.class).setup().get();
		assertEquals("demo", ((EditText) activity.findViewById(R.id.login)).getText().toString());
		assertEquals("demo2015", ((EditText) activity.findViewById(R.id.pwd)).getText().toString());

		activity.findViewById(R.id.button2).performClick();
		// button2 blanks both values rather than removing them, so they read back as empty
		// strings.
		assertEquals("", prefs.getString("login", null));
		assertEquals("", prefs.getString("pwd", null));
		assertTrue(activity.isFinishing());
	}
}
