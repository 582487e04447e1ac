/*
 * Tests the distributor's home: the gifts grid with paging, refresh and search, gift detail, cart
 * quantity and swipe removal, the terms dialog before a first checkout, checkout with address
 * choice and the points limit, the list of dealers bound to the distributor's code, and the
 * profile. Each test logs a distributor in, seeds cart lines, addresses or dealers through api()
 * calls, then builds HomeForDistributorActivity and reaches into its pager's fragments for the
 * page under test. Lists are measured and laid out by hand in a 480 × 400 window before rows are
 * read or scrolled. Cart swipes and pull-to-refresh are driven by reflection on the listeners that
 * the fragments attached.
 */
package com.solrivik.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrivik.app.activity.CheckoutForDistributorActivity;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.activity.MyAddressForDistributorActivity;
import com.solrivik.app.activity.ProductDetailActivity;
import com.solrivik.app.adapter.HomeDistributorPagerAdapter;
import com.solrivik.app.dialog.OrderSuccessDialog;
import com.solrivik.app.dialog.TermsAndConditionDialog;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DistributorHomeTest extends AppTestCase {

    /**
     * Positions of the four pages in the home pager's fragments array.
     */
    private static final int GIFTS = 0, CART = 1, CUSTOMERS = 2, PROFILE = 3;

    private HomeForDistributorActivity home;
    private String key;

    private void logIn(String email) throws Exception {
        key = login(email, DISTRIBUTOR_PASSWORD, false);
    }

    private void openHome() {
        // These activities are never destroyed by the test; each test builds its own home after
        // logging in.
        home = Robolectric.buildActivity(HomeForDistributorActivity.class).setup().get();
    }

    private View page(int tab) {
        ViewPager pager = home.findViewById(R.id.pager);
        // The fragment's view exists only once the pager has created that page; page() reads it
        // straight from the adapter.
        return ((HomeDistributorPagerAdapter) pager.getAdapter()).fragments[tab].getView();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Lays the list out in a small window showing the row, and returns that row's view. */
    private static View item(RecyclerView list, int position) {
        // Scrolling first brings the row into the window that layOut gives. Without that,
        // findViewHolderForAdapterPosition returns null for an off-screen row and the next call
        // throws.
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list) {
        // EXACTLY specs fix the list at 480 × 400 px whatever its parent is, so it has a size to
        // lay rows into and to scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return text(item(list, position).findViewById(id));
    }

    private static SharedPrefrencesManager prefs() {
        return SharedPrefrencesManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private void addToCart(String... giftIds) throws Exception {
        for (String id : giftIds) {
            // Each id is added with quantity 1; a repeated id sends a second add request for the
            // same gift.
            api("addToCart", "access_key", key, "gift_id", id, "quantity", "1");
        }
    }

    private void addAddress(String name, String type) throws Exception {
        api("addAddress", "access_key", key, "name", name, "address", "4 Mill Road", "city", "Pune",
                "state", "MH", "zip_code", "411001", "type", type);
    }

    private JSONArray cart() throws Exception {
        return api("getCartList", "access_key", key).getJSONArray("result");
    }

    private void search(View gifts, String word) {
        ((EditText) gifts.findViewById(R.id.edtSearch)).setText(word);
        click(gifts.findViewById(R.id.imgSearch));
    }

    /** The terms were accepted before: checkout from the cart tab opens the checkout screen. */
    private CheckoutForDistributorActivity checkout() {
        View cart = page(CART);
        // Checkout is clicked only once the button shows and the home has stored an address in
        // preferences. A test that relies on this must set termsAndCondition first, or the tap
        // opens the terms dialog instead.
        await(() -> cart.findViewById(R.id.txtBtnCheckOut).getVisibility() == View.VISIBLE
                && !prefs().getString("address", "").isEmpty());
        click(cart.findViewById(R.id.txtBtnCheckOut));
        CheckoutForDistributorActivity checkout = next(home, CheckoutForDistributorActivity.class);
        // "500" is the distributor's available points; once it shows, the checkout's points
        // request has returned.
        await(() -> text(checkout.findViewById(R.id.txtAvailablePoint)).equals("500"));
        return checkout;
    }

    // ---------------------------------------------------------------- 1 gifts

    @Test
    public void giftsLoadTheNextPageAtTheEndAndReloadOnPullToRefresh() throws Exception {
        logIn(DISTRIBUTOR);
        openHome();
        View gifts = page(GIFTS);
        RecyclerView grid = gifts.findViewById(R.id.recyclerCart);
        await(() -> count(grid) == 10);
        assertEquals("Steel Water Bottle", rowText(grid, 0, R.id.txtGiftName));
        assertEquals("100 points", rowText(grid, 0, R.id.txtGiftPrice));

        // The grid has no size until laid out, and scrollBy on it would do nothing.
        layOut(grid);
        grid.scrollBy(0, 10000);
        await(() -> count(grid) == 20);
        // Row 10 is the first gift of page 2.
        assertEquals("Bluetooth Speaker", rowText(grid, 10, R.id.txtGiftName));
        grid.scrollBy(0, 10000); // past the last page: an empty page keeps the list
        // The latest dialog is the wait dialog shown while the empty third page loads; it must
        // close, and the no-item text must stay hidden.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        await(() -> !wait.isShowing());
        assertEquals(View.GONE, gifts.findViewById(R.id.txtNoItem).getVisibility());

        // a pull-down gesture ends in the listener the fragment set
        SwipeRefreshLayout swipe = gifts.findViewById(R.id.swipeLayout);
        // Reads the SwipeRefreshLayout's private listener field and calls onRefresh directly
        // instead of simulating a drag. This depends on that field name in the support library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> count(grid) == 10);
        // The fragment must stop the spinner itself once page 1 has reloaded.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void comingBackToTheHomeKeepsTheGiftsAndItsTabs() throws Exception {
        logIn(DISTRIBUTOR);
        ActivityController<HomeForDistributorActivity> screen = Robolectric.buildActivity(HomeForDistributorActivity.class).setup();
        home = screen.get();
        RecyclerView grid = page(GIFTS).findViewById(R.id.recyclerCart);
        await(() -> count(grid) == 10);
        // Stop and restart without destroy must not reload the grid into duplicates.
        screen.pause().stop().restart().start().resume();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, count(grid));

        // recreate() returns a controller holding a new activity, which replaces home.
        home = screen.recreate().get(); // a turn of the device
        for (int i = 0; i < 4; i++) {
            assertNotNull(((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(i).getCustomView());
        }
    }

    @Test
    public void homeLeftBeforeItsRequestsFailDoesNotCrash() throws Exception {
        logIn(DISTRIBUTOR);
        // The socket from silentServer is open only while the home is set up and destroyed, so the
        // home's requests are still pending when it goes.
        try (ServerSocket silent = silentServer()) {
            Robolectric.buildActivity(HomeForDistributorActivity.class).setup().pause().stop().destroy();
        }
        // Waiting 2000 ms lets those requests fail after the screen is gone; the test passes if
        // nothing throws.
        settle(2000); // the requests fail after the screen has gone
    }

    @Test
    public void searchShowsMatchesOrNoItemAndCancelOrClearingRestoresTheCatalogue() throws Exception {
        logIn(DISTRIBUTOR);
        openHome();
        View gifts = page(GIFTS);
        RecyclerView grid = gifts.findViewById(R.id.recyclerCart);
        TextView noItem = gifts.findViewById(R.id.txtNoItem);
        View cancel = gifts.findViewById(R.id.imgCacel);
        await(() -> count(grid) == 10);

        search(gifts, "zzz");
        await(() -> noItem.getVisibility() == View.VISIBLE);
        assertEquals("No item found", text(noItem));
        assertEquals(0, count(grid));

        search(gifts, "kettle");
        await(() -> count(grid) == 1);
        assertEquals("Electric Kettle", rowText(grid, 0, R.id.txtGiftName));
        assertEquals(View.GONE, noItem.getVisibility());
        search(gifts, "bottle");
        // A second search replaces the first one's single result instead of adding to it.
        await(() -> count(grid) == 1 && rowText(grid, 0, R.id.txtGiftName).equals("Steel Water Bottle"));

        assertEquals(View.VISIBLE, cancel.getVisibility());
        click(cancel);
        await(() -> count(grid) == 10);
        // Cancel hides itself as INVISIBLE, not GONE, and empties the search field.
        assertEquals(View.INVISIBLE, cancel.getVisibility());
        assertEquals("", text(gifts.findViewById(R.id.edtSearch)));

        search(gifts, "kettle");
        await(() -> count(grid) == 1);
        ((EditText) gifts.findViewById(R.id.edtSearch)).setText("");
        await(() -> count(grid) == 10);
        assertEquals("Steel Water Bottle", rowText(grid, 0, R.id.txtGiftName));
        assertEquals("Wired Headphones", rowText(grid, 9, R.id.txtGiftName));
    }

    // ---------------------------------------------------------------- 2 gift detail

    @Test
    public void giftDetailOpensFromTheGridAndFromASimilarGiftAndAddsToCart() throws Exception {
        logIn(DISTRIBUTOR);
        openHome();
        RecyclerView grid = page(GIFTS).findViewById(R.id.recyclerCart);
        await(() -> count(grid) == 10);
        // Row 0 is tapped once laid out; the gift detail then loads its own copy of the gift from
        // the server.
        click(item(grid, 0));
        ProductDetailActivity detail = next(home, ProductDetailActivity.class);
        await(() -> text(detail.findViewById(R.id.txtProductName)).equals("Steel Water Bottle"));
        assertEquals("100 points", text(detail.findViewById(R.id.txtProductPrice)));
        assertEquals("One litre insulated steel bottle, keeps drinks cold for 24 hours.",
                text(detail.findViewById(R.id.txtProductDescription)));

        RecyclerView similar = detail.findViewById(R.id.recyclerView);
        assertEquals(4, count(similar));
        assertEquals("Wall Clock", rowText(similar, 0, R.id.txtGiftName));
        // A similar gift's image finishes the current detail screen and opens a new one for that
        // gift.
        click(item(similar, 0).findViewById(R.id.imgGift));
        assertTrue(detail.isFinishing());
        ProductDetailActivity other = next(detail, ProductDetailActivity.class);
        await(() -> text(other.findViewById(R.id.txtProductName)).equals("Wall Clock"));

        click(other.findViewById(R.id.llAddToCart));
        awaitToast("Wall Clock added to cart");
        assertEquals("2", cart().getJSONObject(0).getString("gift_id"));
    }

    // ---------------------------------------------------------------- 3 cart and checkout

    @Test
    public void cartChangesQuantitiesRemovesSwipedRowsAndTotals() throws Exception {
        logIn(DISTRIBUTOR);
        addToCart("1", "2");
        openHome();
        View cart = page(CART);
        RecyclerView rows = cart.findViewById(R.id.recyclerCartItem);
        TextView total = cart.findViewById(R.id.txtTotalPoint);
        await(() -> count(rows) == 2);
        // 1 × 100 (Steel Water Bottle) + 1 × 150 (Wall Clock) = 250.
        assertEquals("250", text(total));
        assertEquals("Steel Water Bottle", rowText(rows, 0, R.id.txtGiftName));
        assertEquals("100 points", rowText(rows, 0, R.id.txtGiftPoints));

        click(item(rows, 0).findViewById(R.id.txtPlus));
        // The row shows the new quantity at once, while the total updates only after the server
        // answers: 2 × 100 + 150 = 350.
        assertEquals("2", rowText(rows, 0, R.id.txtGiftQuantity));
        await(() -> text(total).equals("350"));
        assertEquals(2, cart().getJSONObject(0).getInt("quantity"));
        click(item(rows, 0).findViewById(R.id.txtMinus));
        await(() -> text(total).equals("250"));
        // Minus at quantity 1 leaves the line at 1, both in the row and on the server, instead of
        // removing it.
        click(item(rows, 0).findViewById(R.id.txtMinus));
        assertEquals("1", rowText(rows, 0, R.id.txtGiftQuantity));
        assertEquals(1, cart().getJSONObject(0).getInt("quantity"));

        // Removing the Wall Clock line leaves 250 − 150 = 100.
        swipe(rows, 1);
        await(() -> count(rows) == 1);
        assertEquals("100", text(total));
        assertEquals(1, cart().length());
        swipe(rows, 0);
        await(() -> count(rows) == 0);
        assertEquals(0, cart().length());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.notFoundView).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.txtBtnCheckOut).getVisibility());
    }

    @Test
    public void aRemovalTheServerRefusesIsToldAndTheCartReloaded() throws Exception {
        logIn(DISTRIBUTOR);
        addToCart("1", "2");
        openHome();
        RecyclerView rows = page(CART).findViewById(R.id.recyclerCartItem);
        await(() -> count(rows) == 2);
        // The line is deleted on the server, so the app's own delete for it is refused.
        api("deleteCart", "access_key", key, "gift_id", "2"); // removed on another device
        // Lays row 1 out so swipe() finds a view holder for it.
        item(rows, 1);
        swipe(rows, 1);
        awaitToast("Item not in cart");
        await(() -> count(rows) == 1);
        assertEquals("100", text(page(CART).findViewById(R.id.txtTotalPoint)));
    }

    /** Swipes the row away through the callback the cart attached with its ItemTouchHelper. */
    private static void swipe(RecyclerView list, int position) throws Exception {
        // ItemTouchHelper attaches itself to the list as an item decoration, so the decorations
        // are searched for it. If there is none, nothing happens.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // Reads the helper's private callback, the one the cart supplied, and calls
                // onSwiped as a finished left swipe would. The holder is null if the row was not
                // laid out.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(holder, ItemTouchHelper.LEFT);
            }
        }
    }

    @Test
    public void firstCheckoutAsksToAcceptTheTermsAndLaterOnesOpenTheCheckout() throws Exception {
        logIn(DISTRIBUTOR);
        addToCart("1");
        openHome();
        View cart = page(CART);
        await(() -> cart.findViewById(R.id.txtBtnCheckOut).getVisibility() == View.VISIBLE);
        click(cart.findViewById(R.id.txtBtnCheckOut));
        // With no accepted terms, the first checkout tap shows the terms dialog and starts no
        // activity.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof TermsAndConditionDialog);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Accepting closes the dialog, stores the flag and starts an ACTION_VIEW intent; later
        // taps go straight to the checkout.
        click(terms.findViewById(R.id.txtBtnNext));
        assertFalse(terms.isShowing());
        assertTrue(prefs().getBoolean("termsAndCondition", false));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        click(cart.findViewById(R.id.txtBtnCheckOut));
        CheckoutForDistributorActivity checkout = next(home, CheckoutForDistributorActivity.class);
        assertEquals("100points", text(checkout.findViewById(R.id.txtTotalPoint)));
    }

    @Test
    public void checkoutShowsOrPicksTheAddressAndPlacesAnOrderWithinThePoints() throws Exception {
        logIn(DISTRIBUTOR);
        addAddress("Depot", "0");
        addAddress("Office", "1");
        addToCart("1", "2");
        // Set before the home opens, so checkout() skips the terms dialog.
        prefs().setBoolean("termsAndCondition", true);
        openHome();
        CheckoutForDistributorActivity checkout = checkout();
        assertEquals("250points", text(checkout.findViewById(R.id.txtTotalPoint)));
        // The address typed "0" is the one shown first; the picker then switches to the second.
        assertEquals("Depot", text(checkout.findViewById(R.id.txtAddressName)));

        click(checkout.findViewById(R.id.txtAddMoreAddress));
        MyAddressForDistributorActivity addresses = next(checkout, MyAddressForDistributorActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerAddress);
        await(() -> count(list) == 2);
        click(item(list, 1).findViewById(R.id.rlLayerOne));
        assertTrue(addresses.isFinishing());
        assertEquals("Office", text(checkout.findViewById(R.id.txtAddressName)));

        click(checkout.findViewById(R.id.txtProceed));
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog);
        assertEquals("Office", api("myOrder", "access_key", key).getJSONArray("result").getJSONObject(0)
                .getJSONArray("cart").getJSONObject(0).getString("name"));
        // The order costs 250 of the 500 points, leaving 250.
        assertEquals(250, api("getAwardPoints", "access_key", key).getInt("data"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtBtnNext));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void checkoutOrdersToTheAddressItLoadedItself() throws Exception {
        logIn(DISTRIBUTOR);
        addToCart("1");
        prefs().setBoolean("termsAndCondition", true);
        // A stale address is left in preferences. The home clears it when the server has none, so
        // the checkout must load the address added afterwards by itself.
        prefs().setString("address", "from an earlier session");
        openHome();
        await(() -> prefs().getString("address", "").isEmpty()); // the home found no address
        addAddress("Depot", "0");
        await(() -> page(CART).findViewById(R.id.txtBtnCheckOut).getVisibility() == View.VISIBLE);
        click(page(CART).findViewById(R.id.txtBtnCheckOut));
        CheckoutForDistributorActivity checkout = next(home, CheckoutForDistributorActivity.class);
        await(() -> text(checkout.findViewById(R.id.txtAddressName)).equals("Depot"));
        click(checkout.findViewById(R.id.txtProceed));
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog);
    }

    @Test
    public void checkoutRefusesAnOrderAboveTheAvailablePoints() throws Exception {
        logIn(DISTRIBUTOR);
        addAddress("Depot", "0");
        addToCart("20");
        prefs().setBoolean("termsAndCondition", true);
        openHome();
        CheckoutForDistributorActivity checkout = checkout();
        click(checkout.findViewById(R.id.txtProceed));
        awaitToast("You have insufficient points to proceed this order");
        // A refused order creates no order and leaves the cart line in place.
        assertEquals(0, api("myOrder", "access_key", key).getJSONArray("result").length());
        assertEquals(1, cart().length());
    }

    // ---------------------------------------------------------------- 4 customer list

    @Test
    public void customerListShowsTheDealersBoundToTheDtCode() throws Exception {
        // The dealer is bound to this distributor's DT code, and the row shows the points its
        // invoice earned.
        dealerScans("QR-1001,QR-1002");
        logIn(DISTRIBUTOR);
        openHome();
        View customers = page(CUSTOMERS);
        RecyclerView list = customers.findViewById(R.id.recyclerScannedItem);
        await(() -> count(list) == 1);
        assertEquals("Meera Shah", rowText(list, 0, R.id.txtCustomerName));
        assertEquals("9811111111", rowText(list, 0, R.id.txtMobileNo));
        assertEquals("20", rowText(list, 0, R.id.txtPoints));
        assertEquals(View.GONE, customers.findViewById(R.id.txtNoItem).getVisibility());
    }

    @Test
    public void customerListLoadsTheNextPageAtTheEnd() throws Exception {
        for (int i = 10; i < 20; i++) {
            // The phone numbers come out as "9844444410" to "9844444419". Each dealer is then
            // bound to DT1001, the code this distributor's profile shows.
            String dealerKey = api("signup", "full_name", "Dealer " + i, "email", "dealer" + i + "@example.com",
                    "phone", "98444444" + i, "password", DEALER_PASSWORD, "user_type", "1").getJSONObject("result").getString("access_key");
            api("updateDTCode", "access_key", dealerKey, "dt_code", "DT1001");
        }
        logIn(DISTRIBUTOR);
        openHome();
        RecyclerView list = page(CUSTOMERS).findViewById(R.id.recyclerScannedItem);
        await(() -> count(list) == 10);
        layOut(list);
        list.scrollBy(0, 10000);
        // The first page holds 10 of the bound dealers; the single row on the next page makes 11
        // in all.
        await(() -> count(list) == 11);
    }

    @Test
    public void customerListShowsNoItemWithoutBoundDealers() throws Exception {
        // This second distributor has no dealers bound to its code, so the list stays empty and
        // the no-item text shows.
        logIn("distributor2@example.com");
        openHome();
        View customers = page(CUSTOMERS);
        await(() -> customers.findViewById(R.id.txtNoItem).getVisibility() == View.VISIBLE);
        assertEquals(0, count(customers.findViewById(R.id.recyclerScannedItem)));
    }

    /** The seeded dealer earns points by uploading an invoice with the scanned codes. */
    private void dealerScans(String codes) throws Exception {
        // Logs in through the API with user_type "1", apart from the distributor's session, and
        // requires a 200 status from the invoice upload.
        String dealerKey = api("login", "email", DEALER, "password", DEALER_PASSWORD, "user_type", "1")
                .getJSONObject("result").getString("access_key");
        assertEquals(200, invoice(dealerKey, codes).getInt("statusCode"));
    }

    // ---------------------------------------------------------------- 5 profile

    @Test
    public void profileShowsTheAccountAndItsPoints() throws Exception {
        logIn(DISTRIBUTOR);
        openHome();
        View profile = page(PROFILE);
        // Waiting for the points value makes sure the profile request has come back before the
        // other fields are read.
        await(() -> text(profile.findViewById(R.id.txtPointsValue)).equals("500"));
        assertEquals("Northline Traders", text(profile.findViewById(R.id.txtName)));
        assertEquals(DISTRIBUTOR, text(profile.findViewById(R.id.txtEmail)));
        assertEquals("9800000001", text(profile.findViewById(R.id.txtPhone)));
        assertEquals("DT1001", text(profile.findViewById(R.id.txtDtCodeValue)));
    }
}
