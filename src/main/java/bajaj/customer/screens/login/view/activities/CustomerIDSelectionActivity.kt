/*
 * Lets the user pick one of several customer profiles, which arrive as a JSON list in the intent,
 * and stores the choice in shared AppConstants.Constants fields before moving on. onCreate reads
 * the screen mode and the profiles, then initiateAllViews builds one radio button per profile and
 * a message that shows only the end of the ID the user entered. Tapping a radio button copies that
 * profile's user, customer, name and party IDs into the constants and sets isRadioSelected. The
 * Proceed button checks that flag and opens SetPasswordActivity or MainActivity according to
 * screenMode, or shows an alert; Back returns to LoginActivity.
 */
package bajaj.customer.screens.login.view.activities

import android.R.attr.state_checked
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import bajaj.customer.screens.BuildConfig
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import models.SendOTPProfiles

class CustomerIDSelectionActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned only in onCreate or unitTestInitiation and read by onClick, so it must be set
     * before Proceed is handled, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var screenMode:String
    /**
     * The position of each profile in this list is also the view id of its radio button, and
     * onRadioButtonClicked uses that id to find the profile again.
     */
    private var userProfileList: ArrayList<SendOTPProfiles> = arrayListOf()
    /**
     * Becomes true only after a radio button is tapped; onClick uses it to decide between
     * navigating and showing the alert.
     */
    private var isRadioSelected = false
    /**
     * One listener shared by every generated radio button.
     */
    private val clickListener = View.OnClickListener { view ->
        onRadioButtonClicked(view)
    }

    /**
     * Forces font scale 1.0 on this activity's configuration, so the system text-size setting does
     * not resize this screen.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val newOverride = Configuration(newBase?.resources?.configuration)
        newOverride.fontScale = 1.0f
        applyOverrideConfiguration(newOverride)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BuildConfig.FLAVOR.equals("prod", ignoreCase = true)) {
        } else if (BuildConfig.FLAVOR.equals("production", ignoreCase = true)) {
        }
        setContentView(R.layout.activity_customer_id_selection)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // Any exception here is caught and only logged, including the NullPointerException from !!
        // when the pswScreenScenarios extra is absent. If it happens before initiateAllViews, no
        // radio buttons are built.
        try {
            if (intent != null) {
                screenMode = intent.getStringExtra(AppConstants.Constants.pswScreenScenarios)!!
            }

            val strProfileToView = intent.getStringExtra("profilesToView")
            Log.d("userProfiles", "profilesToView received: " + (strProfileToView != null))
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic List<SendOTPProfiles> type, which
            // erasure would otherwise drop, so Gson can create typed elements.
            val profileListType = object : TypeToken<List<SendOTPProfiles>>() {}.type
            userProfileList = gson.fromJson(strProfileToView, profileListType)

            initiateAllViews()
        }catch (error:Exception){
            Log.d("CustomerIDSelection", "CustomerIDSelection Exception")
        }
    }


    /**
     * Function that method calls to initialize all the view components
     */
    private fun initiateAllViews(){
        // This must run after userProfileList is filled, because one button is created per
        // profile.
        addRadioButtons()
       val buttonProceed =findViewById<AppCompatButton>(R.id.buttonProceed)
        buttonProceed.setOnClickListener(this)

        // The message stays empty when the user entered no ID.
        var strTextMsgToDisplay = ""
        if (AppConstants.Constants.USER_ID_ENTERED_BY_USER != "") {
            // Only the end of the entered ID is shown: the last 10 characters of an email, or the
            // last 4 digits of a mobile number, so "9000000001" appears as "0001".
            if (AppConstants.EmailValidation.isValidEmail(AppConstants.Constants.USER_ID_ENTERED_BY_USER)) {
                strTextMsgToDisplay =  "${getString(R.string.your_registered_email_id)}${AppConstants.Constants.USER_ID_ENTERED_BY_USER.takeLast(10)} ${resources.getString(R.string.customer_id_msg)}"
            } else if (Utility.isValidMobile(AppConstants.Constants.USER_ID_ENTERED_BY_USER)) {
                strTextMsgToDisplay =  "${getString(R.string.your_registered_mobile_number)}${AppConstants.Constants.USER_ID_ENTERED_BY_USER.takeLast(4)} ${resources.getString(R.string.customer_id_msg)}"
            } else{
                // If the entered ID is neither a valid email nor a valid mobile number, the first
                // profile's mobile number is shown instead, so the list must not be empty here.
                strTextMsgToDisplay = "${getString(
                    R.string.your_registered_mobile_number
                )}${userProfileList[0].mobile_no.toString().takeLast(4)} ${resources.getString(R.string.customer_id_msg)}"
            }
        }

       findViewById<TextView>(R.id.textViewCustIDMsg).text = strTextMsgToDisplay
    }


    private fun addRadioButtons() {

        // The negated state_checked entry matches unchecked buttons, which get white, and checked
        // buttons get orange. ColorStateList uses the first state set that matches.
        val colorStates = arrayOf(
            intArrayOf(-state_checked),
            intArrayOf(state_checked)
        )
        val myColorList = intArrayOf(
            Color.WHITE,
            Color.rgb(255, 165, 0) // orange
        )
        val myColorStateList = ColorStateList(colorStates, myColorList)
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroupCustomerID)
        radioGroup.orientation = RadioGroup.VERTICAL

        // The counter gives button ids 0, 1, 2… in list order, matching the list indexes.
        var i = 0
        for (profile in userProfileList) {
            val radioButton = AppCompatRadioButton(this)
            radioButton.id = i
            // The customer ID goes on the first line and the policy holder's name on the second.
            radioButton.text =  profile.customer_id+ " \nPolicy Holder: " + profile.user_name
            radioButton.setTextColor(Color.WHITE)
            radioButton.setPadding(16, 16, 16, 0)
            radioButton.supportButtonTintList = myColorStateList
            radioButton.setOnClickListener (clickListener)
            radioGroup.addView(radioButton)
            i++
        }

    }

    private fun onRadioButtonClicked(view: View) {
        val selectedId = view.getId() // selected radio button id ( index of list)
        Log.d("Radio Selected Value", " Id is " + selectedId)

        val radioGroup = findViewById<RadioGroup>(R.id.radioGroupCustomerID)
        // By the time the click listener runs, the tapped button is already checked, so the
        // group's checked id is the same as the index of the tapped profile.
        val selectedRadioButtonID = radioGroup.getCheckedRadioButtonId()
        Constants.USER_ID =  userProfileList[selectedRadioButtonID].user_id.toString()
        // A null customer_id is stored as "".
        Constants.CUSTOMER_ID =  userProfileList[selectedRadioButtonID].customer_id ?: ""
        Constants.USER_NAME =  userProfileList[selectedRadioButtonID].user_name.toString().trim()

        // Null or empty party_id is stored as "" rather than the text "null" that toString would
        // produce.
        if (!TextUtils.isEmpty(userProfileList[selectedRadioButtonID].party_id)) {
            Constants.PARTY_ID =  userProfileList[selectedRadioButtonID].party_id.toString()
        } else {
            Constants.PARTY_ID = ""
        }
        isRadioSelected = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonProceed -> {
                if (isRadioSelected) {
                    // Forgot-password mode goes to SetPasswordActivity and passes the mode along;
                    // any other mode opens MainActivity.
                    if (screenMode.equals("ForgotPasswordActivity")) {
                        val i = Intent(applicationContext, SetPasswordActivity::class.java)
                        i.putExtra(AppConstants.Constants.pswScreenScenarios,screenMode) // ForgotPasswordActivity
                        startActivity(i)
                    } else {
                        // NEW_TASK together with CLEAR_TASK removes the current task's activities,
                        // so MainActivity becomes the root and Back cannot reach this flow.
                        intent = Intent(applicationContext, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                } else {

                    // Both callbacks are empty, so closing the alert leaves the user on this
                    // screen to pick a profile.
                    DialogUtility().showFailureAlertDialog(
                        this,
                        resources.getString(R.string.alert),
                        resources.getString(R.string.customer_id_error_msg),
                        resources.getString(R.string.ok),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                            }

                            override fun onNo() {
                            }
                        },
                    )
                }
            }
        }

    }

    /**
     * CLEAR_TOP removes any activities above an existing LoginActivity in the task, and super then
     * finishes this activity.
     */
    override fun onBackPressed() {
        val callLoginIntent = Intent(this, LoginActivity::class.java)
        startActivity(callLoginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        super.onBackPressed()
    }

    /**
     * Sets USER_ID_ENTERED_BY_USER, appends two profiles, then runs one path chosen by actionId.
     * Action 1 drives Proceed through forgot-password, normal and no-selection cases, 2 and 3
     * rebuild the views, and 4 triggers Back. It always returns an empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        var data = ""

        Constants.USER_ID_ENTERED_BY_USER = "testuser01"
        // The profiles are appended on every call, so calling it again makes the list longer.
        userProfileList.add(SendOTPProfiles("testuser01", "Test Holder","10001","9000000001","tester@mail.example",""))
        userProfileList.add(SendOTPProfiles("testuser01cs", "Test Holder","10001","9000000001","tester@mail.example",""))
        when (actionId) {
            1 -> { // OnClick radioButtonProceed

                isRadioSelected = true

                screenMode = "ForgotPasswordActivity"// Forgot password
                var myButton = findViewById<AppCompatButton>(R.id.buttonProceed)
                onClick(myButton)

                // Any mode other than "ForgotPasswordActivity" takes the MainActivity branch.
                screenMode = "PasswordActivity" // For password activity
                onClick(myButton)

                // With the flag cleared, the third click takes the alert branch.
                isRadioSelected = false
                onClick(myButton)

            }
            2 -> { // Test - addRadioButtons
                addRadioButtons()
            }
            3 -> { // Test - initiateAllViews,
                initiateAllViews()
            }
            4 -> { // onBackPressed

                onBackPressed()
            }
        }
        return data
    }

}
