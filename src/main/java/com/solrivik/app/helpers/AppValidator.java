/*
 * Form field checks. Each public method trims the EditText's text, tests one rule and, on failure,
 * puts the message on the field through check. Callers can chain the checks with && so that
 * validation stops at the first failing field, which then has focus.
 */
package com.solrivik.app.helpers;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Each check shows its message on the field itself and returns false when the field fails.
 */
public class AppValidator {

    public static boolean isValid(Context context, EditText field, String message) {
        return check(field, !text(field).isEmpty(), message);
    }

    public static boolean isValidEmail(Context context, EditText field, String message) {
        return check(field, Patterns.EMAIL_ADDRESS.matcher(text(field)).matches(), message);
    }

    public static boolean isValidPassword(Context context, EditText field, String message) {
        return check(field, !text(field).isEmpty(), message);
    }

    /* letters and spaces only */
    public static boolean isOnlyChars(Context context, EditText field, String message) {
        // \p{L} matches letters of any script, so accented letters pass, but digits, hyphens and
        // apostrophes fail. A blank field also fails, because + needs at least one character.
        return check(field, text(field).matches("[\\p{L} ]+"), message);
    }

    /* six digits */
    public static boolean isValidPincode(Context context, EditText field, String message) {
        // Example: "560001" passes, while "56000" and "56 0001" fail.
        return check(field, text(field).matches("\\d{6}"), message);
    }

    private static String text(EditText field) {
        // Because of the trim, a field holding only spaces counts as empty.
        return field.getText().toString().trim();
    }

    private static boolean check(EditText field, boolean valid, String message) {
        if (!valid) {
            field.setError(message);
            // Focus moves to the failing field so that its error message shows.
            field.requestFocus();
        }
        return valid;
    }
}
