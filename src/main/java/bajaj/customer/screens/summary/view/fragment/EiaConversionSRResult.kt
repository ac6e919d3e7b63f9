package bajaj.customer.screens.summary.view.fragment

/**
 * Shows the stored eiaConversionSRRes (the SR raised, or the failure) and hides the progress indicator.
 */
internal fun SummaryFragment.eiaConversionSRResult() {
    showEIAConversionResult(this)
}
