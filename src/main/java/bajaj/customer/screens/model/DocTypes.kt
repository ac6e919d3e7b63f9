/*
 * Describes a document type; documentlist defaults to null and isUploaded to false.
 */
package bajaj.customer.screens.model

data class DocTypes(var name:String,var subTitle:String,var isMandatory:Boolean,var documentlist:List<DocsList>?=null,var isUploaded:Boolean =false)
