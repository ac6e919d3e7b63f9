package bajaj.customer.screens.utils

/**
 * An interface with one Boolean query, isDataLoss, for implementers to answer.
 */
interface BackDataLossHandler {

    fun isDataLoss() : Boolean

}
