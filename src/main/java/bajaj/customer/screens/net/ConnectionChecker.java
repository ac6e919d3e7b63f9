/*
 * Reports whether the device has an active network that is both available and connected, by asking
 * the system ConnectivityManager for its active NetworkInfo on every call. getInstance lazily
 * creates one shared instance, which keeps the last result in the connected field between calls.
 */
package bajaj.customer.screens.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import bajaj.customer.screens.utilities.AppLogs;

public class ConnectionChecker {

	private static ConnectionChecker connectionChecker;
	private boolean connected = false;
	private ConnectivityManager connectivityManager;
	private NetworkInfo activeNetworkInfo;

	public static ConnectionChecker getInstance() {
		if (connectionChecker == null) {
			connectionChecker = new ConnectionChecker();
		}
		return connectionChecker;
	}

	public boolean isConnected(Context context) {
		try {
			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

			if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected()) {
				connected = false;
			} else {
				connected = true;
			}
		} catch (Exception e){
			System.out.println ( "CheckConnectivity Exception: " + e.getMessage() );
			AppLogs.v("connectivity", context.toString());
		}

		return connected;
	}
}
