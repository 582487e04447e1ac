/*
 * Maps a scan history response: statusCode, message and a list of scans. Each scan holds a
 * shipping model, date, status and awarded points, all as strings.
 */
package com.solrivik.app.model;

import java.util.List;

/**
 * getUserScanHistory response.
 */
public class ScannedHistoryModel {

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
        private String shipping_model;
        private String scan_date;
        private String scan_status;
        /**
         * The awarded points arrive as text, so a total needs each value parsed first.
         */
        private String user_award_points;

        public String getShipping_model() {
            return shipping_model;
        }

        public String getScan_date() {
            return scan_date;
        }

        public String getScan_status() {
            return scan_status;
        }

        public String getUser_award_points() {
            return user_award_points;
        }
    }
}
