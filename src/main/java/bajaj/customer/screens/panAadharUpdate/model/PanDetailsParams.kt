package bajaj.customer.screens.panAadharUpdate.model

/**
 * Data class representing the PAN details parameters.
 *
 * @property mode The mode of operation.
 * @property fieldOne The first field.
 * @property fieldTwo The second field.
 * @property fieldThree The third field.
 * @property fieldFour The fourth field.
 * @property fieldFive The fifth field.
 * @property fieldSix The sixth field.
 */
data class PanDetailsParams(
    var mode: String,
    var fieldOne: String,
    var fieldTwo: String,
    var fieldThree: String,
    var fieldFour: String,
    var fieldFive: String,
    var fieldSix: String
)
