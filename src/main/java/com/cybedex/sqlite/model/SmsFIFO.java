/*
 * Plain data holder for an SMS addressed to a receiver: the receiving phone, message and insert
 * date as strings, plus an integer id. The four-argument constructor sets id. The three-argument
 * one leaves it at 0 until setId is called.
 */
package com.cybedex.sqlite.model;

public class SmsFIFO {
	
	int id;
	String insert_date, phone_receiver, message;
	
	public SmsFIFO(){
		
	}
	
	public SmsFIFO(int id, String insert_date, String phone_receiver, String message){
		this.id = id;
		this.insert_date = insert_date;
		this.phone_receiver = phone_receiver;
		this.message = message;
	}
	
	public SmsFIFO(String insert_date, String phone_receiver, String message){
		this.insert_date = insert_date;
		this.phone_receiver = phone_receiver;
		this.message = message;
	}
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getInsert_date() {
		return insert_date;
	}

	public void setInsert_date(String insert_date) {
		this.insert_date = insert_date;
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

}
