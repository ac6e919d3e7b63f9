package bajaj.customer.screens.otpValidation.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Hears the SMS that startSmsUserConsent waits for, which Play services broadcasts and only it may
 * send, and hands the intent that asks the user to share it to askConsent. The OTP screens start it
 * for their REQ_USER_CONSENT result.
 */
class SmsConsentReceiver(private val askConsent: (Intent) -> Unit) : BroadcastReceiver() {

    fun register(context: Context) {
        ContextCompat.registerReceiver(context, this, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let(askConsent)
        }
    }
}
