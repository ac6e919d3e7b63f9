package bajaj.customer.screens.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import bajaj.customer.screens.R

/**
 * Registered by the splash for connectivity changes; tells the user when the network is gone.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (!Utility.isInternetAvailable(context)) {
            Utility.toast(context, context.getString(R.string.label_network_error))
        }
    }
}
