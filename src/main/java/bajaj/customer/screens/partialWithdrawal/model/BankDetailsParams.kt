/*
 * Mutable holder for one bank account's details, where every field is nullable and defaults to
 * null, so a partly filled instance is valid.
 */
package bajaj.customer.screens.partialWithdrawal.model

data class BankDetailsParams(
      var bankName:String?=null,
    var accountNumber:String?=null,
    var branchName:String?=null,
    var accountHolderName:String?=null,
    var bankAddress:String?=null,
    var ifscCode:String?=null,
    var setSelected:Boolean?=null,
    var isLapsed: Boolean? = null,
    var bank_account_type:String?=null,
    var bank_branch:String?=null,
    var bank_city:String?=null
)
