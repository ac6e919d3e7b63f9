package bajaj.customer.screens.model;

import e.b.b.x.c_2;

public class GetPremiumErrorModel {
    /**
     * errText is public, so callers can read or write it without the accessors; it is null until
     * set.
     */
    @c_2("errText")
    public String errText;

    public String getErrText() {
        return errText;
    }

    public void setErrText(String errText) {
        this.errText = errText;
    }
}
