/*
 * Static helpers for starting activities, clearing notifications, hiding the soft keyboard,
 * loading images with Picasso and converting server date strings. Image URLs go through
 * RestClient.resolve before loading, so they follow the same server override as API calls. Date
 * parsing uses Locale.US, so reading the numbers does not depend on the device language.
 */
package com.solrivik.app.helpers;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.solrivik.app.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtilis {

    /**
     * utcToLocal uses this layout for both its input and its output.
     */
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static void goToActivity(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }

    /* opens target as the only screen of a new task (login, logout) */
    public static void clearAllgoToActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        // CLEAR_TASK works only together with NEW_TASK. Together they finish every activity in the
        // task before target starts, so Back then leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /* activity may be null (a home screen's static instance that is not there) */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // With no focused view, the decor view's window token is used. That token still belongs to
        // the window that shows the keyboard.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setImagePicasso(Context context, ImageView imageView, String url) {
        // Picasso 2.5.2 throws on an empty path
        if (url == null || url.trim().isEmpty()) {
            // A blank URL shows the grey drawable directly instead of starting a load.
            Picasso.with(context).load(R.drawable.dh_grey).into(imageView);
        } else {
            // The same grey drawable shows while the image loads.
            Picasso.with(context).load(RestClient.resolve(url)).placeholder(R.drawable.dh_grey).into(imageView);
        }
    }

    /* "yyyy-MM-dd HH:mm:ss" in UTC -> the same format in the device time zone */
    public static String utcToLocal(String utcDateTime) throws ParseException {
        SimpleDateFormat utcFormat = new SimpleDateFormat(SERVER_DATE_TIME, Locale.US);
        // Example: with the device at UTC+2, a UTC value at 10:00:00 comes back as 12:00:00.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Text that does not match the pattern throws ParseException to the caller.
        Date date = utcFormat.parse(utcDateTime);
        SimpleDateFormat localFormat = new SimpleDateFormat(SERVER_DATE_TIME, Locale.US);
        localFormat.setTimeZone(TimeZone.getDefault());
        return localFormat.format(date);
    }

    public static String formatDateTime(String dateTime, String fromPattern, String toPattern) throws ParseException {
        Date date = new SimpleDateFormat(fromPattern, Locale.US).parse(dateTime);
        // Parsing uses Locale.US, while the output follows the device locale, so names such as
        // months appear in the device language.
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }
}
