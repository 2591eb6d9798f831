/*
 * Holds shared string constants: three general keys (a success flag and two info-block names) and
 * eleven uppercase column names. The column names pair one to one with the fields of the Devices
 * model.
 */
package com.cybedex.mmscoplans.utils;

/**
 * 
 * This class contains some static attributes (tag names) 
 * shared by the application 
 * */
public class Class_static {
		
	//Common
	public static String TAG_SUCCESS 				= "success";
	public static String TAG_INFOS_DEVICES 			= "infos_devices";
	public static String TAG_INFOS_AUTHENTIFICATION = "infos_authentification";
	
	//Column names
	public static String TAG_TABLE_DEVICE_ID 		= "DEVICE_ID";
	public static String TAG_TABLE_DEVICE_NAME 		= "DEVICE_NAME";
	public static String TAG_TABLE_MSISDN 			= "MSISDN";
	public static String TAG_TABLE_MODEL 			= "MODEL";
	public static String TAG_TABLE_DEVICE_PASSWORD 	= "DEVICE_PASSWORD";
	public static String TAG_TABLE_COMMAND_LABEL 	= "COMMAND_LABEL";
	public static String TAG_TABLE_COMMAND_SYNTAX 	= "COMMAND_SYNTAX";
	public static String TAG_TABLE_BUTTON_COLOR 	= "BUTTON_COLOR";
	/**
	 * IS_DEVICE, LEVEL and PARENT_ID are the three columns that only the full eleven-argument
	 * Devices constructor fills.
	 */
	public static String TAG_TABLE_IS_DEVICE 		= "IS_DEVICE";
	public static String TAG_TABLE_LEVEL 			= "LEVEL";
	public static String TAG_TABLE_PARENT_ID 		= "PARENT_ID";

}
