/*
 * Holds one String in an eagerly created process-wide instance; getText returns null until setText
 * is called, and each setText replaces the value.
 */
package bajaj.customer.screens.utilities;

public class SingeltonvalueClass {
    private static final SingeltonvalueClass ourInstance = new SingeltonvalueClass();

    String nrisinglevalue;

    private SingeltonvalueClass() {
    }

    public static SingeltonvalueClass getInstance() {
        return ourInstance;
    }

    public String getText() {
        return nrisinglevalue;
    }

    public void setText(String text) {
        this.nrisinglevalue = text;
    }
}
