/*
 * Lists one device's commands as a column of buttons. The DEVICE_ID extra holds a "###"-separated
 * record: the first field keys the local database lookup and the third chooses the action-bar
 * icon, while DEVICE_NAME sets the title. The device's command_label text is split on "#-#", and
 * each piece becomes a styled button added to the scroll layout.
 */
package com.cybedex.mmscoplans;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cybedex.sqlite.helper.DatabaseHelper;
import com.cybedex.sqlite.model.Devices;

public class ClassicCommandActivity2 extends ActionBarActivity {
	LinearLayout linearLayout_scrol;
	Context context;
	MyApplication myApplication;
	DatabaseHelper db;
	String DEVICE_ID;
	String DEVICE_NAME;
	Drawable drawable_title_icon;
	String CATEGORIE;
	
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classic_command_activity2);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		context = this;
		myApplication = (MyApplication) context.getApplicationContext();
		db = myApplication.getDb();
		
		String DEVICE_ID_DATA = getIntent().getStringExtra("DEVICE_ID");
		DEVICE_NAME = getIntent().getStringExtra("DEVICE_NAME");

		// Needs at least three fields, e.g. "12###x###MOTO" gives ["12","x","MOTO"]; with fewer,
		// the array lookups below throw.
		String[] array_data = DEVICE_ID_DATA.split("###");

		DEVICE_ID = array_data[0];
		CATEGORIE = array_data[2];
		
		// The default icon covers every category except MOTO, so the VEHICULE branch gives the
		// same image.
		drawable_title_icon = getResources().getDrawable(R.drawable.photo_vehicule_bleu);
		if(CATEGORIE.equals("VEHICULE")){
			drawable_title_icon = getResources().getDrawable(R.drawable.photo_vehicule_bleu);		
		}else
		if(CATEGORIE.equals("MOTO")){
			drawable_title_icon = getResources().getDrawable(R.drawable.photo_moto);		
		}
		
		getActionBar().setTitle(""+DEVICE_NAME);
		getActionBar().setIcon(drawable_title_icon);

		linearLayout_scrol = (LinearLayout) findViewById(R.id.linearlayout_scrol);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

		Devices device = db.getDevice(DEVICE_ID);
		String data_command = device.getCommand_label();

		// E.g. "Stop#-#Start" gives two buttons; text without the separator gives one button
		// holding all of it, and "" gives one empty button.
		String[] array_commands = data_command.split("#-#");
		
		for (String command_label : array_commands) {
			Button btn = new Button(this);
			btn.setText(command_label);
			btn.setTextColor(getResources().getColor(R.color.myle_color_violet));
			btn.setBackgroundResource(R.drawable.button_default_bg);
			// The same params object is reused; every button gets the same margins of 25 on the
			// sides and 10 on top.
			params.setMargins(25, 10, 25, 0); // left top right bottom
			linearLayout_scrol.addView(btn, params);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
