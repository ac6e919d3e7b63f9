/*
 * Checks whether a Material text field holds any text and keeps its error message in step as the
 * user edits.
 */
package bajaj.customer.screens.utils

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ErrorValidate {

    companion object {

        /**
         * The returned Boolean reflects only the text present at call time. The watcher then sets
         * or clears the layout's error after each edit, showing errorMsg once the field becomes
         * empty. Each call attaches one more watcher.
         */
        fun validateEditText(myEditText: TextInputEditText, myTil: TextInputLayout, errorMsg: String) : Boolean{
            var isFilled = !TextUtils.isEmpty(myEditText.text)
            myEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        myTil.error = null
                        isFilled = true
                    } else {
                        myTil.error = errorMsg
                        isFilled = false
                    }
                }
            })

            return isFilled

        }

    }

}
