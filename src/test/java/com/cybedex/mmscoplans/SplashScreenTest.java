/*
 * Drives SplashScreen under Robolectric. The tests check which screen it opens after its delay and
 * that it keeps a server address already saved in MMS_COPLANS_PREF. They also check how its
 * server-list request handles a live and a stopped backend, and that deleteafter7day removes only
 * entries older than its cutoff. The authentification value in those preferences decides between
 * Authentification and Choix_processus.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private Intent launchAndWait() {
		// setup() runs the activity through create, start and resume, so any delayed work it posts
		// is queued on the main looper.
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertTrue(splash.getApplication() instanceof MyApplication);
		// Advancing the main looper five seconds lets the posted step run; the activity is then
		// expected to be finishing and to have started the next screen.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void opensLoginWhenNotAuthenticated() {
		assertEquals(Authentification.class.getName(), launchAndWait().getComponent().getClassName());
	}

	@Test
	public void opensHomeWhenAuthenticated() {
		// With no flag set, the login screen opens (previous test); "1" is expected to send the
		// user straight to Choix_processus.
		RuntimeEnvironment.getApplication().getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE)
				.edit().putString("authentification", "1").commit();
		assertEquals(Choix_processus.class.getName(), launchAndWait().getComponent().getClassName());
	}

	@Test
	public void keepsAGivenServerAddress() {
		// An address saved beforehand must still be there, unchanged, after setup().
		RuntimeEnvironment.getApplication().getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE)
				.edit().putString("adresse_ip", "127.0.0.1:8123").commit();
		Robolectric.buildActivity(SplashScreen.class).setup();
		assertEquals("127.0.0.1:8123", RuntimeEnvironment.getApplication()
				.getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE).getString("adresse_ip", null));
	}

	@Test
	public void serverListComesFromServerOrEmpty() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		BackendStub backend = new BackendStub();
		// The expected value is the backend's own address, which BackendStub returns only for
		// /servers_myle.php.
		assertEquals(backend.address(), splash.uploadtoServerWithThread("liste", backend.address()));
		backend.stop();
		// Once the server is stopped the connection fails, and the method is expected to return an
		// empty string rather than throw.
		assertEquals("", splash.uploadtoServerWithThread("liste", backend.address()));
	}

	@Test
	public void deletesWhatIsOlderThanTheCutoff() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Archive");
		File oldFolder = new File(dir, "ancien");
		oldFolder.mkdirs();
		File oldFile = new File(dir, "old.zip");
		File newFile = new File(dir, "new.zip");
		File oldInside = new File(oldFolder, "old.jpg");
		File newInside = new File(oldFolder, "new.jpg");
		// Four days before now. The old entries must count as expired at that age, so the cutoff
		// the method applies has to be shorter than four days.
		long fourDaysAgo = System.currentTimeMillis() - 4L * 24 * 3600 * 1000;
		for (File f : new File[] { oldFile, newFile, oldInside, newInside }) {
			f.createNewFile();
		}
		// Timestamps are set only after every file exists, because creating old.jpg and new.jpg
		// inside ancien updates the folder's own modification time.
		for (File f : new File[] { oldFile, oldInside, oldFolder }) {
			f.setLastModified(fourDaysAgo);
		}

		SplashScreen.deleteafter7day(dir);
		assertFalse(oldFile.exists());
		assertTrue(newFile.exists());
		assertFalse(oldInside.exists());
		assertTrue(newInside.exists());
		// The folder is dated four days back but still holds new.jpg, and it is expected to remain
		// with only its old file removed.
		assertTrue(oldFolder.exists());
	}
}
