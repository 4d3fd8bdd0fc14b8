/*
 * Receives Firebase Cloud Messaging pushes and handles two kinds of payload. If a data payload has
 * an "rnsMsg" value starting with "D8WLT" or "VTS", that value is passed to the application's HCE
 * processor. If the message has a notification payload, it is shown as a system notification that
 * opens SplashActivity when tapped. When FCM issues a new token, the token is saved to Paper
 * storage under "fcn_token" on the main thread.
 */
package fido.mkb_mobile.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fido.mkb_mobile.R;
import fido.mkb_mobile.app.MKBApplication;
import fido.mkb_mobile.ui.activity.splash.SplashActivity;
import fido.mkb_mobile.utils.Logger;

import io.paperdb.Paper;

import java.util.Random;

public class NotificationService extends FirebaseMessagingService {
    private boolean vibrate;
    private Uri soundUri ;

    public NotificationService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            Log.d("Logger==", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        Log.d("frommessage: ", "From: " + remoteMessage.getFrom());
        // The data check and the later notification check are independent, so a message that
        // carries both is forwarded to HCE and also displayed.
        if (remoteMessage.getData().containsKey("rnsMsg")) {
            Logger.writeErrorLog("push notification data before: " + remoteMessage.getData().get("rnsMsg"));
                String hceData = remoteMessage.getData().get("rnsMsg");
                Logger.writeErrorLog("push notification data: " + hceData);
                // Only non-empty values with one of the two prefixes reach
                // processPushNotification. Any other value is only logged.
                if (hceData.length() > 0 && (hceData.startsWith("D8WLT") || hceData.startsWith("VTS"))) {
                    Logger.writeErrorLog("HCE API NOTIFI    CATION SENT");
                    MKBApplication.Companion.getHCE().processPushNotification(hceData);
                }
        }

        if (remoteMessage.getNotification() != null) {
            // A null title or body becomes an empty string. The vibration pattern {0} holds a
            // single zero delay and no vibration periods.
            sendNotification(remoteMessage.getNotification().getTitle() != null ?
                            remoteMessage.getNotification().getTitle() : "",
                    remoteMessage.getNotification().getBody() != null ?
                            remoteMessage.getNotification().getBody() : "",
                    new long[]{0}, soundUri);
        }
    }

    private void sendNotification(String title, String messageBody, long[] vibrate, Uri soundUri) {
        Intent intent = new Intent(this, SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are finished instead
        // of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, getRequestCode() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(vibrate)
                .setSound(soundUri)
                .setSmallIcon(R.drawable.main_logo)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification id is a fresh random value, so a new message usually gets its own entry
        // rather than replacing an earlier one.
        notificationManager.notify(getRequestCode()/* ID of notification */, notificationBuilder.build());
    }

    /**
     * nextInt(900000) yields 0 to 899999, so adding 100 gives a result from 100 to 900099.
     */
    private static int getRequestCode() {
        Random rnd = new Random();
        return 100 + rnd.nextInt(900000);
    }

    @Override
    public void onNewToken(String fcmToken) {
        super.onNewToken(fcmToken);
        // Posting the runnable makes the Paper write run later on the main looper rather than on
        // the thread that delivered the token.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> {
            Paper.book().write("fcn_token", fcmToken);
        };
        handler.post(runnable);
    }
}
