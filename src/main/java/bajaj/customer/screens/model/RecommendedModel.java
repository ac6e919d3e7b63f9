/*
 * Collects a count and a set of on/off flags for recommendations, plus three PASA strings, with a
 * plain getter and setter for each field. The IT certificate flag can be set in two ways: directly
 * through setItCertificate(boolean), or from the current month through the no-argument overload.
 * Whichever of the two runs last decides the value. Every flag starts false, the count starts at 0
 * and the strings start null.
 */
package bajaj.customer.screens.model;

import java.util.Calendar;

public class RecommendedModel {

    /**
     * Stored exactly as passed to setCount; nothing in this class derives it from the flags below.
     */
    private  int count;
    private boolean isContactDetails;
    private boolean isEmail;
    private boolean isAutoPay;
    private boolean isBankAccount;
    private boolean isPanUpdate;
    private boolean isRevivePolicy;
    private boolean isItCertificate;
    private boolean isPasaValue;
    /**
     * The three PASA values are kept as text with no parsing, independent of isPasaValue, and
     * setting one leaves the others unchanged.
     */
    private String strPasaAmount;
    private String strPasaName;
    private String strPasaDropoutFlag;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isContactDetails() {
        return isContactDetails;
    }

    public void setContactDetails(boolean contactDetails) {
        isContactDetails = contactDetails;
    }

    public boolean isEmail() {
        return isEmail;
    }

    public void setEmail(boolean email) {
        isEmail = email;
    }

    public boolean isAutoPay() {
        return isAutoPay;
    }

    public void setAutoPay(boolean autoPay) {
        isAutoPay = autoPay;
    }

    public boolean isBankAccount() {
        return isBankAccount;
    }

    public void setBankAccount(boolean bankAccount) {
        isBankAccount = bankAccount;
    }

    public boolean isPanUpdate() {
        return isPanUpdate;
    }

    public void setPanUpdate(boolean panUpdate) {
        isPanUpdate = panUpdate;
    }

    public boolean isRevivePolicy() {
        return isRevivePolicy;
    }

    public void setRevivePolicy(boolean revivePolicy) {
        isRevivePolicy = revivePolicy;
    }

    public boolean isItCertificate() {
        return isItCertificate;
    }

    /**
     * Any later call to the no-argument overload replaces this value with one taken from the
     * current month.
     */
    public void setItCertificate(boolean itCertificate) {
        isItCertificate = itCertificate;
    }

    // The IT certificate is offered only from December through March.
    public void setItCertificate() {

        // Calendar.getInstance uses the JVM's default time zone, and MONTH is zero-based. So a
        // call on 15 March yields MARCH and sets the flag true, while a call on 1 April sets it
        // false.
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        if (month == Calendar.DECEMBER) {
            isItCertificate = true;
        } else if (month == Calendar.JANUARY) {
            isItCertificate = true;
        } else if (month == Calendar.FEBRUARY) {
            isItCertificate = true;
        } else if (month == Calendar.MARCH) {
            isItCertificate = true;
        } else {
            isItCertificate = false;
        }
    }

    public boolean isPasaValue() {
        return isPasaValue;
    }

    public void setPasaValue(boolean pasaValue) {
        isPasaValue = pasaValue;
    }

    public String getStrPasaAmount() {
        return strPasaAmount;
    }

    public void setStrPasaAmount(String strPasaAmount) {
        this.strPasaAmount = strPasaAmount;
    }

    public String getStrPasaName() {
        return strPasaName;
    }

    public void setStrPasaName(String strPasaName) {
        this.strPasaName = strPasaName;
    }

    public String getStrPasaDropoutFlag() {
        return strPasaDropoutFlag;
    }

    public void setStrPasaDropoutFlag(String strPasaDropoutFlag) {
        this.strPasaDropoutFlag = strPasaDropoutFlag;
    }
}
