/*
 * Clears the benefit-percentage error on the Opus person layout whenever the watched text changes,
 * so a shown validation error goes away while the user types.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import android.text.Editable
import android.text.TextWatcher
import bajaj.customer.screens.databinding.LayoutNomineeOpusPersonBinding

class NomineeChange1FragmentOpusTextWatcher(private val binding:LayoutNomineeOpusPersonBinding):
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.tilBenefitPercentageOpus.error = null
        // Turning error off also removes the space the layout keeps for the error text.
        binding.tilBenefitPercentageOpus.isErrorEnabled = false
    }
}
