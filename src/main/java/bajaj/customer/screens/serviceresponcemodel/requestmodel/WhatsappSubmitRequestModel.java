package bajaj.customer.screens.serviceresponcemodel.requestmodel;

/**
 * The outer object, holding a module string and a WhatsappSubmitBodyReq body. Neither field has a
 * SerializedName annotation.
 */
public class WhatsappSubmitRequestModel {

    String module;
    WhatsappSubmitBodyReq body;

    public WhatsappSubmitBodyReq getBody() {
        return body;
    }

    public String getModule() {
        return module;
    }

    public void setBody(WhatsappSubmitBodyReq body) {
        this.body = body;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
