/*
 * Robolectric tests of the screens reached from the dealer and distributor drawers: saved
 * addresses, orders, scanned products, notifications, feedback and password change. Each test
 * first calls dealerHome or distributorHome, which log in and keep the returned access key in key,
 * so the api calls that seed data must come after that call. Data is seeded through api calls,
 * then the drawer item is tapped with open and the started screen is checked. Lists are measured
 * and laid out by hand in row, layout and window, because a RecyclerView only has view holders for
 * rows it has laid out. MapService replaces Geocoder so the location button gets the address set
 * by deviceAt.
 */
package com.solrivik.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrivik.app.activity.AddAddressForDealerActivity;
import com.solrivik.app.activity.AddAddressForDistributorActivity;
import com.solrivik.app.activity.ChangePasswordActivity;
import com.solrivik.app.activity.FeedbackActivity;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.activity.MyAddressForDealerActivity;
import com.solrivik.app.activity.MyAddressForDistributorActivity;
import com.solrivik.app.activity.MyOrderForActivity;
import com.solrivik.app.activity.NotificationActivity;
import com.solrivik.app.activity.NotificationDetailsActivity;
import com.solrivik.app.activity.ScannedDetailsActivity;
import com.solrivik.app.adapter.ScannedProductPagerAdapter;
import com.solrivik.app.dialog.UpdateDTCodeDialog;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerScreensTest extends AppTestCase {
    /**
     * Access key from the last dealerHome or distributorHome login; placeOrder, saveAddress and
     * the tests' api calls send it, so it is only valid after one of those two has run.
     */
    private String key;

    /** The map service: Robolectric's own Geocoder shadow answers per instance, and the app makes a new one. */
    @Implements(Geocoder.class)
    public static class MapService {
        /**
         * Static so every Geocoder the app creates returns the same list; deviceAt sets it, and
         * until then it is empty.
         */
        static List<Address> answer = Collections.emptyList();

        /**
         * Reports a geocoder as present, so code that checks isPresent goes on to ask for an
         * address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return answer;
        }
    }

    @Test
    @Config(shadows = MapService.class)
    public void dealerSavesAnAddressFromTheLocationOpensItForEditAndDeletesIt() throws Exception {
        HomeForDealerActivity home = dealerHome();
        click(home.findViewById(R.id.navSavedAddress));
        ActivityController<MyAddressForDealerActivity> listScreen = start(home, MyAddressForDealerActivity.class);
        MyAddressForDealerActivity list = listScreen.get();
        // Before any address is added, the list screen shows its empty view and its add button
        // reads "ADD ADDRESS".
        await(() -> list.findViewById(R.id.notFoundView).getVisibility() == View.VISIBLE);
        assertEquals("ADD ADDRESS", text(list, R.id.txtAddMoreAddress));

        click(list.findViewById(R.id.txtAddMoreAddress));
        AddAddressForDealerActivity form = next(list, AddAddressForDealerActivity.class);
        // Must run before the location tap, so the tap finds the GPS fix and the prepared address.
        deviceAt("12 Park Street, Ballygunge, Kolkata, West Bengal 700019", "Kolkata", "West Bengal", "700019");
        click(form.findViewById(R.id.location));
        // The address field keeps only the street part of the line, "12 Park Street, Ballygunge";
        // city and zip come from the locality and postal code.
        assertEquals("12 Park Street, Ballygunge", text(form, R.id.edtAddress));
        assertEquals("Kolkata", text(form, R.id.edtCity));
        assertEquals("700019", text(form, R.id.edtZipcode));

        // A name containing a digit is refused with a field error on the name.
        type(form, R.id.edtName, "Meera 2");
        click(form.findViewById(R.id.txtSubmit));
        assertEquals("Please Enter Your Full Name", error(form, R.id.edtName));
        type(form, R.id.edtName, "Meera Shah");
        // A four-digit zip "7000" is refused; the six-digit "700019" below gets past that check.
        type(form, R.id.edtZipcode, "7000");
        click(form.findViewById(R.id.txtSubmit));
        assertEquals("Please Enter Your Zipcode", error(form, R.id.edtZipcode));
        type(form, R.id.edtZipcode, "700019");
        click(form.findViewById(R.id.txtSubmit));
        // A missing address type is reported by a toast, not by a field error.
        assertEquals("Please Select the Type of Address", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.txtOffice));
        // The chosen type is marked by turning its label app_red, which red checks.
        assertTrue(red(form, R.id.txtOffice));
        click(form.findViewById(R.id.txtSubmit));
        awaitToast("Your Address has been successfully added");
        assertTrue(form.isFinishing());

        // Cycling the list screen through pause and resume makes it fetch again, which the wait
        // for one row below relies on.
        listScreen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerAddress);
        await(() -> rows.getAdapter().getItemCount() == 1);
        View row = row(rows, 0);
        assertEquals("12 Park Street, Ballygunge", text(row, R.id.txtAddress));
        // City and state are joined by a comma with no space.
        assertEquals("Kolkata,West Bengal", text(row, R.id.txtAddressCity));
        assertEquals("ZipCode :700019", text(row, R.id.txtAddressNumber));

        // The option icon opens the row's own edit and delete actions, which are found inside the
        // same row view.
        click(row.findViewById(R.id.imgOption));
        click(row.findViewById(R.id.txtEdit));
        AddAddressForDealerActivity edit = next(list, AddAddressForDealerActivity.class);
        assertEquals("Meera Shah", text(edit, R.id.edtName));
        assertEquals("700019", text(edit, R.id.edtZipcode));
        assertTrue(red(edit, R.id.txtOffice));

        // Back on the same row after the edit screen opened, the delete and its confirmation
        // remove the address.
        delete(row);
        awaitToast("Your Address has been Deleted");
        assertEquals(0, rows.getAdapter().getItemCount());
        // The server answers 404 for the address list once no address is left, which confirms the
        // row's delete reached it.
        assertEquals(404, api("getAllAddress", "access_key", key).getInt("statusCode"));
    }

    @Test
    public void afterADeleteTheRemainingRowEditsAndDeletesItsOwnAddress() throws Exception {
        HomeForDealerActivity home = dealerHome();
        saveAddress("Home");
        saveAddress("Shop");
        MyAddressForDealerActivity list = open(home, R.id.navSavedAddress, MyAddressForDealerActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerAddress);
        await(() -> rows.getAdapter().getItemCount() == 2);
        delete(row(rows, 0));
        await(() -> rows.getAdapter().getItemCount() == 1);

        View shop = row(rows, 0);
        assertEquals("Shop", text(shop, R.id.txtAddressName));
        click(shop.findViewById(R.id.imgOption));
        click(shop.findViewById(R.id.txtEdit));
        assertEquals("Shop", text(next(list, AddAddressForDealerActivity.class), R.id.edtName));
        delete(shop);
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(404, api("getAllAddress", "access_key", key).getInt("statusCode"));
    }

    @Test
    public void distributorAddressScreensStartWithItsNameAndEditInItsOwnScreen() throws Exception {
        HomeForDistributorActivity home = distributorHome();
        click(home.findViewById(R.id.navSavedAddress));
        ActivityController<MyAddressForDistributorActivity> listScreen = start(home, MyAddressForDistributorActivity.class);
        MyAddressForDistributorActivity list = listScreen.get();
        click(list.findViewById(R.id.txtAddMoreAddress));
        AddAddressForDistributorActivity form = next(list, AddAddressForDistributorActivity.class);
        // The distributor's form starts with the distributor's name filled in; the other fields
        // are typed by hand instead of taken from the location.
        assertEquals("Northline Traders", text(form, R.id.edtName));
        type(form, R.id.edtAddress, "4 Mill Road");
        type(form, R.id.edtCity, "Pune");
        type(form, R.id.edtState, "Maharashtra");
        type(form, R.id.edtZipcode, "411001");
        click(form.findViewById(R.id.txtOther));
        click(form.findViewById(R.id.txtSubmit));
        awaitToast("Your Address has been successfully added");

        listScreen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerAddress);
        await(() -> rows.getAdapter().getItemCount() == 1);
        click(row(rows, 0).findViewById(R.id.imgOption));
        click(row(rows, 0).findViewById(R.id.txtEdit));
        AddAddressForDistributorActivity edit = next(list, AddAddressForDistributorActivity.class);
        assertEquals("4 Mill Road", text(edit, R.id.edtAddress));
        // Editing reopens the distributor's own form with the saved "Other" type still marked.
        assertTrue(red(edit, R.id.txtOther));
    }

    @Test
    public void placedOrderShowsItsSummaryAndExpandsToItsLinesAndAddress() throws Exception {
        HomeForDealerActivity home = dealerHome();
        placeOrder();
        MyOrderForActivity screen = open(home, R.id.navMyOrder, MyOrderForActivity.class);
        RecyclerView orders = screen.findViewById(R.id.recyclerOrder);
        await(() -> orders.getAdapter().getItemCount() == 1);
        View row = row(orders, 0);
        // The order placed by placeOrder is the first one, shown as "#ORD1".
        assertEquals("#ORD1", text(row, R.id.txtOrderId));
        // The date reads today's day and short month, a bar, then a two-digit 12-hour time and AM
        // or PM; today uses the device locale, so the order must be placed on the current day.
        assertTrue(text(row, R.id.txtdate).matches(today("dd-MMM") + " \\| \\d\\d:\\d\\d [AP]M"));
        assertEquals("Steel Water Bottle", text(row, R.id.txtOrderName));
        // The collapsed row shows the first line's quantity, "X 2", the other line as "+1 Items",
        // and the total, 2 x 100 + 120 = 320 points.
        assertEquals("X 2", text(row, R.id.txtGiftQuantity));
        assertEquals("+1 Items", text(row, R.id.txtGiftMore));
        assertEquals("320 points", text(row, R.id.txtTotalAmount));
        // Details stay hidden until the row's parent is tapped; a second tap hides them again.
        assertEquals(View.GONE, row.findViewById(R.id.rlExpand).getVisibility());

        click(row.findViewById(R.id.rlParent));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlExpand).getVisibility());
        assertEquals("Order Status: InProcess", text(row, R.id.txtOrderStatus));
        RecyclerView lines = row.findViewById(R.id.recyclerOrderProduct);
        assertEquals("Steel Water Bottle", text(row(lines, 0), R.id.txtGiftName));
        assertEquals("LED Torch", text(row(lines, 1), R.id.txtGiftName));
        assertEquals("Meera Shah", text(row, R.id.txtAddressName));
        assertEquals("Zipcode: 700019", text(row, R.id.txtAddressNumber));

        click(row.findViewById(R.id.rlParent));
        assertEquals(View.GONE, row.findViewById(R.id.rlExpand).getVisibility());
    }

    @Test
    public void anOrderRowReusedForAnotherOrderShowsThatOrderClosed() throws Exception {
        HomeForDealerActivity home = dealerHome();
        saveAddress("Meera Shah");
        for (int i = 0; i < 5; i++) {
            api("addToCart", "access_key", key, "gift_id", "1", "quantity", "1");
            api("addOrder", "access_key", key, "address_id", "1");
        }
        MyOrderForActivity screen = open(home, R.id.navMyOrder, MyOrderForActivity.class);
        RecyclerView orders = screen.findViewById(R.id.recyclerOrder);
        await(() -> orders.getAdapter().getItemCount() == 5);
        // Only row 0 is expanded; as window scrolls, its view is reused for rows 1 to 4, and each
        // of those must still show closed.
        click(window(orders, 0).findViewById(R.id.rlParent));
        for (int position = 1; position < 5; position++) {
            assertEquals(View.GONE, window(orders, position).findViewById(R.id.rlExpand).getVisibility());
        }
    }

    /** Scrolls the row into a window one row high, so rows that leave it are reused. */
    private static View window(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void noOrdersShowsTheEmptyView() throws Exception {
        // The test expects a distributor with no orders, so only the empty view appears.
        MyOrderForActivity screen = open(distributorHome(), R.id.navMyOrder, MyOrderForActivity.class);
        await(() -> screen.findViewById(R.id.notFoundView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void scannedProductsAreListedUnderAllSuccessAndFailure() throws Exception {
        HomeForDealerActivity home = dealerHome();
        // QR1 and QR2 in one invoice, then QR2 again: 3 scans in all, 2 successes and 1 failure,
        // which are the counts below.
        invoice(key, "QR1,QR2");
        invoice(key, "QR2");
        ScannedDetailsActivity screen = open(home, R.id.nav_MyScanned, ScannedDetailsActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ScannedProductPagerAdapter pages = (ScannedProductPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter();
        String[] titles = {"All", "Success", "Failure"};
        int[] counts = {3, 2, 1};
        RecyclerView[] lists = new RecyclerView[3];
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(titles[tab], String.valueOf(tabs.getTabAt(tab).getText()));
            // Stores each tab's list for the row checks after the loop; pages.fragments is read
            // directly from the pager adapter.
            RecyclerView list = lists[tab] = pages.fragments[tab].getView().findViewById(R.id.recyclerScannedItem);
            // Copied into a local because the lambda may only capture an effectively final value.
            int count = counts[tab];
            await(() -> list.getAdapter().getItemCount() == count);
        }
        View failed = row(lists[2], 0);
        assertEquals("QR2", text(failed, R.id.txtSerialNo));
        assertEquals("Failure", text(failed, R.id.txtStatus));
        // The repeat scan of QR2 fails with the reason "Already scanned" and earns 0 points.
        assertEquals("Already scanned", text(failed, R.id.txtReason));
        assertEquals("0 Points rewarded", text(failed, R.id.txtpoints));
        // QR1 is the second success row, so QR2 comes first in that list.
        View success = row(lists[1], 1);
        assertEquals("QR1", text(success, R.id.txtSerialNo));
        assertEquals("Success", text(success, R.id.txtStatus));
        assertEquals("10 Points rewarded", text(success, R.id.txtpoints));
        // The scan time shows today's day and short month, a spaced comma, then a 12-hour time and
        // AM or PM.
        assertTrue(text(success, R.id.txtProducttime).matches(today("dd MMM") + " , \\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void scannedProductsOfferARetryWhenTheirRequestFails() throws Exception {
        HomeForDealerActivity home = dealerHome();
        invoice(key, "QR1,QR2");
        invoice(key, "QR2");
        ScannedDetailsActivity screen;
        // The screen is opened while the silent server's socket is open, and the test expects
        // those first requests to fail.
        try (ServerSocket silent = silentServer()) {
            screen = open(home, R.id.nav_MyScanned, ScannedDetailsActivity.class);
        }
        // api.server is pointed at the backend before Retry is tapped, so the second attempt can
        // succeed.
        System.setProperty("api.server", backend.baseUrl());
        View decor = screen.getWindow().getDecorView();
        // One-element array so the lambda can hand back the found view.
        View[] retry = new View[1];
        await(() -> (retry[0] = withText(decor, "Retry")) != null);
        click(retry[0]);
        ScannedProductPagerAdapter pages = (ScannedProductPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter();
        // Any row in any of the three tabs shows that the retry loaded the data.
        await(() -> {
            int rows = 0;
            for (int tab = 0; tab < 3; tab++) {
                rows += ((RecyclerView) pages.fragments[tab].getView().findViewById(R.id.recyclerScannedItem)).getAdapter().getItemCount();
            }
            return rows > 0;
        });
    }

    /**
     * Depth-first search returning the first TextView, or subclass, whose text equals the given
     * string exactly; returns null when nothing matches. A view that is not a ViewGroup runs the
     * loop zero times.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /* The day headers read the device clock, which Robolectric keeps for the classes it instruments. */
    @Test
    @Config(instrumentedPackages = "com.solrivik.app.adapter")
    public void notificationsAreGroupedByDayAndOpenTheirScreens() throws Exception {
        // Sets Robolectric's clock to the real time, so the instrumented adapter's "now" matches
        // the day the notifications are created on.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        HomeForDealerActivity home = dealerHome();
        placeOrder();
        StickyListHeadersListView list = notifications(home);
        Activity screen = (Activity) list.getContext();
        assertEquals("Today", header(list, 0));
        // Both notifications fall on the same day, so only the first row carries a header.
        assertNull(header(list, 1));
        // The newest notification, the order one, is listed above the welcome notification.
        assertEquals("Your order #ORD1 has been placed", text(item(list, 0), R.id.msg));
        assertEquals("Welcome to the rewards programme", text(item(list, 1), R.id.msg));

        // The welcome notification opens its detail screen with title, description and image; the
        // order one opens My Orders.
        click(item(list, 1).findViewById(R.id.rlParent));
        NotificationDetailsActivity details = next(screen, NotificationDetailsActivity.class);
        await(() -> text(details, R.id.txtTitle).equals("Welcome to the rewards programme"));
        assertTrue(text(details, R.id.txtDistription).startsWith("Scan the QR code on every product"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.img).getVisibility());
        click(item(list, 0).findViewById(R.id.rlParent));
        next(screen, MyOrderForActivity.class);

        // One day ahead, the same notifications fall under "Yesterday"; notifications reopens the
        // screen so the headers are built again with the new clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 24 * 3600 * 1000L);
        assertEquals("Yesterday", header(notifications(home), 0));
        // Each offset is added to the real time, not to the previous one, so this is three days
        // ahead; older notifications show their full date, which is the real current date from
        // today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        assertEquals(today("dd MMMM yyyy"), header(notifications(home), 0));
    }

    @Test
    public void dtCodeNotificationOpensTheDtCodeDialogUntilACodeIsBound() throws Exception {
        // A new dealer is signed up so that the DT code notification is the first one in the list.
        api("signup", "full_name", "Ravi Kumar", "email", "ravi@example.com", "phone", "9833333333",
                "password", "ravi@1234", "user_type", "1");
        login("ravi@example.com", "ravi@1234", true);
        StickyListHeadersListView list = notifications(Robolectric.buildActivity(HomeForDealerActivity.class).setup().get());
        assertEquals("Bind your DT code", text(item(list, 0), R.id.msg));

        click(item(list, 0).findViewById(R.id.rlParent));
        UpdateDTCodeDialog dialog = (UpdateDTCodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edtDtCode)).setText("DT1001");
        click(dialog.findViewById(R.id.txtBtnSubmit));
        awaitToast("DT code updated successfully");
        assertFalse(dialog.isShowing());
        // The bound code is kept in preferences under "DTCODE".
        assertEquals("DT1001", SharedPrefrencesManager.getInstance(list.getContext()).getString("DTCODE", ""));

        // Once a code is bound, tapping the notification again must not open another dialog, so
        // the count of DT code dialogs shown stays at one.
        click(item(list, 0).findViewById(R.id.rlParent));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDTCodeDialog).count());
    }

    @Test
    public void feedbackNeedsARatingAndTextThenIsSentAndCloses() throws Exception {
        FeedbackActivity screen = open(dealerHome(), R.id.navFeedback, FeedbackActivity.class);
        // Validation order is rating first, then text; the screen stays open until both are given.
        click(screen.findViewById(R.id.txtSubmit));
        assertEquals("Please rate the app", ShadowToast.getTextOfLatestToast());
        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(4);
        click(screen.findViewById(R.id.txtSubmit));
        assertEquals("Please give the feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.txtComment, "Easy to redeem");
        click(screen.findViewById(R.id.txtSubmit));
        awaitToast("Thank you for your feedback");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void feedbackWithAPickedImageAsksForThePermissionsFirst() throws Exception {
        FeedbackActivity screen = open(distributorHome(), R.id.navFeedback, FeedbackActivity.class);
        click(screen.findViewById(R.id.txtUpload));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen).getNextStartedActivityForResult(); // the system's permission dialog
        // Grants the permissions in the shadow application, then calls the result callback
        // directly with one grant per requested permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 4x4 PNG is registered under the picked Uri, so the app can read real image bytes when
        // it receives the result.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked image becomes visible before the feedback is sent.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgFeedback).getVisibility());

        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(5);
        type(screen, R.id.txtComment, "Gift arrived broken");
        click(screen.findViewById(R.id.txtSubmit));
        awaitToast("Thank you for your feedback");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePasswordRefusesBadInputThenChangesIt() throws Exception {
        ChangePasswordActivity screen = open(distributorHome(), R.id.navSetting, ChangePasswordActivity.class);
        // Checks run in this order: empty old, new and confirm fields give field errors; then a
        // mismatch and a reuse of the old password give toasts; only then does the server check
        // the old password.
        change(screen, "", "", "");
        assertEquals("Please Enter Your Password", error(screen, R.id.edtOldPassword));
        change(screen, DISTRIBUTOR_PASSWORD, "", "");
        assertEquals("Please Enter Your New Password", error(screen, R.id.edtPassword));
        change(screen, DISTRIBUTOR_PASSWORD, "north@456", "");
        assertEquals("Please Enter Your Confirm Password", error(screen, R.id.edtConfirmPassword));
        change(screen, DISTRIBUTOR_PASSWORD, "north@456", "north@457");
        assertEquals("Password and Confirm Password should be Same", ShadowToast.getTextOfLatestToast());
        change(screen, DISTRIBUTOR_PASSWORD, DISTRIBUTOR_PASSWORD, DISTRIBUTOR_PASSWORD);
        assertEquals("Old Password and New Password should not  be Same", ShadowToast.getTextOfLatestToast());
        change(screen, "wrong", "north@456", "north@456");
        awaitToast("Old password is incorrect");
        assertFalse(screen.isFinishing());

        change(screen, DISTRIBUTOR_PASSWORD, "north@456", "north@456");
        awaitToast("Password changed successfully");
        assertTrue(screen.isFinishing());
        // After the change, login works only with the new password: 200 for it, 401 for the old
        // one.
        assertEquals(200, api("login", "email", DISTRIBUTOR, "password", "north@456", "user_type", "2").getInt("statusCode"));
        assertEquals(401, api("login", "email", DISTRIBUTOR, "password", DISTRIBUTOR_PASSWORD, "user_type", "2").getInt("statusCode"));
    }

    /**
     * Logs in before building the home screen, and keeps the access key for the api calls that
     * follow.
     */
    private HomeForDealerActivity dealerHome() throws Exception {
        key = login(DEALER, DEALER_PASSWORD, true);
        return Robolectric.buildActivity(HomeForDealerActivity.class).setup().get();
    }

    /**
     * Same as dealerHome but for the seeded distributor, whose api login elsewhere uses user_type
     * 2.
     */
    private HomeForDistributorActivity distributorHome() throws Exception {
        key = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, false);
        return Robolectric.buildActivity(HomeForDistributorActivity.class).setup().get();
    }

    /**
     * Taps a drawer item on home and returns the screen that tap started.
     */
    private static <T extends Activity> T open(Activity home, int nav, Class<T> screen) {
        click(home.findViewById(nav));
        return next(home, screen);
    }

    /** Two water bottles and a torch (2 x 100 + 120 points), shipped to a saved address. */
    private void placeOrder() throws Exception {
        saveAddress("Meera Shah");
        api("addToCart", "access_key", key, "gift_id", "1", "quantity", "2");
        api("addToCart", "access_key", key, "gift_id", "3", "quantity", "1");
        // address_id 1 is the address saved just above; the call relies on it being the first
        // address saved in the test.
        assertEquals(200, api("addOrder", "access_key", key, "address_id", "1").getInt("statusCode"));
    }

    /**
     * Only the name varies; every saved address is the same Kolkata address with type 0.
     */
    private void saveAddress(String name) throws Exception {
        api("addAddress", "access_key", key, "name", name, "address", "12 Park Street", "city", "Kolkata",
                "state", "West Bengal", "zip_code", "700019", "type", "0");
    }

    /** Puts the device where the GPS and the map service say, with the location permission granted. */
    private static void deviceAt(String line, String city, String state, String zip) {
        // The permission is granted before the app asks for the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // MapService ignores these coordinates; they only give the GPS provider a last known
        // location.
        here.setLatitude(22.55);
        here.setLongitude(88.35);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setPostalCode(zip);
        MapService.answer = Collections.singletonList(address);
    }

    /** Opens the notifications from the drawer and waits for the two each test has. */
    private static StickyListHeadersListView notifications(Activity home) {
        StickyListHeadersListView list = open(home, R.id.navNotifications, NotificationActivity.class).findViewById(R.id.listView);
        // Waits until the adapter is set and both notifications are loaded, then lays the list out
        // so its rows and headers exist.
        await(() -> list.getAdapter() != null && list.getCount() == 2);
        layout(list);
        return list;
    }

    private static String header(StickyListHeadersListView list, int position) {
        // Returns null when the row has no header, as for a row on the same day as the one above.
        WrapperView row = (WrapperView) list.getListChildAt(position);
        return row.hasHeader() ? text(row.getHeader(), R.id.headerTime) : null;
    }

    private static View item(StickyListHeadersListView list, int position) {
        return ((WrapperView) list.getListChildAt(position)).getItem();
    }

    private static View row(RecyclerView list, int position) {
        // A 1080 by 4000 px layout leaves room for several rows at once, unlike window; without it
        // findViewHolderForAdapterPosition finds no holder.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Taps the row's delete and confirms. */
    private static void delete(View row) {
        click(row.findViewById(R.id.txtDelete));
        // The delete asks for confirmation in an AlertDialog; pressing its positive button carries
        // out the delete.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void change(Activity screen, String old, String fresh, String confirm) {
        type(screen, R.id.edtOldPassword, old);
        type(screen, R.id.edtPassword, fresh);
        type(screen, R.id.edtConfirmPassword, confirm);
        click(screen.findViewById(R.id.txtBtnSignup));
    }

    private static String error(Activity screen, int id) {
        // String.valueOf turns a missing error into "null" instead of throwing, so an unexpected
        // pass shows up as an assertion failure.
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    private static boolean red(Activity screen, int id) {
        // A selected type label is shown in app_red, so equal colours mean the label is selected.
        return ((TextView) screen.findViewById(id)).getCurrentTextColor() == screen.getResources().getColor(R.color.app_red);
    }

    private static String text(Activity screen, int id) {
        return text((TextView) screen.findViewById(id));
    }

    private static String text(View parent, int id) {
        return text((TextView) parent.findViewById(id));
    }

    private static String today(String pattern) {
        // Formats the real current time, not the SystemClock time the notification test moves, in
        // the device's default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
