/*
 * Loads the account's notification history into a sticky-header list and reloads it when a local
 * "AdminNotification" broadcast arrives. onCreate parses the stored login JSON into a dealer model
 * and a vendor model, registers the receiver and calls one of two loaders chosen by the stored
 * user type; the receiver repeats that choice. Each loader posts the matching access key. On a
 * success status it refills notificationList and attaches a fresh StickyListAdapter built over it.
 * Any other outcome only hides the progress dialog, so the previously shown list stays on screen.
 * onDestroy unregisters the receiver.
 */
package com.solrivik.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.adapter.StickyListAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityNotificationBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.CurrentVendor;
import com.solrivik.app.model.NotificationModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    /**
     * Lives for the whole activity and is refilled in place. Each successful load wraps this same
     * list in a new adapter.
     */
    private List<NotificationModel.ResultBean> notificationList = new ArrayList<>();

    private ActivityNotificationBinding binding;
    private RestClient.ApiRequest apiRequest;
    private StickyListAdapter stickyListAdapter;
    private NotificationModel notificationModel;
    private String userType;
    private CurrentUser currentUser;
    private CurrentVendor currentVendor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse",""), CurrentUser.class);
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse",""), CurrentVendor.class);
        userType = SharedPrefrencesManager.getInstance(this).getString("userTYpe","");
        // Registered before the first load so that a broadcast arriving during the initial request
        // still causes a reload. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mMessageReceiver,
                        new IntentFilter("AdminNotification"));

        // True for any stored type other than exactly "user", including the empty default. A
        // missing type therefore loads the vendor history.
        if (userType.equals("") || !userType.equals("user")){
            callGetNotificationForDistributorApi();
        }else {
            callGetNotificationForDealerApi();
        }
    }

    // Reloads the notification history when an admin notification is broadcast
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (userType.equals("") || !userType.equals("user")){
                callGetNotificationForDistributorApi();
            }else {
                callGetNotificationForDealerApi();
            }
        }
    };

    /**
     * Posts the dealer access key from currentUser. The reply replaces the list only when its
     * status code equals SUCCESS_CODE.
     */
    private void callGetNotificationForDealerApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);

        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());

        // The field is reassigned on every load, so it refers only to the latest request.
        apiRequest = new RestClient.ApiRequest(this);
        apiRequest.setUrl("https://203.0.113.10/api/Api/notificationHistory")
                .setMethod("POST")
                .setTag("notification")
                .setParams(params)
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        notificationModel = new Gson().fromJson(response, NotificationModel.class);
                        if (notificationModel != null){
                            // A non-null reply with any other status changes nothing: the list,
                            // the adapter and the not-found view all keep their previous state.
                            if (notificationModel.getStatusCode() == AppConstant.SUCCESS_CODE){
                                if (notificationList != null){
                                    notificationList.clear();
                                }
                                // Clearing and adding both happen only inside the success branch.
                                // A success with an empty result array yields 0 items, and the
                                // not-found view is shown.
                                notificationList.addAll(notificationModel.getResult());
                                if (notificationList.size() > 0){
                                    binding.notFoundView.setVisibility(View.GONE);
                                }else {
                                    binding.notFoundView.setVisibility(View.VISIBLE);
                                }
                                // A new adapter is created and attached on every success instead
                                // of notifying the old one, so the list view is rebuilt around the
                                // refreshed data.
                                stickyListAdapter = new StickyListAdapter(this, notificationList);
                                binding.listView.setAdapter(stickyListAdapter);
                            }
                        }
                    }
                })
                .setErrorListener((tag, error) -> {
                    // Transport errors only dismiss the progress dialog and offer no retry here.
                    // The next reload comes from a broadcast or a new onCreate.
                    AlertUtil.hideProgressDialog();
                })
                .execute();
    }

    /**
     * Same flow as the dealer loader, but the access key comes from currentVendor, the model
     * chosen for every user type except "user".
     */
    private void callGetNotificationForDistributorApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);

        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());

        apiRequest = new RestClient.ApiRequest(this);
        apiRequest.setUrl("https://203.0.113.10/api/Api/notificationHistory")
                .setMethod("POST")
                .setTag("notification")
                .setParams(params)
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        notificationModel = new Gson().fromJson(response, NotificationModel.class);
                        if (notificationModel != null){
                            if (notificationModel.getStatusCode() == AppConstant.SUCCESS_CODE){
                                if (notificationList != null){
                                    notificationList.clear();
                                }
                                notificationList.addAll(notificationModel.getResult());
                                if (notificationList.size() > 0){
                                    binding.notFoundView.setVisibility(View.GONE);
                                }else {
                                    binding.notFoundView.setVisibility(View.VISIBLE);
                                }
                                stickyListAdapter = new StickyListAdapter(this, notificationList);
                                binding.listView.setAdapter(stickyListAdapter);
                            }
                        }
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                })
                .execute();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so broadcasts stop reaching this activity once
        // it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
