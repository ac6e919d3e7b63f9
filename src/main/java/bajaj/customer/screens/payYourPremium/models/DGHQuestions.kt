/*
 * Describes one question entry read by Gson. Every property is typed Any?, so any JSON value is
 * kept as Gson parses it, such as a number as Double.
 */
package bajaj.customer.screens.payYourPremium.models

import com.google.gson.annotations.SerializedName

data class DGHQuestions(
    @SerializedName("queNum")
    var queNum: Any? = null,
    @SerializedName("actualQues")
    var actualQues: Any? = null,
    @SerializedName("radioRequired")
    var radioRequired: Any? = null,
    @SerializedName("editableAnsVal")
    var editableAnsVal: Any? = null,
    @SerializedName("selectedRadioVal")
    var selectedRadioVal: Any? = null
)
