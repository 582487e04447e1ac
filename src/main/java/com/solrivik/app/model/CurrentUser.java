/*
 * Exposes the stored dealer session through getters on a nested ResultBean, which mirrors the
 * response's "result" object key for key. Every value, including otp_verified, stays a string as
 * received, and there are no setters, so the values only change by parsing a new body.
 */
package com.solrivik.app.model;

/**
 * Dealer session: the login / userProfile body kept in pref "loginResponse".
 */
public class CurrentUser {

    /**
     * Java leaves this null until it is filled, so a body without "result" gives a null here that
     * callers must check before chaining.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String access_key;
        private String otp_verified;
        private String distributor_code;
        private String full_name;
        private String email;
        private String phone;

        public String getAccess_key() {
            return access_key;
        }

        public String getOtp_verified() {
            return otp_verified;
        }

        public String getDistributor_code() {
            return distributor_code;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
