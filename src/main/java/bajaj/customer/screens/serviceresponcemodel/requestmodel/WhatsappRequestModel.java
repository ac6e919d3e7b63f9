package bajaj.customer.screens.serviceresponcemodel.requestmodel;

/**
 * These fields carry no SerializedName annotation, so the Java names, including transationId, are the only
 * names they have. consent is a primitive and reads false until set.
 */
public class WhatsappRequestModel {


    String mobileNo;
    String moduleName;
    String flag;
    String transationId;
    String timeStamp;
    boolean consent;

    public String getFlag() {
        return flag;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTransationId() {
        return transationId;
    }

    public boolean isConsent() {
        return consent;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTransationId(String transationId) {
        this.transationId = transationId;
    }
}
