package bajaj.customer.screens.model;

import e.b.b.x.c_2;

import java.io.Serializable;

/**
 * Five text fields. errNumber and errLevel are Strings, so compare them as text, not as numbers.
 * Each annotation value equals its field name, and every field is null until set.
 */
public class FundUpdateSMSBaseModel implements Serializable {
    @c_2("errLevel")
    private String errLevel;

    @c_2("errNumber")
    private String errNumber;

    @c_2("errText")
    private String errText;

    @c_2("parName")
    private String parName;

    @c_2("property")
    private String property;

    public String getErrLevel() {
        return errLevel;
    }

    public String getErrNumber() {
        return errNumber;
    }

    public String getErrText() {
        return errText;
    }

    public String getParName() {
        return parName;
    }

    public String getProperty() {
        return property;
    }

    public void setErrLevel(String errLevel) {
        this.errLevel = errLevel;
    }

    public void setErrNumber(String errNumber) {
        this.errNumber = errNumber;
    }

    public void setErrText(String errText) {
        this.errText = errText;
    }

    public void setParName(String parName) {
        this.parName = parName;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
