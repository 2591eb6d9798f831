/*
 * Tests the storage and location helpers of MyApplication under Robolectric. setUp points the app
 * at external storage and creates the MMS folder tree and the cache manifest, so each test starts
 * with both in place. The manifest tests write text files and check which lines the readers keep
 * and at which array index. The location tests feed the telephony and location shadows and read an
 * Information object back.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.TelephonyManager;

import com.cybedex.mmscoplans.model.Information;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	private MyApplication app;
	private File ext;

	@Before
	public void setUp() {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		ext = Environment.getExternalStorageDirectory();
		app.setSdcard(ext.getPath());
		app.repertoire();
		app.creationManifeste();
	}

	@Test
	public void makesFolderTreeAndEmptyCacheManifest() {
		// getmInstance must return the same application object that Robolectric created.
		assertTrue(app == MyApplication.getmInstance());
		for (String dir : new String[] { "Camera", "Traitement", "Envois", "Archive", "Cache", "Update" }) {
			assertTrue(dir, new File(ext, "MMS/" + dir).isDirectory());
		}
		File manifest = new File(ext, "MMS/Cache/y201m505l02e.txt");
		assertTrue(manifest.isFile());
		assertEquals(0, manifest.length());
	}

	@Test
	public void readsManifests() throws Exception {
		Files.write(new File(ext, "MMS/Camera/manifeste.txt").toPath(),
				"a.jpg\nnotes.txt\nb.JPG\nc.jpg\n".getBytes(StandardCharsets.UTF_8));
		String[] photos = app.readManifeste();
		// Only the three .jpg lines, in either case, are counted; notes.txt is skipped.
		assertEquals(3, app.getNbreCapture());
		// Results start at index 1, so the first photo is at photos[1].
		assertEquals("a.jpg", photos[1]);

		Files.write(new File(ext, "MMS/Cache/y201m505l02e.txt").toPath(),
				"x.zip\ny.txt\nz.ZIP\nw.Zip\n".getBytes(StandardCharsets.UTF_8));
		String[] archives = app.readCacheManifeste();
		// Index 0 stays empty and matches are packed from 1. y.txt is skipped and w.Zip is not
		// taken as a zip, so z.ZIP lands at 2 and index 3 stays null.
		assertNull(archives[0]);
		assertEquals("x.zip", archives[1]);
		assertEquals("z.ZIP", archives[2]);
		assertNull(archives[3]);
	}

	@Test
	public void readsManifestsPast200Lines() throws Exception {
		StringBuilder photos = new StringBuilder(), zips = new StringBuilder();
		for (int n = 1; n <= 250; n++) {
			photos.append(n).append(".jpg\n");
			zips.append(n).append(".zip\n");
		}
		Files.write(new File(ext, "MMS/Camera/manifeste.txt").toPath(), photos.toString().getBytes(StandardCharsets.UTF_8));
		Files.write(new File(ext, "MMS/Cache/y201m505l02e.txt").toPath(), zips.toString().getBytes(StandardCharsets.UTF_8));

		// With 250 lines, the last entry sits at index 250, so both arrays must hold more than 200
		// entries.
		assertEquals("250.jpg", app.readManifeste()[250]);
		assertEquals(250, app.getNbreCapture());
		assertEquals("250.zip", app.readCacheManifeste()[250]);
	}

	@Test
	public void locationFixFillsPositionAndGsmValues() {
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setNetworkOperator("20801");
		Information information = new Information();
		app.setInformation(information);

		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(4.05);
		fix.setLongitude(9.7);
		fix.setAltitude(13.0);
		fix.setSpeed(2.5f);
		fix.setTime(1450000000000L);
		// Idling the main looper after simulateLocation delivers the fix to any registered
		// listener before the asserts run.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		ShadowLooper.idleMainLooper();

		assertEquals(4.05, information.getLatitute(), 0);
		assertEquals(9.7, information.getLongitute(), 0);
		assertEquals(13.0, information.getAltitude(), 0);
		assertEquals(2.5f, information.getSpeedloc(), 0);
		assertEquals(1450000000000L, information.getTimeloc());
		// mcc and mnc come from operator 20801, split as 208 and 01.
		assertEquals("208", information.getMcc());
		assertEquals("01", information.getMnc());
	}

	@Test
	public void cdmaCellLeavesGsmCellValuesEmpty() {
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// A CDMA cell has no GSM cell id, so ci stays null while mcc still comes from the
		// operator.
		shadowOf(telephony).setCellLocation(new CdmaCellLocation());
		shadowOf(telephony).setNetworkOperator("62401");
		app.setInformation(new Information());

		Information information = app.getInformation();
		assertNull(information.getCi());
		assertEquals("624", information.getMcc());
	}
}
