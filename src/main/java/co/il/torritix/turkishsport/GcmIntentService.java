/*
 * Handles push messages delivered to an IntentService. onHandleIntent reads the alert text and
 * routing extras, then uses the message type and the stored session to decide whether to notify.
 * It hands off to showNotification, which builds and posts a notification whose tap target depends
 * on two static flags in TurkishSportApplication. Every intent, handled or ignored, ends with
 * GcmBroadcastReceiver.completeWakefulIntent.
 */
package co.il.torritix.turkishsport;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import co.il.torritix.turkishsport.activities.SplashScreen;
import co.il.torritix.turkishsport.activities.TrainerMainScreenActivity;
import co.il.torritix.turkishsport.session.SessionManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    private static final String TAG = "GcmIntentService";
    NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    public GcmIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);
        // Since the type must equal "gcm", the send_error and deleted_messages checks never change
        // the result. Other types, or empty extras, skip straight to completion.
        if (!extras.isEmpty() && !"send_error".equals(messageType) && !"deleted_messages".equals(messageType)
                && "gcm".equals(messageType)) {
            String message = extras.getString("alert");
            String type = extras.getString("t");
            // A null type becomes empty so the toLowerCase calls below cannot throw; an empty type
            // falls to the final branch.
            if (type == null) {
                type = "";
            }
            String groupId = extras.getString("gid");
            String subType = extras.getString("st");
            if (subType == null) {
                subType = "";
            }
            String userId = extras.getString("uid");
            SessionManager sessionManager = new SessionManager(this);
            // Only notify the logged-in user, and only if the message targets them (or no one in particular)
            boolean shouldNotify = sessionManager.isLoggedIn() && (userId == null || Integer.toString(sessionManager.getUserInfo().getId()).equals(userId));
            if (type.toLowerCase().equals("group")) {
                if (shouldNotify) {
                    showNotification(message, type, groupId, subType);
                }
            } else if (type.toLowerCase().equals("personal")) {
                if (shouldNotify) {
                    showNotification(message, type, "", "");
                }
            } else {
                // Types other than group and personal notify even when no one is logged in.
                showNotification(message, type, "", "");
            }
            Log.i(TAG, "Received: " + extras.toString());
        }
        // Placed after the if so it also runs for ignored messages.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void showNotification(String message, String type, String gid, String subType) {
        if (message != null && !message.isEmpty()) {
            this.notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            Intent intent;
            // While notifications are suppressed, the PendingIntent wraps a bare Intent with no
            // target or extras.
            if (TurkishSportApplication.getNotificationsSuppressed() != null && TurkishSportApplication.getNotificationsSuppressed()) {
                intent = new Intent();
            } else {
                // Only a null flag selects SplashScreen; false, as set by markMainScreenNotReady,
                // still opens TrainerMainScreenActivity.
                intent = TurkishSportApplication.isMainScreenReady() == null
                        ? new Intent(this, SplashScreen.class)
                        : new Intent(this, TrainerMainScreenActivity.class);

                intent.putExtra("type", type);
                intent.putExtra("gid", gid);
                intent.putExtra("subType", subType);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // PendingIntent.getActivity with request code 0 reuses an existing PendingIntent
                // when the intents compare equal, and extras are not part of that comparison. A
                // time-stamped action makes each intent distinct, so the new extras are kept.
                intent.setAction("actionstring" + System.currentTimeMillis());
            }
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_stat_gcm).setContentTitle(
                    getString(R.string.app_name)).setStyle(
                    new NotificationCompat.BigTextStyle().bigText(message)).setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true).setContentText(
                    message);
            builder.setContentIntent(activity);
            // A fixed ID means each new notification replaces the one shown before.
            this.notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
