package bajaj.customer.screens.iserve.interfaces;

import bajaj.customer.screens.iserve.model.LanguageData;

/**
 * Told which language was picked; secondLanguage is true when the pick is for the second preferred
 * language.
 */
public interface LanguageSelectInterface {
    void onSelelectLanguage(LanguageData language);

    void onUserLanguageSelected(LanguageData languageData, Boolean secondLanguage);
}
