package bajaj.customer.screens.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import androidx.preference.PreferenceManager

import bajaj.customer.screens.R
import bajaj.customer.screens.model.NRIContacts
import bajaj.customer.screens.model.RedirectionURLResponse
import bajaj.customer.screens.model.SummaryListParams

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jetbrains.handson.mpp.mobile.models.PaymentDetails

import java.io.File
import java.lang.reflect.Type

import models.PolicyDetails
import models.ProfileDetailsList

/**
 * Using this class, you will be able to put and retrieve
 * boolean/int/float/long/double/string values, lists of strings or booleans
 * and JSON objects in user default preference.
 */
class TinyDB(val appContext: Context?) {

    private var lifeAssistPref : String? =null
    private var context: Context? = appContext
    /**
     * Throws NullPointerException at construction when appContext is null, despite the nullable
     * parameter type.
     */
    private var preferences: SharedPreferences? =
        PreferenceManager.getDefaultSharedPreferences(appContext!!)

    /**
     * Get int value, given a key. Returns 0 if nothing is retrieved.
     *
     * @param key Name of preference to retrieve.
     * @return int value.
     */
    @Suppress("unused")
    fun getInt(key: String?): Int {
        return preferences!!.getInt(key, 0)
    }

    /**
     * Get long value, given a key. Returns 0 if nothing is retrieved.
     *
     * @param key Name of preference to retrieve.
     * @return Long value.
     */
    @Suppress("unused")
    fun getLong(key: String?): Long {
        return preferences!!.getLong(key, 0)
    }

    /**
     * Get float value, given a key. Returns 0 if nothing is retrieved.
     *
     * @param key Name of preference to retrieve.
     * @return Float value.
     */
    @Suppress("unused")
    fun getFloat(key: String?): Float {
        return preferences!!.getFloat(key, 0f)
    }

    /**
     * Get double value, given a key. Returns 0.0 if the stored value isn't a number.
     *
     * @param key Name of preference to retrieve.
     * @return Double or 0.0 value.
     */
    @Suppress("unused")
    fun getDouble(key: String?): Double {
        val number = getString(key)
        var result = 0.0
        try {
            // An absent key reads as "", and parseDouble throws NumberFormatException on it, so a
            // missing value also returns 0.0.
            result = java.lang.Double.parseDouble(number!!)
        } catch (e: NumberFormatException) {
            // not a number, keep 0.0
        }
        return result
    }

    /**
     * Get String value, given a key.
     *
     * @param key Name of preference to retrieve.
     * @return String value.
     */
    @Suppress("unused")
    fun getString(key: String?): String {
        return preferences!!.getString(key, "") ?: ""
    }

    /**
     * Get boolean value, given a key. Returns false if nothing is retrieved.
     *
     * @param key Name of preference to retrieve.
     * @return Boolean value.
     */
    @Suppress("unused")
    fun getBoolean(key: String?): Boolean {
        return preferences!!.getBoolean(key, false)
    }

    /**
     * Put int value into user default preference by given a key and value.
     *
     * @param key   Name of preference to save.
     * @param value Value of preference to save.
     */
    @Suppress("unused")
    fun putInt(key: String?, value: Int) {
        // Rejects a null key before any edit is opened, so nothing is written.
        checkForNullKey(key)
        // apply() updates the in-memory values at once and writes to disk asynchronously, with no
        // result reported.
        preferences!!.edit().putInt(key, value).apply()
    }

    /**
     * Put Long value into user default preference by given a key and value.
     *
     * @param key   Name of preference to save.
     * @param value Value of preference to save as Long.
     */
    @Suppress("unused")
    fun putLong(key: String?, value: Long) {
        checkForNullKey(key)
        preferences!!.edit().putLong(key, value).apply()
    }

    /**
     * Put float value into user default preference by given a key and value.
     *
     * @param key   Name of preference to save.
     * @param value Value of preference to save.
     */
    @Suppress("unused")
    fun putFloat(key: String?, value: Float) {
        checkForNullKey(key)
        preferences!!.edit().putFloat(key, value).apply()
    }

    /**
     * Put double value into user default preference by given a key and value.
     *
     * @param key   Name of preference to save.
     * @param value Value of preference to save.
     */
    @Suppress("unused")
    fun putDouble(key: String?, value: Double) {
        checkForNullKey(key)
        // Doubles are stored as text because preferences have no double type, e.g. 1.5 is saved as
        // "1.5" and read back by getDouble.
        putString(key, value.toString())
    }

    /**
     * Put String value into user default preference by given a key and value.
     *
     * @param key   Name of preference to save.
     * @param value Value of preference to save.
     */
    @Suppress("unused")
    fun putString(key: String?, value: String?) {
        checkForNullKey(key)
        // A null value throws before the editor is created rather than removing the key.
        checkForNullValue(value)
        val editor = preferences!!.edit()
        editor.putString(key, value).apply()
    }

    /**
     * Put to ArrayList String value into user default preference by given a key and type of ArrayList<String>.
     *
     * @param key        Name of preference to save.
     * @param stringList ArrayList<String> of preference to save.
     */
    @Suppress("unused")
    fun putListString(key: String?, stringList: ArrayList<String>) {
        checkForNullKey(key)
        val myStringList = stringList.toTypedArray()
        // Items must not contain this separator, or splitting the joined text gives back different
        // items. An empty list is stored as "", the same value getString returns for an absent
        // key.
        preferences!!.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply()
    }

    /**
     * Put boolean value into user default preference by given a key and value.
     *
     * @param key   Name of preference to save.
     * @param value Value of preference to save.
     */
    @Suppress("unused")
    fun putBoolean(key: String?, value: Boolean) {
        checkForNullKey(key)
        preferences!!.edit().putBoolean(key, value).apply()
    }

    /**
     * Put to ArrayList boolean value into user default preference by given a key and type of ArrayList<Boolean>.
     *
     * @param key      Name of preference to save.
     * @param boolList ArrayList<Boolean> of preference to save.
     */
    @Suppress("unused")
    fun putListBoolean(key: String?, boolList: ArrayList<Boolean>) {
        checkForNullKey(key)
        val listBoolean = ArrayList<String>()
        for (item in boolList) {
            if (item) {
                // Booleans are stored as the strings "true" and "false" through the string list
                // format.
                listBoolean.add("true")
            } else {
                listBoolean.add("false")
            }
        }
        putListString(key, listBoolean)
    }

    /**
     * Remove value into user default preference by given a key.
     *
     * @param key   Name of preference to remove.
     */
    @Suppress("unused")
    fun remove(key: String?) {
        // Unlike the put methods, the key is not checked for null here.
        preferences!!.edit().remove(key).apply()
    }

    /**
     * Delete the file at the given path.
     *
     * @param path   Path of the file to delete.
     * @return true if the file was deleted
     */
    @Suppress("unused")
    fun deleteImage(path: String?) : Boolean {
        // Returns false when there is no file at the path; a null path throws NullPointerException
        // from the File constructor.
        return File(path).delete()
    }

    /**
     * Remove the welcome name from user default preference.
     */
    @Suppress("unused")
    fun clear() {
        val editor = preferences!!.edit()
        // Removes only the "welcomeName" entry; clearAllData wipes every key.
        editor.remove("welcomeName").apply()
    }
    /**
     * Check external Storage is Writable or not
     *
     * @return true/false
     */
    @Suppress("unused")
    fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        // Only a fully mounted volume counts as writable; read-only mounts return false here but
        // true for isExternalStorageReadable.
        return if (Environment.MEDIA_MOUNTED == state) {
            true
        } else false
    }

    /**
     * Check external Storage is readable or not
     *
     * @return true/false
     */
    @Suppress("unused")
    fun isExternalStorageReadable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
    }

    /**
     * Get all values from tiny DB
     * @return map object
     */
    @Suppress("unused")
    fun getAll(): Map<String, *> {
        // The returned map reflects values at call time, including list and object entries in
        // their stored text form.
        return preferences!!.all
    }

    /**
     * Register change listener for detecting any changes in tiny DB
     */
    @Suppress("unused")
    fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        // SharedPreferences keeps listeners weakly, so the caller must hold its own reference or
        // the listener may stop being called.
        preferences!!.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     *  unregister change listener
     */
    @Suppress("unused")
    fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        preferences!!.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Check for the key not null
     *
     * @param key containing name of the preferences
     */
    @Suppress("unused")
    fun checkForNullKey(key: String?) {
        if (key == null) {
            throw NullPointerException()
        }
    }

    /**
     * Check for the value not null
     *
     * @param value containing value of the preferences
     */
    @Suppress("unused")
    fun checkForNullValue(value: String?) {
        if (value == null) {
            throw NullPointerException()
        }
    }

    fun putObject(key: String, objectToPush: Any) {
        val gson = Gson()
        val putValue = gson.toJson(objectToPush)

        // Same double encoding as saveProfileObject: the stored value is a JSON string literal
        // holding the object's JSON.
        putString(key, gson.toJson(putValue))

    }

    fun <T> getObject(key: String?, classOfT: Class<T>?): T {

        val json = getString(key)
        // A value stored by putObject is a JSON string literal holding the object's JSON, so it is
        // unwrapped first; other stored text is parsed as is for classOfT.
        val element = JsonParser.parseString(json)
        val text = if (element.isJsonPrimitive && element.asJsonPrimitive.isString) element.asString else json
        return Gson().fromJson(text, classOfT)

    }

    fun <T> setListOfObject(key: String?, list: List<T>?) {
        val gson = Gson()
        // Gson writes a null list as the text "null", which is stored as is.
        val json = gson.toJson(list)
        putString(key, json)
    }

    fun clearAllData(){
        try {
            val editor = preferences!!.edit()
            // Any failure here is only logged, so callers cannot tell whether the data was
            // cleared.
            editor.clear().apply()
        }catch (e : Exception){
            Log.d("Tiny DB","Tiny DB Exception")
        }
    }

    fun getVideoGuideURLs() : List<RedirectionURLResponse>{
        val jsonArray = getString("videoAndGuide")
        // getString returns "" for an absent key, so "" means nothing stored and yields an empty
        // list rather than a parse.
        val json : List<RedirectionURLResponse> = if (jsonArray != "") {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type at runtime so Gson
            // builds RedirectionURLResponse items instead of untyped maps.
            val listType: Type = object : TypeToken<List<RedirectionURLResponse?>?>() {}.type
            gson.fromJson<List<RedirectionURLResponse>>(jsonArray, listType)
        } else {
            listOfNotNull<RedirectionURLResponse>()
        }
        return json
    }

    /**
     * The same list as getPolicyList(), for the callers that read it as a property.
     */
    val policyList: List<PolicyDetails>
        @JvmName("policyListValue") get() = getPolicyList()

    fun getPolicyList() : List<PolicyDetails>{
        val jsonArray = getString(appContext!!.getString(R.string.policyList))
        val json : List<PolicyDetails> = if (jsonArray != "") {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<PolicyDetails?>?>() {}.type
            gson.fromJson<List<PolicyDetails>>(jsonArray, listType)
        } else {
            listOfNotNull<PolicyDetails>()
        }
        return json
    }

    fun getNriFAQList() : List<NRIContacts>{
        val jsonArray = getString(appContext!!.getString(R.string.nri_contacts_firebase_data))
        val json : List<NRIContacts> = if (jsonArray != "") {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<NRIContacts?>?>() {}.type
            gson.fromJson<List<NRIContacts>>(jsonArray, listType)
        } else {
            listOfNotNull<NRIContacts>()
        }
        return json
    }

    fun getMedicalGridList() : List<SummaryListParams>{
        val jsonArray = getString(appContext!!.getString(R.string.medical_test_details))
        val json : List<SummaryListParams> = if (jsonArray != "") {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<SummaryListParams?>?>() {}.type
            gson.fromJson<List<SummaryListParams>>(jsonArray, listType)
        } else {
            listOfNotNull<SummaryListParams>()
        }
        return json
    }

    fun getExtraAccounts() : List<String>{
        val jsonArray = getString(appContext!!.getString(R.string.extra_accounts_list))
        val json : List<String> = if (jsonArray != "") {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<String?>?>() {}.type
            gson.fromJson<List<String>>(jsonArray, listType)
        } else {
            listOfNotNull<String>()
        }
        return json
    }

    fun getActivePolicyList() : List<PolicyDetails>{
        val jsonArray = getString(appContext!!.getString(R.string.active_policy_list))
        val json : List<PolicyDetails> = if (jsonArray != "") {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<PolicyDetails?>?>() {}.type
            gson.fromJson<List<PolicyDetails>>(jsonArray, listType)
        } else {
            listOfNotNull<PolicyDetails>()
        }
        return json
    }


    fun getPolicyForPaymentsList() : List<PaymentDetails>{
        val jsonArray = getString(appContext!!.getString(R.string.validate_online_renewal_req))
        val json : List<PaymentDetails> = if (jsonArray != "") {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<PaymentDetails?>?>() {}.type
            gson.fromJson<List<PaymentDetails>>(jsonArray, listType)
        } else {
            listOfNotNull<PaymentDetails>()
        }
        return json
    }


    fun getPolicyProfileData() : ProfileDetailsList?{
        // get the correct string value without noises
        val pref_value = getString(appContext!!.getString(R.string.dashboard_profile_res))
        // An absent key reads as "", which maps to null instead of a parse error.
        if (pref_value == "") return null
        val jsonObject = JsonParser.parseString(pref_value)
        // The stored value is a JSON string literal wrapping the profile JSON, so this first parse
        // yields a string primitive and getAsString unwraps it to the inner object text for the
        // second parse below.
        val strJson = jsonObject.getAsString()
        Log.d("strJson",strJson.toString())

        //now parse the string strJson directly
        return Gson().fromJson(strJson,ProfileDetailsList::class.java)
    }

    /**
     * To save ProfileDetailsList object to preferences
     */
    fun saveProfileObject(key: String, objectToPush: ProfileDetailsList) {
        val gson = Gson()
        val putValue = gson.toJson(objectToPush)
        // Encodes twice: the object becomes JSON text, then that text is encoded again as a quoted
        // string, e.g. {"a":1} is stored as "{\"a\":1}". getPolicyProfileData expects this wrapped
        // form.
        putString(key, gson.toJson(putValue))

    }


}
