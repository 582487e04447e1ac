/*
 * Shows the signed-in distributor's name, email, phone, distributor code and award points. The
 * vendor is parsed from the stored login response when the view is created and drawn in onStart.
 * On every resume both points and profile are requested. A successful profile response replaces
 * the vendor, overwrites the stored login response and redraws the views. Failed requests offer a
 * Retry snackbar that resends the same call.
 */
package com.solrivik.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrivik.app.R;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentBdistributorBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentVendor;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDistributorFragment extends Fragment {

    private FragmentBdistributorBinding binding;
    private View view;
    private CurrentVendor currentVendor;
    private RestClient.ApiRequest getPointsRequest, getProfileRequest;

    public ProfileDistributorFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bdistributor, container, false);
        view = binding.getRoot();
        // Must be parsed before onStart, whose setData reads it; every request here also takes its
        // access key from it.
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDistributorActivity.instance).getString("loginResponse", ""), CurrentVendor.class);
        return view;


    }


    @Override
    public void onStart() {
        super.onStart();
        // Shows the stored values immediately; onResume then refreshes them from the server.
        setData();
    }

    @Override
    public void onResume() {
        // Each of the two responses updates only its own views, so neither depends on the other
        // finishing first.
        callGetPoints();
        callProfile();
        super.onResume();
    }

    private void setData() {
        binding.txtName.setText(currentVendor.getResult().getFull_name());
        binding.txtEmail.setText(currentVendor.getResult().getEmail());
        binding.txtPhone.setText(currentVendor.getResult().getPhone());
        // The distributor code comes from the profile result itself, so it refreshes along with
        // the other fields after callProfile.
        binding.txtDtCodeValue.setText(currentVendor.getResult().getDistributor_code());
    }

    private void callGetPoints() {
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        getPointsRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);
        getPointsRequest.setUrl("https://203.0.113.10/api/Api/getAwardPoints").setMethod("POST").setParams(params)
                .setTag("getpoints").setResponseListener((tag, response) -> {
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the "data" value is cached under "points" and displayed. Other
                    // status codes leave the display as it is, and JSON errors are only logged.
                    if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                        SharedPrefrencesManager.getInstance(HomeForDistributorActivity.instance).setString("points", jsonObject.getString("data"));
                        binding.txtPointsValue.setText(jsonObject.getString("data"));
                    } else {
                        String message = jsonObject.getString("message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view1 -> callGetPoints());
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            // getString needs an attached fragment, so errors arriving after detach are dropped
            // without a snackbar.
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view1 -> callGetPoints());
        }).execute();
    }

    private void callProfile() {
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        getProfileRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);
        getProfileRequest.setUrl("https://203.0.113.10/api/Api/userProfile").setMethod("POST").setParams(params)
                .setTag("getProfile").setResponseListener((tag, response) -> {
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                        // Replacing the stored login response keeps later parses of that
                        // preference in step with the server copy.
                        currentVendor = new Gson().fromJson(response, CurrentVendor.class);
                        SharedPrefrencesManager.getInstance(HomeForDistributorActivity.instance).setString("loginResponse", response);
                        setData();

                    } else {
                        String message = jsonObject.getString("message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view1 -> callProfile());
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view1 -> callProfile());

        }).execute();
    }
}
