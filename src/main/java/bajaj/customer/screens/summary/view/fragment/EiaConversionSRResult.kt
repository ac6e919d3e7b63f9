package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity

/**
 * Only hides the progress indicator. The stored eiaConversionSRRes is not read here.
 */
internal fun SummaryFragment.eiaConversionSRResult() {
    (myContext as MainActivity).showHideProgress(false)
}
