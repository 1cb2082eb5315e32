/*
 * Builds and posts a notification for each incoming Firebase message. handleRemoteMessage fills
 * the message's data map and notification payload from its extras when they are not yet set. It
 * then sets title, body, sound, icon and colour, and downloads an optional image for the large
 * icon and a second style. It attaches a deep link when the data has REMOTE_DATA_LINK, subscribes
 * to REMOTE_DATA_TOPIC when present, and posts under id 0. onMessageReceived sends any exception
 * to Crashlytics instead of letting it escape.
 */
package com.ixnoza.megavpn.Services.BackgroundServices;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnoza.megavpn.R;

import common.DeepLinkIntents;

import f0.q_2;
import f0.r_2;

import com.google.firebase.FirebaseApp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import t.b_2;
import t.k_2;

import t6.a_2;

import util.NotificationHelper;

import y9.v_2;

public class PushNotificationService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        try {
            handleRemoteMessage(message);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void handleRemoteMessage(RemoteMessage message) {

        final Bundle extras = message.t;

        // The data map is built at most once per message. Only String values are kept, and keys
        // starting with google. or gcm., or equal to from, message_type or collapse_key, are
        // dropped. For extras {title:"Hi", "gcm.n.e":"1", from:"x"}, the map holds title alone.
        if (message.u == null) {
            final b_2 dataMap = new b_2();
            for (final String key : extras.keySet()) {
                final Object value = extras.get(key);
                if ((value instanceof String) && (!key.startsWith("google.") && !key.startsWith("gcm.")) && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key"))
                    dataMap.put(key, (String) value);
            }
            message.u = dataMap;
        }

        final k_2 remoteData = message.u;

        // The notification payload is created only when the extras carry one; a data-only message
        // leaves remoteNotif null, and reading its fields below then throws, which onMessageReceived
        // reports.
        if (message.v == null && a_2.u(extras))
            message.v = new RemoteMessage.Notification(new a_2(extras));

        final RemoteMessage.Notification remoteNotif = message.v;

        final f0.s_2 notificationBuilder = new f0.s_2(this, getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID));

        notificationBuilder.s.defaults = -1;

        notificationBuilder.s.flags |= Notification.FLAG_SHOW_LIGHTS;

        notificationBuilder.setContentTitle(remoteNotif.a);

        notificationBuilder.setContentText(remoteNotif.b);

        notificationBuilder.j = 0;

        // A plain r_2 style is set first; it is replaced below only when an image loads.
        notificationBuilder.h(new r_2());

        notificationBuilder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        notificationBuilder.s.icon = R.drawable.ic_notification;

        notificationBuilder.o = this.getResources().getColor(R.color.appLogoPrimaryColor);

        notificationBuilder.e(Notification.FLAG_AUTO_CANCEL, true);

        Bitmap largeIcon;
        // Without an image URL in the payload, no network request is made.
        final Uri notificationImageUri = remoteNotif.c != null ? Uri.parse(remoteNotif.c) : null;
        if (notificationImageUri != null) {
            // The download runs on the calling thread. A connection failure is recorded and leaves
            // the notification without an image; an undecodable body makes decodeStream return
            // null, with the same result.
            try {
                final HttpURLConnection urlConnection = (HttpURLConnection) new URL(notificationImageUri.toString()).openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                final InputStream inputStream = urlConnection.getInputStream();
                largeIcon = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                urlConnection.disconnect();
            } catch (final Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                largeIcon = null;
            }
        } else
            largeIcon = null;

        // The loaded bitmap serves as both the large icon and the picture in the q_2 style, which
        // replaces the earlier r_2 style.
        if (largeIcon != null) {
            notificationBuilder.f(largeIcon);
            final q_2 notificationTypeStyle = new q_2();
            final IconCompat iconCompat = new IconCompat(1);
            iconCompat.b = largeIcon;
            notificationTypeStyle.e = iconCompat;
            notificationTypeStyle.f = null;
            notificationTypeStyle.g = true;
            notificationBuilder.h(notificationTypeStyle);
        }

        // getOrDefault gives null when the key is absent, so messages without a link get no
        // PendingIntent.
        final String remoteDataLink = (String) remoteData.getOrDefault("REMOTE_DATA_LINK", null);
        if (remoteDataLink != null) {
            final Intent deepLinkIntent = DeepLinkIntents.buildIntent(remoteDataLink);
            // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT
            // alone. Request code 0 lets a newer link update the extras of a matching earlier
            // PendingIntent.
            notificationBuilder.g = PendingIntent.getActivity(this, 0, deepLinkIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        }

        final Notification notification = notificationBuilder.build();

        // The subscription is made on every message that carries REMOTE_DATA_TOPIC, before the
        // notification is posted.
        subscribeToTopic((String) remoteData.getOrDefault("REMOTE_DATA_TOPIC", null));

        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On API 26 and later, the channel must exist before notify, or the notification is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(this, getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID), getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_NAME), NotificationManager.IMPORTANCE_DEFAULT, 4, 1);
        }
        // The fixed id 0 makes each new message replace the one shown before.
        notificationManager.notify(0, notification);
    }

    @Override
    public final void onDeletedMessages() {

    }

    /**
     * A null topic does nothing. Otherwise the FirebaseMessaging instance for the default
     * FirebaseApp is fetched under a class-wide lock, and a v_2 built from the topic is passed on.
     */
    public static void subscribeToTopic(String topic) {
        if (topic != null) {
            FirebaseMessaging firebaseMessaging;
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            firebaseMessaging.getClass();
            v_2 subscription = new v_2(topic);
            firebaseMessaging.h.k(subscription);
        }
    }
}
