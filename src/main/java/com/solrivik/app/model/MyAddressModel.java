package com.solrivik.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * getAllAddress response (also cached in pref "address"). The list comes under "data".
 */
public class MyAddressModel {

    private int statusCode;
    private List<DataBean> data;

    public int getStatusCode() {
        return statusCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /* Serializable: it travels as the intent extra "address" */
    public static class DataBean implements Serializable {
        private String address_id;
        private String name;
        private String address;
        private String city;
        private String state;
        private String zip_code;
        private String type;
        // client-only: whether the edit/delete options of the row are shown
        private boolean optionOpen;

        public String getAddress_id() {
            return address_id;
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

        public String getType() {
            return type;
        }

        public boolean isOptionOpen() {
            return optionOpen;
        }

        public void setOptionOpen(boolean optionOpen) {
            this.optionOpen = optionOpen;
        }
    }
}
