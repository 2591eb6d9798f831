package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private Intent launchAndWait() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertTrue(splash.getApplication() instanceof MyApplication);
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
		RuntimeEnvironment.getApplication().getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE)
				.edit().putString("authentification", "1").commit();
		assertEquals(Choix_processus.class.getName(), launchAndWait().getComponent().getClassName());
	}
}
