/*
 * Empty ViewModel subclass holding no state and adding no behavior.
 */
package bajaj.customer.screens.helpsupport.viewmodel

import androidx.lifecycle.ViewModel

class ClickCallbackViewModel : ViewModel() {

}
