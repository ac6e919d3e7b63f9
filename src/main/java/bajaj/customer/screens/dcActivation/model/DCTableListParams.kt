/*
 * Mutable data class grouping nullable policy, bank account and DC status fields with selection
 * and lapse flags that default to false.
 */
package bajaj.customer.screens.dcActivation.model

data class DCTableListParams(
    var policyNumber: String? = null,
    var relasionship: String? = null,
    var accountNumber: String? = null,
    var bankName:String? = null,
    var accountHolderName: String? = null,
    var branchName: String? = null,
    var dcStatus: String? = null,
    var setSelected:Boolean?=false,
    var isLapsed:Boolean?=false
)
