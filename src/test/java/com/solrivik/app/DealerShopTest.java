/*
 * Tests the dealer's home tabs, gift detail, cart and checkout screens against a running backend,
 * and checks the server's cart, orders and points through api() calls. Each test logs the dealer
 * in and then opens the home. Every screen it opens is recorded in screens, so closeScreens can
 * destroy them in reverse order. Helpers wrap the Robolectric steps that the test methods repeat:
 * frames() advances the main looper, row() reads a laid-out row, drag() sends a touch gesture and
 * checkout() goes from the cart tab to the checkout screen.
 */
package com.solrivik.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrivik.app.activity.CheckoutForDealerActivity;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.MyAddressForDealerActivity;
import com.solrivik.app.activity.ProductDetailActivity;
import com.solrivik.app.adapter.HomePagerAdapter;
import com.solrivik.app.dialog.OrderSuccessDialog;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gifts, gift detail, cart and checkout of a dealer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DealerShopTest extends AppTestCase {

    private String key;
    private HomeForDealerActivity home;
    /**
     * Controllers of every activity that open() started, in start order; closeScreens walks this
     * list backwards.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Frames are laid out and drawn as on a device, so lists get rows and view animations end. */
    @Before
    public void drawRealFramesAndLogIn() throws Exception {
        // This switch is static and global, so closeScreens turns it off again; otherwise later
        // test classes would inherit real draw traversals.
        ShadowView.setUseRealDrawTraversals(true);
        key = login(DEALER, DEALER_PASSWORD, true);
    }

    /** Closes the screens, so their receivers do not hear the next test's broadcasts. */
    @After
    public void closeScreens() {
        // Destroys the newest screen first, so a screen started from another goes before the
        // screen that opened it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        ShadowView.setUseRealDrawTraversals(false);
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is recorded so
     * the activity is destroyed after the test.
     */
    private <T extends Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Like next(), and the screen is closed after the test. */
    private <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = nextScreen(from);
        // Fails fast when the tap started a different screen than the test expects. Robolectric
        // only records the intent, so open() has to start the activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent, type);
    }

    private void openHome() {
        home = open(new Intent(RuntimeEnvironment.getApplication(), HomeForDealerActivity.class), HomeForDealerActivity.class);
    }

    private View tab(int position) {
        // Reads the fragment's view straight from the adapter's fragments array, so the pager must
        // already have created that page; position 0 is the gifts list and 1 is the cart.
        return ((HomePagerAdapter) home.binding.pager.getAdapter()).fragments[position].getView();
    }

    private static void frames() {
        // Moves the paused main looper 500 ms of virtual time forward, running posted tasks,
        // layout passes and view animations that fall due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static SharedPrefrencesManager prefs() {
        return SharedPrefrencesManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Layout must happen first; findViewHolderForAdapterPosition returns null for a row that
        // is not laid out, and the next call would then throw.
        frames();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return text((TextView) parent.findViewById(id));
    }

    private static String text(Activity screen, int id) {
        return text((TextView) screen.findViewById(id));
    }

    /** A finger that touches the view at (x, y) and moves through the other points before it lifts. */
    private static void drag(View view, int x, int y, int... moves) {
        // Each event has the same down time. With the three points that swipeLeft passes, the
        // moves are stamped at +10, +30 and +50 ms and the lift at +70 ms. moves must hold at
        // least one (x, y) pair and an even number of values, or the lift reads past the array.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < moves.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i + 10, MotionEvent.ACTION_MOVE, moves[i], moves[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * moves.length + 10, MotionEvent.ACTION_UP,
                moves[moves.length - 2], moves[moves.length - 1], 0));
        frames();
    }

    private static void swipeLeft(RecyclerView list, int position) {
        // 20 px below the row's top keeps the whole gesture inside that row, and it runs from x
        // 300 leftward to 0.
        int y = row(list, position).getTop() + 20;
        drag(list, 300, y, 280, y, 150, y, 0, y);
    }

    private JSONArray serverCart() throws Exception {
        // The cart as the server holds it, so an assertion can check that a tap in the app reached
        // the backend.
        return api("getCartList", "access_key", key).getJSONArray("result");
    }

    private CheckoutForDealerActivity checkout() {
        click(tab(1).findViewById(R.id.txtBtnCheckOut));
        CheckoutForDealerActivity checkout = started(home, CheckoutForDealerActivity.class);
        // "500" is the available points the checkout shows for the logged-in dealer. Waiting for
        // it makes sure the screen's points request has come back before the test uses the screen.
        await(() -> text(checkout, R.id.txtAvailablePoint).equals("500"));
        return checkout;
    }

    private void addAddress(String name, String city, String type) throws Exception {
        api("addAddress", "access_key", key, "name", name, "address", "12 Lake Road", "city", city,
                "state", "MH", "zip_code", "411001", "type", type);
    }

    @Test
    public void giftsPageOnScrollRefreshAndSearch() {
        openHome();
        View gifts = tab(0);
        RecyclerView list = gifts.findViewById(R.id.recyclerCart);
        // The first page holds 10 gifts; the scrolls below add a second page of 10, then a third
        // request that returns nothing.
        await(() -> count(list) == 10);
        assertEquals("Steel Water Bottle", text(row(list, 0), R.id.txtGiftName));
        assertEquals("100 points", text(row(list, 0), R.id.txtGiftPrice));

        list.scrollBy(0, 5000); // to the end: the next page is appended
        await(() -> count(list) == 20);
        frames();
        list.scrollBy(0, 5000); // past the last page: an empty page keeps the list
        View loader = gifts.findViewById(R.id.rlLoader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        await(() -> loader.getVisibility() == View.GONE);
        assertEquals(View.GONE, gifts.findViewById(R.id.txtNoItem).getVisibility());

        list.scrollToPosition(0);
        frames();
        // Down at y 10 and a drag of 390 px with the list at its top triggers the refresh, which
        // reloads page 1 and shrinks the list back to 10.
        drag(gifts.findViewById(R.id.swipeLayout), 100, 10, 100, 60, 100, 400); // pull to refresh: page 1 again
        await(() -> count(list) == 10);

        EditText search = gifts.findViewById(R.id.edtSearch);
        search.setText("clock");
        click(gifts.findViewById(R.id.imgSearch));
        await(() -> count(list) == 1);
        assertEquals("Wall Clock", text(row(list, 0), R.id.txtGiftName));
        // Cancel drops the search and loads the full catalogue again.
        click(gifts.findViewById(R.id.imgCacel));
        await(() -> count(list) == 10);

        search.setText("sofa");
        click(gifts.findViewById(R.id.imgSearch));
        await(() -> gifts.findViewById(R.id.txtNoItem).getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
    }

    @Test
    public void giftsTheServerRefusesShowItsMessage() {
        // Replacing the stored access key inside the saved login response makes every request the
        // home sends carry a key the server refuses.
        prefs().setString("loginResponse", prefs().getString("loginResponse", "").replace(key, "expired"));
        openHome();
        awaitToast("Invalid access key, please login again");
    }

    @Test
    public void comingBackToTheHomeKeepsTheGiftsAndItsTabs() {
        openHome();
        RecyclerView list = tab(0).findViewById(R.id.recyclerCart);
        await(() -> count(list) == 10);
        // A stop and restart without destroy must not reload the list into duplicates; the count
        // stays 10 once the loader hides.
        screens.get(0).pause().stop().restart().start().resume();
        await(() -> tab(0).findViewById(R.id.rlLoader).getVisibility() == View.GONE);
        assertEquals(10, count(list));

        screens.get(0).recreate(); // a turn of the device
        // recreate() gives the controller a new activity instance, so home must be read again. The
        // controller in screens is the same object, so closeScreens still destroys the new
        // instance.
        home = (HomeForDealerActivity) screens.get(0).get();
        for (int i = 0; i < 4; i++) {
            assertNotNull(home.binding.tabLayout.getTabAt(i).getCustomView());
        }
    }

    @Test
    public void giftDetailShowsSimilarGiftsAndAddsToCart() throws Exception {
        openHome();
        RecyclerView gifts = tab(0).findViewById(R.id.recyclerCart);
        await(() -> count(gifts) == 10);
        click(row(gifts, 0));
        ProductDetailActivity detail = started(home, ProductDetailActivity.class);
        await(() -> text(detail, R.id.txtProductName).equals("Steel Water Bottle"));
        assertEquals("100 points", text(detail, R.id.txtProductPrice));
        assertEquals("One litre insulated steel bottle, keeps drinks cold for 24 hours.", text(detail, R.id.txtProductDescription));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtProductHeading).getVisibility());
        RecyclerView similar = detail.findViewById(R.id.recyclerView);
        assertEquals(4, count(similar));
        assertEquals("Wall Clock", text(row(similar, 0), R.id.txtGiftName));

        // Tapping a similar gift finishes the current detail screen and starts a new one for that
        // gift.
        click(row(similar, 0).findViewById(R.id.imgGift));
        assertTrue(detail.isFinishing());
        ProductDetailActivity other = started(detail, ProductDetailActivity.class);
        await(() -> text(other, R.id.txtProductName).equals("Wall Clock"));
        click(other.findViewById(R.id.llAddToCart));
        awaitToast("Wall Clock added to cart");
        // Gift 2 is the Wall Clock, and the cart held nothing before, so it is the only line.
        assertEquals("2", serverCart().getJSONObject(0).getString("gift_id"));
        assertEquals(1, serverCart().length());
    }

    @Test
    public void cartChangesQuantityRemovesLinesAndChecksOut() throws Exception {
        api("addToCart", "access_key", key, "gift_id", "1", "quantity", "1");
        api("addToCart", "access_key", key, "gift_id", "2", "quantity", "2");
        openHome();
        View cart = tab(1);
        RecyclerView lines = cart.findViewById(R.id.recyclerCartItem);
        TextView total = cart.findViewById(R.id.txtTotalPoint);
        await(() -> count(lines) == 2);
        // 1 × 100 (Steel Water Bottle) + 2 × 150 (Wall Clock) = 400.
        assertEquals("400", text(total));
        assertEquals("Steel Water Bottle", text(row(lines, 0), R.id.txtGiftName));
        assertEquals("100 points", text(row(lines, 0), R.id.txtGiftPoints));
        assertEquals("2", text(row(lines, 1), R.id.txtGiftQuantity));

        click(row(lines, 0).findViewById(R.id.txtPlus));
        // Plus raises the first line to 2: 2 × 100 + 2 × 150 = 500.
        await(() -> text(total).equals("500"));
        assertEquals(2, serverCart().getJSONObject(0).getInt("quantity"));

        // Removes the Wall Clock line: 500 − 2 × 150 = 200 remains.
        swipeLeft(lines, 1);
        await(() -> count(lines) == 1);
        assertEquals("200", text(total));
        assertEquals(1, serverCart().length());

        CheckoutForDealerActivity checkout = checkout();
        assertEquals("200points", text(checkout, R.id.txtTotalPoint));
        RecyclerView items = checkout.findViewById(R.id.recyclerCart);
        assertEquals(1, count(items));
        assertEquals("X 2", text(row(items, 0), R.id.txtGiftQuantity));

        // The cart tab is still alive under the checkout screen, so the swipe clears it and the
        // empty view replaces the checkout button.
        swipeLeft(lines, 0);
        await(() -> cart.findViewById(R.id.notFoundView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.txtBtnCheckOut).getVisibility());
        assertEquals(0, serverCart().length());
    }

    @Test
    public void aQuantityTheServerRefusesIsToldAndReloaded() throws Exception {
        api("addToCart", "access_key", key, "gift_id", "1", "quantity", "1");
        openHome();
        RecyclerView lines = tab(1).findViewById(R.id.recyclerCartItem);
        await(() -> count(lines) == 1);
        // The line is removed on the server behind the app's back, so the next quantity change is
        // refused.
        api("deleteCart", "access_key", key, "gift_id", "1"); // emptied on another device
        click(row(lines, 0).findViewById(R.id.txtPlus));
        awaitToast("Item not in cart");
        await(() -> count(lines) == 0);
        assertEquals("0", text(tab(1), R.id.txtTotalPoint));
    }

    @Test
    public void checkoutOrdersToTheAddressItLoadedItself() throws Exception {
        // A stale address is left in preferences. The home clears it once the server reports none,
        // so the address added later can only reach the checkout if the checkout loads it itself.
        prefs().setString("address", "from an earlier session");
        api("addToCart", "access_key", key, "gift_id", "1", "quantity", "1");
        openHome();
        await(() -> prefs().getString("address", "").isEmpty()); // the home found no address
        addAddress("Meera Shah", "Pune", "0");
        CheckoutForDealerActivity checkout = checkout();
        await(() -> text(checkout, R.id.txtAddressName).equals("Meera Shah"));
        click(checkout.findViewById(R.id.txtProceed));
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog);
    }

    @Test
    public void proceedWithoutThePointsLeavesTheCheckToTheServer() throws Exception {
        api("addToCart", "access_key", key, "gift_id", "1", "quantity", "1");
        openHome();
        await(() -> count(tab(1).findViewById(R.id.recyclerCartItem)) == 1);
        // With the backend stopped, the checkout's own requests fail, and proceeding reports the
        // missing address rather than a points shortage.
        backend.stop(); // the checkout's points request fails
        click(tab(1).findViewById(R.id.txtBtnCheckOut));
        CheckoutForDealerActivity checkout = started(home, CheckoutForDealerActivity.class);
        click(checkout.findViewById(R.id.txtProceed));
        awaitToast("Please Select Shipping Address");
    }

    @Test
    public void checkoutTakesAnotherAddressAndPlacesTheOrder() throws Exception {
        addAddress("Meera Shah", "Pune", "0");
        addAddress("Shah Hardware", "Nashik", "1");
        // Four Wall Lamps at 120 points each make 480. The dealer's 500 points cover that and
        // leave 20, as the assertion after the order checks.
        api("addToCart", "access_key", key, "gift_id", "3", "quantity", "4");
        openHome();
        await(() -> count(tab(1).findViewById(R.id.recyclerCartItem)) == 1);
        CheckoutForDealerActivity checkout = checkout();
        await(() -> text(checkout, R.id.txtAddressName).equals("Meera Shah"));

        click(checkout.findViewById(R.id.txtAddMoreAddress));
        MyAddressForDealerActivity picker = started(checkout, MyAddressForDealerActivity.class);
        RecyclerView addresses = picker.findViewById(R.id.recyclerAddress);
        await(() -> count(addresses) == 2);
        // Picking the second address finishes the picker, and the checkout shows that address at
        // once.
        click(row(addresses, 1).findViewById(R.id.rlLayerOne));
        assertTrue(picker.isFinishing());
        assertEquals("Shah Hardware", text(checkout, R.id.txtAddressName));
        assertEquals("Nashik,MH", text(checkout, R.id.txtAddressCity));

        click(checkout.findViewById(R.id.txtProceed));
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(20, api("getAwardPoints", "access_key", key).getInt("data"));
        assertEquals("Shah Hardware", api("myOrder", "access_key", key).getJSONArray("result")
                .getJSONObject(0).getJSONArray("cart").getJSONObject(0).getString("name"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtBtnNext));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void checkoutRefusesTooFewPointsAndNoAddress() throws Exception {
        // 5 × 120 = 600 exceeds the 500 available, so proceed is refused.
        api("addToCart", "access_key", key, "gift_id", "3", "quantity", "5");
        openHome();
        RecyclerView lines = tab(1).findViewById(R.id.recyclerCartItem);
        await(() -> count(lines) == 1);
        click(checkout().findViewById(R.id.txtProceed));
        awaitToast("You have insufficient points to proceed this order");

        // Minus drops the line to 4 × 120 = 480, within the points. The next refusal comes from
        // the missing address, and the unchanged 500 shows no order was placed.
        click(row(lines, 0).findViewById(R.id.txtMinus));
        await(() -> text(tab(1), R.id.txtTotalPoint).equals("480"));
        click(checkout().findViewById(R.id.txtProceed));
        awaitToast("Please Select Shipping Address");
        assertEquals(500, api("getAwardPoints", "access_key", key).getInt("data"));
    }
}
