package bajaj.customer.screens.iserve.model;

import java.util.List;

/**
 * The iServ texts in one language; getString gives the text under a key, or null.
 */
public class LocalizedStringResponse {
    private List<LocalizedString> localizedStrings;

    public List<LocalizedString> getLocalizedStrings() {
        return localizedStrings;
    }

    public String getString(String key) {
        if (localizedStrings != null) {
            for (LocalizedString localizedString : localizedStrings) {
                if (key.equals(localizedString.getKey())) {
                    return localizedString.getValue();
                }
            }
        }
        return null;
    }
}
