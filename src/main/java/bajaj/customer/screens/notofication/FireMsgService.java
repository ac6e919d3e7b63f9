/*
 * Turns every incoming Firebase message into one local notification that opens the dashboard
 * screen when tapped.
 */
package bajaj.customer.screens.notofication;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.DashboardActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FireMsgService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("Msg", "Message received ["+remoteMessage+"]");

       // With CLEAR_TOP, if the dashboard is already in the task, the activities above it are
       // closed instead of a second dashboard being pushed on top.
       Intent i = new Intent(this, DashboardActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, so the tap works a single
        // time.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 1410, i, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_bajaj_logo);
        mBuilder.setContentTitle("Message");
        // A data-only message has no notification part, so the text is null and only the title
        // shows.
        mBuilder.setContentText(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1410 means each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(1410, mBuilder.build());
    }
}
