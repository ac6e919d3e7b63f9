/*
 * Holds a recipient string and one HSMReqModel. With no SerializedName annotations, Gson's default
 * naming writes them under the keys to and hsm.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

public class WhatsappSubmitBodyReq {

    HSMReqModel hsm;
    String to;

    public HSMReqModel getHsm() {
        return hsm;
    }

    public String getTo() {
        return to;
    }

    public void setHsm(HSMReqModel hsm) {
        this.hsm = hsm;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
