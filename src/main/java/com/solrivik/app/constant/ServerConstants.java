/*
 * Lists server locations and endpoint names as interface fields, which Java makes implicitly
 * public, static and final, so any class can read them without creating an instance.
 */
package com.solrivik.app.constant;

public interface ServerConstants {
    String HOST = "http://203.0.113.2:8001/";

    /**
     * Ends in a slash, so appending one of the endpoint names below, such as LOGIN, gives a path
     * ending in Api/login.
     */
    String BASE_URL = "https://203.0.113.1/api/Api/";


    String LOGIN = "login";
    String FORGOT_PASSWORD = "forgotPassword";
    String CHANGE_PASSWORD = "changePassword";
    String SIGN_UP = "signup";
    String VERIFY_OTP = "otpVerification";

    String RESEND_OTP = "resendOTP";
    String GET_VENDOR_LIST = "getVendorCustomerList";
    /**
     * Unlike the names around it, this is a complete URL rather than a relative endpoint name, and
     * it also ends in a slash.
     */
    String IMAGE_BASE_URL = "http://203.0.113.1/image/gift/";
    String GIFT_LIST = "getGifts";
    String SEARCH_GIFT_LIST = "searchGift";
    String GIFT_DETAILS = "giftDetail";
    String ORDER_PLACE = "addOrder";
    String GET_DTCODE = "dtValidate";
    String UPDATE_DTCODE = "updateDTCode";
    String ADD_INVOICE = "addInvoice";
    String GET_USER_SCANNED = "getUserScanHistory";
    String GET_PROFILE = "userProfile";
    String EDIT_ADDRESS = "updateAddress";
    String GET_POINTS = "getAwardPoints";
    String ADD_ADDRESS = "addAddress";
    String GET_ALL_ADDRESS = "getAllAddress";
    String DELETE_ADDRESS = "deleteAddress";
    String FEEDBACK = "addFeedback";
    String GET_NOTIFICATION = "notificationHistory";
    String GET_NOTIFICATION_DETAILS = "getNotificationDetail";
    String UPDATE_TOKEN = "updateDeviceToken";
    String MY_ORDER = "myOrder";
    String ADD_TO_CART = "addToCart";
    String GET_CART_DETAILS = "getCartList";
    String UPDATE_GIFT_QUANTITY = "updateCartItem";
    String REMOVE_FROM_CART = "deleteCart";

}
