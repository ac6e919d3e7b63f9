/*
 * Holds forty-two text values that Gson fills from the JSON keys stringval1 to stringval42 into
 * private fields of the same names. Public accessors expose only some of them: fifteen under
 * descriptive names that each read or write one numbered field, and four under the numbered names
 * for 17, 30, 36 and 38. The remaining fields are still filled by Gson, which reaches private
 * fields through reflection, and they travel with the object through Java serialization, but code
 * outside the class cannot read them. Every value stays text; no accessor parses, converts or
 * checks it.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no constructor and no serialVersionUID declared, Gson starts from the implicit no-argument
 * constructor with every field null, and any change to the field list changes the id the JVM
 * computes for Java serialization.
 */
public class OnlineRenewalModel implements Serializable {

	@SerializedName("stringval1")
	private String stringval1;

	@SerializedName("stringval2")
	private String stringval2;

	@SerializedName("stringval3")
	private String stringval3;

	@SerializedName("stringval4")
	private String stringval4;

	@SerializedName("stringval5")
	private String stringval5;

	@SerializedName("stringval6")
	private String stringval6;

	@SerializedName("stringval7")
	private String stringval7;

	@SerializedName("stringval8")
	private String stringval8;

	@SerializedName("stringval9")
	private String stringval9;

	@SerializedName("stringval10")
	private String stringval10;

	@SerializedName("stringval11")
	private String stringval11;

	@SerializedName("stringval12")
	private String stringval12;

	@SerializedName("stringval13")
	private String stringval13;

	@SerializedName("stringval14")
	private String stringval14;

	@SerializedName("stringval15")
	private String stringval15;

	@SerializedName("stringval16")
	private String stringval16;

	@SerializedName("stringval17")
	private String stringval17;

	@SerializedName("stringval18")
	private String stringval18;

	@SerializedName("stringval19")
	private String stringval19;

	@SerializedName("stringval20")
	private String stringval20;

	@SerializedName("stringval21")
	private String stringval21;

	@SerializedName("stringval22")
	private String stringval22;

	@SerializedName("stringval23")
	private String stringval23;

	@SerializedName("stringval24")
	private String stringval24;

	@SerializedName("stringval25")
	private String stringval25;

	@SerializedName("stringval26")
	private String stringval26;

	@SerializedName("stringval27")
	private String stringval27;

	@SerializedName("stringval28")
	private String stringval28;

	@SerializedName("stringval29")
	private String stringval29;

	@SerializedName("stringval30")
	private String stringval30;

	@SerializedName("stringval31")
	private String stringval31;

	@SerializedName("stringval32")
	private String stringval32;

	@SerializedName("stringval33")
	private String stringval33;

	@SerializedName("stringval34")
	private String stringval34;

	@SerializedName("stringval35")
	private String stringval35;

	@SerializedName("stringval36")
	private String stringval36;

	@SerializedName("stringval37")
	private String stringval37;

	@SerializedName("stringval38")
	private String stringval38;

	@SerializedName("stringval39")
	private String stringval39;

	@SerializedName("stringval40")
	private String stringval40;

	@SerializedName("stringval41")
	private String stringval41;

	@SerializedName("stringval42")
	private String stringval42;

	/**
	 * Descriptive accessors map to numbered keys: for JSON {"stringval1":"A","stringval11":"B"},
	 * getPolicyNumber() returns "A", getChequeDishonor() returns "B", and every other getter
	 * returns null. To find which key a named accessor uses, read its body, since the name carries
	 * no number.
	 */
	public String getChequeDishonor() {
		return stringval11;
	}

	public String getFromDueDate() {
		return stringval3;
	}

	public String getHigherEducation() {
		return stringval15;
	}

	/**
	 * The value comes back as the raw text received, e.g. a JSON number 1250.5 arrives as
	 * "1250.5"; callers that compute with it must parse it themselves and handle null or
	 * non-numeric text.
	 */
	public String getInterestOutstanding() {
		return stringval8;
	}

	public String getNoOfDues() {
		return stringval6;
	}

	public String getPolicyHolderName() {
		return stringval2;
	}

	public String getPolicyNumber() {
		return stringval1;
	}

	public String getPolicySuspenseAmount() {
		return stringval10;
	}

	public String getPremiumInstallment() {
		return stringval5;
	}

	public String getPremiumOutstanding() {
		return stringval7;
	}

	public String getServiceTax() {
		return stringval13;
	}

	public String getStringval17() {
		return stringval17;
	}

	public String getStringval30() {
		return stringval30;
	}

	public String getStringval36() {
		return stringval36;
	}

	public String getStringval38() {
		return stringval38;
	}

	public String getSwatchBharat() {
		return stringval14;
	}

	public String getTotalAmount() {
		return stringval12;
	}

	public String getUpTo() {
		return stringval4;
	}

	public String getXCharges() {
		return stringval9;
	}

	/**
	 * Setter parameters keep the numbered field names, so the argument of setChequeDishonor lands
	 * in stringval11 and is serialized by Gson under that key.
	 */
	public void setChequeDishonor(String stringval11) {
		this.stringval11 = stringval11;
	}

	public void setFromDueDate(String stringval3) {
		this.stringval3 = stringval3;
	}

	public void setHigherEducation(String stringval15) {
		this.stringval15 = stringval15;
	}

	public void setInterestOutstanding(String stringval8) {
		this.stringval8 = stringval8;
	}

	public void setNoOfDues(String stringval6) {
		this.stringval6 = stringval6;
	}

	public void setPolicyHolderName(String stringval2) {
		this.stringval2 = stringval2;
	}

	public void setPolicyNumber(String stringval1) {
		this.stringval1 = stringval1;
	}

	public void setPolicySuspenseAmount(String stringval10) {
		this.stringval10 = stringval10;
	}

	public void setPremiumInstallment(String stringval5) {
		this.stringval5 = stringval5;
	}

	public void setPremiumOutstanding(String stringval7) {
		this.stringval7 = stringval7;
	}

	public void setServiceTax(String stringval13) {
		this.stringval13 = stringval13;
	}

	/**
	 * Numbered accessors exist only for 17, 30, 36 and 38; reaching any other numbered field from
	 * outside needs a new getter or setter here, because the fields are private.
	 */
	public void setStringval17(String stringval17) {
		this.stringval17 = stringval17;
	}

	public void setStringval30(String stringval30) {
		this.stringval30 = stringval30;
	}

	public void setStringval36(String stringval36) {
		this.stringval36 = stringval36;
	}

	public void setStringval38(String stringval38) {
		this.stringval38 = stringval38;
	}

	public void setSwatchBharat(String stringval14) {
		this.stringval14 = stringval14;
	}

	public void setTotalAmount(String stringval12) {
		this.stringval12 = stringval12;
	}

	public void setUpTo(String stringval4) {
		this.stringval4 = stringval4;
	}

	public void setXCharges(String stringval9) {
		this.stringval9 = stringval9;
	}
}
