/*
 * Static helpers that give the user feedback: one shared progress dialog, short toasts, a long
 * snackbar with one action, and yes/no or OK alert dialogs. showProgressDialog and
 * hideProgressDialog share the static progressDialog field, and showing a new dialog first
 * dismisses any earlier one.
 */
package com.solrivik.app.helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public class AlertUtil {

    // one progress dialog at a time, so hideProgressDialog() needs no argument
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity) {
        // Dismissing the previous dialog first means the field never loses track of a dialog that
        // is still on screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        // It cannot be cancelled, so only hideProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /* a no-op when no dialog shows */
    public static void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Clearing the field lets a later call see that nothing is showing.
            progressDialog = null;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The snackbar attaches to the given view, and the action listener runs when actionText is
     * tapped.
     */
    public static void showSnackBarLong(Activity activity, View view, String message, String actionText, View.OnClickListener action) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(actionText, action)
                .show();
    }

    /**
     * The "Yes" button runs positive and the "No" button runs negative.
     */
    public static void showAlertDialog(Context context, String title, String message,
                                       DialogInterface.OnClickListener positive,
                                       DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", positive)
                .setNegativeButton("No", negative)
                .show();
    }

    /**
     * The only button, OK, just dismisses the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
