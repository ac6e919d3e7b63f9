/*
 * A TextWatcher that, when built, gives the layout's EditText the FilterToDisableEmoji filter plus
 * a maxLength limit, and after each text change clears the error on the TextInputLayout and on the
 * optional EditText. Nothing here registers the watcher, so the caller must add it to the field.
 */
package bajaj.customer.screens.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputLayout

class TextValidator(
    mTil: TextInputLayout,
    maxLength: Int = AppConstants.Constants.INPUT_TEXT_DEFAULT_MAX_LENGTH
) : TextWatcher {
    lateinit var mTil: TextInputLayout
    var editText: EditText? = null

    /**
     * The primary constructor runs first, so the filters are in place before et is stored.
     */
    constructor(mTil: TextInputLayout, et: EditText,maxLength: Int = AppConstants.Constants.INPUT_TEXT_DEFAULT_MAX_LENGTH) : this(mTil,maxLength
    ) {
        this.editText = et
    }

    init {
        this.mTil = mTil
        // Replaces any filters already on the field instead of adding to them; if the layout holds
        // no EditText, nothing is set.
        this.mTil.editText?.filters = arrayOf(
            FilterToDisableEmoji().getFilter(),
            InputFilter.LengthFilter(maxLength)
        )
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        mTil.error = null
        mTil.isErrorEnabled = false
        // editText is null unless the secondary constructor was used, so this step then does
        // nothing.
        this.editText?.error = null
    }
}
