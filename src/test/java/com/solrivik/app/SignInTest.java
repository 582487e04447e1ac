/*
 * Robolectric tests of the sign-in flows, driven against the backend object: choosing an account
 * type, dealer signup and its refusals, OTP entry by typing, by an SMS broadcast and after a
 * resend, login of verified and unverified dealers, forgot password, logout, and the transport
 * used when no server is configured. Private helpers build screens, type into fields and read
 * field errors or OTP boxes. Flows move between screens through the base class's next, and wait
 * for server answers through await and awaitToast. Tests share state only through the app
 * preferences, read with prefs(), and the codes the backend has issued, read with otpFor.
 */
package com.solrivik.app;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solrivik.app.activity.AccountTypeActivity;
import com.solrivik.app.activity.ForgotPasswordActivity;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.activity.LoginDealerActivity;
import com.solrivik.app.activity.LoginDistributorActivity;
import com.solrivik.app.activity.OtpVerificationActivity;
import com.solrivik.app.activity.SignupDealerActivity;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestCase {

    /**
     * Box ids in digit order: otpBoxes reads them in this order and the typing loops put digit i
     * into OTP_BOXES[i], so reordering them scrambles the code.
     */
    private static final int[] OTP_BOXES = {R.id.edtOtpOne, R.id.edtOtpTwo, R.id.edtOtpThree,
            R.id.edtOtpFour, R.id.edtOtpFive, R.id.edtOtpSix};

    private static AccountTypeActivity accountType() {
        return Robolectric.buildActivity(AccountTypeActivity.class).setup().get();
    }

    private static LoginDealerActivity dealerLogin() {
        AccountTypeActivity accountType = accountType();
        click(accountType.findViewById(R.id.cdDealer));
        return next(accountType, LoginDealerActivity.class);
    }


    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Gives null when the field shows no error, so a test can both compare a message and assert
     * that no error is shown.
     */
    private static String error(Activity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Joins the six boxes' text in digit order; when all six are empty the result is the empty
     * string, which the tests treat as the cleared state.
     */
    private static String otpBoxes(Activity screen) {
        StringBuilder code = new StringBuilder();
        for (int id : OTP_BOXES) {
            code.append(text(screen.findViewById(id)));
        }
        return code.toString();
    }

    private static void login(LoginDealerActivity screen, String email, String password) {
        type(screen, R.id.edtEmail, email);
        type(screen, R.id.edtPassword, password);
        click(screen.findViewById(R.id.txtBtnLogin));
    }

    /**
     * Preferences bound to the test application; tests read the session keys isLogin, userTYpe,
     * DTCODE and loginResponse through this after each flow.
     */
    private static SharedPrefrencesManager prefs() {
        return SharedPrefrencesManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The OTP screen as signup leaves it: the new account's login response stored, no resend. */
    private OtpVerificationActivity otpScreen() throws Exception {
        // The stored response is the backend's own answer for NEW_DEALER, the same account whose
        // code the tests then read with otpFor; "user" is the role value a dealer login leaves
        // behind, as verifiedDealerReachesHomeWithTheSession asserts.
        prefs().setString("loginResponse", api("login", "email", NEW_DEALER, "password", DEALER_PASSWORD, "user_type", "1").toString());
        prefs().setString("userTYpe", "user");
        return Robolectric.buildActivity(OtpVerificationActivity.class).setup().get();
    }

    @Test
    public void accountTypeCardsOpenTheirLoginScreens() {
        // dealerLogin() already checks the dealer card's route; a second account-type screen is
        // built so the distributor card is tapped on a screen that has started nothing yet.
        dealerLogin();
        AccountTypeActivity accountType = accountType();
        click(accountType.findViewById(R.id.cdDistributor));
        next(accountType, LoginDistributorActivity.class);
    }

    @Test
    public void signUpLinkCreatesTheDealerAndOpensItsOtpScreen() {
        LoginDealerActivity login = dealerLogin();
        TextView link = login.findViewById(R.id.txtDonotHaveAccount);
        Spanned text = (Spanned) link.getText();
        // Takes the first clickable span and, before clicking, checks that it covers exactly the
        // "Sign up here" words, so a link moved onto other text fails here instead of opening the
        // wrong screen.
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Sign up here", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        // Calls the span's handler directly, the same action a tap on that text would run.
        span.onClick(link);
        SignupDealerActivity signup = next(login, SignupDealerActivity.class);
        fillSignup(signup, "Kiran Das", "kiran@example.com", "9833333333");
        click(signup.findViewById(R.id.txtBtnSignup));
        OtpVerificationActivity otp = next(signup, OtpVerificationActivity.class);
        // The OTP screen must show the phone number typed at signup, and the backend must hold a
        // six-character code for the new email, which shows that the signup request reached it.
        assertEquals("9833333333", text(otp.findViewById(R.id.txtphoneNo)));
        assertEquals(6, backend.otpFor("kiran@example.com").length());
    }

    /**
     * Rewrites every field and re-ticks the box on each call, so each round of the refusal test
     * starts from a valid form with exactly one input spoiled afterwards.
     */
    private static void fillSignup(SignupDealerActivity signup, String name, String email, String phone) {
        type(signup, R.id.edtFullName, name);
        type(signup, R.id.edtEmail, email);
        type(signup, R.id.edtPhone, phone);
        type(signup, R.id.edtPassword, "kiran@123");
        type(signup, R.id.edtConfirmPassword, "kiran@123");
        ((CheckBox) signup.findViewById(R.id.checkboxTC)).setChecked(true);
    }

    @Test
    public void signUpRefusesBadFieldsAnUntickedTermsBoxAndATakenEmail() {
        SignupDealerActivity signup = Robolectric.buildActivity(SignupDealerActivity.class).setup().get();
        // Each round below breaks one input: the first three are reported as field errors, while
        // the unticked box and the mismatched confirmation are reported as toasts.
        fillSignup(signup, "", "kiran@example.com", "9833333333");
        click(signup.findViewById(R.id.txtBtnSignup));
        assertEquals("Please Enter Your Full Name", error(signup, R.id.edtFullName));
        fillSignup(signup, "Kiran Das", "kiran@", "9833333333");
        click(signup.findViewById(R.id.txtBtnSignup));
        assertEquals("Please Enter Your Email Id", error(signup, R.id.edtEmail));
        fillSignup(signup, "Kiran Das", "kiran@example.com", "98333");
        click(signup.findViewById(R.id.txtBtnSignup));
        assertEquals("Please Enter a 10 digit Phone No", error(signup, R.id.edtPhone));
        fillSignup(signup, "Kiran Das", "kiran@example.com", "9833333333");
        ((CheckBox) signup.findViewById(R.id.checkboxTC)).setChecked(false);
        click(signup.findViewById(R.id.txtBtnSignup));
        assertEquals("Please accept the Terms and Conditions", ShadowToast.getTextOfLatestToast());
        fillSignup(signup, "Kiran Das", "kiran@example.com", "9833333333");
        type(signup, R.id.edtConfirmPassword, "other");
        click(signup.findViewById(R.id.txtBtnSignup));
        assertEquals("Password and Confirm Password should be Same", ShadowToast.getTextOfLatestToast());
        // None of the refused rounds may reach the backend: no account, and so no code, exists yet
        // for this email.
        assertNull(backend.otpFor("kiran@example.com"));
        // DEALER is an account the backend already has, so this round passes every local check and
        // only the server refuses it; the test waits for that answer and then requires that no
        // screen was opened.
        fillSignup(signup, "Kiran Das", DEALER, "9833333333");
        click(signup.findViewById(R.id.txtBtnSignup));
        awaitToast("Email already registered");
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void typingTheSixDigitsVerifiesAndOpensTheDealerHome() throws Exception {
        OtpVerificationActivity otp = otpScreen();
        String code = backend.otpFor(NEW_DEALER);
        // Types one digit per box without clicking any submit, so the test expects the sixth digit
        // alone to trigger verification and the move to the dealer home.
        for (int i = 0; i < 6; i++) {
            type(otp, OTP_BOXES[i], code.substring(i, i + 1));
        }
        next(otp, HomeForDealerActivity.class);
        assertTrue(prefs().getBoolean("isLogin", false));
    }

    @Test
    public void wrongCodeClearsTheBoxesAndResendMakesANewCode() throws Exception {
        OtpVerificationActivity otp = otpScreen();
        String code = backend.otpFor(NEW_DEALER);
        // Changes only the first digit by adding one modulo ten: "482913" becomes "582913" and
        // "912345" becomes "012345", so the wrong code always differs from the right one yet keeps
        // six digits.
        String wrong = (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
        for (int i = 0; i < 6; i++) {
            type(otp, OTP_BOXES[i], wrong.substring(i, i + 1));
        }
        awaitToast("Invalid OTP");
        // A refused code must clear all six boxes; a resend must then make the backend issue a
        // different code, and the toast must name the account's phone number.
        assertEquals("", otpBoxes(otp));
        click(otp.findViewById(R.id.txtOtpResend));
        awaitToast("OTP sent to 9822222222");
        assertNotEquals(code, backend.otpFor(NEW_DEALER));
    }

    /** Delivers an SMS as the phone does: one 3GPP SMS-DELIVER PDU from +919800000000, its text in UCS-2. */
    private static void receiveSms(Activity screen, String text) {
        // UTF-16BE gives the UCS-2 text two bytes per character here: "OTP 123456" is 20 bytes,
        // and body.length is written as the last of the 20 header bytes.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0x00, 0x04, 12, (byte) 0x91, 0x19, (byte) 0x89, 0, 0, 0, 0, 0x00, 0x08,
                0x62, 0x21, 0x71, 0x21, 0x43, 0x00, 0x00, (byte) body.length}, 0, 20);
        pdu.write(body, 0, body.length);
        // Sends the same SMS_RECEIVED broadcast the platform sends, with the pdus and format
        // extras that Telephony.Sms.Intents.getMessagesFromIntent reads; idling the main looper
        // then runs any receiver the screen registered.
        screen.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void otpSmsFillsTheSixBoxes() throws Exception {
        // Granted before otpScreen() builds the activity, so the screen is created with SMS access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        OtpVerificationActivity otp = otpScreen();
        String code = backend.otpFor(NEW_DEALER);
        // A message with digits but no six-digit code must leave the boxes empty; only the message
        // carrying the code may fill them, and filled boxes must then verify just as typing does.
        receiveSms(otp, "Your order 12345 has shipped");
        assertEquals("", otpBoxes(otp));
        receiveSms(otp, "OTP " + code);
        assertEquals(code, otpBoxes(otp));
        next(otp, HomeForDealerActivity.class);
    }

    @Test
    public void verifiedDealerReachesHomeWithTheSession() {
        LoginDealerActivity screen = dealerLogin();
        login(screen, DEALER, DEALER_PASSWORD);
        HomeForDealerActivity home = next(screen, HomeForDealerActivity.class);
        // These are session keys that logout() later requires to be cleared.
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals("user", prefs().getString("userTYpe", ""));
        assertEquals("DT1001", prefs().getString("DTCODE", ""));
        assertEquals("Hi! Meera Shah", text(home.binding.drawerLayout.txtName));
    }

    @Test
    public void unverifiedDealerReachesTheOtpScreenWhichResends() {
        // Read before logging in: the login of an unverified dealer must lead to the OTP screen,
        // which sends a fresh code, so the backend's code afterwards differs from this one and no
        // session is marked as logged in.
        String first = backend.otpFor(NEW_DEALER);
        LoginDealerActivity screen = dealerLogin();
        login(screen, NEW_DEALER, DEALER_PASSWORD);
        next(screen, OtpVerificationActivity.class);
        awaitToast("OTP sent to 9822222222");
        assertNotEquals(first, backend.otpFor(NEW_DEALER));
        assertFalse(prefs().getBoolean("isLogin", false));
    }

    @Test
    public void dealerLoginRefusesAWrongPasswordAndAnEmptyEmail() {
        LoginDealerActivity screen = dealerLogin();
        // An empty email must be stopped by the form: the field shows its error and no dialog of
        // any kind has been shown in this test.
        login(screen, "", DEALER_PASSWORD);
        assertEquals("Please Enter Your Email Id", error(screen, R.id.edtEmail));
        assertNull(ShadowDialog.getLatestDialog());
        // A wrong password passes the form but is refused by the backend; its message arrives as a
        // toast and the login screen opens nothing.
        login(screen, DEALER, "wrong");
        awaitToast("Incorrect password");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /* With no api.server the login goes where the code names, here through a proxy standing in for the network. */
    @Test
    public void dealerLoginGoesOverHttps() throws Exception {
        // Saved so the finally block can restore it; otherwise later tests would still be routed
        // to this proxy after its socket is closed.
        ProxySelector system = ProxySelector.getDefault();
        String asked;
        // Port 0 picks a free port, and a backlog of one is enough because only the login
        // connection is expected.
        try (ServerSocket network = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, network.getLocalSocketAddress());
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Every URI, whatever its host, is sent to the local socket, so the first line
                    // read there is what the app asked its proxy for.
                    return Collections.singletonList(proxy);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            System.clearProperty("api.server");
            login(dealerLogin(), DEALER, DEALER_PASSWORD);
            // Bounds the wait in accept() to 15 seconds, so a login that never connects fails the
            // test with a timeout instead of hanging it.
            network.setSoTimeout(15000);
            try (Socket request = network.accept()) {
                // Only the request line is read: for an HTTPS URL the client first opens a CONNECT
                // tunnel through an HTTP proxy, so that line names a host and port, not a path.
                asked = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8)).readLine();
                // Answering 502 makes the tunnel fail; the test then waits until the latest dialog
                // is no longer showing, so the request is over before the proxy selector is put
                // back.
                request.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            }
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ProxySelector.setDefault(system);
        }
        // The tunnel target must be port 443, which means the login used HTTPS; a plain HTTP
        // request through a proxy would start with POST and the full URL instead.
        assertEquals("CONNECT 203.0.113.10:443 HTTP/1.1", asked);
    }

    @Test
    public void forgotPasswordFromEachLoginScreenReturnsToIt() {
        LoginDealerActivity dealer = dealerLogin();
        resetAndReturn(dealer, DEALER, LoginDealerActivity.class);
        AccountTypeActivity accountType = accountType();
        click(accountType.findViewById(R.id.cdDistributor));
        resetAndReturn(next(accountType, LoginDistributorActivity.class), DISTRIBUTOR, LoginDistributorActivity.class);
    }

    /**
     * Runs the forgot-password flow from the given login screen. Success must hide the email
     * field, show the reset notice and turn the submit button into OK, and a second tap on OK must
     * reopen the class passed as back.
     */
    private static void resetAndReturn(Activity login, String email, Class<? extends Activity> back) {
        click(login.findViewById(R.id.txtForgotPassword));
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edtForgot, email);
        click(forgot.findViewById(R.id.txtSubmit));
        // The notice can only appear after the backend has answered, so the test polls for it
        // instead of checking at once.
        await(() -> forgot.findViewById(R.id.txtPasswordReset).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forgot.findViewById(R.id.edtForgot).getVisibility());
        assertEquals("OK", text(forgot.findViewById(R.id.txtSubmit)));
        click(forgot.findViewById(R.id.txtSubmit));
        next(forgot, back);
    }

    @Test
    public void forgotPasswordShowsTheServerMessageForAnUnknownEmail() {
        LoginDealerActivity login = dealerLogin();
        click(login.findViewById(R.id.txtForgotPassword));
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edtForgot, "nobody@example.com");
        click(forgot.findViewById(R.id.txtSubmit));
        awaitToast("Email not registered");
        // An unknown email shows the backend's message and leaves the form in place for another
        // try.
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.edtForgot).getVisibility());
    }

    @Test
    public void logoutFromEachHomeClearsTheSessionAndTheBackStack() throws Exception {
        login(DEALER, DEALER_PASSWORD, true);
        HomeForDealerActivity dealerHome = Robolectric.buildActivity(HomeForDealerActivity.class).setup().get();
        // the home's own dtValidate answer writes DTCODE: let it land before logging out
        await(() -> !prefs().getString("VALIDITY", "").isEmpty());
        logout(dealerHome);
        login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, false);
        logout(Robolectric.buildActivity(HomeForDistributorActivity.class).setup().get());
    }

    /**
     * Taps logout, confirms with the dialog's positive button and waits for the next started
     * screen; the one-element array lets the lambda keep the intent it found.
     */
    private static void logout(Activity home) {
        click(home.findViewById(R.id.navLogout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextScreen(home)) != null);
        Intent intent = started[0];
        assertEquals(AccountTypeActivity.class.getName(), intent.getComponent().getClassName());
        // Both flags must be set, and masking ignores any other flags, so the check passes only if
        // the account-type screen starts a new task with the old one cleared, leaving no home on
        // the back stack.
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(cleared, intent.getFlags() & cleared);
        // Because of the defaults used in these reads, a removed key and a key reset to false or
        // "" both pass.
        assertFalse(prefs().getBoolean("isLogin", false));
        assertEquals("", prefs().getString("loginResponse", ""));
        assertEquals("", prefs().getString("DTCODE", ""));
    }
}
