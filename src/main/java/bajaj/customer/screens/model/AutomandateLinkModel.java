package bajaj.customer.screens.model;

import e.b.b.x.c_2;

/**
 * Single-field holder; getP_download_link returns null until a value is set.
 */
public class AutomandateLinkModel {

    @c_2("p_download_link")
    private String p_download_link;

    public String getP_download_link() {
        return p_download_link;
    }

    public void setP_download_link(String p_download_link) {
        this.p_download_link = p_download_link;
    }

}
