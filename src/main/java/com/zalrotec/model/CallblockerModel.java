/*
 * Plain holder for one tblcallblocker row: its id plus name, phone number and block value as text.
 * DBHelper fills it and the list adapter reads it.
 */
package com.zalrotec.model;

public class CallblockerModel {

	
	int id;
	String phno;
	String name;
	String block;


	public int size() {
		return 0;
	}
	public int getid() {
		return id;
	}
	public void setid(int id) {
		this.id = id;
	}
	public String getphno() {
		return phno;
	}
	public void setphno(String phno) {
		this.phno = phno;
	}
	public String getname() {
		return name;
	}
	public void setname(String name) {
		this.name = name;
	}

public String getblock() {
return block;
}
public void setblock(String block) {
this.block = block;
}
}
