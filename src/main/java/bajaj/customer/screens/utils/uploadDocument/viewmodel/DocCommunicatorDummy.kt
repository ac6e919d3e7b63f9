/*
 * Status callback that can also carry untyped document data, null by default.
 */
package bajaj.customer.screens.utils.uploadDocument.viewmodel

interface DocCommunicatorDummy {
    fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int = 0,documentData: Any? = null)
}
