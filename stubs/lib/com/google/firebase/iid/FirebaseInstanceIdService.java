// Stand-in for Firebase Instance ID's FirebaseInstanceIdService (not served by the registry here):
// a plain service whose token never refreshes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() { }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
