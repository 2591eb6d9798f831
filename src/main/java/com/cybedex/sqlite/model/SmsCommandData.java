/*
 * Plain data holder for one SMS command: the receiving phone, message text, insert and execution
 * dates kept as strings, and a string command id separate from the integer id. It has the same
 * shape as CrontabData but with message instead of cmd and no time field. The five-argument
 * constructor leaves id at 0, and the six-argument one sets it.
 */
package com.cybedex.sqlite.model;

public class SmsCommandData {
	
	//private variables
	private int id;
	private String phone_receiver;
	private String message;
	private String insert_date;
	/**
	 * A String identifier independent of the int id; nothing here ties the two together.
	 */
	private String id_sms_command;
	private String excecution_date;
	
	//Constructor
	public SmsCommandData(){
		
	}
	

	/**
	 * Leaves id at 0 until setId is called.
	 */
	public SmsCommandData(String phone_receiver, String message,
			String insert_date, String id_sms_command, String excecution_date) {
		super();
		this.phone_receiver = phone_receiver;
		this.message = message;
		this.insert_date = insert_date;
		this.id_sms_command = id_sms_command;
		this.excecution_date = excecution_date;
	}


	public SmsCommandData(int id, String phone_receiver, String message,
			String insert_date, String id_sms_command, String excecution_date) {
		super();
		this.id = id;
		this.phone_receiver = phone_receiver;
		this.message = message;
		this.insert_date = insert_date;
		this.id_sms_command = id_sms_command;
		this.excecution_date = excecution_date;
	}


	//getting ID
	public int getId(){
		return this.id;
	}
	
	//setting id
	public void setId(int id){
		this.id = id;
	}
	
	//getting phone_receiver
	public String getPhone_receiver(){
		return this.phone_receiver;
	}
	
	//setting phone_receiver
	public void setPhone_receiver(String phone_receiver){
		this.phone_receiver = phone_receiver;
	}
	
	//getting message
	public String getMessage(){
		return this.message;
	}
	
	//setting message
	public void setMessage(String message){
		this.message = message;
	}
	
	//getting insert_date
	public String getInsert_date(){
		return this.insert_date;
	}
	
	//setting insert_date
	public void setInsert_date(String insert_date){
		this.insert_date = insert_date;
	}
	
	//getting id_sms_command
	public String getId_sms_command(){
		return this.id_sms_command;
	}
	
	//setting id_sms_command
	public void setId_sms_command(String id_sms_command){
		this.id_sms_command = id_sms_command;
	}
	
	//getting excecution_date
	public String getExcecution_date(){
		return this.excecution_date;
	}
	
	//setting excecution_date
	public void setExcecution_date(String excecution_date){
		this.excecution_date = excecution_date;
	}
	
}
