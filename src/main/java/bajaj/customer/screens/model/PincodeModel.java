/*
 * Wraps one text value that Gson reads from and writes to the key stringval1; it stays null when
 * that key is absent.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PincodeModel implements Serializable {

	@SerializedName("stringval1")
	private String stringval1;

	public String getStringval1() {
		return stringval1;
	}

	public void setStringval1(String stringval1) {
		this.stringval1 = stringval1;
	}
}
