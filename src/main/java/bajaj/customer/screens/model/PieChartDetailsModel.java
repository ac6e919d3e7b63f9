/*
 * Holds forty text values that Gson reads into private fields stringval1 to stringval40, each with
 * a plain getter and setter. Thirty-eight fields use a key equal to the field name; stringval20
 * and stringval40 instead name stringva20 and stringva40 as their main key and accept stringval20
 * and stringval40 as alternates. On read either spelling fills the field, but on write Gson uses
 * only the main key, so the output key differs from the field name for those two. No accessor
 * converts or checks a value, and a missing key leaves its field null.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no constructor declared, Gson uses the implicit no-argument one, so every field begins
 * null; with no serialVersionUID, changing the field list changes the id the JVM computes for Java
 * serialization.
 */
public class PieChartDetailsModel implements Serializable {

	/**
	 * Key and field name match here, so renaming the field does not rename the JSON key; a JSON
	 * number or boolean given for this key is stored as its text, while an object or array makes
	 * Gson throw.
	 */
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

	/**
	 * Gson matches both the main key and the alternate on read; if one JSON object carries both,
	 * the one appearing later in the text wins, e.g. {"stringva20":"a","stringval20":"b"} leaves
	 * "b". Serializing writes the field as stringva20, so parsing {"stringval20":"x"} and writing
	 * it back yields {"stringva20":"x"}.
	 */
	@SerializedName(value = "stringva20", alternate = {"stringval20"})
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

	/**
	 * Same dual-key rule as stringval20: stringva40 is written on output, either stringva40 or
	 * stringval40 is accepted on input, and the later one wins when both occur.
	 */
	@SerializedName(value = "stringva40", alternate = {"stringval40"})
	private String stringval40;

	/**
	 * Returns the stored reference unchanged, so callers must check for null before using String
	 * methods on it.
	 */
	public String getStringval1() {
		return stringval1;
	}

	public String getStringval10() {
		return stringval10;
	}

	public String getStringval11() {
		return stringval11;
	}

	public String getStringval12() {
		return stringval12;
	}

	public String getStringval13() {
		return stringval13;
	}

	public String getStringval14() {
		return stringval14;
	}

	public String getStringval15() {
		return stringval15;
	}

	public String getStringval16() {
		return stringval16;
	}

	public String getStringval17() {
		return stringval17;
	}

	public String getStringval18() {
		return stringval18;
	}

	public String getStringval19() {
		return stringval19;
	}

	public String getStringval2() {
		return stringval2;
	}

	/**
	 * Returns whichever of stringva20 or stringval20 Gson read last, or null if neither key was
	 * present; the getter cannot tell which spelling supplied the value.
	 */
	public String getStringval20() {
		return stringval20;
	}

	public String getStringval21() {
		return stringval21;
	}

	public String getStringval22() {
		return stringval22;
	}

	public String getStringval23() {
		return stringval23;
	}

	public String getStringval24() {
		return stringval24;
	}

	public String getStringval25() {
		return stringval25;
	}

	public String getStringval26() {
		return stringval26;
	}

	public String getStringval27() {
		return stringval27;
	}

	public String getStringval28() {
		return stringval28;
	}

	public String getStringval29() {
		return stringval29;
	}

	public String getStringval3() {
		return stringval3;
	}

	public String getStringval30() {
		return stringval30;
	}

	public String getStringval31() {
		return stringval31;
	}

	public String getStringval32() {
		return stringval32;
	}

	public String getStringval33() {
		return stringval33;
	}

	public String getStringval34() {
		return stringval34;
	}

	public String getStringval35() {
		return stringval35;
	}

	public String getStringval36() {
		return stringval36;
	}

	public String getStringval37() {
		return stringval37;
	}

	public String getStringval38() {
		return stringval38;
	}

	public String getStringval39() {
		return stringval39;
	}

	public String getStringval4() {
		return stringval4;
	}

	/**
	 * As with getStringval20, the value may have come from either stringva40 or stringval40.
	 */
	public String getStringval40() {
		return stringval40;
	}

	public String getStringval5() {
		return stringval5;
	}

	public String getStringval6() {
		return stringval6;
	}

	public String getStringval7() {
		return stringval7;
	}

	public String getStringval8() {
		return stringval8;
	}

	public String getStringval9() {
		return stringval9;
	}

	/**
	 * Setters store the argument as given; with Gson's default settings a field set to null is
	 * dropped from serialized JSON, so no key at all is written for it.
	 */
	public void setStringval1(String stringval1) {
		this.stringval1 = stringval1;
	}

	public void setStringval10(String stringval10) {
		this.stringval10 = stringval10;
	}

	public void setStringval11(String stringval11) {
		this.stringval11 = stringval11;
	}

	public void setStringval12(String stringval12) {
		this.stringval12 = stringval12;
	}

	public void setStringval13(String stringval13) {
		this.stringval13 = stringval13;
	}

	public void setStringval14(String stringval14) {
		this.stringval14 = stringval14;
	}

	public void setStringval15(String stringval15) {
		this.stringval15 = stringval15;
	}

	public void setStringval16(String stringval16) {
		this.stringval16 = stringval16;
	}

	public void setStringval17(String stringval17) {
		this.stringval17 = stringval17;
	}

	public void setStringval18(String stringval18) {
		this.stringval18 = stringval18;
	}

	public void setStringval19(String stringval19) {
		this.stringval19 = stringval19;
	}

	public void setStringval2(String stringval2) {
		this.stringval2 = stringval2;
	}

	/**
	 * A value set here is serialized under stringva20, not stringval20, because the annotation's
	 * main key decides the output name.
	 */
	public void setStringval20(String stringval20) {
		this.stringval20 = stringval20;
	}

	public void setStringval21(String stringval21) {
		this.stringval21 = stringval21;
	}

	public void setStringval22(String stringval22) {
		this.stringval22 = stringval22;
	}

	public void setStringval23(String stringval23) {
		this.stringval23 = stringval23;
	}

	public void setStringval24(String stringval24) {
		this.stringval24 = stringval24;
	}

	public void setStringval25(String stringval25) {
		this.stringval25 = stringval25;
	}

	public void setStringval26(String stringval26) {
		this.stringval26 = stringval26;
	}

	public void setStringval27(String stringval27) {
		this.stringval27 = stringval27;
	}

	public void setStringval28(String stringval28) {
		this.stringval28 = stringval28;
	}

	public void setStringval29(String stringval29) {
		this.stringval29 = stringval29;
	}

	public void setStringval3(String stringval3) {
		this.stringval3 = stringval3;
	}

	public void setStringval30(String stringval30) {
		this.stringval30 = stringval30;
	}

	public void setStringval31(String stringval31) {
		this.stringval31 = stringval31;
	}

	public void setStringval32(String stringval32) {
		this.stringval32 = stringval32;
	}

	public void setStringval33(String stringval33) {
		this.stringval33 = stringval33;
	}

	public void setStringval34(String stringval34) {
		this.stringval34 = stringval34;
	}

	public void setStringval35(String stringval35) {
		this.stringval35 = stringval35;
	}

	public void setStringval36(String stringval36) {
		this.stringval36 = stringval36;
	}

	public void setStringval37(String stringval37) {
		this.stringval37 = stringval37;
	}

	public void setStringval38(String stringval38) {
		this.stringval38 = stringval38;
	}

	public void setStringval39(String stringval39) {
		this.stringval39 = stringval39;
	}

	public void setStringval4(String stringval4) {
		this.stringval4 = stringval4;
	}

	/**
	 * Written out under stringva40, since the main key governs serialization.
	 */
	public void setStringval40(String stringval40) {
		this.stringval40 = stringval40;
	}

	public void setStringval5(String stringval5) {
		this.stringval5 = stringval5;
	}

	public void setStringval6(String stringval6) {
		this.stringval6 = stringval6;
	}

	public void setStringval7(String stringval7) {
		this.stringval7 = stringval7;
	}

	public void setStringval8(String stringval8) {
		this.stringval8 = stringval8;
	}

	public void setStringval9(String stringval9) {
		this.stringval9 = stringval9;
	}
}
