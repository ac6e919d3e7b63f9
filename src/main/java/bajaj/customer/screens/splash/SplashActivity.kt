/*
 * Runs the app's launch screen: it pins the font scale, starts a looping progress animation and a
 * shimmer, stops on a rooted device or when offline, and otherwise fetches and activates remote
 * config. After a successful fetch, getRedirectionUrlsNew copies config values into TinyDB,
 * AppConstants and LADocsList and files redirection URLs through loadUrlData. It then shows the
 * new-app dialog or opens LoginActivity after a one-second delay through goToLauncherPage. A
 * downtime flag stops the flow at a dialog before anything is stored. checkS3Version and the
 * download and permission methods form a version-check path that shares downloadedApkURL across
 * the permission prompt; mFirebaseRemoteConfig must be assigned in onCreate or unitTestInitiation
 * before any method reads it.
 */
package bajaj.customer.screens.splash

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import bajaj.customer.screens.R
import bajaj.customer.screens.login.view.activities.LoginActivity
import app_constants.FirebaseConstants
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.NRIContacts
import bajaj.customer.screens.utils.DeviceUtils
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NetworkChangeReceiver
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.UpdateApp
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.viewModel.LAViewModel

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jetbrains.handson.mpp.mobile.models.RedirectionUrlsRes

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.UpdateVersionRes
import models.VersionDetails

import org.json.JSONArray
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {

    /**
     * Assigned only inside the try in onCreate, after the root and network checks, or in
     * unitTestInitiation; any read before that, for example after onCreate returned at either
     * check, throws UninitializedPropertyAccessException.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Created and registered in onCreate before the root check, so it is registered even when the
     * flow stops at the root dialog or the offline toast.
     */
    private var mNetworkReceiver: BroadcastReceiver? = null
    /**
     * Links requestPermission to the branch in onRequestPermissionsResult that restarts the
     * download.
     */
    private val PERMISSION_REQUEST_CODE = 200
    /**
     * Set from the version response before a download starts, so onRequestPermissionsResult can
     * restart the same download after the user answers the permission prompt.
     */
    var downloadedApkURL = ""
    /**
     * Holds the last checkVersion response and is replaced on each Status.SUCCESS.
     */
    private var commonGenericRes = UpdateVersionRes()
    /**
     * Obtained lazily through viewModels, so it is created on first access in checkS3Version and
     * is scoped to this activity.
     */
    private val laViewModel: LAViewModel by viewModels()

    /**
     * Copies the incoming configuration with fontScale forced to 1.0 and applies it, so the system
     * font-size setting does not enlarge or shrink this screen's text; applyOverrideConfiguration
     * has to run here, before the activity's resources are first used.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration = newBase?.resources?.configuration
        val override = Configuration(configuration)
        override.fontScale = 1.0f
        applyOverrideConfiguration(override)
    }

    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100

    /**
     * Maps densityDpi to a resource bucket name by exact match: 420 gives "xxhdpi", DENSITY_TV
     * gives "hdpi", and any value not listed, such as DENSITY_180, gives an empty string.
     */
    fun getDeviceDensityString(context: Context): String {
        return when (context.resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_HIGH -> "hdpi"
            DisplayMetrics.DENSITY_260, DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_300, DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            DisplayMetrics.DENSITY_340, DisplayMetrics.DENSITY_360, DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_440, DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if ("production".equals("prod", ignoreCase = true)
            || "production".equals("production", ignoreCase = true)){
        }

        // The layout must be set before the progressBar and shimmerProgressBar lookups below,
        // which would otherwise find no views and fail.
        setContentView(R.layout.activity_splash)

        /**
         * Network receiver
         */
        mNetworkReceiver = NetworkChangeReceiver()
        registerNetworkBroadcast()


        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)



        // The progress bar takes the looping drawable from getProgressBarAnimation as its
        // background.
        findViewById<ProgressBar>(R.id.progressBar).setBackgroundDrawable(getProgressBarAnimation())
        findViewById<ShimmerFrameLayout>(R.id.shimmerProgressBar).startShimmerAnimation()

        // On a rooted device the flow stops at this dialog: no network check, remote config fetch
        // or navigation follows.
        if (DeviceUtils.isDeviceRooted()) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle("Security Alert")
            builder.setMessage("Device is not safe to proceed")
            builder.setPositiveButton(
                "Finish "
            ) { di, _ ->
                di.dismiss()
                finish()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
            return
        }else{
            Log.d("TAG","onCreate: ssl pinning error")
        }


        // Offline: the network-error toast is shown and onCreate returns, so no fetch and no
        // navigation happen from this screen.
        if (!Utility.isInternetAvailable(this))
        {
            val displayMsg = resources.getString(R.string.label_network_error)
            Utility.toast(this, displayMsg)
            return
        }

        try {
            // Remote config allows a refetch every 10 seconds and falls back to
            // remote_config_defaults for keys the fetch does not supply.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10).build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            // The listener is bound to this activity and runs on the main thread; success
            // continues into getRedirectionUrlsNew, and a failed fetch shows an alert whose OK
            // button finishes the activity.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    try{
                        getRedirectionUrlsNew()
                    }catch (e:Exception){
                        Log.d("Splash Activity", "Splash Activity Exception")
                        getRedirectionUrlsNew()
                    }
                } else {
                    val utility =  DialogUtility()
                    utility.showFailureAlertDialog(this,getString(R.string.alert),getString(R.string.label_network_error_splash),getString(R.string.ok),object : OnDialogOptionSelected{
                        override fun onYes() {
                            finish()
                        }

                        override fun onNo() {

                        }

                    })
                }
            }
        }catch (e:Exception){
            Log.d("Splash Activity", "Splash Activity Exception")
        }


    }

    /**
     * Waits one second in a coroutine on the IO dispatcher, then on the main thread starts
     * LoginActivity and finishes the splash screen so Back does not return to it.
     */
    private fun goToLauncherPage()
    {
        CoroutineScope(Dispatchers.IO).launch {
            delay(TimeUnit.SECONDS.toMillis(1L))
            withContext(Dispatchers.Main) {
                intent = Intent(applicationContext, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }

        }
    }

    /**
     * Builds a looping AnimationDrawable with a single frame, a plain white left-to-right gradient
     * shown for 100 ms; with isOneShot false the frame list repeats until the drawable is stopped.
     */
    private fun getProgressBarAnimation(): AnimationDrawable
    {
        val gd1 = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.WHITE, Color.WHITE,
            Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE))

        val gd2 = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.WHITE, Color.WHITE,
            Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE))

        val gd3 = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.WHITE, Color.WHITE,
            Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE))

        val gd4 = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.WHITE, Color.WHITE,
            Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE))

        val gd5 = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.WHITE, Color.WHITE,
            Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE))

        val gd6 = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.WHITE, Color.WHITE,
            Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE))


        val splashAnimationDrawables = arrayListOf(
            gd1,
        )

        val animationDrawable = AnimationDrawable()

        for (frame in splashAnimationDrawables) {
            animationDrawable.addFrame(frame, 100)
        }
        animationDrawable.isOneShot=false ;

        return animationDrawable
    }


    /**
     * Runs one configuration pass after a successful fetch. Downtime ends it first; otherwise
     * values are read, written to TinyDB or AppConstants, and the redirection list is passed to
     * loadUrlData. Any failure inside the outer try is logged, and the update-or-login choice at
     * the end still runs.
     */
    private fun getRedirectionUrlsNew()
    {
        try{
            // Returning here skips both storage and navigation; the user stays on the downtime
            // dialog, whose OK finishes the activity.
            if (showDownTime()) {
                return
            }

            // getString returns an empty string for keys absent from both the fetched and the
            // default config, and such values are stored unchanged below.
            val redirectionUrls = mFirebaseRemoteConfig.getString("redirection_urls")
            val srhPageCount = mFirebaseRemoteConfig.getString("srh_page_count")
            val mandate = mFirebaseRemoteConfig.getString("applicable_mandate_policies")
            val multi_mandate =
                mFirebaseRemoteConfig.getString("is_allow_for_multi_selection_mandate")
            val hide_next_month_option =
                mFirebaseRemoteConfig.getString("hide_next_month_prefer_date_option")
            val enable_sms_services = mFirebaseRemoteConfig.getString("enable_sms_services")
            val is_allow_for_multi_selection_revival =
                mFirebaseRemoteConfig.getString("is_allow_for_multi_selection_revival")
            val productionMyProfileCpUrl =
                mFirebaseRemoteConfig.getString("production_my_profile_cp_url")
            val policyAlert =
                mFirebaseRemoteConfig.getString("noEligiblePolicyAlert")
            val activePolicyStatus =
                mFirebaseRemoteConfig.getString("active_policy_status")

            val hmsCode =
                mFirebaseRemoteConfig.getString("hms_code")

            val hmsCodeRider =
                mFirebaseRemoteConfig.getString("hms_rider_code")

            val appVersionMessage = mFirebaseRemoteConfig.getString("app_version_msg_content")

            val displayProfile =
                mFirebaseRemoteConfig.getString("display_profile_for_ngin")

            // the documents each service request asks for, which the screens' getFirebaseDetails read
            LADocsList.docsCheckList = Gson().fromJson(mFirebaseRemoteConfig.getString(FirebaseConstants.DOCS_CHECKLIST),
                object : TypeToken<ArrayList<DocsChekList>>() {}.type) ?: ArrayList()

            // The checklist parse above runs before the first TinyDB write, so a malformed
            // DOCS_CHECKLIST value throws to the outer catch and skips every write below; an empty
            // value makes Gson return null, which becomes an empty list.
            val tinyDB = TinyDB(this)

            tinyDB.putString("srh_page_count", srhPageCount)
            // A new correlation value is generated and stored on every pass, replacing the one
            // from any earlier launch.
            tinyDB.putString(this.getString(R.string.correlation), Utility.getRandomUUIDString(20))
            tinyDB.putString(getString(R.string.mandate_eligible_policies), mandate)
            tinyDB.putString(getString(R.string.is_allow_for_multi_selection_mandate), multi_mandate)
            tinyDB.putString(
                getString(R.string.hide_next_month_due_date_option),
                hide_next_month_option
            )
            tinyDB.putString(getString(R.string.display_profile_for_ngin), displayProfile)
            tinyDB.putString(getString(R.string.enable_sms_services), enable_sms_services)

            // These two reset the dashboard keys on each launch: the call flag is set to the y
            // string and any stored response is cleared.
            tinyDB.putString(getString(R.string.allow_dashboard_call), getString(R.string.y))
            tinyDB.putString(getString(R.string.dashBoard_service_response), "")
            tinyDB.putString(getString(R.string.enable_sms_services), enable_sms_services)
            tinyDB.putString(
                getString(R.string.is_allow_for_multi_selection_revival),
                is_allow_for_multi_selection_revival
            )
            tinyDB.putString(
                getString(R.string.noEligiblePolicyForVisitAlert),
                policyAlert
            )
            // isBlank also treats whitespace-only values as missing, so those fall back to the
            // fixed default profile address.
            if (productionMyProfileCpUrl.isBlank())
                tinyDB.putString(
                    getString(R.string.production_my_profile_cp_url),
                    "https://portal.example/profile?user_id="
                )
            else
                tinyDB.putString(
                    getString(R.string.production_my_profile_cp_url),
                    productionMyProfileCpUrl
                )
            tinyDB.putString(
                getString(R.string.active_policies_status),
                activePolicyStatus
            )

            tinyDB.putString(
                getString(R.string.app_version_firebase_msg),
                appVersionMessage
            )

            // The list starts with a toll-free entry built from string resources, then adds one
            // entry per nriContactNos element, so two elements save three entries. A missing
            // country or phoneNumber, or invalid JSON, throws before setListOfObject, so nothing
            // is saved and the previously stored list stays.
            try {
                val nriContacts = mFirebaseRemoteConfig.getString("contact_us")
                val nriContactsJsonObj = JSONObject(nriContacts)
                val nriContactsList:ArrayList<NRIContacts> = ArrayList()
                val nriContactsJsonArray = nriContactsJsonObj.getJSONArray("nriContactNos")
                nriContactsList.add(NRIContacts(getString(R.string.calling_from), getString(R.string.phone_number_toll_free)))

                for (x in 0 until nriContactsJsonArray.length()) {
                    val childObject: JSONObject = nriContactsJsonArray.getJSONObject(x)
                    val country = childObject.getString("country")
                    val number = childObject.getString("phoneNumber")
                    nriContactsList.add(NRIContacts(country,number))

                }
                tinyDB.setListOfObject(getString(R.string.nri_contacts_firebase_data), nriContactsList)

            }catch (e:Exception){

            }

            tinyDB.putString(
                getString(R.string.hms_codes),
                hmsCode
            )

            tinyDB.putString(
                getString(R.string.hms_rider_codes),
                hmsCodeRider
            )

            // Runs after the individual keys above, so when this JSON parses, its values overwrite
            // the multi-selection mandate, next-month option and SMS keys. Each getString throws
            // on a missing field, so the puts before it stay and the rest are skipped; a missing
            // enable_hms, for example, leaves the first seven keys updated.
            try{
                val featuresConfiguration = mFirebaseRemoteConfig.getString("features_display_configuration")
                val featuresConfigurationJsonObject = JSONObject(featuresConfiguration)
                tinyDB.putString(
                    getString(R.string.enable_payment_freq_change),
                    featuresConfigurationJsonObject.getString("enable_payment_freq_change")
                )

                tinyDB.putString(
                    getString(R.string.is_allow_for_multi_selection_mandate),
                    featuresConfigurationJsonObject.getString("is_allow_for_multi_selection_mandate")
                )

                tinyDB.putString(
                    getString(R.string.hide_next_month_due_date_option),
                    featuresConfigurationJsonObject.getString("hide_next_month_prefer_date_option")
                )

                tinyDB.putString(
                    getString(R.string.enable_sms_services),
                    featuresConfigurationJsonObject.getString("enable_sms_services")
                )

                tinyDB.putString(
                    getString(R.string.enable_resident_status),
                    featuresConfigurationJsonObject.getString("enable_resident_status")
                )

                tinyDB.putString(
                    getString(R.string.enable_top_up),
                    featuresConfigurationJsonObject.getString("enable_top_up_premium")
                )

                tinyDB.putString(
                    getString(R.string.enable_partial_withdrawal),
                    featuresConfigurationJsonObject.getString("enable_partial_withdrawal")
                )

                tinyDB.putString(
                    getString(R.string.enable_hms),
                    featuresConfigurationJsonObject.getString("enable_hms")
                )

            }catch (e:Exception){
                Log.d("Splash Activity", "Splash Activity Exception")
            }

            // redirection_urls is parsed before the three AppConstants assignments, so invalid
            // JSON there skips them, every later block and loadUrlData through the outer catch.
            val listOfRedirection: MutableList<RedirectionUrlsRes> = mutableListOf()
            val allRedirectionUrlKeys = JSONArray(redirectionUrls)

            // getLong returns 0 when neither the fetched nor the default config defines the key,
            // and toInt keeps only the low 32 bits of larger values.
            AppConstants.Constants.INPUT_TEXT_DEFAULT_MAX_LENGTH =
                mFirebaseRemoteConfig.getLong("input_text_default_max_length").toInt()

            AppConstants.FileSizes.ACCEPTED_MIME_TYPES =
                mFirebaseRemoteConfig.getString("file_extensions")

            AppConstants.Constants.OCR_CONF_SCORE =
                mFirebaseRemoteConfig.getLong("ocr_conf_score").toInt()

            // Every element needs commonKey, urlKey, redirectionUrl, thumbnail and desc; one
            // missing field throws out of the loop and the outer try, so no URL from this list is
            // stored.
            for (parentIndex in 0 until allRedirectionUrlKeys.length()) {
                val childJSONObject = allRedirectionUrlKeys.getJSONObject(parentIndex)
                val commonkey = childJSONObject.getString("commonKey")
                val urlKey = childJSONObject.getString("urlKey")
                val redirectionUrl = childJSONObject.getString("redirectionUrl")
                val thumbnailUrl = childJSONObject.getString("thumbnail")
                val description = childJSONObject.getString("desc")
                listOfRedirection.add(
                    RedirectionUrlsRes(
                        commonkey,
                        urlKey,
                        redirectionUrl,
                        thumbnailUrl,
                        description
                    )
                )
            }
            Log.v("Firebase Redirection:", listOfRedirection.toString())

            try {
                // Copies each array element as a string and stores the list re-encoded as one JSON
                // string; any parse failure leaves the previously stored value untouched.
                val recommendedInsuranceConfig = mFirebaseRemoteConfig.getString("recommended_for_you_v2")
                val recommendedJSONArray = JSONArray(recommendedInsuranceConfig)
                val recommendedList = ArrayList<String>()
                recommendedList.clear()

                for (i in 0 until recommendedJSONArray.length()) {
                    recommendedList.add(recommendedJSONArray.getString(i))
                }
                val gson = Gson()
                tinyDB.putString(this.getString(R.string.recommended), gson.toJson(recommendedList))
            }catch (e:Exception){
            }

            try {
                // Stored as the raw remote string, without parsing.
                val bonusProductsList = mFirebaseRemoteConfig.getString("bonus_statement_eligible_products")
                tinyDB.putString(this.getString(R.string.bonus_statement_products_list), bonusProductsList)
            }catch (e:Exception){
            }

            try {
                // A missing field or invalid JSON leaves PASA_BASE_URL as it was.
                val pasaConfig = mFirebaseRemoteConfig.getString("pasa_url")
                val pasaJSONObject = JSONObject(pasaConfig)
                AppConstants.Constants.PASA_BASE_URL = if("production".equals("prod", ignoreCase = true)
                    || "production".equals("production", ignoreCase = true)){
                    pasaJSONObject.getString("prod_url")
                } else{
                    pasaJSONObject.getString("non_prod_url")
                }
            }catch (e:Exception){
                Log.d("Splash Activity", "Splash Activity Exception")
            }

            try {
                // The stored medical-test list is replaced by an empty list on each pass.
                tinyDB.setListOfObject(getString(R.string.medical_test_details), ArrayList<Any>())
            } catch (e: Exception) {
                Log.d("Splash Activity", "Splash Activity Exception")
            }
            // Reached only when everything above in the outer try succeeded.
            loadUrlData(listOfRedirection)
        } catch (e:Exception){
            Log.d("Splash Activity", "Splash Activity Exception")
        }


        // This choice sits outside the try, so navigation happens whether or not the configuration
        // pass threw: app_redirection true shows the new-app dialog, otherwise LoginActivity opens
        // after the delay.
        if(updateNewApp()){
            showNewAppRedirectionDialog()
        }
        else
            goToLauncherPage()
    }

    /**
     * Reads the downtime flag and, when it is set, shows its dialog as a side effect; callers must
     * stop on a true result.
     */
    private fun showDownTime(): Boolean {
        val downTime = mFirebaseRemoteConfig.getBoolean("downtime")
        if (downTime) {
            showDownTimeDialog()
        }
        return downTime
    }

    /**
     * Shows downtime_message from remote config; OK finishes the activity and onNo does nothing.
     */
    private fun showDownTimeDialog() {
        val utility =  DialogUtility()
        utility.showFailureAlertDialog(this,getString(R.string.alert), mFirebaseRemoteConfig.getString("downtime_message"),resources.getString(R.string.ok),object : OnDialogOptionSelected{
            override fun onYes() {
                finish()
            }

            override fun onNo() {

            }

        })
    }

    /**
     * Splits entries by commonKey: lifeInsuranceGuide and videos entries are grouped, and every
     * other entry's redirectionUrl is stored under its own urlKey, where a later duplicate urlKey
     * overwrites an earlier one. The group is saved under videoAndGuide only when it holds two or
     * more items. In case 6 of unitTestInitiation, abc and xyz form a group of two, which is
     * saved, and mno is stored under its own key.
     */
    private fun loadUrlData(listOfRedirection: List<RedirectionUrlsRes>) {
        val listOfVideoAndGuide: MutableList<RedirectionUrlsRes> = mutableListOf()
        val tinyDB = TinyDB(this)
        for (item in listOfRedirection) {
            when {
                ((item.commonKey == "lifeInsuranceGuide") || (item.commonKey == "videos")) -> {
                    listOfVideoAndGuide.add(item)
                }
                else -> tinyDB.putString(item.urlKey, item.redirectionUrl)
            }
        }

        if (listOfVideoAndGuide.size > 1) {
            tinyDB.setListOfObject("videoAndGuide", listOfVideoAndGuide)
        }
    }

    /**
     * Version-check path: offline shows the toast and returns; otherwise the checkVersion LiveData
     * is observed. Status.SUCCESS, Status.ERROR and failed parses all end in
     * getRedirectionUrlsNew, except a mandatory newer version, which stops at an update dialog.
     */
    private fun checkS3Version() {
        if (!Utility.isInternetAvailable(this))
        {
            val displayMsg = resources.getString(R.string.label_network_error)
            Utility.toast(this, displayMsg)
            return
        }


        // 157 is the installed app version code
        laViewModel.checkVersion("157").observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    commonGenericRes = resource.data as UpdateVersionRes
                    // Both status code 200 and a Success status are required; any other response
                    // skips the version comparison and goes straight to the configuration pass.
                    if (("200".equals(commonGenericRes.status_code.toString(), ignoreCase = true))
                        && ("Success".equals(commonGenericRes.status.toString(),ignoreCase = true)))
                    {
                        try
                        {
                            val versionDetails: VersionDetails? = commonGenericRes.response
                            if (157 >= versionDetails?.latestVersion.toString().toDouble()
                                || !versionDetails?.updateRequired.equals("Mandatory",true))
                            {
                                getRedirectionUrlsNew()
                                return@observe
                            }
                            val utility =  DialogUtility()
                            // A blank message falls back to update_available; a null
                            // versionDetails or message throws here and is caught below.
                            val message = if(versionDetails!!.message!!.isNotBlank()) versionDetails!!.message else getString(R.string.update_available)
                            utility.showFailureAlertDialog(this,getString(R.string.alert), message!!,getString(R.string.ok),object : OnDialogOptionSelected{
                                override fun onYes() {

                                    try{
                                        // The URL is saved first so the permission callback can
                                        // restart this same download if permission has to be
                                        // requested.
                                        downloadedApkURL = versionDetails.downloadUrl!!
                                        downloadLifeAssistVersion(versionDetails.downloadUrl!!)
                                    }catch (e:Exception){
                                        Log.d("Splash Activity", "Splash Activity")
                                    }

                                }

                                override fun onNo() {

                                }

                            })

                        }
                        catch (e: Exception)
                        {
                            getRedirectionUrlsNew()
                            return@observe
                        }
                    } else {
                        getRedirectionUrlsNew()
                        return@observe
                    }
                }
                Status.ERROR -> {
                    getRedirectionUrlsNew()
                }
                // Loading triggers nothing; the observer waits for a later SUCCESS or ERROR.
                Status.LOADING -> {

                }
            }
        }

    }
    /**
     * On API 33 and later the receiver is registered with an explicit RECEIVER_EXPORTED flag;
     * older versions use the two-argument call. Both listen for the CONNECTIVITY_CHANGE action.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNetworkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                             Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(mNetworkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }

    }

    /**
     * Starts UpdateApp with the URL when both storage permissions are already granted; otherwise
     * it only requests them, and onRequestPermissionsResult starts the download later from
     * downloadedApkURL.
     */
    fun downloadLifeAssistVersion(downloadURL:String){

        if (checkPermission())
        {
            val downloadApp: UpdateApp = UpdateApp()
            downloadApp.setContext(this@SplashActivity)
            downloadApp.execute(downloadURL)
        }
        else
        {
            requestPermission()
        }
    }

    /**
     * True only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted; if either
     * is missing, the caller goes to requestPermission.
     */
    fun checkPermission(): Boolean {
        val resultWrite =
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val resultRead =
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        return resultWrite == PackageManager.PERMISSION_GRANTED && resultRead == PackageManager.PERMISSION_GRANTED
    }

    // Request Permission if not granted
    fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE )
    }

    /**
     * For code 200 the download restarts whenever the results array is non-empty, using the URL
     * that checkS3Version stored in downloadedApkURL.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty()) {
                val downloadApp: UpdateApp = UpdateApp()
                downloadApp.setContext(this)
                downloadApp.execute(downloadedApkURL)
            }
        }
    }

    /**
     * Test entry point: it initializes Firebase, configures and starts a fetch as onCreate does,
     * and reads three constants. It then runs one behaviour chosen by actionId and returns its
     * result, or an empty string for actions without a value and for unknown ids. The constants
     * are read right after the fetch starts, before its listener runs, so they come from the
     * config already active or from the defaults.
     */
    fun unitTestInitiation(actionId:Int,dataIfRequired: Any? = null):Any
    {
        FirebaseApp.initializeApp(this@SplashActivity)
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10).build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                   getRedirectionUrlsNew()
                }
            }

            AppConstants.Constants.INPUT_TEXT_DEFAULT_MAX_LENGTH =
                mFirebaseRemoteConfig.getLong("input_text_default_max_length").toInt()

            AppConstants.FileSizes.ACCEPTED_MIME_TYPES =
                mFirebaseRemoteConfig.getString("file_extensions")

            AppConstants.Constants.OCR_CONF_SCORE =
                mFirebaseRemoteConfig.getLong("ocr_conf_score").toInt()
        }catch (e:Exception){
            Log.d("Splash Activity", "Splash Activity Exception")
        }
        when(actionId)
        {
            // Sets densityDpi on the shared display metrics one value at a time and calls the
            // mapper after each; the change persists on this activity's resources, and the
            // returned value is for DENSITY_XXXHIGH, "xxxhdpi".
            1 ->
            {
                resources.displayMetrics.densityDpi = DisplayMetrics.DENSITY_LOW
                getDeviceDensityString(this@SplashActivity)

                resources.displayMetrics.densityDpi = DisplayMetrics.DENSITY_MEDIUM
                getDeviceDensityString(this@SplashActivity)

                resources.displayMetrics.densityDpi = DisplayMetrics.DENSITY_TV
                getDeviceDensityString(this@SplashActivity)

                resources.displayMetrics.densityDpi = DisplayMetrics.DENSITY_260
                getDeviceDensityString(this@SplashActivity)

                resources.displayMetrics.densityDpi = DisplayMetrics.DENSITY_340
                getDeviceDensityString(this@SplashActivity)

                resources.displayMetrics.densityDpi = DisplayMetrics.DENSITY_XXXHIGH
                getDeviceDensityString(this@SplashActivity)

                return getDeviceDensityString(this@SplashActivity)
            }
            2 ->
            {
                return getProgressBarAnimation()
            }
            3 ->
            {
                goToLauncherPage()
            }
            4 ->
            {
                // The dialog is shown once unconditionally and again by showDownTime when downtime
                // is true; the returned value is that config flag.
                showDownTimeDialog()
                return showDownTime()
            }
            5 ->
            {
                getRedirectionUrlsNew()
            }
            6 ->
            {
                val listOfVideoAndGuide: MutableList<RedirectionUrlsRes> = mutableListOf()
                listOfVideoAndGuide.add(RedirectionUrlsRes("lifeInsuranceGuide","abc","www.google.com","test", null))
                listOfVideoAndGuide.add(RedirectionUrlsRes("videos","xyz","www.youtube.com","test", null))
                listOfVideoAndGuide.add(RedirectionUrlsRes("guideLinks","mno","www.test.com","test", null))
               loadUrlData(listOfVideoAndGuide)
            }
            else -> {}
        }

        return ""
    }

    /**
     * True when remote config's app_redirection flag is set, which sends the end of the
     * configuration pass to the new-app dialog.
     */
    private fun updateNewApp(): Boolean {
        return mFirebaseRemoteConfig.getBoolean("app_redirection")
    }

    private fun showNewAppRedirectionDialog() {

        val builder = AlertDialog.Builder(this)

        // Set the alert dialog title
        builder.setTitle(Html.fromHtml("<font color='#004DA8'><b>The New Northwind Insurance App Is Coming Soon!</b></font>"))
        // Display a message on alert dialog
        builder.setMessage(Html.fromHtml(mFirebaseRemoteConfig.getString("new_app_redirection_alert_message")))
        builder.setPositiveButton("I'm Interested"){dialog, which ->
            with(Intent(Intent.ACTION_VIEW)) {
                val uri = Uri.parse(mFirebaseRemoteConfig.getString("play_store_url"))
                intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
        }

        builder.setNeutralButton("Try Later"){dialog, which ->
            goToLauncherPage()
        }
        builder.setCancelable(false)

        builder.show()
    }
}
