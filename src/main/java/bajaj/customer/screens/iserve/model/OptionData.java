package bajaj.customer.screens.iserve.model;

/**
 * An iServ option ("pay" or "video"), its text and whether it is the one chosen.
 */
public class OptionData {
    private String code;
    private String text;
    private boolean selected;

    public OptionData(String code, String text, boolean selected) {
        this.code = code;
        this.text = text;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
