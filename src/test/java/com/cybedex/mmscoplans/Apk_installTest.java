/*
 * Exercises the update dialog of apk_install under Robolectric, against a BackendStub whose
 * address is saved as the server in MMS_COPLANS_PREF. Where a case needs it, a test stores a
 * WriteRights line in MMS_MOBILITY_PREF. Each test then opens the activity, answers the dialog,
 * and checks the toast, the next started activity and the downloaded file. The two tests that
 * answer yes poll until the activity is finishing, because the outcome arrives after the click
 * returns.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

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
public class Apk_installTest {

	private BackendStub backend;
	private SharedPreferences rights;

	@Before
	public void setUp() throws Exception {
		backend = new BackendStub();
		RuntimeEnvironment.getApplication().getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE)
				.edit().putString("adresse_ip", backend.address()).commit();
		rights = RuntimeEnvironment.getApplication().getSharedPreferences("MMS_MOBILITY_PREF", Context.MODE_PRIVATE);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Idling the main looper after the click runs the work the button posted, before any assertion
	 * reads the result.
	 */
	private apk_install answer(int button) {
		apk_install install = Robolectric.buildActivity(apk_install.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return install;
	}

	@Test
	public void noWithoutRightsRefusesAndCloses() {
		// The stand-in's licence answer: active "0"
		rights.edit().putString("WriteRights", "MMS_SUCCESS;0;1;http://" + backend.address() + "/mms/update/mms.apk; ; ; ; ; ;").commit();
		apk_install install = answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(ShadowToast.showedToast("VOUS N'ETES PAS AUTORISE A UTILISER MMS VEUILLEZ CONTACTER L'ADMINISTRATEUR !!!!"));
		assertTrue(install.isFinishing());
		// A refused user is sent nowhere: no next activity is started.
		assertEquals(null, shadowOf(install).getNextStartedActivity());
	}

	@Test
	public void noWithActiveRightsWarnsAndOpensSplash() {
		rights.edit().putString("WriteRights", "MMS_SUCCESS;1;1;http://" + backend.address() + "/mms/update/mms.apk; ; ; ; ; ;").commit();
		apk_install install = answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(ShadowToast.showedToast("L'Application Pourrait ne pas Fonctionner Correctement !. BV Mettre à Jour"));
		assertEquals(SplashScreen.class.getName(), shadowOf(install).getNextStartedActivity().getComponent().getClassName());
		assertTrue(install.isFinishing());
	}

	@Test
	public void yesDownloadsUpdateAndOpensInstaller() throws Exception {
		apk_install install = answer(AlertDialog.BUTTON_POSITIVE);
		Wait.until(install::isFinishing);

		File apk = new File(Environment.getExternalStorageDirectory(), "MMS/Update/mms.apk");
		assertArrayEquals(Files.readAllBytes(new File("stubs/backend/www/mms/update/mms.apk").toPath()), Files.readAllBytes(apk.toPath()));
		assertTrue(ShadowToast.showedToast(install.getString(R.string.user_message_download_complete)));
		Intent installer = shadowOf(install).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		// The installer intent must point at the saved file's URI and carry the package-archive
		// MIME type.
		assertEquals(Uri.fromFile(apk), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
	}

	@Test
	public void failedDownloadShowsErrorAndOpensSplash() {
		// Points the update at absent.apk, a name the test expects the download to fail on.
		rights.edit().putString("WriteRights", "MMS_SUCCESS;1;1;http://" + backend.address() + "/mms/update/absent.apk; ; ; ; ; ;").commit();
		apk_install install = answer(AlertDialog.BUTTON_POSITIVE);
		Wait.until(install::isFinishing);

		// The error toast includes the requested URL, so the file name appears in it.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("absent.apk"));
		assertEquals(SplashScreen.class.getName(), shadowOf(install).getNextStartedActivity().getComponent().getClassName());
		// A failed download must leave no partial mms.apk behind.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "MMS/Update/mms.apk").exists());
	}
}
