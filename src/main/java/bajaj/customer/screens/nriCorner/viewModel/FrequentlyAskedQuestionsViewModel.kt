/*
 * Defines a ViewModel subclass with no fields or methods, so it only has the base ViewModel
 * behaviour.
 */
package bajaj.customer.screens.nriCorner.viewModel

import androidx.lifecycle.ViewModel

class FrequentlyAskedQuestionsViewModel:ViewModel() {
}
