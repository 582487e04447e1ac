/*
 * Shows the signed-in account's orders in a vertical list and reloads them whenever a local
 * "OrderStatus" broadcast arrives. onCreate parses the stored login JSON into two models, attaches
 * resultBeans to the adapter once, registers the receiver and then picks one of two loaders based
 * on the stored user type; the receiver makes the same choice. Both loaders post the account's
 * access key and refill resultBeans in place on each reply. They then show or hide the empty view,
 * so the list object and adapter stay the same for the activity's life. onDestroy removes the
 * receiver that onCreate registered.
 */
package com.solrivik.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.adapter.MYOrderAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityMyOrderForDealerBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.CurrentVendor;
import com.solrivik.app.model.MyOrderModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderForActivity extends BaseActivity {
    ActivityMyOrderForDealerBinding binding;
    RestClient.ApiRequest apiMyOrderRequest;
    MyOrderModel myOrderModel;
    CurrentUser currentUser;
    String userType;
    CurrentVendor currentVendor;
    MYOrderAdapter adapter;
    /**
     * The adapter holds this same list by reference. The loaders clear and refill it rather than
     * assigning a new list, which is what lets notifyDataSetChanged show the new rows.
     */
    private ArrayList<MyOrderModel.ResultBean> resultBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_for_dealer);
        // Both models are parsed from the same stored login JSON. Which one supplies the access
        // key depends only on the user type read two lines below.
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(MyOrderForActivity.this).getString("loginResponse",""), CurrentUser.class);
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse",""),CurrentVendor.class);
        // Defaults to an empty string when nothing is stored, and the branch below treats that the
        // same as a distributor.
        userType = SharedPrefrencesManager.getInstance(this).getString("userTYpe","");
        // Registered before the first load so that a status broadcast arriving during the initial
        // request also triggers a reload. The receiver is removed again in onDestroy.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mMessageReceiver,
                        new IntentFilter("OrderStatus"));
        // The adapter is attached before any request runs, so the response callbacks only have to
        // notify it.
        adapter = new MYOrderAdapter(this,resultBeans);
        binding.recyclerOrder.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerOrder.setAdapter(adapter);
        // Taken together, the test is true for every value except exactly "user". For example, "",
        // "vendor" or "User" all use the distributor loader, and only "user" uses the dealer
        // loader.
        if (userType.equals("") || !userType.equals("user")){
            callMyOderForDistributorApi();
        }else {
            callMyOderForDealerApi();
        }
    }
    // Reloads the order list when an order status update is broadcast
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the same choice as onCreate, so a broadcast refreshes the list for the same
            // account type that loaded it.
            if (userType.equals("") || !userType.equals("user")){
                callMyOderForDistributorApi();
            }else {
                callMyOderForDealerApi();
            }
        }
    };
    /**
     * Posts the dealer access key taken from currentUser and rebuilds the list from the reply. The
     * parsed model must contain a result with an access key.
     */
    private void callMyOderForDealerApi() {
        AppUtilis.hideSoftKeyboard(this);
        // The progress dialog is hidden again in both the response and the error listener.
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        // A new request object is built on every call, so the field holds only the most recent
        // request.
        apiMyOrderRequest = new RestClient.ApiRequest(this);
        apiMyOrderRequest.setUrl("https://203.0.113.10/api/Api/myOrder")
                .setMethod("POST")
                .setParams(params)
                .setTag("my order for dealer")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        myOrderModel = new Gson().fromJson(response, MyOrderModel.class);
                        int statusCode = myOrderModel.getStatusCode();
                        // The list is cleared before the status check. A reply whose status
                        // differs from SUCCESS_CODE therefore leaves 0 rows, and the not-found
                        // view becomes visible.
                        resultBeans.clear();
                        if (statusCode == AppConstant.SUCCESS_CODE)
                            resultBeans.addAll(myOrderModel.getResult());
                        adapter.notifyDataSetChanged();
                        if (resultBeans.size() == 0){
                            binding.notFoundView.setVisibility(View.VISIBLE);
                        }else {
                            binding.notFoundView.setVisibility(View.GONE);
                        }
                    } else {
                        // A null body is handled like a transport error. A long snackbar offers
                        // Retry, which reruns this method with the same access key.
                        AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callMyOderForDealerApi());
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callMyOderForDealerApi());
                })
                .execute();
    }

    /**
     * Mirrors the dealer loader but takes the access key from currentVendor and uses a different
     * request tag. The list handling is identical.
     */
    private void callMyOderForDistributorApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        apiMyOrderRequest = new RestClient.ApiRequest(this);
        apiMyOrderRequest.setUrl("https://203.0.113.10/api/Api/myOrder")
                .setMethod("POST")
                .setParams(params)
                .setTag("my order for distributor")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        myOrderModel = new Gson().fromJson(response, MyOrderModel.class);
                        int statusCode = myOrderModel.getStatusCode();
                        resultBeans.clear();
                        if (statusCode == AppConstant.SUCCESS_CODE)
                            resultBeans.addAll(myOrderModel.getResult());
                        adapter.notifyDataSetChanged();
                        if (resultBeans.size() == 0){
                            binding.notFoundView.setVisibility(View.VISIBLE);
                        }else {
                            binding.notFoundView.setVisibility(View.GONE);
                        }
                    } else {
                        // Retry calls this distributor loader again, not the dealer one, so the
                        // account type stays the same across retries.
                        AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callMyOderForDistributorApi());
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callMyOderForDistributorApi());
                })
                .execute();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate. Without it, later broadcasts
        // would still reach this activity's loaders after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
