/*
 * All requests go through request. It checks each permission first and, when none is missing,
 * calls the listener with true at once. Otherwise it stores the listener under a new request code
 * and asks the system only for the missing permissions. The static listeners map is the state
 * shared between request and onRequestPermissionsResult, so a listener is called and removed only
 * when the result is delivered through this class.
 */
package com.solrivik.app.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions. The activity must pass its onRequestPermissionsResult on to
 * {@link #onRequestPermissionsResult}; each request has its own code, and its listener is
 * dropped on the first delivery, so a second delivery of the same result does nothing.
 */
public class PermissionsUtil {

    public static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String READ_SMS = Manifest.permission.READ_SMS;
    public static final String RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;

    // request codes must fit in 16 bits for a FragmentActivity
    private static final int FIRST_REQUEST_CODE = 700;
    /**
     * The next code to hand out; codes cycle from 700 up to 0xffff.
     */
    private static int nextRequestCode = FIRST_REQUEST_CODE;
    /**
     * Pending listeners, keyed by request code. An entry exists from the request until its result
     * is delivered.
     */
    private static final Map<Integer, PermissionListener> listeners = new HashMap<>();

    public interface PermissionListener {
        void onPermissionResult(boolean isGranted);
    }

    public static void askPermission(Activity activity, String permission, PermissionListener listener) {
        request(activity, new String[]{permission}, listener);
    }

    public static void askPermissions(Activity activity, String first, String second, PermissionListener listener) {
        request(activity, new String[]{first, second}, listener);
    }

    private static void request(Activity activity, String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the listener runs before request returns, and no system dialog
        // is shown.
        if (missing.isEmpty()) {
            listener.onPermissionResult(true);
            return;
        }
        int requestCode = nextRequestCode;
        // Example: after 0xffff (65535) has been used, the next code is 700 again, so codes stay
        // within 16 bits. A listener still pending under a reused code would be replaced by put.
        nextRequestCode = nextRequestCode == 0xffff ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        listeners.put(requestCode, listener);
        // Only the missing permissions are requested, so grantResults covers just those.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = listeners.remove(requestCode);
        if (listener == null) {
            return;
        }
        // an empty result means the request was cancelled
        boolean granted = grantResults.length > 0;
        // granted stays true only when there is at least one result and every result is
        // PERMISSION_GRANTED; for example, two permissions with one denied give false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        listener.onPermissionResult(granted);
    }
}
