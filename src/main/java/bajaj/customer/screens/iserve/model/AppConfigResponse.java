package bajaj.customer.screens.iserve.model;

import java.util.List;

/**
 * The iServ app configuration: the languages offered for a video call and the payment page.
 */
public class AppConfigResponse {
    private List<LanguageData> languages;
    private String paymentGatewayUrl;

    public List<LanguageData> getLanguages() {
        return languages;
    }

    public String getPaymentGatewayUrl() {
        return paymentGatewayUrl;
    }
}
