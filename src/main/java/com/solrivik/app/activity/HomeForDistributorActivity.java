/*
 * Home screen for a distributor account. It restores the vendor from the JSON stored under
 * "loginResponse", builds a four-title tab pager whose header follows the selected page, and
 * adapts the shared drawer layout by hiding the scanned entry and two views and swapping the user
 * image. On creation it sends the stored device token to the server, and on every resume it
 * refreshes the cached address list. Every request reads the access key from the restored vendor,
 * so that parse in onCreate must come first. Logout clears the session keys only after the server
 * reports success.
 */
package com.solrivik.app.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.solrivik.app.R;
import com.solrivik.app.adapter.HomeDistributorPagerAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityHomeForDistributorBinding;
import com.solrivik.app.databinding.DrawerLayoutBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.PermissionsUtil;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentVendor;
import com.solrivik.app.model.MyAddressModel;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeForDistributorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Public static reference set in onCreate; it holds the most recently created instance and is
     * used as a context in navigation and the address callback.
     */
    public static HomeForDistributorActivity instance;
    private ActivityHomeForDistributorBinding binding;
    /**
     * True only in the 2000 ms after a first back press made while the drawer was closed.
     */
    private Boolean exit = false;
    private CurrentVendor currentVendor;
    private MyAddressModel myAddressModel;
    /**
     * One request field shared by the address fetch, the token update and logout; each call
     * replaces the previous reference.
     */
    private RestClient.ApiRequest getAllAddress;
    private DrawerLayoutBinding drawerLayoutBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_for_distributor);
        drawerLayoutBinding = binding.drawerLayout;
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDistributorActivity.this).getString("loginResponse", ""), CurrentVendor.class);
        instance = this;
        setClickListenerApply();
        initTabs();
        callUpdateDeviceApi();
        // The scanned-items entry is hidden, and setClickListenerApply never attaches a listener
        // to it.
        drawerLayoutBinding.navMyScanned.setVisibility(View.GONE);
        drawerLayoutBinding.vOne.setVisibility(View.GONE);
        drawerLayoutBinding.vTwo.setVisibility(View.GONE);
        drawerLayoutBinding.imgUser.setImageDrawable(getResources().getDrawable(R.drawable.distri));

        // Uses currentVendor, so the parse above must have produced a result with a full name.
        drawerLayoutBinding.txtName.setText("Hi! " + currentVendor.getResult().getFull_name());

        // The menu icon toggles the drawer; the keyboard is hidden only on the opening path.
        binding.imgMenu.setOnClickListener(view -> {
            if (binding.activityHome.isDrawerOpen(Gravity.START)) {
                binding.activityHome.closeDrawer(Gravity.START);
            } else {
                AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.this);
                binding.activityHome.openDrawer(Gravity.START);
            }
        });
        // Paging is switched off through the custom pager's own setter after initTabs has attached
        // the adapter.
        binding.pager.setPagingEnabled(false);
        // Sets the header for the first page, since onPageSelected only fires on later selections.
        setTabTitle(binding.pager.getCurrentItem());
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setTabTitle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //set onClick listeners
    private void setClickListenerApply() {
        drawerLayoutBinding.navLogout.setOnClickListener(this);
        drawerLayoutBinding.navSavedAddress.setOnClickListener(this);
        drawerLayoutBinding.navSetting.setOnClickListener(this);
        drawerLayoutBinding.navMyOrder.setOnClickListener(this);
        drawerLayoutBinding.navNotifications.setOnClickListener(this);
        drawerLayoutBinding.navFeedback.setOnClickListener(this);
    }

    /*Initialize tabs use in viewpager*/
    private void initTabs() {
        HomeDistributorPagerAdapter mAdapter = new HomeDistributorPagerAdapter(getSupportFragmentManager(), binding.tabLayout);
        binding.pager.setAdapter(mAdapter);
        // A limit of 4 is above the highest titled position (3), so pages 0 to 3 stay alive while
        // switching.
        binding.pager.setOffscreenPageLimit(4);
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    /**
     * Maps a pager position to header text; a position outside 0 to 3 keeps the previous heading.
     * Case 3 is last, so its missing break has no effect.
     */
    private void setTabTitle(int position) {
        switch (position) {
            case 0:
                binding.txtHeading.setText("Redeem Awards");
                break;
            case 1:
                binding.txtHeading.setText("My Cart");
                break;
            case 2:
                binding.txtHeading.setText("Customer list");
                break;
            case 3:
                binding.txtHeading.setText("My Profile");
        }
    }

    /* Override on back press */
    @Override
    public void onBackPressed() {
        // An open drawer absorbs the back press; otherwise a second press within 2000 ms of the
        // first finishes the activity, and a later one only shows the toast again.
        if (binding.activityHome.isDrawerOpen(Gravity.START)) {
            binding.activityHome.closeDrawer(Gravity.START);
        } else {
            if (exit) {
                finish();
            } else {
                Toast.makeText(HomeForDistributorActivity.this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
                exit = true;
                // The Handler posts to the creating thread's looper, so the reset runs on the UI
                // thread.
                new Handler().postDelayed(() -> exit = false, 2000);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch compares view identity against drawer bindings; unmatched views do nothing.
        if (view == drawerLayoutBinding.navLogout) {
            // Logout starts only from the positive button; the negative button dismisses the
            // dialog.
            AlertUtil.showAlertDialog(HomeForDistributorActivity.this, "Vendor Rewards", "Are you sure you want to logout?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    callLogoutDeviceApi();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

        } else if (view == drawerLayoutBinding.navSavedAddress) {
            AppUtilis.goToActivity(instance, MyAddressForDistributorActivity.class);
        } else if (view == drawerLayoutBinding.navSetting) {
            // The settings entry opens ChangePasswordActivity for this account type.
            AppUtilis.goToActivity(HomeForDistributorActivity.this, ChangePasswordActivity.class);
        } else if (view == drawerLayoutBinding.navMyOrder) {
            AppUtilis.goToActivity(HomeForDistributorActivity.this, MyOrderForActivity.class);
        } else if (view == drawerLayoutBinding.navFeedback) {
            AppUtilis.goToActivity(HomeForDistributorActivity.this, FeedbackActivity.class);
        } else if (view == drawerLayoutBinding.navNotifications) {
            AppUtilis.goToActivity(HomeForDistributorActivity.this, NotificationActivity.class);
        }
    }

    @Override
    protected void onResume() {
        // Only the address list is refreshed before super.onResume on each return to this screen.
        callGetAllAddressApi();
        super.onResume();
    }

    /* callApi get All address */
    private void callGetAllAddressApi() {
        // Posts the access key. A success status caches the raw response under "address"; any
        // other status caches "" so no earlier list remains; a null response or an error leaves
        // the cached value unchanged.
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());

        getAllAddress = new RestClient.ApiRequest(HomeForDistributorActivity.this);
        getAllAddress.setUrl("https://203.0.113.10/api/Api/getAllAddress")
                .setMethod("POST")
                .setParams(params)
                .setTag("get All address")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        myAddressModel = new Gson().fromJson(response, MyAddressModel.class);
                        // Only the status code of the parsed model is checked; the raw response
                        // string is what gets cached.
                        if (myAddressModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                            SharedPrefrencesManager.getInstance(instance).setString("address", response);
                        } else {
                            SharedPrefrencesManager.getInstance(instance).setString("address", "");
                        }
                    }

                })

                .setErrorListener((tag, error) -> {
                })
                .execute();
    }

    /* Api call for update device token */
    private void callUpdateDeviceApi() {

        // Sends the token saved under "deviceToken" (empty if absent) with the access key; the
        // response body is ignored.
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("device_token", SharedPrefrencesManager.getInstance(HomeForDistributorActivity.this).getString("deviceToken", ""));
        // Reuses the shared request field.
        getAllAddress = new RestClient.ApiRequest(HomeForDistributorActivity.this);
        getAllAddress.setUrl("https://203.0.113.10/api/Api/updateDeviceToken")
                .setMethod("POST")
                .setParams(params)
                .setTag("update token")
                .setResponseListener((tag, response) -> AlertUtil.hideProgressDialog())

                .setErrorListener((tag, error) -> AlertUtil.hideProgressDialog())
                .execute();
    }

    /*Api call for logout login update device token null*/
    private void callLogoutDeviceApi() {

        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.this);
        // Logout shows a progress dialog first; both the response and error listeners hide it.
        AlertUtil.showProgressDialog(HomeForDistributorActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        // Sends an empty device token with the current access key.
        params.put("device_token", "");
        getAllAddress = new RestClient.ApiRequest(HomeForDistributorActivity.this);
        getAllAddress.setUrl("https://203.0.113.10/api/Api/updateDeviceToken")
                .setMethod("POST")
                .setParams(params)
                .setTag("update token")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                // On success, six session keys are removed before navigation, so
                                // the next screen sees no login data.
                                SharedPrefrencesManager.getInstance(HomeForDistributorActivity.this).removeData("loginResponse");
                                SharedPrefrencesManager.getInstance(HomeForDistributorActivity.this).removeData("isLogin");
                                SharedPrefrencesManager.getInstance(HomeForDistributorActivity.this).removeData("DTCODE");
                                SharedPrefrencesManager.getInstance(HomeForDistributorActivity.this).removeData("address");
                                SharedPrefrencesManager.getInstance(HomeForDistributorActivity.this).removeData("points");
                                SharedPrefrencesManager.getInstance(HomeForDistributorActivity.this).removeData("termsAndCondition");
                                AppUtilis.clearNotifications(HomeForDistributorActivity.this);
                                // Notifications are cleared and navigation happens only on a
                                // success status.
                                AppUtilis.clearAllgoToActivity(HomeForDistributorActivity.this, AccountTypeActivity.class);
                            } else {
                                // A non-success status shows the server's message and keeps the
                                // session; a missing "message" throws and is only logged.
                                AlertUtil.showToast(HomeForDistributorActivity.this, jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .setErrorListener((tag, error) -> AlertUtil.hideProgressDialog())
                .execute();
    }

    /*Permission override method*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result to PermissionsUtil after the framework's own handling.
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
