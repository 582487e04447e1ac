/*
 * Holds the prompts shown when a required phone, email, password, confirm password, full name or
 * new password field is left empty, alongside a 404 status code.
 */
package com.solrivik.app.constant;

public class MsgConstant {
    public static final int LOGIN_AGAIN = 404;
    public static final String PHONE_ERROR_VOID = "Please Enter Your Phone No";
    public static final String EMAIL_ERROR_VOID = "Please Enter Your Email Id";
    public static final String PASSWORD_ERROR_VOID = "Please Enter Your Password";
    public static final String CONFIRM_PASSWORD_ERROR_VOID = "Please Enter Your Confirm Password";
    public static final String Full_NAME_ERROR_VOID = "Please Enter Your Full Name";
    public static final String PASSWORD_NEW_ERROR_VOID = "Please Enter Your New Password";

}
