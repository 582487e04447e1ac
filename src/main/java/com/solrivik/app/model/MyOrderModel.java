/*
 * Models the order history as a list of orders, each holding a list of cart lines. Delivery
 * details, date, status and cargo sit on every line rather than on the order. ResultBean also
 * carries an expand flag that only the UI changes, through setOpen.
 */
package com.solrivik.app.model;

import java.util.List;

/**
 * myOrder response: one ResultBean per order, its items in "cart".
 */
public class MyOrderModel {

    private int statusCode;
    private List<ResultBean> result;

    public int getStatusCode() {
        return statusCode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null when an order arrives without a "cart" key, so callers must check it before
         * iterating.
         */
        private List<CartBean> cart;
        // client-only: whether the order row is expanded
        private boolean open;

        /**
         * Returns the held list itself, so a caller that changes it changes it for every holder of
         * this order.
         */
        public List<CartBean> getCart() {
            return cart;
        }

        public boolean isOpen() {
            return open;
        }

        /**
         * The flag is false on a new object, so every parsed order starts collapsed until a row
         * calls setOpen(true).
         */
        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * One ordered item. Name, address, city, state, zip_code and status are repeated per line,
         * so two lines of one order each carry their own copy of these values.
         */
        public static class CartBean {
            private String id;
            private String item_name;
            private String gift_image;
            /**
             * quantity and points are strings here, unlike the int quantity in TempModel, so
             * turning them into numbers is left to the caller.
             */
            private String quantity;
            private String points;
            private String order_date;
            private String name;
            private String address;
            private String city;
            private String state;
            private String zip_code;
            private String status;
            private String cargo;

            public String getId() {
                return id;
            }

            public String getItem_name() {
                return item_name;
            }

            public String getGift_image() {
                return gift_image;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getPoints() {
                return points;
            }

            public String getOrder_date() {
                return order_date;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getState() {
                return state;
            }

            public String getZip_code() {
                return zip_code;
            }

            public String getStatus() {
                return status;
            }

            public String getCargo() {
                return cargo;
            }
        }
    }
}
