/*
 * Maps a gift list response: a numeric statusCode, a message and a list of gift rows. Each row
 * holds an id, name, image, points and user_type, all kept as strings.
 */
package com.solrivik.app.model;

import java.util.List;

/**
 * getGifts / searchGift response.
 */
public class GiftModel {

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
        private String gift_id;
        private String item_name;
        /**
         * Points are text here, so any sum or comparison has to parse them first; an empty or
         * missing value parses to nothing.
         */
        private String points;
        private String gift_image;
        private String user_type;

        public String getGift_id() {
            return gift_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getPoints() {
            return points;
        }

        public String getGift_image() {
            return gift_image;
        }

        public String getUser_type() {
            return user_type;
        }
    }
}
