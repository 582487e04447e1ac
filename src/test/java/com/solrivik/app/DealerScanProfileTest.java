/*
 * Drives the dealer home screen under Robolectric against the local backend started for each test.
 * Each test logs in, either as the seeded dealer or as one signed up without a DT code, and opens
 * the home activity with permissions granted. It then turns the pager to the scan or profile page
 * and works its views. Scans go through the page's CodeScannerView, and the gallery pick is
 * answered with a small JPEG file. Outcomes are read from shown dialogs, toasts, list rows and the
 * pager position, and from direct calls to the backend.
 */
package com.solrivik.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.solrivik.app.activity.AppSettingDealerActivity;
import com.solrivik.app.activity.ChangePasswordActivity;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.ScannedDetailsActivity;
import com.solrivik.app.adapter.HomePagerAdapter;
import com.solrivik.app.dialog.InvoiceResultDialog;
import com.solrivik.app.dialog.TermsAndConditionDialog;
import com.solrivik.app.dialog.UpdateDTCodeDialog;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// tall enough for the scanned-code list to lay out several rows
@Config(qualifiers = "w360dp-h800dp")
public class DealerScanProfileTest extends AppTestCase {

    /**
     * The email loginUnboundDealer signs up with, so this account starts with no DT code.
     */
    private static final String NO_DT_DEALER = "fresh@example.com";
    /**
     * Pager positions of the scan and profile pages; tab(), view() and the pager assertions all
     * index by these.
     */
    private static final int SCAN = 2, PROFILE = 3;

    /**
     * Set by startHome, or by the test that builds its own controller. Every page, dialog and
     * result helper below reads through it.
     */
    private HomeForDealerActivity home;

    /**
     * Fetched on each call because getInstance replaces the singleton when Robolectric gives a
     * test a new application, so a held reference could point at an earlier test's preferences.
     */
    private SharedPrefrencesManager prefs() {
        return SharedPrefrencesManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A dealer who signed up and verified the OTP but never bound a DT code. */
    private void loginUnboundDealer() throws Exception {
        // Signup returns the access key that otpVerification needs. The OTP is taken from the
        // backend instead of from an SMS.
        String key = api("signup", "full_name", "Ravi Kumar", "email", NO_DT_DEALER, "phone", "9833333333",
                "password", DEALER_PASSWORD, "user_type", "1").getJSONObject("result").getString("access_key");
        api("otpVerification", "access_key", key, "otp", backend.otpFor(NO_DT_DEALER));
        login(NO_DT_DEALER, DEALER_PASSWORD, true);
    }

    private void startHome() {
        // Granted before the activity is built, so any permission check the home screen makes
        // finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() takes the activity through create, start, resume and visible, as a launch would.
        home = Robolectric.buildActivity(HomeForDealerActivity.class).setup().get();
        // dtValidate has answered once VALIDITY is stored
        await(() -> !prefs().getString("VALIDITY", "").isEmpty());
    }

    private void tab(int position) {
        // The idle runs the main-looper work the page switch posts, such as showing a dialog,
        // before the test inspects anything.
        home.binding.pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scan tab after its terms were accepted on an earlier visit. */
    private void scanTab() {
        // Set before the switch, so the scan page finds the terms already accepted when it becomes
        // current.
        prefs().setBoolean("termsAndCondition", true);
        tab(SCAN);
    }

    private <T> T view(int page, int id) {
        // Looks the id up in the fragment the adapter holds at that position, so that page must
        // already have a view. The unchecked cast lets callers assign the result to any view type.
        return (T) ((HomePagerAdapter) home.binding.pager.getAdapter()).fragments[page].getView().findViewById(id);
    }

    private void scan(String... codes) {
        for (String code : codes) {
            // Each string is one decode result, fed in order with an idle in between. "QR-2 QR-3"
            // is therefore one scan, not two.
            this.<CodeScannerView>view(SCAN, R.id.scanner_view).simulateScan(code);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> codeRows() {
        // Reads the product text of each laid-out child, top to bottom. Only rows on screen count,
        // which is why the class asks for a tall screen.
        RecyclerView list = view(SCAN, R.id.recyclerCode);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i).findViewById(R.id.txtProductName)));
        }
        return rows;
    }

    /** "Add invoice", answering the gallery pick with a file as Android would. */
    private void addInvoice() throws Exception {
        click(view(SCAN, R.id.txtAddInvoice));
        // The tap should ask for a gallery pick; that same intent is then answered below.
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File jpeg = File.createTempFile("invoice", ".jpg");
        Files.write(jpeg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Delivered as RESULT_OK with a file URI, the shape of a real gallery result.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
    }

    /** The last dialog of that type; Robolectric has no Play services, whose error dialog can show after it. */
    private <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so when a type was shown twice the latest one is used. It must
        // still be showing, or the assertion fails.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                assertTrue(shown.get(i).isShowing());
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private UpdateDTCodeDialog enterDtCode(String code, String toast) {
        // Types the code into the latest DT dialog, submits and waits for the given toast. The
        // dialog is returned so the caller can check whether it closed.
        UpdateDTCodeDialog dialog = dialog(UpdateDTCodeDialog.class);
        ((EditText) dialog.findViewById(R.id.edtDtCode)).setText(code);
        click(dialog.findViewById(R.id.txtBtnSubmit));
        awaitToast(toast);
        return dialog;
    }

    @Test
    public void firstScanVisitShowsTermsAndAcceptingMovesToProfile() throws Exception {
        login(DEALER, DEALER_PASSWORD, true);
        startHome();
        tab(SCAN);
        // With termsAndCondition unset, opening the scan page shows the terms dialog, and its bind
        // button moves the pager to the profile page.
        TextView bind = dialog(TermsAndConditionDialog.class).findViewById(R.id.txtBind);
        assertEquals("Bind DT code", text(bind));
        click(bind);
        assertEquals(PROFILE, home.binding.pager.getCurrentItem());
        // Going back to scan adds no newer dialog, and the terms dialog stays hidden, so a second
        // visit does not show the terms again.
        Dialog terms = ShadowDialog.getLatestDialog();
        tab(SCAN);
        assertTrue(terms == ShadowDialog.getLatestDialog() && !terms.isShowing());
    }

    @Test
    public void termsPrivacyButtonOpensThePrivacyPage() throws Exception {
        login(DEALER, DEALER_PASSWORD, true);
        startHome();
        tab(SCAN);
        // The next button opens the privacy page through ACTION_VIEW and stores the acceptance
        // flag.
        click(dialog(TermsAndConditionDialog.class).findViewById(R.id.txtBtnNext));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://203.0.113.10/web/privacy_policy.html", intent.getDataString());
        assertTrue(prefs().getBoolean("termsAndCondition", false));
    }

    @Test
    public void scannedCodesWithInvoiceEarnPointsAndOpenTheHistory() throws Exception {
        String key = login(DEALER, DEALER_PASSWORD, true);
        invoice(key, "QR-4"); // scanned before: refused this time
        startHome();
        scanTab();
        // Four scans leave three rows: the repeated QR-1 is dropped, and rows list newest first
        // with their arrival number. QR-4 is still listed even though the server will refuse it.
        scan("QR-1", "QR-2 QR-3", "QR-1", "QR-4");
        assertEquals(Arrays.asList("3.  QR-4", "2.  QR-2 QR-3", "1.  QR-1"), codeRows());

        addInvoice();
        click(view(SCAN, R.id.txtSubmit));
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof InvoiceResultDialog));
        InvoiceResultDialog result = dialog(InvoiceResultDialog.class);
        // Three products are accepted: QR-1, plus QR-2 and QR-3 from the one combined scan, while
        // QR-4 is refused. That gives 30 points at 10 per product.
        assertEquals("30 points", text(result.findViewById(R.id.txtPoints)));
        assertEquals("3 products scanned successfully", text(result.findViewById(R.id.txtItemSuccess)));
        // The code list empties once the submit succeeds.
        assertTrue(codeRows().isEmpty());
        // 540 fits 500 starting points, as the profile test shows, plus 10 for the earlier QR-4
        // upload and these 30.
        assertEquals(540, api("getAwardPoints", "access_key", key).getInt("data"));
        // The result dialog's next button opens the scan history screen.
        click(result.findViewById(R.id.txtBtnNext));
        next(home, ScannedDetailsActivity.class);
    }

    @Test
    public void submitNeedsACodeThenADtCodeThenAnInvoice() throws Exception {
        loginUnboundDealer();
        startHome();
        scanTab();
        click(view(SCAN, R.id.txtSubmit));
        // With no codes, submit does nothing visible: no dialog and no toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        scan("QR-9");
        // With a code but no DT code, submit opens the DT dialog. An unknown code keeps it open
        // with an error toast, and a valid one closes it.
        click(view(SCAN, R.id.txtSubmit));
        enterDtCode("DT9999", "Invalid DT code");
        assertFalse(enterDtCode("DT1001", "DT code updated successfully").isShowing());
        // Now only the invoice is missing, so submit asks for it.
        click(view(SCAN, R.id.txtSubmit));
        awaitToast("Please Add Invoice");
    }

    @Test
    public void refusedInvoiceShowsTheServerMessageAndClearsTheCodes() throws Exception {
        loginUnboundDealer();
        startHome();
        prefs().setString("DTCODE", "DT1001"); // a code the server no longer holds, e.g. expired since
        scanTab();
        scan("QR-5");
        addInvoice();
        click(view(SCAN, R.id.txtSubmit));
        // The local DT code passes the app's own check, so the server's refusal text is shown
        // as-is and the scanned codes are cleared anyway.
        awaitToast("Please bind your DT code before scanning");
        assertTrue(codeRows().isEmpty());
    }

    @Test
    public void profileShowsTheDealerPointsAndDtCodeExpiry() throws Exception {
        login(DEALER, DEALER_PASSWORD, true);
        startHome();
        tab(PROFILE);
        // Points come from a request, so the test waits for them before reading the other fields.
        await(() -> "500".equals(text(view(PROFILE, R.id.txtPointsValue))));
        assertEquals("Meera Shah", text(view(PROFILE, R.id.txtName)));
        assertEquals(DEALER, text(view(PROFILE, R.id.txtEmail)));
        assertEquals("9811111111", text(view(PROFILE, R.id.txtPhone)));
        assertEquals("DT1001", text(view(PROFILE, R.id.txtDtCodeValue)));
        // With a valid code bound, the bind tap shows a plain dialog with the days left instead of
        // the DT entry dialog.
        click(view(PROFILE, R.id.txtDtCodeBind));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Your DT Code will expire in 365 days", text(message));
    }

    @Test
    public void profileLeftBeforeItsRequestsFailDoesNotCrash() throws Exception {
        login(DEALER, DEALER_PASSWORD, true);
        // The try block closes the silent server before settle runs, so the pending requests fail
        // only after the activity is destroyed. The test passes if nothing throws.
        try (ServerSocket silent = silentServer()) {
            ActivityController<HomeForDealerActivity> screen = Robolectric.buildActivity(HomeForDealerActivity.class).setup();
            home = screen.get();
            tab(PROFILE); // asks for the points
            screen.pause().stop().destroy();
        }
        settle(2000); // the requests fail after the screen has gone
    }

    @Test
    public void profileBindsADtCodeWhileNoneIsValid() throws Exception {
        loginUnboundDealer();
        startHome();
        tab(PROFILE);
        // The placeholder shows while no code is valid. Binding then updates the field without
        // leaving the page.
        assertEquals("No DTCode", text(view(PROFILE, R.id.txtDtCodeValue)));
        click(view(PROFILE, R.id.txtDtCodeBind));
        enterDtCode("DT1001", "DT code updated successfully");
        assertEquals("DT1001", text(view(PROFILE, R.id.txtDtCodeValue)));
    }

    @Test
    public void appSettingsBindADtCodeAndOpenChangePassword() throws Exception {
        loginUnboundDealer();
        startHome();
        click(home.findViewById(R.id.navSetting));
        // start() keeps the controller so the settings screen can be paused and resumed below.
        ActivityController<AppSettingDealerActivity> controller = start(home, AppSettingDealerActivity.class);
        AppSettingDealerActivity settings = controller.get();
        assertEquals("No DT Code Bind", text(settings.findViewById(R.id.dtCode)));
        click(settings.findViewById(R.id.txtBind));
        enterDtCode("DT1001", "DT code updated successfully");
        // The pause and resume cycle is what brings the new code into the label before it is
        // checked.
        controller.pause().resume();
        assertEquals("DT Code is DT1001", text(settings.findViewById(R.id.dtCode)));
        click(settings.findViewById(R.id.txtChangePassword));
        next(settings, ChangePasswordActivity.class);
    }
}
