/*
 * Logs the new Firebase instance ID token whenever the platform signals a refresh; the code here
 * neither stores nor sends it.
 */
package bajaj.customer.screens.notofication;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FireIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String token =  FirebaseInstanceId.getInstance().getToken();
        Log.d("Not","Token ["+token+"]");
    }
}
