/*
 * Checks that ClassicCommandActivity2 builds one button per command of a device stored through the
 * DatabaseHelper of MyApplication. Labels and syntaxes are stored as single strings joined by #-#.
 * The test expects them split into separate buttons whose text uses the device's color.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cybedex.sqlite.model.Devices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ClassicCommandActivity2Test {

	@Test
	public void showsOneVioletButtonPerCommandOfTheDevice() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		app.getDb().insert_devices(new Devices("102", "Moto Yaoundé 2", "237690000102", "GT06", "654321",
				"Position#-#Alarme", "where654321#-#alarm654321", "violet", "1", 1, "0"));
		// DEVICE_ID packs three parts separated by ###, and the first part, 102, matches the
		// stored row's id.
		Intent intent = new Intent(app, ClassicCommandActivity2.class)
				.putExtra("DEVICE_ID", "102###Moto Yaoundé 2###MOTO").putExtra("DEVICE_NAME", "Moto Yaoundé 2");
		ClassicCommandActivity2 activity = Robolectric.buildActivity(ClassicCommandActivity2.class, intent).setup().get();

		assertEquals("Moto Yaoundé 2", activity.getActionBar().getTitle());
		LinearLayout buttons = (LinearLayout) activity.findViewById(R.id.linearlayout_scrol);
		// "Position#-#Alarme" splits into two labels, which gives two child buttons.
		assertEquals(2, buttons.getChildCount());
		Button first = (Button) buttons.getChildAt(0);
		assertEquals("Position", first.getText().toString());
		assertEquals("Alarme", ((Button) buttons.getChildAt(1)).getText().toString());
		// The stored color name violet is expected to map to the myle_color_violet resource.
		assertEquals(activity.getResources().getColor(R.color.myle_color_violet), first.getCurrentTextColor());
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}
}
