package bajaj.customer.screens.iserve.model;

/**
 * A language offered for the video call: its id (sent as l1/l2) and its name.
 */
public class LanguageData {
    private int id;
    private String language;

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }
}
