/*
 * Gson-mapped holder whose properties are var, so code can change them after parsing.
 */
package bajaj.customer.screens.home.model

import com.google.gson.annotations.SerializedName

/**
 * isCompleted, imgIcon and itemPosition default to false and 0, so a missing key yields those
 * values instead of null.
 */
data class DynamicSmileyModel (
    @SerializedName("allSmileyData")
    var allSmileyData:ArrayList<String>? = null,
    @SerializedName("itemsInSmiley")
    var itemsInSmiley:ArrayList<String>? = null,
    @SerializedName("isCompleted")
    var isCompleted:Boolean? = false,
    @SerializedName("imgName")
    var imgName:String? = null,
    @SerializedName("imgIcon")
    var imgIcon:Int? = 0,
    @SerializedName("itemPosition")
    var itemPosition:Int? = 0
)
