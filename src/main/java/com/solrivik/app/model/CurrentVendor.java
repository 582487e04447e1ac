/*
 * Mirrors the distributor's "result" object with the same key names as the dealer session, minus
 * otp_verified. Values stay strings and only getters exist.
 */
package com.solrivik.app.model;

/**
 * Distributor session: the login / userProfile body kept in pref "loginResponse".
 */
public class CurrentVendor {

    /**
     * Stays null when the parsed body has no "result" object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String access_key;
        private String full_name;
        private String email;
        private String phone;
        private String distributor_code;

        public String getAccess_key() {
            return access_key;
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

        public String getDistributor_code() {
            return distributor_code;
        }
    }
}
