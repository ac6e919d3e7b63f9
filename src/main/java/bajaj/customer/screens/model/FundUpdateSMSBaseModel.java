/*
 * Serializable Gson model for an error-style record: level, number, text, parameter name and
 * property. Each is a string under a key identical to its field name. Because errLevel and
 * errNumber are typed String, any numeric comparison or range check needs the caller to parse them
 * first.
 */
package bajaj.customer.screens.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundUpdateSMSBaseModel implements Serializable {
    @SerializedName("errLevel")
    private String errLevel;

    @SerializedName("errNumber")
    private String errNumber;

    @SerializedName("errText")
    private String errText;

    @SerializedName("parName")
    private String parName;

    @SerializedName("property")
    private String property;

    public String getErrLevel() {
        return errLevel;
    }

    public String getErrNumber() {
        return errNumber;
    }

    /**
     * Returns the message text as received, or null when the reply has no errText key.
     */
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
