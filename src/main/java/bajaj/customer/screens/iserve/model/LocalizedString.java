package bajaj.customer.screens.iserve.model;

/**
 * One text of the iServ screens in the chosen language, under its key.
 */
public class LocalizedString {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
