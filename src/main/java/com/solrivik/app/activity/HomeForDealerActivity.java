/*
 * Home screen for a dealer account. It restores the logged-in user from the JSON stored under
 * "loginResponse", builds a four-title tab pager whose header follows the selected page, and wires
 * a side drawer whose items open other screens or start logout. On creation it sends the stored
 * device token to the server, and on every resume it refreshes the address list and the DT code
 * with its days left, caching both in preferences. Every request reads the access key from the
 * restored user, so that parse in onCreate must come first. Logout clears the session keys only
 * after the server reports success.
 */
package com.solrivik.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.solrivik.app.R;
import com.solrivik.app.adapter.HomePagerAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityHomeForDealerBinding;
import com.solrivik.app.databinding.DrawerLayoutBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.ImagePickerUtil;
import com.solrivik.app.helpers.LocationActivity;
import com.solrivik.app.helpers.PermissionsUtil;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.MyAddressModel;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeForDealerActivity extends LocationActivity implements View.OnClickListener {

    /**
     * Public static reference, set in onCreate; it holds the most recently created instance and is
     * used below as a context for preferences and navigation.
     */
    public static HomeForDealerActivity instance;
    public ActivityHomeForDealerBinding binding;
    private DrawerLayoutBinding drawerLayoutBinding;
    /**
     * Double-back-to-exit flag, true only during the 2000 ms after a first back press that found
     * the drawer closed.
     */
    private Boolean exit = false;
    private CurrentUser currentUser;
    private MyAddressModel myAddressModel;
    /**
     * Request reference shared by the address fetch, the token update and logout; each call
     * overwrites whatever the field held before.
     */
    private RestClient.ApiRequest getAllAddress;
    public static Location location;
    RestClient.ApiRequest getDTCodeRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_for_dealer);


        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).getString("loginResponse", ""), CurrentUser.class);
        drawerLayoutBinding = binding.drawerLayout;
        // Set before the listeners and requests are created, so the address callback's use of
        // instance points at this activity.
        instance = this;
        drawerLayoutBinding.txtName.setText("Hi! " + currentUser.getResult().getFull_name());
        setClickListenerApply();
        initTabs();
        // Runs once per creation, not per resume, so the token is sent again each time this screen
        // is rebuilt.
        callUpdateDeviceApi();

        binding.imgMenu.setOnClickListener(view -> {
            // The menu icon toggles the drawer; the keyboard is hidden only on the opening path.
            if (binding.activityHome.isDrawerOpen(Gravity.START)) {
                binding.activityHome.closeDrawer(Gravity.START);
            } else {
                AppUtilis.hideSoftKeyboard(HomeForDealerActivity.this);
                binding.activityHome.openDrawer(Gravity.START);
            }
        });
        // Sets the header for the first page shown, because the page-change listener added below
        // only fires on later selections.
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
        drawerLayoutBinding.navSetting.setOnClickListener(this);
        drawerLayoutBinding.navMyScanned.setOnClickListener(this);
        drawerLayoutBinding.navSavedAddress.setOnClickListener(this);
        drawerLayoutBinding.navMyOrder.setOnClickListener(this);
        drawerLayoutBinding.navFeedback.setOnClickListener(this);
        drawerLayoutBinding.navNotifications.setOnClickListener(this);
    }

    /*Initialize tabs use in viewpager*/
    private void initTabs() {
        HomePagerAdapter mAdapter = new HomePagerAdapter(getSupportFragmentManager(), binding.tabLayout);
        binding.pager.setAdapter(mAdapter);
        // A limit of 4 is above the highest titled position (3), so pages 0 to 3 stay alive while
        // switching between them.
        binding.pager.setOffscreenPageLimit(4);
        // Paging is switched off through the custom pager's own setter before the tabs are linked
        // on the next line.
        binding.pager.setPagingEnabled(false);
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    /**
     * Maps a pager position to header text; a position outside 0 to 3 leaves the previous heading
     * in place. Case 3 is last, so its missing break changes nothing.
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
                binding.txtHeading.setText("Scan");
                break;
            case 3:
                binding.txtHeading.setText("Profile");
        }
    }

    /* Override on back press */
    @Override
    public void onBackPressed() {
        // An open drawer absorbs the back press. Otherwise two presses within 2000 ms are needed:
        // a press at 0 ms shows the toast, a press at 1500 ms finishes, but a press at 2500 ms
        // only shows the toast again.
        if (binding.activityHome.isDrawerOpen(Gravity.START)) {
            binding.activityHome.closeDrawer(Gravity.START);
        } else {
            if (exit) {
                finish();
            } else {
                Toast.makeText(HomeForDealerActivity.this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
                exit = true;
                // The no-argument Handler posts to the creating thread's looper, so the reset runs
                // on the UI thread that also reads the flag.
                new Handler().postDelayed(() -> exit = false, 2000);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view identity against the drawer bindings; a view not matched here does
        // nothing.
        if (view == drawerLayoutBinding.navLogout) {

            // Logout starts only from the positive button; the negative button just dismisses the
            // dialog.
            AlertUtil.showAlertDialog(HomeForDealerActivity.this, "Vendor Rewards", "Are you sure you want to logout?", new DialogInterface.OnClickListener() {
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

        } else if (view == drawerLayoutBinding.navSetting) {
            AppUtilis.goToActivity(HomeForDealerActivity.this, AppSettingDealerActivity.class);
        } else if (view == drawerLayoutBinding.navMyScanned) {
            AppUtilis.goToActivity(HomeForDealerActivity.this, ScannedDetailsActivity.class);
        } else if (view == drawerLayoutBinding.navSavedAddress) {
            // Uses the static instance as the context, which is this activity once onCreate has
            // run.
            AppUtilis.goToActivity(instance, MyAddressForDealerActivity.class);
        } else if (view == drawerLayoutBinding.navMyOrder) {
            AppUtilis.goToActivity(instance, MyOrderForActivity.class);
        } else if (view == drawerLayoutBinding.navFeedback) {
            AppUtilis.goToActivity(HomeForDealerActivity.this, FeedbackActivity.class);
        } else if (view == drawerLayoutBinding.navNotifications) {
            AppUtilis.goToActivity(HomeForDealerActivity.this, NotificationActivity.class);
        }
    }

    /* call Api get All address */
    private void callGetAllAddressApi() {
        // Posts the access key to fetch the address list. A success status stores the raw response
        // under "address"; any other status stores "" so no earlier list is left behind; a null
        // response or an error leaves the stored value unchanged.
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());

        getAllAddress = new RestClient.ApiRequest(HomeForDealerActivity.this);
        getAllAddress.setUrl("https://203.0.113.10/api/Api/getAllAddress")
                .setMethod("POST")
                .setParams(params)
                .setTag("get All address")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        // Only the status code of the parsed model decides what gets cached; the
                        // raw response string, not the model, is what is saved.
                        myAddressModel = new Gson().fromJson(response, MyAddressModel.class);
                        if (myAddressModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                            SharedPrefrencesManager.getInstance(instance).setString("address", response);
                        } else {
                            SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).setString("address", "");

                        }
                    }


                })

                .setErrorListener((tag, error) -> AlertUtil.hideProgressDialog())
                .execute();
    }

    @Override
    protected void onResume() {
        // Both refreshes start before super.onResume on every return to this screen, so data
        // changed while another screen was on top is fetched again.
        callGetAllAddressApi();
        callGetDTcodeApi();
        super.onResume();
    }

    /* Api call for update device token */
    private void callUpdateDeviceApi() {

        // Sends the token saved under "deviceToken" (empty if none) with the access key; the
        // response body is ignored and both outcomes only hide the progress dialog.
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("device_token", SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).getString("deviceToken", ""));
        // Reuses the shared request field rather than a dedicated one.
        getAllAddress = new RestClient.ApiRequest(HomeForDealerActivity.this);
        getAllAddress.setUrl("https://203.0.113.10/api/Api/updateDeviceToken")
                .setMethod("POST")
                .setParams(params)
                .setTag("update token")
                .setResponseListener((tag, response) -> AlertUtil.hideProgressDialog())

                .setErrorListener((tag, error) -> AlertUtil.hideProgressDialog())
                .execute();
    }

    /* call Api get Dt code*/
    private void callGetDTcodeApi() {
        // Fetches the DT code and days left and stores them under "DTCODE" and "VALIDITY"; a
        // non-success status, null response or error leaves the earlier values in place.
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());

        getDTCodeRequest = new RestClient.ApiRequest(HomeForDealerActivity.this);
        getDTCodeRequest.setUrl("https://203.0.113.10/api/Api/dtValidate")
                .setMethod("POST")
                .setParams(params)
                .setTag("getDtCode")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                // getString yields text both for a nested object and for a
                                // JSON-encoded string, so either form parses here as the result
                                // object.
                                JSONObject result = new JSONObject(jsonObject.getString("result"));

                                // A missing "dt_code" or "day_left" throws JSONException, caught
                                // below, so neither key is updated.
                                String dt_code = result.getString("dt_code");
                                String validity = result.getString("day_left");

                                if (dt_code != null && validity != null) {
                                    SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).setString("DTCODE", dt_code);
                                    // Both keys are written together, so stored code and validity
                                    // always come from the same response.
                                    SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).setString("VALIDITY", validity);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                })

                .setErrorListener((tag, error) -> AlertUtil.hideProgressDialog())
                .execute();
    }

    /*Api call for logout login update device token null*/
    private void callLogoutDeviceApi() {

        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.this);
        // Unlike the other calls, logout shows a progress dialog first; both the response and
        // error listeners hide it.
        AlertUtil.showProgressDialog(HomeForDealerActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        // Logout sends an empty device token with the still-valid access key.
        params.put("device_token", "");
        getAllAddress = new RestClient.ApiRequest(HomeForDealerActivity.this);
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
                                // On success, six session keys are removed before navigating, so
                                // the next screen finds no login data.
                                SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).removeData("loginResponse");
                                SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).removeData("isLogin");
                                SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).removeData("DTCODE");
                                SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).removeData("address");
                                SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).removeData("points");
                                SharedPrefrencesManager.getInstance(HomeForDealerActivity.this).removeData("termsAndCondition");
                                AppUtilis.clearNotifications(HomeForDealerActivity.this);
                                // Navigation and notification clearing happen only on success; on
                                // failure the user stays logged in.
                                AppUtilis.clearAllgoToActivity(HomeForDealerActivity.this, AccountTypeActivity.class);
                            } else {
                                // A non-success status shows the server's message; a missing
                                // "message" throws and is only logged.
                                AlertUtil.showToast(HomeForDealerActivity.this, jsonObject.getString("message"));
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
        // Forwards each permission result to PermissionsUtil after the framework's own handling.
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /*Activity Result Override method */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each activity result to ImagePickerUtil after the superclass handling.
        ImagePickerUtil.onActivityResult(requestCode, resultCode, data);
    }
}
