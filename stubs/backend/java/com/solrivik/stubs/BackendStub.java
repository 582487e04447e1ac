// Stand-in for the app's REST backend (http://<host>/api/Api/<endpoint>, see the README),
// kept in memory and seeded from backend-seed.json. It also stands in for the SMS gateway (OTPs)
// and the mail service (password reset): both only log what they would send.
package com.solrivik.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;

public final class BackendStub {

    private static final String DEALER = "1";
    private static final String DISTRIBUTOR = "2";
    private static final int PAGE_SIZE = 10;
    private static final int POINTS_PER_CODE = 10;
    private static final int DT_VALIDITY_DAYS = 365;
    private static final String API_PREFIX = "/api/Api/";
    private static final String IMAGE_PREFIX = "/image/gift/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PLACEHOLDER_PNG = placeholderPng();

    private final Server server;
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    private final Map<String, Account> accountsByKey = new HashMap<>();
    private final Map<String, Gift> gifts = new LinkedHashMap<>();
    private final Set<String> scannedCodes = new HashSet<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private int cartSeq, addressSeq, orderSeq, noticeSeq;

    private BackendStub(int port) {
        server = new Server(port);
        seed = GSON.fromJson(new InputStreamReader(BackendStub.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (Gift gift : seed.gifts)
            gifts.put(gift.gift_id, gift);
        for (SeedAccount s : seed.distributors)
            newAccount(DISTRIBUTOR, s);
        for (SeedAccount s : seed.dealers) {
            Account dealer = newAccount(DEALER, s);
            if (!s.verified)
                sendOtp(dealer);
        }
    }

    public static BackendStub start() throws IOException {
        return start(0);
    }

    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        stub.server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getListeningPort();
    }

    public synchronized String otpFor(String email) {
        Account account = accountsByEmail.get(email.toLowerCase(Locale.ROOT));
        return account == null ? null : account.otp;
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + stub.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private final class Server extends NanoHTTPD {
        Server(int port) {
            super("127.0.0.1", port);
        }

        @Override
        @SuppressWarnings("deprecation")
        public Response serve(IHTTPSession session) {
            String uri = session.getUri();
            if (session.getMethod() == Method.GET && uri.startsWith(IMAGE_PREFIX))
                return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(PLACEHOLDER_PNG), PLACEHOLDER_PNG.length);
            if (session.getMethod() != Method.POST || !uri.startsWith(API_PREFIX)) {
                log(session.getMethod() + " " + uri + " -> 404");
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", GSON.toJson(fail(404, "Not found")));
            }
            Map<String, String> files = new HashMap<>();
            try {
                session.parseBody(files);
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, "application/json", GSON.toJson(fail(400, e.getMessage())));
            }
            Map<String, Object> answer = handle(uri.substring(API_PREFIX.length()), session.getParms(), files);
            log("POST " + uri + " -> " + answer.get("statusCode"));
            return newFixedLengthResponse(Response.Status.OK, "application/json", GSON.toJson(answer));
        }
    }

    /** A refused request: becomes {statusCode, message, result: []}. */
    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private synchronized Map<String, Object> handle(String endpoint, Map<String, String> p, Map<String, String> files) {
        try {
            switch (endpoint) {
                case "login": return login(p);
                case "signup": return signup(p);
                case "forgotPassword": return forgotPassword(p);
            }
            Account a = accountsByKey.get(p.get("access_key"));
            if (a == null)
                throw new ApiError(401, "Invalid access key, please login again");
            switch (endpoint) {
                case "resendOTP": return resendOtp(a);
                case "otpVerification": return otpVerification(a, p);
                case "changePassword": return changePassword(a, p);
                case "updateDeviceToken": return updateDeviceToken(a, p);
                case "userProfile": return loginShape(a, "Profile");
                case "dtValidate": return dtValidate(dealer(a));
                case "updateDTCode": return updateDtCode(dealer(a), p);
                case "getAllAddress": return getAllAddress(a);
                case "addAddress": return addAddress(a, p);
                case "updateAddress": return updateAddress(a, p);
                case "deleteAddress": return deleteAddress(a, p);
                case "getGifts": return getGifts(a, p);
                case "searchGift": return searchGift(a, p);
                case "giftDetail": return giftDetail(a, p);
                case "addToCart": return addToCart(a, p);
                case "getCartList": return getCartList(a);
                case "updateCartItem": return updateCartItem(a, p);
                case "deleteCart": return deleteCart(a, p);
                case "getAwardPoints": return ok("Available points").with("data", a.points);
                case "addOrder": return addOrder(a, p);
                case "myOrder": return myOrder(a);
                case "addInvoice": return addInvoice(dealer(a), p, files);
                case "getUserScanHistory": return scanHistory(dealer(a), p);
                case "getVendorCustomerList": return customerList(a, p);
                case "notificationHistory": return notificationHistory(a);
                case "getNotificationDetail": return notificationDetail(a, p);
                case "addFeedback": return addFeedback(a, p, files);
                default: throw new ApiError(404, "Unknown endpoint " + endpoint);
            }
        } catch (ApiError e) {
            return fail(e.code, e.getMessage());
        } catch (NumberFormatException e) {
            return fail(400, "Invalid number: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> login(Map<String, String> p) {
        Account a = accountsByEmail.get(need(p, "email").toLowerCase(Locale.ROOT));
        String password = need(p, "password");
        String type = need(p, "user_type");
        if (a == null)
            throw new ApiError(404, "Email not registered");
        if (!a.type.equals(type))
            throw new ApiError(404, "This email is not registered as a " + (DEALER.equals(type) ? "dealer" : "distributor"));
        if (!a.password.equals(password))
            throw new ApiError(401, "Incorrect password");
        return loginShape(a, "Login successful");
    }

    private Map<String, Object> signup(Map<String, String> p) {
        SeedAccount s = new SeedAccount();
        s.full_name = need(p, "full_name");
        s.email = need(p, "email");
        s.phone = need(p, "phone");
        s.password = need(p, "password");
        s.dt_code = "";
        if (!DEALER.equals(need(p, "user_type")))
            throw new ApiError(400, "Only dealers can sign up");
        if (accountsByEmail.containsKey(s.email.toLowerCase(Locale.ROOT)))
            throw new ApiError(409, "Email already registered");
        Account a = newAccount(DEALER, s);
        sendOtp(a);
        return loginShape(a, "Signup successful, an OTP has been sent to " + a.phone);
    }

    private Map<String, Object> forgotPassword(Map<String, String> p) {
        Account a = accountsByEmail.get(need(p, "email").toLowerCase(Locale.ROOT));
        if (a == null)
            throw new ApiError(404, "Email not registered");
        log("mail to " + a.email + ": reset link");
        return ok("A password reset link has been sent to your email");
    }

    private Map<String, Object> resendOtp(Account a) {
        sendOtp(a);
        return ok("OTP sent to " + a.phone);
    }

    private Map<String, Object> otpVerification(Account a, Map<String, String> p) {
        if (a.otp == null || !a.otp.equals(need(p, "otp")))
            throw new ApiError(400, "Invalid OTP");
        a.otpVerified = true;
        return ok("OTP verified successfully");
    }

    private Map<String, Object> changePassword(Account a, Map<String, String> p) {
        if (!a.password.equals(need(p, "old_password")))
            throw new ApiError(400, "Old password is incorrect");
        a.password = need(p, "new_password");
        return ok("Password changed successfully");
    }

    private Map<String, Object> updateDeviceToken(Account a, Map<String, String> p) {
        a.deviceToken = p.getOrDefault("device_token", "");
        return ok("Device token updated");
    }

    private Map<String, Object> loginShape(Account a, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("access_key", a.accessKey);
        result.put("otp_verified", a.otpVerified ? "1" : "0");
        result.put("distributor_code", activeDtCode(a));
        result.put("full_name", a.fullName);
        result.put("email", a.email);
        result.put("phone", a.phone);
        return ok(message).with("result", result);
    }

    // ---------------------------------------------------------------- DT code

    private Map<String, Object> dtValidate(Account a) {
        Map<String, Object> result = new LinkedHashMap<>();
        String code = activeDtCode(a);
        result.put("dt_code", code);
        result.put("day_left", code.isEmpty() ? 0 : (Duration.between(Instant.now(), a.dtExpiry).toMinutes() + 1439) / 1440);
        return ok("DT code status").with("result", result);
    }

    private Map<String, Object> updateDtCode(Account a, Map<String, String> p) {
        String code = need(p, "dt_code").trim();
        Account distributor = accountsByEmail.values().stream()
                .filter(d -> d.type.equals(DISTRIBUTOR) && d.dtCode.equalsIgnoreCase(code))
                .findFirst().orElseThrow(() -> new ApiError(404, "Invalid DT code"));
        bindDtCode(a, distributor.dtCode);
        return ok("DT code updated successfully");
    }

    private void bindDtCode(Account a, String code) {
        a.dtCode = code;
        a.dtExpiry = Instant.now().plus(Duration.ofDays(DT_VALIDITY_DAYS));
    }

    /** The DT code a dealer is bound to ("" when none or expired); a distributor's own code. */
    private static String activeDtCode(Account a) {
        if (a.type.equals(DEALER) && (a.dtExpiry == null || a.dtExpiry.isBefore(Instant.now())))
            return "";
        return a.dtCode;
    }

    // ---------------------------------------------------------------- addresses

    private Map<String, Object> getAllAddress(Account a) {
        if (a.addresses.isEmpty())
            throw new ApiError(404, "No address found");
        return ok("Address list").with("data", a.addresses);
    }

    private Map<String, Object> addAddress(Account a, Map<String, String> p) {
        Address address = new Address();
        address.address_id = String.valueOf(++addressSeq);
        fillAddress(address, p);
        a.addresses.add(address);
        return ok("Address added successfully");
    }

    private Map<String, Object> updateAddress(Account a, Map<String, String> p) {
        fillAddress(address(a, need(p, "address_id")), p);
        return ok("Address updated successfully");
    }

    private Map<String, Object> deleteAddress(Account a, Map<String, String> p) {
        a.addresses.remove(address(a, need(p, "address_id")));
        return ok("Address deleted successfully");
    }

    private static void fillAddress(Address address, Map<String, String> p) {
        address.name = need(p, "name");
        address.address = need(p, "address");
        address.city = need(p, "city");
        address.state = need(p, "state");
        address.zip_code = need(p, "zip_code");
        address.type = need(p, "type");
    }

    private static Address address(Account a, String id) {
        return a.addresses.stream().filter(x -> x.address_id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, "Address not found"));
    }

    // ---------------------------------------------------------------- catalogue

    private Map<String, Object> getGifts(Account a, Map<String, String> p) {
        List<Gift> all = new ArrayList<>(gifts.values());
        return ok("Gift list").with("result", page(all, p, g -> giftJson(a, g)));
    }

    private Map<String, Object> searchGift(Account a, Map<String, String> p) {
        String keyword = need(p, "gift_name").trim().toLowerCase(Locale.ROOT);
        List<Gift> found = gifts.values().stream()
                .filter(g -> g.item_name.toLowerCase(Locale.ROOT).contains(keyword))
                .collect(Collectors.toList());
        if (found.isEmpty())
            throw new ApiError(404, "No gift found");
        return ok("Gift list").with("result", page(found, p, g -> giftJson(a, g)));
    }

    private Map<String, Object> giftDetail(Account a, Map<String, String> p) {
        Gift gift = gift(need(p, "gift_id"));
        Map<String, Object> result = giftJson(a, gift);
        result.put("description", gift.description);
        // the next few gifts of the catalogue, wrapping around
        List<Gift> all = new ArrayList<>(gifts.values());
        List<Map<String, Object>> similar = new ArrayList<>();
        for (int i = 1; i <= 4 && i < all.size(); i++)
            similar.add(giftJson(a, all.get((all.indexOf(gift) + i) % all.size())));
        return ok("Gift detail").with("result", result).with("similarProduct", similar);
    }

    private Map<String, Object> giftJson(Account a, Gift g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gift_id", g.gift_id);
        m.put("item_name", g.item_name);
        m.put("points", String.valueOf(g.points));
        m.put("gift_image", imageUrl(g.image));
        m.put("user_type", a.type);
        return m;
    }

    private Gift gift(String id) {
        Gift gift = gifts.get(id);
        if (gift == null)
            throw new ApiError(404, "Gift not found");
        return gift;
    }

    // ---------------------------------------------------------------- cart and orders

    private Map<String, Object> addToCart(Account a, Map<String, String> p) {
        Gift gift = gift(need(p, "gift_id"));
        int quantity = Integer.parseInt(p.getOrDefault("quantity", "1"));
        if (quantity < 1)
            throw new ApiError(400, "Quantity must be at least 1");
        CartLine line = a.cart.stream().filter(l -> l.giftId.equals(gift.gift_id)).findFirst().orElse(null);
        if (line == null) {
            line = new CartLine();
            line.cartId = String.valueOf(++cartSeq);
            line.giftId = gift.gift_id;
            a.cart.add(line);
        }
        line.quantity += quantity;
        return ok(gift.item_name + " added to cart");
    }

    private Map<String, Object> getCartList(Account a) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (CartLine line : a.cart) {
            Gift g = gifts.get(line.giftId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cart_id", line.cartId);
            m.put("gift_id", g.gift_id);
            m.put("item_name", g.item_name);
            m.put("gift_image", imageUrl(g.image));
            m.put("quantity", line.quantity);
            m.put("points", String.valueOf(g.points));
            result.add(m);
        }
        return ok("Cart list").with("result", result);
    }

    private Map<String, Object> updateCartItem(Account a, Map<String, String> p) {
        CartLine line = cartLine(a, need(p, "gift_id"), null);
        int quantity = Integer.parseInt(need(p, "quantity"));
        if (quantity < 1)
            a.cart.remove(line);
        else
            line.quantity = quantity;
        return ok("Cart updated");
    }

    private Map<String, Object> deleteCart(Account a, Map<String, String> p) {
        a.cart.remove(cartLine(a, need(p, "gift_id"), p.get("cart_id")));
        return ok("Item removed from cart");
    }

    private static CartLine cartLine(Account a, String giftId, String cartId) {
        return a.cart.stream()
                .filter(l -> l.giftId.equals(giftId) && (cartId == null || l.cartId.equals(cartId)))
                .findFirst().orElseThrow(() -> new ApiError(404, "Item not in cart"));
    }

    private Map<String, Object> addOrder(Account a, Map<String, String> p) {
        Address address = address(a, need(p, "address_id"));
        if (a.cart.isEmpty())
            throw new ApiError(400, "Your cart is empty");
        int total = a.cart.stream().mapToInt(l -> l.quantity * gifts.get(l.giftId).points).sum();
        if (total > a.points)
            throw new ApiError(400, "Insufficient points");
        Order order = new Order();
        order.id = String.valueOf(++orderSeq);
        order.date = Instant.now();
        order.address = GSON.fromJson(GSON.toJson(address), Address.class); // a copy: later edits keep the order as placed
        for (CartLine line : a.cart) {
            Gift g = gifts.get(line.giftId);
            order.lines.add(new OrderLine(g.item_name, g.image, line.quantity, g.points));
        }
        a.orders.add(order);
        a.points -= total;
        a.cart.clear();
        addNotice(a, "1", "Your order #ORD" + order.id + " has been placed",
                order.lines.size() + " item(s) for " + total + " points, shipping to " + address.name + ", " + address.city + ".", "");
        return ok("Order placed successfully");
    }

    private Map<String, Object> myOrder(Account a) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            Order o = a.orders.get(i);
            List<Map<String, Object>> cart = new ArrayList<>();
            for (OrderLine line : o.lines) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("item_name", line.itemName);
                m.put("gift_image", line.image);
                m.put("quantity", String.valueOf(line.quantity));
                m.put("points", String.valueOf(line.points));
                m.put("order_date", DATE.format(o.date));
                m.put("name", o.address.name);
                m.put("address", o.address.address);
                m.put("city", o.address.city);
                m.put("state", o.address.state);
                m.put("zip_code", o.address.zip_code);
                m.put("status", "0");
                cart.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cart", cart);
            result.add(m);
        }
        return ok("Order list").with("result", result);
    }

    // ---------------------------------------------------------------- scanning

    private Map<String, Object> addInvoice(Account a, Map<String, String> p, Map<String, String> files) {
        String productIds = need(p, "product_id");
        if (files.get("invoice") == null)
            throw new ApiError(400, "Invoice image is required");
        if (activeDtCode(a).isEmpty())
            throw new ApiError(400, "Please bind your DT code before scanning");
        int total = 0, accepted = 0;
        for (String code : productIds.split(",")) {
            code = code.trim();
            if (code.isEmpty())
                continue;
            total++;
            Scan scan = new Scan();
            scan.code = code;
            scan.date = Instant.now();
            if (scannedCodes.add(code)) {
                accepted++;
                scan.points = POINTS_PER_CODE;
            }
            a.scans.add(scan);
        }
        int points = accepted * POINTS_PER_CODE;
        a.points += points;
        a.scanPoints += points;
        log("invoice " + p.get("invoice") + " from " + a.email + " at " + p.get("latitude") + "," + p.get("longitude"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("user_award_points", String.valueOf(points));
        result.put("total_product", accepted);
        String message = accepted + " of " + total + " product(s) accepted, " + points + " points awarded";
        if (accepted < total)
            message += "; " + (total - accepted) + " already scanned";
        return ok(message).with("result", result);
    }

    private Map<String, Object> scanHistory(Account a, Map<String, String> p) {
        String status = need(p, "status");
        List<Scan> scans = new ArrayList<>();
        for (int i = a.scans.size() - 1; i >= 0; i--) {
            Scan s = a.scans.get(i);
            if (status.equals("3") || status.equals(s.points > 0 ? "1" : "2"))
                scans.add(s);
        }
        return ok("Scan history").with("result", page(scans, p, s -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shipping_model", s.code);
            m.put("scan_date", DATE.format(s.date));
            m.put("scan_status", s.points > 0 ? "1" : "2");
            m.put("user_award_points", String.valueOf(s.points));
            return m;
        }));
    }

    private Map<String, Object> customerList(Account a, Map<String, String> p) {
        if (!a.type.equals(DISTRIBUTOR))
            throw new ApiError(403, "Only for distributors");
        List<Account> dealers = accountsByEmail.values().stream()
                .filter(d -> d.type.equals(DEALER) && activeDtCode(d).equals(a.dtCode))
                .collect(Collectors.toList());
        return ok("Customer list").with("result", page(dealers, p, d -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("full_name", d.fullName);
            m.put("phone", d.phone);
            m.put("scanned_point", String.valueOf(d.scanPoints));
            return m;
        }));
    }

    private static Account dealer(Account a) {
        if (!a.type.equals(DEALER))
            throw new ApiError(403, "Only for dealers");
        return a;
    }

    // ---------------------------------------------------------------- notifications and feedback

    private Map<String, Object> notificationHistory(Account a) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = a.notices.size() - 1; i >= 0; i--) {
            Notice n = a.notices.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("message", n.message);
            m.put("type", n.type);
            m.put("image", imageUrl(n.image));
            m.put("created", DATE.format(n.created));
            result.add(m);
        }
        return ok("Notification list").with("result", result);
    }

    private Map<String, Object> notificationDetail(Account a, Map<String, String> p) {
        String id = need(p, "notification_id");
        Notice n = a.notices.stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, "Notification not found"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("message", n.message);
        result.put("description", n.description);
        result.put("image", imageUrl(n.image));
        return ok("Notification detail").with("result", result);
    }

    private Map<String, Object> addFeedback(Account a, Map<String, String> p, Map<String, String> files) {
        Feedback f = new Feedback();
        f.email = a.email;
        f.title = need(p, "title");
        f.rating = Float.parseFloat(need(p, "rating"));
        f.image = files.get("image") == null ? null : p.get("image");
        feedback.add(f);
        log("feedback from " + f.email + ": " + f.rating + " \"" + f.title + "\"" + (f.image == null ? "" : " with " + f.image));
        return ok("Thank you for your feedback");
    }

    private void addNotice(Account a, String type, String message, String description, String image) {
        Notice n = new Notice();
        n.id = String.valueOf(++noticeSeq);
        n.type = type;
        n.message = message;
        n.description = description;
        n.image = image;
        n.created = Instant.now();
        a.notices.add(n);
    }

    // ---------------------------------------------------------------- helpers

    private Account newAccount(String type, SeedAccount s) {
        Account a = new Account();
        a.type = type;
        a.fullName = s.full_name;
        a.email = s.email;
        a.phone = s.phone;
        a.password = s.password;
        a.points = s.points;
        a.otpVerified = type.equals(DISTRIBUTOR) || s.verified;
        a.accessKey = UUID.randomUUID().toString().replace("-", "");
        a.dtCode = "";
        if (type.equals(DISTRIBUTOR))
            a.dtCode = s.dt_code;
        else if (!s.dt_code.isEmpty())
            bindDtCode(a, s.dt_code);
        accountsByEmail.put(a.email.toLowerCase(Locale.ROOT), a);
        accountsByKey.put(a.accessKey, a);
        addNotice(a, "0", seed.admin_message.message, seed.admin_message.description, seed.admin_message.image);
        if (type.equals(DEALER) && a.dtCode.isEmpty())
            addNotice(a, "2", "Bind your DT code",
                    "Enter the DT code of your distributor to start scanning products and earning points.", "");
        return a;
    }

    private void sendOtp(Account a) {
        a.otp = String.format("%06d", random.nextInt(1_000_000));
        log("SMS to " + a.phone + ": OTP " + a.otp);
    }

    private String imageUrl(String file) {
        return file.isEmpty() ? "" : baseUrl() + IMAGE_PREFIX + file;
    }

    /** One page (param pageno, 1-based, 10 a page) of the list, mapped to JSON objects. */
    private static <T> List<Map<String, Object>> page(List<T> all, Map<String, String> p, Function<T, Map<String, Object>> json) {
        int from = (Integer.parseInt(p.getOrDefault("pageno", "1")) - 1) * PAGE_SIZE;
        return all.stream().skip(Math.max(from, 0)).limit(PAGE_SIZE).map(json).collect(Collectors.toList());
    }

    private static String need(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.isEmpty())
            throw new ApiError(400, name + " is required");
        return value;
    }

    private static Answer ok(String message) {
        Answer answer = new Answer();
        answer.put("statusCode", 200);
        answer.put("message", message);
        return answer;
    }

    private static Answer fail(int code, String message) {
        // "result": [] keeps the callers that read result on any status (searchGift, myOrder) from crashing
        Answer answer = new Answer();
        answer.put("statusCode", code);
        answer.put("message", message);
        answer.put("result", new ArrayList<>());
        return answer;
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xC62828);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- data

    private static final class Answer extends LinkedHashMap<String, Object> {
        Answer with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    private static final class Seed {
        AdminMessage admin_message;
        List<SeedAccount> distributors;
        List<SeedAccount> dealers;
        List<Gift> gifts;
    }

    private static final class AdminMessage {
        String message, description, image;
    }

    private static final class SeedAccount {
        String full_name, email, phone, password, dt_code;
        boolean verified;
        int points;
    }

    private static final class Gift {
        String gift_id, item_name, image, description;
        int points;
    }

    private static final class Account {
        String type, fullName, email, phone, password, accessKey, deviceToken;
        String otp;
        boolean otpVerified;
        String dtCode;          // dealer: the bound distributor's code; distributor: its own
        Instant dtExpiry;       // dealer only
        int points, scanPoints;
        final List<CartLine> cart = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Scan> scans = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
    }

    /** Serialized as is in getAllAddress "data". */
    private static final class Address {
        String address_id, name, address, city, state, zip_code, type;
    }

    private static final class CartLine {
        String cartId, giftId;
        int quantity;
    }

    private static final class Order {
        String id;
        Instant date;
        Address address;
        final List<OrderLine> lines = new ArrayList<>();
    }

    private static final class OrderLine {
        final String itemName, image;
        final int quantity, points;

        OrderLine(String itemName, String image, int quantity, int points) {
            this.itemName = itemName;
            this.image = image;
            this.quantity = quantity;
            this.points = points;
        }
    }

    private static final class Scan {
        String code;
        Instant date;
        int points;             // 0 for a code already scanned before
    }

    private static final class Notice {
        String id, type, message, description, image;
        Instant created;
    }

    private static final class Feedback {
        String email, title, image;
        float rating;
    }
}
