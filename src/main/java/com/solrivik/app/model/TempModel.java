/*
 * Maps the cart list. Each row holds ids, a name, an image, string points and an int quantity,
 * which is the only field with a setter.
 */
package com.solrivik.app.model;

import java.util.List;

/**
 * getCartList response. The item list also travels between screens as Gson JSON (extra "list").
 */
public class TempModel {

    private int statusCode;
    private List<ResultBean> result;

    public int getStatusCode() {
        return statusCode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String cart_id;
        private String gift_id;
        private String item_name;
        private String gift_image;
        /**
         * An int, so it is 0 rather than null on a new object. setQuantity lets a screen change
         * the count in place before the list is passed on.
         */
        private int quantity;
        private String points;

        public String getCart_id() {
            return cart_id;
        }

        public String getGift_id() {
            return gift_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * There is no bounds check: zero or negative counts are stored as given.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPoints() {
            return points;
        }
    }
}
