/*
 * Turns a geofence entry into at most one stored message and one notification per place. onReceive
 * ignores errors and any transition other than an enter. For each triggering geofence it finds the
 * lbs row whose lbsid matches the request id, and skips the place if a pushed_lbs row with that
 * lbsid already exists or the current time is outside its window. Otherwise it saves a new
 * pushed_lbs row and calls notify, which records the place in SharedPreferences before posting.
 */
package com.zennolor.panasonic.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.database.table.lbs;
import com.zennolor.panasonic.database.table.pushed_lbs;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * Receives the geofence events of the places stored from GetLBS. Entering a place within its
 * Timefr..Timeto turns its message into a pushed_lbs row, shown among the news messages, and a
 * notification that opens the app on that message.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    /**
     * The id of the notification channel that notify creates and posts to.
     */
    private static final String CHANNEL_ID = "lbs";
    /**
     * One pattern parses timefr and timeto and also formats sendtime, so all three share one text
     * form.
     */
    private static final String TIME_PATTERN = "yyyy.MM.dd HH:mm";

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // Exit and dwell events return here, so leaving a place or staying in it never posts
        // anything.
        if (event.hasError() || event.getGeofenceTransition() != Geofence.GEOFENCE_TRANSITION_ENTER) {
            return;
        }
        // Locale.TAIWAN only affects locale-dependent text; this pattern is all digits and
        // punctuation.
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.TAIWAN);
        Date now = new Date();
        for (Geofence geofence : event.getTriggeringGeofences()) {
            // The request id is compared to lbsid as text, so a geofence id "12" matches the row
            // whose lbsid is 12.
            List<lbs> places = LitePal.where("lbsid = ?", geofence.getRequestId()).find(lbs.class);
            // A pushed_lbs row with the same lbsid marks the place as already delivered, so
            // entering it again later sends nothing. A request id with no stored place is skipped
            // too.
            if (places.isEmpty() || !LitePal.where("lbsid = ?", geofence.getRequestId()).find(pushed_lbs.class).isEmpty()) {
                continue;
            }
            lbs place = places.get(0);
            try {
                // Both ends are included: a time equal to timefr or timeto passes, because only
                // strictly before or strictly after skips the place.
                if (now.before(format.parse(place.getTimefr())) || now.after(format.parse(place.getTimeto()))) {
                    continue;
                }
            } catch (ParseException e) {
                // A timefr or timeto that does not match the pattern skips only this place; the
                // loop goes on with the next one.
                continue;
            }
            pushed_lbs message = new pushed_lbs();
            message.setLbsid(place.getLbsid());
            message.setMsgType("0");
            message.setTitle(place.getTitle());
            message.setUrl(place.getUrl());
            message.setContent(place.getContent());
            // The send time is the current minute, formatted with the same pattern as the window.
            message.setSendtime(format.format(now));
            message.setPhone(place.getPhone());
            message.setGoogleurl(place.getGoogleurl());
            // The row is saved before notify, so an exception while posting still leaves the place
            // marked as delivered.
            message.save();
            notify(context, place);
        }
    }

    private void notify(Context context, lbs place) {
        // msgid and msgtype hold only one place. When several places fire in one event, the last
        // one processed is the one stored.
        new SharedPreferencesUtils(context).setValue("msgid", String.valueOf(place.getLbsid()));
        new SharedPreferencesUtils(context).setValue("msgtype", "0");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists raises no error, so calling this on every
        // notification is allowed.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "地點訊息", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using lbsid as the request code gives each place its own PendingIntent instead of
        // sharing one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, place.getLbsid(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The notification id is also lbsid, so a second post for the same place replaces the
        // first instead of adding another.
        manager.notify(place.getLbsid(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(place.getTitle())
                .setContentText(place.getContent())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
