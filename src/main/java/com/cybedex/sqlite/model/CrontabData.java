/*
 * Plain data holder for one scheduled command row: the receiving phone, an integer time, the
 * command text, insert and execution dates kept as strings, and a string crontab id separate from
 * the integer id. The no-arg constructor leaves every field at its default. The other two
 * constructors differ only in whether id is supplied.
 */
package com.cybedex.sqlite.model;

public class CrontabData {
	
	//private variables
	private int id;
	private String phone_receiver;
	private int time;
	private String cmd;
	private String insert_date;
	/**
	 * A String identifier independent of the int id; no constructor or setter checks that the two
	 * agree.
	 */
	private String crontab_id;
	private String excecution_date;
	
	public CrontabData(){
		
	}
	
	/**
	 * Leaves id at 0 for callers that assign it later through setId.
	 */
	public CrontabData(String phone_receiver, int time, String cmd,
			String insert_date, String crontab_id, String excecution_date) {
		super();
		this.phone_receiver = phone_receiver;
		this.time = time;
		this.cmd = cmd;
		this.insert_date = insert_date;
		this.crontab_id = crontab_id;
		this.excecution_date = excecution_date;
	}

	/**
	 * Sets every field, including id.
	 */
	public CrontabData(int id, String phone_receiver, int time, String cmd,
			String insert_date, String crontab_id, String excecution_date) {
		super();
		this.id = id;
		this.phone_receiver = phone_receiver;
		this.time = time;
		this.cmd = cmd;
		this.insert_date = insert_date;
		this.crontab_id = crontab_id;
		this.excecution_date = excecution_date;
	}

	

	// getters & setters
	// getting id
	public int getId() {
		return this.id;
	}

	// setting id
	public void setId(int id) {
		this.id = id;
	}

	// getting phone_receiver
	public String getPhone_receiver() {
		return this.phone_receiver;
	}

	// setting phone_receiver
	public void setPhone_receiver(String phone_receiver) {
		this.phone_receiver = phone_receiver;
	}

	//getting time
	public int getTime() {
		return this.time;
	}

	//setting time
	public void setTime(int time) {
		this.time = time;
	}

	//getting cmd
	public String getCmd() {
		return this.cmd;
	}

	//setting cmd
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	//getting insert_date
	public String getInsert_date() {
		return this.insert_date;
	}

	//setting insert_date
	public void setInsert_date(String insert_date) {
		this.insert_date = insert_date;
	}
	
	//getting crontab id
	public String getCrontab_id(){
		return this.crontab_id;
	}
	
	//setting crontab id
	public void setCrontab_id(String crontab_id){
		this.crontab_id = crontab_id;
	}
	
	//getting excecution_date
	public String getExcecution_date() {
		return this.excecution_date;
	}

	//setting excecution_date
	public void setExcecution_date(String excecution_date) {
		this.excecution_date = excecution_date;
	}

}
