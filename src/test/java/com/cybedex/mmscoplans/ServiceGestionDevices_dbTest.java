/*
 * Exercises ServiceGestionDevices_db against a local BackendStub. Starting the service should load
 * the user's devices into the SQLite table, and a refused login should leave the table as it was.
 * Repeated starts should keep a single repeating upload that destroy stops, and both upload
 * helpers should report the server's success flag. setUp points MMS_COPLANS_PREF at the backend
 * (adresse_ip and login) before any service is built, and each test sets the password it needs.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybedex.mmscoplans.service.ServiceGestionDevices_db;
import com.cybedex.sqlite.helper.DatabaseHelper;
import com.cybedex.sqlite.model.Devices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ServiceGestionDevices_dbTest {

	/**
	 * Path the service posts to for the device list; lastRequest on it shows the form the service
	 * sent.
	 */
	private static final String DEVICES_PATH = "/traitements_mobiles/mmsmobility/gestions_devices.php";
	private BackendStub backend;
	private SharedPreferences prefs;
	private DatabaseHelper db;

	@Before
	public void setUp() throws Exception {
		backend = new BackendStub();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MMS_COPLANS_PREF", Context.MODE_PRIVATE);
		// commit() writes synchronously, so these values are in place before the service is
		// created and reads them.
		prefs.edit().putString("adresse_ip", backend.address()).putString("login", "demo").commit();
		db = ((MyApplication) RuntimeEnvironment.getApplication()).getDb();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void startFillsDevicesTableFromServer() {
		prefs.edit().putString("pwd", "demo2015").commit();
		Robolectric.buildService(ServiceGestionDevices_db.class).create().startCommand(0, 1);
		// BackendStub answers with the devices listed for login demo in its users.json, so the
		// expected count of 2 depends on that data.
		Wait.until(() -> db.getDevice_Count() == 2);

		Devices camion = db.getDevice("101");
		assertEquals("Camion Douala 1", camion.getDevice_name());
		// Command labels are stored as one string joined by #-#.
		assertEquals("Position#-#Couper moteur#-#Rétablir moteur", camion.getCommand_label());
		assertEquals(1, camion.get_level());
		// Both reads come from the same last request, so the password and the type
		// RECHARGER_DEVICES_SMS_MODE were sent in one form.
		assertEquals("demo2015", backend.lastRequest(DEVICES_PATH).get("pwd"));
		assertEquals("RECHARGER_DEVICES_SMS_MODE", backend.lastRequest(DEVICES_PATH).get("type"));
	}

	@Test
	public void wrongPasswordLeavesTableAsItWas() throws Exception {
		prefs.edit().putString("pwd", "wrong").commit();
		// A row inserted first gives the test something to lose: if the refusal cleared or
		// replaced the table, the count or this device would change.
		db.insert_devices(new Devices("900", "Ancien", "0", "M", "p", "A", "a", "violet", "1", 1, "0"));
		Robolectric.buildService(ServiceGestionDevices_db.class).create().startCommand(0, 1);
		// Once the request has arrived, the reply may still be in flight. The fixed 300 ms sleep
		// gives the service time to act on the refusal before the table is checked.
		Wait.until(() -> backend.lastRequest(DEVICES_PATH) != null);
		Thread.sleep(300);

		assertEquals(1, db.getDevice_Count());
		assertNotNull(db.getDevice("900"));
	}

	/**
	 * Counts uploadToServer calls instead of sending anything, so the scheduling can be measured
	 * without a network.
	 */
	public static class CountingService extends ServiceGestionDevices_db {
		int uploads;

		@Override
		public void uploadToServer() {
			uploads++;
		}
	}

	@Test
	public void secondStartKeepsOneRepeatAndDestroyEndsIt() {
		// Each startCommand is expected to trigger one upload at once, giving 2 before any delayed
		// work runs.
		ServiceController<CountingService> controller = Robolectric.buildService(CountingService.class).create()
				.startCommand(0, 1).startCommand(0, 2);
		assertEquals(2, controller.get().uploads);
		// Running the main looper far ahead fires the pending repeat. Only one more upload (3, not
		// 4) shows that the second start did not add a second repeat.
		ShadowLooper.idleMainLooper(1000000, TimeUnit.MILLISECONDS);
		assertEquals(3, controller.get().uploads);

		// After destroy the same long idle must fire nothing, so the repeat is expected to be
		// removed there.
		controller.destroy();
		ShadowLooper.idleMainLooper(1000000, TimeUnit.MILLISECONDS);
		assertEquals(3, controller.get().uploads);
	}

	@Test
	public void uploadsInfosDbWithBothForms() throws Exception {
		ServiceGestionDevices_db service = Robolectric.buildService(ServiceGestionDevices_db.class).create().get();
		// The string form, given demo and demo2015, expects success 1. The pair form below sends
		// login and motdepasse itself, and with a wrong password it expects 0.
		assertEquals(1, service.uploadtoServerAtJsonWithThread("{}", "INFOS", "demo2015", "demo", backend.address()).getInt("success"));

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("login", "demo"));
		pairs.add(new BasicNameValuePair("motdepasse", "wrong"));
		assertEquals(0, service.uploadtoServerAtJsonWithThread(pairs, backend.address()).getInt("success"));
	}
}
