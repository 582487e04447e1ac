/*
 * Shows the dealer checkout screen: the cart items from the "list" extra, the order total from the
 * "price" extra, the stored point balance and one shipping address. Addresses come from the
 * "address" preference, or from the getAllAddress call when that preference is empty; the call
 * stores its reply there. setData parses that JSON and fills the address card for addressPosition,
 * which an "addressSelection" local broadcast from the address list screen can change. Proceed
 * checks the balance and that addresses are stored before posting addOrder, and a success status
 * opens OrderSuccessDialog.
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
import com.solrivik.app.databinding.ActivityCheckoutForDealerBinding;
import com.solrivik.app.dialog.OrderSuccessDialog;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.MyAddressModel;
import com.solrivik.app.model.TempModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutForDealerActivity extends AppCompatActivity {
    private ActivityCheckoutForDealerBinding binding;
    private CurrentUser currentUser;
    private CheckoutAdapter adapter;
    private List<TempModel.ResultBean> tempList = new ArrayList<>();
    private RestClient.ApiRequest getAllAddress;
    private MyAddressModel myAddressModel;
    /**
     * Index into addressList of the address shown and sent with the order. It starts at 0 and
     * changes only through the broadcast.
     */
    int addressPosition = 0;
    private ArrayList<MyAddressModel.DataBean> addressList = new ArrayList<>();
    /**
     * response holds the stored address JSON, empty when none is stored; list holds the cart JSON
     * from the intent.
     */
    String response, list;
    /**
     * Order cost from the "price" extra, or 0 when the extra is missing.
     */
    private int totalPoints;
    private RestClient.ApiRequest getPointsRequest;
    private RestClient.ApiRequest orderPlaceRequest;

    // Receives the address picked in the address list screen
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            addressPosition = intent.getIntExtra("position", 0);
            // setData re-reads the stored addresses, so the new index applies to the latest list.
            setData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_for_dealer);

        response = SharedPrefrencesManager.getInstance(this).getString("address", "");
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse", ""), CurrentUser.class);
        // The receiver is registered before any address load, so a selection can arrive at any
        // time while the screen exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("addressSelection"));
        // With nothing stored, the network call fills the preference and then calls setData;
        // otherwise the stored JSON is shown at once.
        if (response == null || response.equals("")) {
            callGetAllAddressApi();
        } else {
            setData();
        }

        list = getIntent().getStringExtra("list");
        totalPoints = getIntent().getIntExtra("price", 0);

        // The balance text below first shows the last stored value, and callGetPoints replaces
        // both the preference and the text when it gets a success reply.
        callGetPoints();
        // For example, a price extra of 250 shows "250points".
        binding.txtTotalPoint.setText(totalPoints + "points");
        binding.txtAvailablePoint.setText(SharedPrefrencesManager.getInstance(this).getString("points", ""));

        // The TypeToken keeps the generic element type, so Gson builds TempModel.ResultBean
        // objects for the adapter.
        Type type = new TypeToken<List<TempModel.ResultBean>>() {
        }.getType();
        tempList.addAll(new Gson().fromJson(list, type));

        adapter = new CheckoutAdapter(this, tempList);
        // Cart items are laid out four per row.
        binding.recyclerCart.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerCart.setAdapter(adapter);

        binding.txtProceed.setOnClickListener((View v) -> {
            String points = SharedPrefrencesManager.getInstance(this).getString("points", "");


            // An empty stored balance skips the points check. For example, a total of 500 with a
            // stored "300" shows the insufficient-points toast, while a total of 200 with "300"
            // goes on to the address check.
            if (!points.equals("") && totalPoints > Integer.parseInt(points)) {
                AlertUtil.showToast(this, "You have insufficient points to proceed this order");
            } else {
                // response is non-empty once an address list has been stored, and the order then
                // sends the address_id at addressPosition.
                if (response == null || response.equals("")) {
                    AlertUtil.showToast(this, "Please Select Shipping Address");
                } else {
                    callOrderPlaceApi();
                }
            }


        });

        // Opens the address list in selection mode, and the picked position comes back through the
        // "addressSelection" broadcast.
        binding.txtAddMoreAddress.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, MyAddressForDealerActivity.class);
            intent.putExtra("from", "selection");
            startActivity(intent);
        });
    }

    /**
     * Fetches all saved addresses for the access key. On a success status it replaces addressList,
     * stores the raw body under "address" and calls setData. Any other status leaves the screen
     * unchanged.
     */
    private void callGetAllAddressApi() {
        AppUtilis.hideSoftKeyboard(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        getAllAddress = new RestClient.ApiRequest(CheckoutForDealerActivity.this);
        getAllAddress.setUrl("https://203.0.113.10/api/Api/getAllAddress")
                .setMethod("POST")
                .setParams(params)
                .setTag("get All address")
                .setResponseListener((String tag, String body) -> {
                    AlertUtil.hideProgressDialog();
                    if (body != null) {

                        myAddressModel = new Gson().fromJson(body, MyAddressModel.class);
                        if (myAddressModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                            addressList.clear();
                            addressList.addAll(myAddressModel.getData());
                            // The stored body is what setData, the proceed check and onResume
                            // later read back through "address".
                            SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).setString("address", body);
                            setData();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(CheckoutForDealerActivity.this, binding.getRoot(),
                                getString(R.string.error_generic), "Retry",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        callGetAllAddressApi();
                                    }
                                });
                    }
                })
                .setErrorListener((String tag, String error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(CheckoutForDealerActivity.this, binding.getRoot(),
                            getString(R.string.error_generic), "Retry",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callGetAllAddressApi();
                                }
                            });
                })
                .execute();
    }

    /**
     * Reads the "address" preference again on every call. With nothing stored, it keeps the
     * current addressList. It returns early when addressPosition is past the end, for example
     * position 3 with two addresses, and leaves the card as it was.
     */
    private void setData() {

        response = SharedPrefrencesManager.getInstance(this).getString("address", "");
        if (response == null | response.equals("")) {

        } else {
            myAddressModel = new Gson().fromJson(response, MyAddressModel.class);
            addressList.clear();
            addressList.addAll(myAddressModel.getData());
        }
        if (addressPosition >= addressList.size()) return;
        // Type "0", "1" and "2" select the home_adred, work_adred and other_adred icons, and any
        // other value leaves the icon unchanged.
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
        // City and state are joined with a comma and no space.
        binding.txtAddressCity.setText(addressList.get(addressPosition).getCity() + "," + addressList.get(addressPosition).getState());
        binding.txtAddressNumber.setText("ZipCode:- " + addressList.get(addressPosition).getZip_code());
        // The card becomes visible only once an address has been filled in.
        binding.cardView.setVisibility(View.VISIBLE);

    }

    /**
     * Fetches the award point balance; on a success status it saves the "data" string as "points"
     * and shows it. Unlike the other calls, it shows no progress dialog.
     */
    private void callGetPoints() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        getPointsRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        getPointsRequest.setUrl("https://203.0.113.10/api/Api/getAwardPoints")
                .setMethod("POST")
                .setParams(params)
                .setTag("getpoints")
                .setResponseListener((String tag, String body) -> {
                    if (body != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                SharedPrefrencesManager.getInstance(this).setString("points", jsonObject.getString("data"));
                                binding.txtAvailablePoint.setText(jsonObject.getString("data"));

                            } else {
                                jsonObject.getString("message");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(),
                                getString(R.string.error_generic), "Retry",
                                (View view) -> {
                                    callGetPoints();
                                });
                    }
                })
                .setErrorListener((String tag, String error) -> {
                    AlertUtil.hideProgressDialog();

                    AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(),
                            getString(R.string.error_generic), "Retry",
                            (View view) -> {
                                callGetPoints();
                            });
                })
                .execute();
    }

    /**
     * Posts the order with the access key and the address_id at addressPosition. A success status
     * opens OrderSuccessDialog, and any other status toasts the server message.
     */
    private void callOrderPlaceApi() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        // This reads addressList at addressPosition, which the proceed click reaches only when
        // stored address JSON exists.
        params.put("address_id", addressList.get(addressPosition).getAddress_id());
        orderPlaceRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        orderPlaceRequest.setUrl("https://203.0.113.10/api/Api/addOrder")
                .setMethod("POST")
                .setParams(params)
                .setTag("orderPlace")
                .setResponseListener((String tag, String body) -> {
                    AlertUtil.hideProgressDialog();
                    if (body != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {

                                OrderSuccessDialog orderSuccessDialog = new OrderSuccessDialog(this);
                                orderSuccessDialog.show();


                            } else {
                                AlertUtil.showToast(this, jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(this, binding.getRoot(),
                                getString(R.string.error_generic), "Retry",
                                (View view) -> {
                                    callOrderPlaceApi();
                                });
                    }
                })
                .setErrorListener((String tag, String error) -> {
                    AlertUtil.hideProgressDialog();

                    AlertUtil.showSnackBarLong(this, binding.getRoot(),
                            getString(R.string.error_generic), "Retry",
                            (View view) -> {
                                callOrderPlaceApi();
                            });
                })
                .execute();
    }


    @Override
    protected void onResume() {
        // Refreshes the address card when returning, for example after adding an address in the
        // address list screen, as long as addresses were already stored.
        if (response != null && !response.equals("")) {
            setData();
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // This matches the registration in onCreate, so no selection broadcast reaches a destroyed
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
