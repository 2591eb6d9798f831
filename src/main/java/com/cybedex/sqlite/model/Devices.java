/*
 * Plain data holder for one device entry: its id, name, phone number (msisdn), model and password,
 * a command label and syntax with a button color, plus isDevice, a numeric level and a parent id.
 * The empty constructor leaves everything unset. The eight-argument constructor fills all but the
 * last three fields, and the eleven-argument one fills all of them. Each field has a getter and
 * setter, and toString renders the whole entry.
 */
package com.cybedex.sqlite.model;

public class Devices {

	// private variables
	private String device_id;
	private String device_name;
	private String msisdn;
	private String model;
	private String device_password;
	private String command_label;
	private String command_syntax;
	private String button_color;
	/**
	 * Kept as a String rather than a boolean; its accepted values are not checked anywhere in this
	 * class.
	 */
	private String isDevice;
	private int _level;
	private String _parentId;
	
	//Constructeur vide
	public Devices(){
		
	}
	
	//Constructeur sans isDevice, level et parentId
	public Devices(String device_id, String device_name, String msisdn,
			String model, String device_password, String command_label,
			String command_syntax, String button_color) {

		// isDevice and _parentId stay null and _level stays 0 with this constructor; use the
		// setters or the full constructor to fill them.
		super();
		this.device_id = device_id;
		this.device_name = device_name;
		this.msisdn = msisdn;
		this.model = model;
		this.device_password = device_password;
		this.command_label = command_label;
		this.command_syntax = command_syntax;
		this.button_color = button_color;
	}
	
	//Constructeur avec tous les attributs
	public Devices(String device_id, String device_name, String msisdn,
			String model, String device_password, String command_label,
			String command_syntax, String button_color, String isDevice,
			int level, String parentId) {
		super();
		this.device_id = device_id;
		this.device_name = device_name;
		this.msisdn = msisdn;
		this.model = model;
		this.device_password = device_password;
		this.command_label = command_label;
		this.command_syntax = command_syntax;
		this.button_color = button_color;
		this.isDevice = isDevice;
		// Parameters level and parentId land in the underscore-prefixed fields, whose accessors
		// are get_level/set_level and get_parentId/set_parentId.
		this._level = level;
		this._parentId = parentId;
	}

	// getting device_id
	public String getDevice_id() {
		return device_id;
	}

	// setting device_id
	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	// getting device_name
	public String getDevice_name() {
		return device_name;
	}

	// setting device_name
	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	// getting msisdn
	public String getMsisdn() {
		return msisdn;
	}

	// setting msisdn
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	// getting model
	public String getModel() {
		return model;
	}

	// setting model
	public void setModel(String model) {
		this.model = model;
	}

	// getting device_password
	public String getDevice_password() {
		return device_password;
	}

	// setting device_password
	public void setDevice_password(String device_password) {
		this.device_password = device_password;
	}

	// getting command_label
	public String getCommand_label() {
		return command_label;
	}

	// setting command_label
	public void setCommand_label(String command_label) {
		this.command_label = command_label;
	}

	// getting command_syntax
	public String getCommand_syntax() {
		return command_syntax;
	}

	// setting command_syntax
	public void setCommand_syntax(String command_syntax) {
		this.command_syntax = command_syntax;
	}

	// getting button_color
	public String getButton_color() {
		return button_color;
	}

	// setting button_color
	public void setButton_color(String button_color) {
		this.button_color = button_color;
	}
	
	//getting  isDevice
	public String getIsDevice(){
		return this.isDevice;
	}
	
	//setting  isDevice
	public void setIsDevice(String isDevice){
		this.isDevice = isDevice;
	}
	
	//getting _level
	public int get_level(){
		return this._level;
	}
	
	//setting _level
	public void set_level(int _level){
		this._level = _level;
	}
	
	// getting _parentId
	public String get_parentId(){
		return this._parentId;
	}
	
	//setting _parentId
	public void set_parentId(String _parentId){
		this._parentId = _parentId;
	}
	
	// print device details
	@Override
	public String toString() {
		// Lists all eleven fields in declaration order, device_password included; unset String
		// fields print as "null" and an unset level as 0.
		return "Devices [device_id=" + device_id + ", device_name="
				+ device_name + ", msisdn=" + msisdn + ", model=" + model
				+ ", device_password=" + device_password + ", command_label="
				+ command_label + ", command_syntax=" + command_syntax
				+ ", button_color=" + button_color + ", isDevice=" + isDevice
				+ ", _level=" + _level + ", _parentId=" + _parentId + "]";
	}

}
