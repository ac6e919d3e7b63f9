/*
 * Callback contract for reporting whether a document step succeeded, with its number.
 */
package bajaj.customer.screens.utils.uploadDocument.viewmodel

interface DocCommunicator {
    fun setStatus(isSuccess: Boolean, docNumber: Int = 0)
}
