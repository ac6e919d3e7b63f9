/*
 * Passes the stored profileServiceResponse to performAPISuccessAction, so it must run after
 * loadProfileDetails assigns that field.
 */
package bajaj.customer.screens.panAadharUpdate.view.fragment

internal suspend fun PANAadharUpdateFragment.performProfileSuccess() {
    performAPISuccessAction(profileServiceResponse)
}
