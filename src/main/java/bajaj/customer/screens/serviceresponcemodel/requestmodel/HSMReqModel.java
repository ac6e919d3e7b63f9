/*
 * Pairs an element name with a list of LocalizableParams, each holding one default string. Both
 * fields are package-private, so classes in this package can set them without going through the
 * setters.
 */
package bajaj.customer.screens.serviceresponcemodel.requestmodel;

import java.util.ArrayList;

public class HSMReqModel {

    String element_name;

    ArrayList<LocalizableParams> localizable_params;

    public String getElement_name() {
        return element_name;
    }

    public ArrayList<LocalizableParams> getLocalizable_params() {
        return localizable_params;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
    }

    public void setLocalizable_params(ArrayList<LocalizableParams> localizable_params) {
        this.localizable_params = localizable_params;
    }
}
