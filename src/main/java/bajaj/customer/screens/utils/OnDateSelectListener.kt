/*
 * Callback that receives a chosen date as separate year, month and day integers.
 */
package bajaj.customer.screens.utils

interface OnDateSelectListener {
    fun onSuccess(year:Int,month:Int,day:Int)
}
