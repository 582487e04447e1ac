package com.solrivik.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.activity.ProductDetailActivity;
import com.solrivik.app.activity.ScannedDetailsActivity;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.stubs.BackendStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh backend stand-in that the app's `api.server` setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String DEALER = "dealer@example.com";
    protected static final String NEW_DEALER = "newdealer@example.com";
    protected static final String DEALER_PASSWORD = "dealer@123";
    protected static final String DISTRIBUTOR = "distributor@example.com";
    protected static final String DISTRIBUTOR_PASSWORD = "dist@123";

    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty("api.server", backend.baseUrl());
        HomeForDealerActivity.instance = null;
        HomeForDistributorActivity.instance = null;
        ProductDetailActivity.instance = null;
        ScannedDetailsActivity.instance = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, where the app's requests answer, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers that leave nothing on screen to wait for. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /** A server the app is pointed at that takes requests and never answers: they fail once it is closed. */
    protected static ServerSocket silentServer() throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("api.server", "http://127.0.0.1:" + server.getLocalPort());
        return server;
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen asked for, or null; Android's permission prompts are not screens of the app. */
    protected static Intent nextScreen(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Waits until `from` asks for a screen, then starts it as Android would and checks its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = nextScreen(from)) != null);
        return Robolectric.buildActivity(type, check(intent[0], type)).setup().get();
    }

    /** Like next(), for a screen the test comes back to: its controller drives later lifecycle steps. */
    protected static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, check(nextScreen(from), type)).setup();
    }

    private static Intent check(Intent intent, Class<?> type) {
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(TextView view) {
        return view.getText().toString();
    }

    /** Calls the backend stand-in directly, for a test's preconditions. */
    protected JSONObject api(String endpoint, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        return post(endpoint, "application/x-www-form-urlencoded", form.toString());
    }

    /** Uploads an invoice image for the codes, as the scan screen does. */
    protected JSONObject invoice(String accessKey, String codes) throws Exception {
        String b = "----invoice", part = "--" + b + "\r\nContent-Disposition: form-data; name=";
        String body = part + "\"access_key\"\r\n\r\n" + accessKey + "\r\n" + part + "\"product_id\"\r\n\r\n" + codes + "\r\n"
                + part + "\"invoice\"; filename=\"invoice.jpg\"\r\nContent-Type: image/jpeg\r\n\r\njpeg\r\n--" + b + "--\r\n";
        return post("addInvoice", "multipart/form-data; boundary=" + b, body);
    }

    private JSONObject post(String endpoint, String contentType, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "/api/Api/" + endpoint).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next());
        }
    }

    /** Stores a session as the login screens do, for tests that start behind the login. */
    protected String login(String email, String password, boolean dealer) throws Exception {
        JSONObject response = api("login", "email", email, "password", password, "user_type", dealer ? "1" : "2");
        SharedPrefrencesManager prefs = SharedPrefrencesManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setString("loginResponse", response.toString());
        prefs.setBoolean("isLogin", true);
        prefs.setString("userTYpe", dealer ? "user" : "distributor");
        if (dealer) {
            prefs.setString("DTCODE", response.getJSONObject("result").getString("distributor_code"));
        }
        return response.getJSONObject("result").getString("access_key");
    }
}
