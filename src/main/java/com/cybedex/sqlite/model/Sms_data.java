/*
 * Holds one SMS record with a status, sender, receiver, creation date and message. It also has
 * receipt details (SMSC address, phone receive date, SMSC send date, data) that no constructor
 * sets and only setters fill. Two methods flatten it into "###"-separated strings, one with the
 * send-side fields and one with the receipt-side fields.
 */
package com.cybedex.sqlite.model;

public class Sms_data {

	int id;
	String status, phone_receiver, creation_date, phone_sender, message;
	
	//Informations de réception
	String smsc_address, phone_receive_date, smsc_send_date, data;

	public Sms_data(){
		
	}
	
	public Sms_data(int id, String status, String phone_receiver, String creation_date, String phone_sender, String message){
		this.id = id;
		this.status = status;
		this.phone_receiver = phone_receiver;
		this.creation_date = creation_date;
		this.phone_sender = phone_sender;
		this.message = message;
	}
	
	/**
	 * Leaves id at 0 and all four receipt fields null.
	 */
	public Sms_data(String status, String phone_receiver, String creation_date, String phone_sender, String message){

		this.status = status;
		this.phone_receiver = phone_receiver;
		this.creation_date = creation_date;
		this.phone_sender = phone_sender;
		this.message = message;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPhone_receiver() {
		return phone_receiver;
	}

	public void setPhone_receiver(String phone_receiver) {
		this.phone_receiver = phone_receiver;
	}

	public String getCreation_date() {
		return creation_date;
	}

	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}

	public String getPhone_sender() {
		return phone_sender;
	}

	public void setPhone_sender(String phone_sender) {
		this.phone_sender = phone_sender;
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
	public String getPhone_receive_date() {
		return phone_receive_date;
	}
	public void setPhone_receive_date(String phone_receive_date) {
		this.phone_receive_date = phone_receive_date;
	}
	public String getSmsc_send_date() {
		return smsc_send_date;
	}
	public void setSmsc_send_date(String smsc_send_date) {
		this.smsc_send_date = smsc_send_date;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
	/**
	 * Yields status###receiver###creation_date###sender###message, e.g. "S###B###T###A###hi".
	 * Because message comes last, splitting with a limit of five keeps any "###" inside it in the
	 * final part.
	 */
	public String to_string_no_split_send(){
		StringBuilder sb = new StringBuilder();
		sb.append(status);
		sb.append("###");
		sb.append(phone_receiver);
		sb.append("###");
		sb.append(creation_date);
		sb.append("###");
		sb.append(phone_sender);
		sb.append("###");
		sb.append(message);
		return sb.toString();
	}
	
	/**
	 * Order: smsc_address, phone_receive_date, smsc_send_date, phone_receiver, phone_sender,
	 * message; data is left out. A record filled only by a constructor gives
	 * "null###null###null###B###A###hi", since a null String appends as "null".
	 */
	public String to_string_no_split_receive(){
		StringBuilder sb = new StringBuilder();
		sb.append(smsc_address);
		sb.append("###");
		sb.append(phone_receive_date);
		sb.append("###");
		sb.append(smsc_send_date);
		sb.append("###");
		sb.append(phone_receiver);
		sb.append("###");
		sb.append(phone_sender);
		sb.append("###");
		sb.append(message);
		return sb.toString();
	}
	
}
