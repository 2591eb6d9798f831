/*
 * Checks the Choix_processus home screen under Robolectric. Starting it launches the
 * ServiceGestionDevices_db service, and its buttons open MainActivity and place a call. Error
 * extras coming from MainActivity are turned into toasts. When GPS is off, servicelocation sends
 * the user to the location settings.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.cybedex.mmscoplans.service.ServiceGestionDevices_db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Choix_processusTest {

	@Test
	public void startsSyncServiceAndButtonsOpenWebScreenAndRecharge() {
		Choix_processus home = Robolectric.buildActivity(Choix_processus.class).setup().get();
		assertEquals(ServiceGestionDevices_db.class.getName(),
				shadowOf(home).getNextStartedService().getComponent().getClassName());

		home.findViewById(R.id.btn_action_geolocalisation).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.btn_action_recharger_mon_compte).performClick();
		Intent call = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dial string is compared in its URI-encoded form, with each # written as %23.
		assertEquals("tel:%23150*4*7*000000%23", call.getData().toString());
	}

	private void openWithError(int code) {
		// These are the same four extras that MainActivity puts on its error intent.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Choix_processus.class)
				.putExtra("ACTIVITE_GEOLOCALISATION", true).putExtra("ERREUR_WEBVIEW", true)
				.putExtra("ERREUR_CODE", code).putExtra("ERREUR_DESCRIPTION", " (hors ligne)");
		Robolectric.buildActivity(Choix_processus.class, intent).setup();
	}

	@Test
	public void webScreenErrorsShowTheirToast() {
		// Code -2 gets the offline message without the description. Code -14 gets the service
		// message followed by the description.
		openWithError(-2);
		assertTrue(ShadowToast.showedToast("Oh no! Vous n'êtes pas connecté, veuillez vérifier votre connexion internet."));
		openWithError(-14);
		assertTrue(ShadowToast.showedToast("Oh no! Le service n'est pas disponible. (hors ligne)"));
	}

	@Test
	public void gpsOffOpensLocationSettingsAndCloses() {
		LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Choix_processus home = Robolectric.buildActivity(Choix_processus.class).setup().get();
		shadowOf(home).getNextStartedService();

		// Called directly rather than through a click, with GPS disabled on the shadow
		// LocationManager.
		home.servicelocation();
		assertTrue(ShadowToast.showedToast("Veuillez activer la localisation (GPS) !!!"));
		// With GPS off, the screen finishes after opening the location settings.
		assertTrue(home.isFinishing());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
	}
}
