/*
 * Provides an InputFilter that blocks typed or pasted text containing certain emoji-related
 * character types.
 */
package bajaj.customer.screens.utils

import android.text.InputFilter

class FilterToDisableEmoji() {

     fun getFilter(): InputFilter {
            return InputFilter { source, start, end, dest, dstart, dend ->

                for (index in start until end) {

                    val type = Character.getType(source[index])
                    // Rejects input containing emoji-related character types.
                    if (type == Character.NON_SPACING_MARK.toInt() || type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                        // An empty result drops the whole inserted span, not only the matching
                        // character.
                        return@InputFilter ""
                    }
                }
                // null keeps the input as typed.
                return@InputFilter null
            }
        }


}
