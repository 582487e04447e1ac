/*
 * Maps a distributor's customer list: statusCode, message and rows of name, phone and
 * scanned_point.
 */
package com.solrivik.app.model;

import java.util.List;

/**
 * getVendorCustomerList response.
 */
public class VendorListModel {

    private int statusCode;
    private String message;
    private List<ResultBean> result;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String full_name;
        private String phone;
        /**
         * scanned_point is kept as the string sent; parse it before adding values.
         */
        private String scanned_point;

        public String getFull_name() {
            return full_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getScanned_point() {
            return scanned_point;
        }
    }
}
