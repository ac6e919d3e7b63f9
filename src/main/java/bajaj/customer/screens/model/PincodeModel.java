package bajaj.customer.screens.model;

import e.b.b.x.c_2;

import java.io.Serializable;

public class PincodeModel implements Serializable {

	@c_2("stringval1")
	private String stringval1;

	public String getStringval1() {
		return stringval1;
	}

	public void setStringval1(String stringval1) {
		this.stringval1 = stringval1;
	}
}
