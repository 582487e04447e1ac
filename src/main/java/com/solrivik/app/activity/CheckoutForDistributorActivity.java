/*
 * Shows a distributor's checkout screen and places the order. The screen holds the cart items
 * passed in as a JSON string extra, a chosen shipping address, the order's point cost and the
 * distributor's current point balance. The address list is cached as raw JSON under the "address"
 * preference. onCreate either renders that cache through setData or fetches the list with
 * callGetAllAddressApi, which stores the body and then calls setData. A local broadcast named
 * "addressSelectionForDistributor" carries a new list index, which setData uses to redraw the
 * card. The proceed button compares the cost with the "points" preference, which callGetPoints
 * refreshes, and then callOrderPlaceApi sends the selected address id.
 */
package com.solrivik.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.adapter.CheckoutAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityCheckoutForDistributorBinding;
import com.solrivik.app.dialog.OrderSuccessDialog;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentVendor;
import com.solrivik.app.model.MyAddressModel;
import com.solrivik.app.model.TempModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutForDistributorActivity extends AppCompatActivity {
    private ActivityCheckoutForDistributorBinding binding;
    /**
     * response holds the cached address JSON, which is empty when nothing is cached. list holds
     * the cart JSON from the launching intent.
     */
    String response, list;
    private CheckoutAdapter adapter;
    private CurrentVendor currentVendor;
    private List<TempModel.ResultBean> tempList = new ArrayList<>();
    /**
     * Index into addressList of the address that is shown and sent with the order. It starts at
     * the first entry and changes only through the broadcast receiver.
     */
    int addressPosition = 0;
    private MyAddressModel myAddressModel;
    private ArrayList<MyAddressModel.DataBean> addressList = new ArrayList<>();
    private RestClient.ApiRequest getAllAddress;
    private RestClient.ApiRequest orderPlaceRequest;
    private RestClient.ApiRequest getPointsRequest;

    /**
     * Point cost of the order, read from the "price" intent extra, or 0 when the extra is absent.
     */
    private int totalPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_for_distributor);
        response = SharedPrefrencesManager.getInstance(this).getString("address", "");
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(CheckoutForDistributorActivity.this).getString("loginResponse", ""), CurrentVendor.class);

        // Registered before any address data is loaded, so a selection made in the address screen
        // reaches setData. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("addressSelectionForDistributor"));

        // A non-empty cache is used directly and only an empty cache triggers a network fetch, so
        // the list is not refetched while a cached copy exists.
        if (response != null && !response.equals("")) {
            setData();
        } else {
            callGetAllAddressApi();
        }

        list = getIntent().getStringExtra("list");
        totalPoints = getIntent().getIntExtra("price", 0);


        callGetPoints();
        // For example, a price extra of 120 shows "120points", with no space.
        binding.txtTotalPoint.setText(totalPoints + "points");
        // Shows the last saved balance at once; callGetPoints overwrites it when its response
        // arrives.
        binding.txtAvailablePoint.setText(SharedPrefrencesManager.getInstance(this).getString("points", ""));
        // The cart arrives as a JSON array of TempModel.ResultBean. The TypeToken keeps the
        // generic element type so Gson builds ResultBean objects rather than maps.
        tempList.addAll(new Gson().fromJson(list, new TypeToken<List<TempModel.ResultBean>>() {
        }.getType()));
        adapter = new CheckoutAdapter(CheckoutForDistributorActivity.this, tempList);

        // Cart items are laid out four per row.
        binding.recyclerCart.setLayoutManager(new GridLayoutManager(CheckoutForDistributorActivity.this, 4));
        binding.recyclerCart.setAdapter(adapter);

        binding.txtProceed.setOnClickListener(view -> {
            String savedPoints = SharedPrefrencesManager.getInstance(CheckoutForDistributorActivity.this).getString("points", "");
            // An empty saved balance skips the check, so the order goes ahead when no balance has
            // been stored yet. Example: a cost of 150 with a saved "100" shows the
            // insufficient-points toast, while a cost of 100 with "100" passes because the test is
            // strictly greater.
            if (!savedPoints.equals("") && totalPoints > Integer.parseInt(savedPoints)) {
                AlertUtil.showToast(this, "You have insufficient points to proceed this order");
            } else {
                // response is refreshed by setData, so it is non-empty once an address list has
                // been cached.
                if (response != null && !response.equals("")) {
                    callOrderPlaceApi();
                } else {
                    AlertUtil.showToast(CheckoutForDistributorActivity.this, "Please Select Shipping Address");
                }

            }

        });

        binding.txtAddMoreAddress.setOnClickListener(view -> {
            Intent intent = new Intent(this, MyAddressForDistributorActivity.class);
            // The address screen receives the "from" extra set to "selection". The index picked
            // there comes back through mMessageReceiver.
            intent.putExtra("from", "selection");
            startActivity(intent);
        });
    }

    /**
     * Fetches every saved address for the logged-in vendor's access key. On a success status it
     * replaces addressList, caches the raw body under "address" and renders it; on any other
     * status it clears the cache. A null body or a transport error shows a snackbar whose Retry
     * runs this method again.
     */
    private void callGetAllAddressApi() {
        AppUtilis.hideSoftKeyboard(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        getAllAddress = new RestClient.ApiRequest(CheckoutForDistributorActivity.this);
        getAllAddress
                .setUrl("https://203.0.113.1/api/Api/getAllAddress")
                .setMethod("POST")
                .setParams(params)
                .setTag("get All address")
                .setResponseListener((tag, body) -> {
                    AlertUtil.hideProgressDialog();
                    if (body != null) {

                        myAddressModel = new Gson().fromJson(body, MyAddressModel.class);
                        if (myAddressModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                            addressList.clear();
                            // addressList is filled here and again in setData, which re-parses the
                            // cached body. Both places clear the list first so entries are not
                            // doubled.
                            addressList.addAll(myAddressModel.getData());
                            SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).setString("address", body);
                            setData();

                        } else {
                            SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).setString("address", "");
                        }

                    } else {
                        AlertUtil.showSnackBarLong(CheckoutForDistributorActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callGetAllAddressApi();
                            }
                        });
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(CheckoutForDistributorActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callGetAllAddressApi();
                        }
                    });
                }).execute();
    }

    /**
     * Receives the index chosen in the address screen; a missing extra falls back to 0.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            addressPosition = intent.getIntExtra("position", 0);
            setData();
        }
    };

    /**
     * Re-reads the cached address JSON, rebuilds addressList from it and fills the address card
     * for addressPosition. The card is made visible only when the list has entries.
     */
    private void setData() {
        response = SharedPrefrencesManager.getInstance(CheckoutForDistributorActivity.this).getString("address", "");
        if (response != null & !response.equals("")) {
            myAddressModel = new Gson().fromJson(response, MyAddressModel.class);
            addressList.clear();
            addressList.addAll(myAddressModel.getData());
        }


        if (addressList.size() > 0) {
            // Type codes "0", "1" and "2" pick the home, work and other icons. Any other code
            // keeps whatever icon was shown before.
            if (addressList.get(addressPosition).getType().equals("0")) {
                binding.imgType.setImageResource(R.drawable.home_adred);
            } else if (addressList.get(addressPosition).getType().equals("1")) {
                binding.imgType.setImageResource(R.drawable.work_adred);
            } else if (addressList.get(addressPosition).getType().equals("2")) {
                binding.imgType.setImageResource(R.drawable.other_adred);
            }

            binding.txtAddMoreAddress.setText("Select Another Address ");
            binding.txtAddressName.setText(addressList.get(addressPosition).getName());
            binding.txtAddress.setText(addressList.get(addressPosition).getAddress());
            // For example, city "Pune" and state "MH" display as "Pune,MH".
            binding.txtAddressCity.setText(addressList.get(addressPosition).getCity() + "," + addressList.get(addressPosition).getState());
            binding.txtAddressNumber.setText("ZipCode:- " + addressList.get(addressPosition).getZip_code());

            binding.cardView.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Requests the award point balance. On a success status the "data" string is saved as the
     * "points" preference, which the proceed check reads, and is also shown on screen. A failed
     * parse is only logged, and no progress dialog is shown for this call.
     */
    private void callGetPoints() {
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        getPointsRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);
        getPointsRequest
                .setUrl("https://203.0.113.1/api/Api/getAwardPoints")
                .setMethod("POST")
                .setParams(params)
                .setTag("getpoints")
                .setResponseListener((tag, body) -> {
                    if (body != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                SharedPrefrencesManager.getInstance(this).setString("points", jsonObject.getString("data"));
                                binding.txtAvailablePoint.setText(jsonObject.getString("data"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callGetPoints());
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callGetPoints());
                }).execute();
    }

    /**
     * Places the order with only the access key and the selected address id; the cart items are
     * not among the request parameters. A success status opens OrderSuccessDialog, and any other
     * status shows the server's message as a toast.
     */
    private void callOrderPlaceApi() {
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();

        params.put("access_key", currentVendor.getResult().getAccess_key());
        // Reads the entry at addressPosition, so addressList must hold at least that many entries
        // when proceed is tapped.
        params.put("address_id", addressList.get(addressPosition).getAddress_id());

        orderPlaceRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);
        orderPlaceRequest
                .setUrl("https://203.0.113.1/api/Api/addOrder")
                .setMethod("POST")
                .setParams(params)
                .setTag("orderPlace")
                .setResponseListener((tag, body) -> {
                    AlertUtil.hideProgressDialog();
                    if (body != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                new OrderSuccessDialog(this).show();
                            } else {
                                AlertUtil.showToast(this, jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callOrderPlaceApi());
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callOrderPlaceApi());
                }).execute();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {

        // Matches the registration in onCreate so the receiver no longer fires after the activity
        // is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mMessageReceiver);
        super.onDestroy();

    }
}
