/*
 * Holds one SMS record for either direction. The sent form fills phone_receiver. The received form
 * fills phone_sender plus SMSC address and date. Both carry insert_date, message and device_sn.
 * Two methods flatten a record into a "###"-separated string holding the fields of its direction.
 * Fields are package-private, so same-package code can reach them without the accessors.
 */
package com.cybedex.sqlite.model;

public class SmsData {
	int id;
	String data, insert_date,phone_sender,phone_receiver, message, smsc_address,smsc_date, device_sn;

	/**
	 * Sets every text field except device_sn and id to a single space, so device_sn alone stays
	 * null here.
	 */
	public SmsData(){
		data = " ";
		insert_date = " ";
		phone_sender = " ";
		phone_receiver = " ";
		message = " "; 
		smsc_address = " ";
		smsc_date = " ";
	}
	
	//SMS envoyé
	public SmsData(String insert_date, String phone_receiver, String message, String device_sn){
		// Sent form: phone_sender, smsc_address, smsc_date and data stay null.
		this.insert_date = insert_date;
		this.phone_receiver = phone_receiver;
		this.message = message;
		this.device_sn = device_sn;
	}

	//SMS reçu
	public SmsData(String insert_date, String phone_sender, String message, String smsc_address, String smsc_date, String device_sn){
		// Received form: phone_receiver and data stay null.
		this.insert_date = insert_date;
		this.phone_sender = phone_sender;
		this.message = message;
		this.smsc_address = smsc_address;
		this.smsc_date = smsc_date;
		this.device_sn = device_sn;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getInsert_date() {
		return insert_date;
	}

	public void setInsert_date(String insert_date) {
		this.insert_date = insert_date;
	}

	public String getPhone_sender() {
		return phone_sender;
	}

	public void setPhone_sender(String phone_sender) {
		this.phone_sender = phone_sender;
	}

	public String getPhone_receiver() {
		return phone_receiver;
	}

	public void setPhone_receiver(String phone_receiver) {
		this.phone_receiver = phone_receiver;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getSmsc_address() {
		return smsc_address;
	}

	public void setSmsc_address(String smsc_address) {
		this.smsc_address = smsc_address;
	}

	public String getSmsc_date() {
		return smsc_date;
	}

	public void setSmsc_date(String smsc_date) {
		this.smsc_date = smsc_date;
	}

	public String getDevice_sn() {
		return device_sn;
	}

	public void setDevice_sn(String device_sn) {
		this.device_sn = device_sn;
	}
	
	// Affichage (champs séparés par "###")
	
	public String to_string_no_split_sender(){
		// Emits phone_receiver###message###insert_date###device_sn, e.g. "B###hi###T1###S". A null
		// field appears as the text "null", and a "###" inside message yields more than four parts
		// when split.
		StringBuilder sb = new StringBuilder();
		sb.append(phone_receiver);
		sb.append("###");
		sb.append(message);
		sb.append("###");
		sb.append(insert_date);
		sb.append("###");
		sb.append(device_sn);
		return sb.toString();
	}
	
	public String to_string_no_split_receiver(){
		// Emits six fields: phone_sender, message, insert_date, smsc_address, smsc_date,
		// device_sn, e.g. "A###hi###T1###C###T2###S". A "###" inside message shifts every later
		// field when split.
		StringBuilder sb = new StringBuilder();
		sb.append(phone_sender);
		sb.append("###");
		sb.append(message);
		sb.append("###");
		sb.append(insert_date);
		sb.append("###");
		sb.append(smsc_address);
		sb.append("###");
		sb.append(smsc_date);
		sb.append("###");
		sb.append(device_sn);
		return sb.toString();
	}

}
