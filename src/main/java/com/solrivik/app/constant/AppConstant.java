/*
 * Gathers app-wide keys and numbers in static fields: string keys for login state, user data,
 * tutorial status and device token, a splash delay in milliseconds, and status codes.
 */
package com.solrivik.app.constant;

public class AppConstant {

    public final static String IS_LOGIN = "isLogin";

    public static int SPLASH_TIME_OUT = 3000;

    public static final int case_404 = 404;
    public static final int SUCCESS_CODE = 200;
    public static final String LOGIN_RESPONSE = "loginResponse";
    public static final String ACCESS_KEY = "accessKey";
    /**
     * Holds the same 404 as case_404, so a code compared with either gives the same result.
     */
    public static final int LOGIN_AGAIN = 404;
    public static final String USER_TYPE = "userTYpe";
    public static final String TUTORIAL_VIEW_STATUS = "tutorialStatus";
    public static final String KEY_DEVICE_TOKEN = "deviceToken";
    public static final String ADDRESS = "address";
}
