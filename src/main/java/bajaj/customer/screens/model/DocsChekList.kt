/*
 * Groups document types under an srname; documenttypes is null unless passed in.
 */
package bajaj.customer.screens.model

data class DocsChekList(var srname:String,var documenttypes:List<DocTypes>?=null)
