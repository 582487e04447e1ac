/*
 * Maps the notification history: a statusCode and a list of entries with id, message, type, image
 * and created, all held as strings.
 */
package com.solrivik.app.model;

import java.util.List;

/**
 * notificationHistory response.
 */
public class NotificationModel {

    private int statusCode;
    private List<ResultBean> result;

    public int getStatusCode() {
        return statusCode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String message;
        private String type;
        private String image;
        /**
         * created is kept as the raw string, so any date formatting or ordering happens in the
         * caller, not here.
         */
        private String created;

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getType() {
            return type;
        }

        public String getImage() {
            return image;
        }

        public String getCreated() {
            return created;
        }
    }
}
