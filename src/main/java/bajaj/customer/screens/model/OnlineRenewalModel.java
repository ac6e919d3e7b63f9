package bajaj.customer.screens.model;

import e.b.b.x.c_2;

import java.io.Serializable;

public class OnlineRenewalModel implements Serializable {

	@c_2("stringval1")
	private String stringval1;

	@c_2("stringval2")
	private String stringval2;

	@c_2("stringval3")
	private String stringval3;

	@c_2("stringval4")
	private String stringval4;

	@c_2("stringval5")
	private String stringval5;

	@c_2("stringval6")
	private String stringval6;

	@c_2("stringval7")
	private String stringval7;

	@c_2("stringval8")
	private String stringval8;

	@c_2("stringval9")
	private String stringval9;

	@c_2("stringval10")
	private String stringval10;

	@c_2("stringval11")
	private String stringval11;

	@c_2("stringval12")
	private String stringval12;

	@c_2("stringval13")
	private String stringval13;

	@c_2("stringval14")
	private String stringval14;

	@c_2("stringval15")
	private String stringval15;

	@c_2("stringval16")
	private String stringval16;

	@c_2("stringval17")
	private String stringval17;

	@c_2("stringval18")
	private String stringval18;

	@c_2("stringval19")
	private String stringval19;

	@c_2("stringval20")
	private String stringval20;

	@c_2("stringval21")
	private String stringval21;

	@c_2("stringval22")
	private String stringval22;

	@c_2("stringval23")
	private String stringval23;

	@c_2("stringval24")
	private String stringval24;

	@c_2("stringval25")
	private String stringval25;

	@c_2("stringval26")
	private String stringval26;

	@c_2("stringval27")
	private String stringval27;

	@c_2("stringval28")
	private String stringval28;

	@c_2("stringval29")
	private String stringval29;

	@c_2("stringval30")
	private String stringval30;

	@c_2("stringval31")
	private String stringval31;

	@c_2("stringval32")
	private String stringval32;

	@c_2("stringval33")
	private String stringval33;

	@c_2("stringval34")
	private String stringval34;

	@c_2("stringval35")
	private String stringval35;

	@c_2("stringval36")
	private String stringval36;

	@c_2("stringval37")
	private String stringval37;

	@c_2("stringval38")
	private String stringval38;

	@c_2("stringval39")
	private String stringval39;

	@c_2("stringval40")
	private String stringval40;

	@c_2("stringval41")
	private String stringval41;

	@c_2("stringval42")
	private String stringval42;

	/**
	 * Each named getter and its matching setter share one field: ChequeDishonor 11, FromDueDate 3,
	 * HigherEducation 15, InterestOutstanding 8, NoOfDues 6, PolicyHolderName 2, PolicyNumber 1,
	 * PolicySuspenseAmount 10, PremiumInstallment 5, PremiumOutstanding 7, ServiceTax 13,
	 * SwatchBharat 14, TotalAmount 12, UpTo 4, XCharges 9. Retargeting one side without the other
	 * splits the pair.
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

	/**
	 * stringval17, 30, 36 and 38 keep their numbered accessor names.
	 */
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

	/**
	 * Returned as raw text. Nothing here checks that it is numeric or that it agrees with the
	 * other amounts, and it is null if never set.
	 */
	public String getTotalAmount() {
		return stringval12;
	}

	public String getUpTo() {
		return stringval4;
	}

	public String getXCharges() {
		return stringval9;
	}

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
