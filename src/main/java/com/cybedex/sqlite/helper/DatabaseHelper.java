/*
 * Stores device and command records in a single SQLite table, devices, inside mmscoplans.db.
 * Column names come from Class_static. insert_devices and getDevice map a Devices object to and
 * from the eleven columns, using the same argument order as the Devices constructor.
 * SQLiteOpenHelper opens the database on each call and creates the table on first use.
 */
package com.cybedex.sqlite.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cybedex.mmscoplans.utils.Class_static;
import com.cybedex.sqlite.model.Devices;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "mmscoplans.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_DEVICES = "devices";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No column is a primary key or unique, so the same device id can be stored several times.
		// Only LEVEL is numeric.
		db.execSQL("CREATE TABLE " + TABLE_DEVICES + " ("
				+ Class_static.TAG_TABLE_DEVICE_ID + " TEXT, "
				+ Class_static.TAG_TABLE_DEVICE_NAME + " TEXT, "
				+ Class_static.TAG_TABLE_MSISDN + " TEXT, "
				+ Class_static.TAG_TABLE_MODEL + " TEXT, "
				+ Class_static.TAG_TABLE_DEVICE_PASSWORD + " TEXT, "
				+ Class_static.TAG_TABLE_COMMAND_LABEL + " TEXT, "
				+ Class_static.TAG_TABLE_COMMAND_SYNTAX + " TEXT, "
				+ Class_static.TAG_TABLE_BUTTON_COLOR + " TEXT, "
				+ Class_static.TAG_TABLE_IS_DEVICE + " TEXT, "
				+ Class_static.TAG_TABLE_LEVEL + " INTEGER, "
				+ Class_static.TAG_TABLE_PARENT_ID + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards every stored device before the table is rebuilt empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_DEVICES);
		onCreate(db);
	}

	// ajout d'un device
	public long insert_devices(Devices device) {
		ContentValues values = new ContentValues();
		values.put(Class_static.TAG_TABLE_DEVICE_ID, device.getDevice_id());
		values.put(Class_static.TAG_TABLE_DEVICE_NAME, device.getDevice_name());
		values.put(Class_static.TAG_TABLE_MSISDN, device.getMsisdn());
		values.put(Class_static.TAG_TABLE_MODEL, device.getModel());
		values.put(Class_static.TAG_TABLE_DEVICE_PASSWORD, device.getDevice_password());
		values.put(Class_static.TAG_TABLE_COMMAND_LABEL, device.getCommand_label());
		values.put(Class_static.TAG_TABLE_COMMAND_SYNTAX, device.getCommand_syntax());
		values.put(Class_static.TAG_TABLE_BUTTON_COLOR, device.getButton_color());
		values.put(Class_static.TAG_TABLE_IS_DEVICE, device.getIsDevice());
		values.put(Class_static.TAG_TABLE_LEVEL, device.get_level());
		values.put(Class_static.TAG_TABLE_PARENT_ID, device.get_parentId());
		// Returns the new row id, or -1 when SQLite rejects the insert.
		return getWritableDatabase().insert(TABLE_DEVICES, null, values);
	}

	// recuperation d'un device par son identifiant (null si absent)
	public Devices getDevice(String deviceId) {
		Cursor c = getReadableDatabase().query(TABLE_DEVICES, null,
				Class_static.TAG_TABLE_DEVICE_ID + " = ?", new String[] { deviceId }, null, null, null);
		try {
			// When several rows share the id, only the first row the query returns is read.
			if (!c.moveToFirst()) {
				return null;
			}
			// Column positions are looked up by name, so the order of the table's columns does not
			// matter here.
			return new Devices(
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_DEVICE_ID)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_DEVICE_NAME)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_MSISDN)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_MODEL)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_DEVICE_PASSWORD)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_COMMAND_LABEL)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_COMMAND_SYNTAX)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_BUTTON_COLOR)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_IS_DEVICE)),
					c.getInt(c.getColumnIndex(Class_static.TAG_TABLE_LEVEL)),
					c.getString(c.getColumnIndex(Class_static.TAG_TABLE_PARENT_ID)));
		} finally {
			c.close();
		}
	}

	// nombre de devices
	public int getDevice_Count() {
		Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_DEVICES, null);
		try {
			// COUNT(*) always yields one row, so moveToFirst succeeds even on an empty table and
			// the result is 0.
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			c.close();
		}
	}

	// suppression de tous les devices
	public void deleteAllDevices() {
		// A null where clause deletes every row, while the table itself remains.
		getWritableDatabase().delete(TABLE_DEVICES, null, null);
	}
}
