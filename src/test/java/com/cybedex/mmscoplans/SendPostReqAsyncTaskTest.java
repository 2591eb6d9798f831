/*
 * Checks, under Robolectric, that SendPostReqAsyncTask stores the licence answer and an online
 * flag in the MMS_MOBILITY_PREF preferences, and that rights it writes are read back by
 * apk_install. Each test gets a fresh BackendStub, which tearDown stops. askRights starts the task
 * with sixteen string arguments and polls with Wait until the WriteOnlineStatus key appears, using
 * that key as the sign the task has finished.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybedex.mmscoplans.service.SendPostReqAsyncTask;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class SendPostReqAsyncTaskTest {

	private BackendStub backend;
	private SharedPreferences rights;

	@Before
	public void setUp() throws Exception {
		backend = new BackendStub();
		rights = RuntimeEnvironment.getApplication().getSharedPreferences("MMS_MOBILITY_PREF", Context.MODE_PRIVATE);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private void askRights() {
		// The last two arguments are expected below as the error_log and contenu_snap_folder form
		// fields, and the backend address lets the task reach the local server.
		new SendPostReqAsyncTask(RuntimeEnvironment.getApplication()).execute("demo", "356938035643809", "7", "1.0",
				"01", "624", "3001", "4002", "9.7", "4.05", "12", backend.address(), "624010000000001",
				"8962401000000000001", "no error", "IMG_1.jpg");
		// Waiting on the key rather than a fixed delay works because the task runs off the main
		// thread, and noServerMeansOffline expects the key to be written even when no server
		// answers.
		Wait.until(() -> rights.contains("WriteOnlineStatus"));
	}

	@Test
	public void keepsServerRightsAndOnlineStatus() {
		askRights();
		// BackendStub's licence answer echoes the request's versionNumber between MMS_SUCCESS;0;
		// and the update URL, so 7 here shows the version that was sent and that the answer was
		// stored unchanged.
		assertEquals("MMS_SUCCESS;0;7;http://" + backend.address() + "/mms/update/mms.apk; ; ; ; ; ;",
				rights.getString("WriteRights", null));
		assertEquals("1", rights.getString("WriteOnlineStatus", null));
		Map<String, String> sent = backend.lastRequest("/auth_mobile.php");
		assertEquals("no error", sent.get("error_log"));
		assertEquals("IMG_1.jpg", sent.get("contenu_snap_folder"));
	}

	@Test
	public void noServerMeansOffline() {
		// Stopping the server before the request makes the connection fail, and the task is then
		// expected to record 0 as the online status.
		backend.stop();
		askRights();
		assertEquals("0", rights.getString("WriteOnlineStatus", null));
	}

	@Test
	public void writtenRightsAreReadBack() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The storage path is set and repertoire() is run first, and WriteRights and ReadRights
		// are then expected to agree on where the rights are kept.
		app.setSdcard(android.os.Environment.getExternalStorageDirectory().getPath());
		app.repertoire();
		SendPostReqAsyncTask task = new SendPostReqAsyncTask(app);
		// Two writes in a row: the assertion expects the second to replace the first, not to be
		// appended to it.
		task.WriteRights("MMS_SUCCESS;1;2;http://old/mms.apk; ; ; ; ; ;");
		task.WriteRights("MMS_SUCCESS;0;3;http://new/mms.apk; ; ; ; ; ;");
		apk_install install = Robolectric.buildActivity(apk_install.class).create().get();
		assertEquals("MMS_SUCCESS;0;3;http://new/mms.apk; ; ; ; ; ;", install.ReadRights());
	}
}
