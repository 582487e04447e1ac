/*
 * Splits a gift detail response into the gift itself, under "result", and a list of similar gifts
 * under "similarProduct". The similar gifts sit beside "result" at the top level, not inside it.
 */
package com.solrivik.app.model;

import java.util.List;

/**
 * giftDetail response: the gift in "result", related gifts in the top-level "similarProduct".
 */
public class ProductDetailsModel {

    private int statusCode;
    private ResultBean result;
    /**
     * Read from the top-level key, so a response that nests the list under "result" would leave
     * this null.
     */
    private List<SimilarProductBean> similarProduct;

    public int getStatusCode() {
        return statusCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public List<SimilarProductBean> getSimilarProduct() {
        return similarProduct;
    }

    /**
     * Carries a description but no gift_id, unlike the similar entries, so the shown gift's id has
     * to come from the caller.
     */
    public static class ResultBean {
        private String gift_image;
        private String item_name;
        private String points;
        private String description;

        public String getGift_image() {
            return gift_image;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getPoints() {
            return points;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Has the same fields as a GiftModel row but is a separate class, so code typed for one list
     * cannot take the other without converting.
     */
    public static class SimilarProductBean {
        private String gift_id;
        private String item_name;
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
