/*
 * Drives the distributor login flow through Robolectric. loginScreen builds the account-type
 * screen, taps the distributor card and takes the login screen it starts, and login fills in the
 * seeded email and a password and taps the login button. The success test checks the stored login
 * flag, the user type and the name shown on the distributor home screen. The failure test checks
 * for the server's message and that the login screen started nothing.
 */
package com.solrivik.app;

import android.widget.EditText;

import com.solrivik.app.activity.AccountTypeActivity;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.activity.LoginDistributorActivity;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DistributorLoginTest extends AppTestCase {

    /**
     * Starts from the account-type screen, so the distributor card is what leads to the login
     * screen.
     */
    private LoginDistributorActivity loginScreen() {
        AccountTypeActivity accountType = Robolectric.buildActivity(AccountTypeActivity.class).setup().get();
        click(accountType.findViewById(R.id.cdDistributor));
        return next(accountType, LoginDistributorActivity.class);
    }

    private void login(LoginDistributorActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.edtEmail)).setText(DISTRIBUTOR);
        ((EditText) screen.findViewById(R.id.edtPassword)).setText(password);
        click(screen.findViewById(R.id.txtBtnLogin));
    }

    @Test
    public void seededDistributorReachesHome() {
        LoginDistributorActivity screen = loginScreen();
        login(screen, DISTRIBUTOR_PASSWORD);
        HomeForDistributorActivity home = next(screen, HomeForDistributorActivity.class);
        SharedPrefrencesManager prefs = SharedPrefrencesManager.getInstance(home);
        assertTrue(prefs.getBoolean("isLogin", false));
        // The preference key is read with its exact spelling, "userTYpe".
        assertEquals("distributor", prefs.getString("userTYpe", ""));
        assertEquals("Northline Traders", text(home.findViewById(R.id.txtName)));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginDistributorActivity screen = loginScreen();
        login(screen, "wrong");
        awaitToast("Incorrect password");
        // A wrong password must leave the user on the login screen, so no activity may have been
        // started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
