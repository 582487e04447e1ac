/*
 * Shows the signed-in dealer's profile, DT code and award points. Name, email and phone come from
 * the login response stored in shared preferences. They are drawn in onStart and drawn again after
 * onResume refetches the profile, which overwrites that stored response. The DT code is read from
 * preferences on each resume, each time the fragment becomes visible, and when the update dialog
 * reports a change. Points are fetched only when the fragment becomes visible to the user and from
 * retry snackbars.
 */
package com.solrivik.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrivik.app.R;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentDealerProfileBinding;
import com.solrivik.app.dialog.UpdateDTCodeDialog;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDealerFragment extends Fragment {

    private FragmentDealerProfileBinding binding;
    private View view;
    private CurrentUser currentUser;
    /**
     * Both hold the values last read from shared preferences.
     */
    private String dtCode = "", validity = "";
    private RestClient.ApiRequest getPointsRequest, getProfileRequest;

    public ProfileDealerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dealer_profile, container, false);
        view = binding.getRoot();
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("loginResponse", ""), CurrentUser.class);
        binding.txtDtCodeBind.setOnClickListener(v -> {
            // VALIDITY must hold an integer string when set, since parseInt throws otherwise.
            // Example: "3" shows the alert with 3 days, while "0", or a missing key that defaults
            // to "0", opens the update dialog.
            validity = SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("VALIDITY", "0");
            if (!validity.equals("")) {
                int days = Integer.parseInt(validity);
                // the DT code can only be updated once it has expired
                if (days < 1) {
                    // The dialog's callback re-reads the DT code from preferences, so the dialog
                    // must store the new code there for the label to change.
                    new UpdateDTCodeDialog(HomeForDealerActivity.instance, currentUser.getResult().getAccess_key(), dt_code -> setDTCode()).show();
                } else {
                    AlertUtil.showAlertDialog(HomeForDealerActivity.instance, "Acme Rewards", "Your DT Code will expire in " + days + " days");
                }

            } else {
                // An empty stored validity is treated like an expired one and also opens the
                // dialog.
                new UpdateDTCodeDialog(HomeForDealerActivity.instance, currentUser.getResult().getAccess_key(), dt_code -> setDTCode()).show();
            }
        });

        return view;
    }

    /**
     * Falls back to "No DTCode" when the preference is unset or empty.
     */
    public void setDTCode() {
        dtCode = SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("DTCODE", "");
        if (!dtCode.equals(""))
            binding.txtDtCodeValue.setText(dtCode);
        else
            binding.txtDtCodeValue.setText("No DTCode");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Draws the stored profile at once; callProfile in onResume later replaces it with server
        // data.
        setData();
    }

    private void setData() {
        binding.txtName.setText(currentUser.getResult().getFull_name());
        binding.txtEmail.setText(currentUser.getResult().getEmail());
        binding.txtPhone.setText(currentUser.getResult().getPhone());
    }

    @Override
    public void onResume() {
        // The profile request is sent on every resume, so returning to this screen refreshes the
        // stored login response.
        setDTCode();
        callProfile();
        super.onResume();
    }

    private void callGetPoints() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        getPointsRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        getPointsRequest.setUrl("https://203.0.113.10/api/Api/getAwardPoints").setMethod("POST").setParams(params)
                .setTag("getpoints").setResponseListener((tag, response) -> {
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the "data" value is cached under "points" and shown. Other status
                    // codes leave the shown points unchanged, and malformed JSON is only logged.
                    if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                        SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).setString("points", jsonObject.getString("data"));
                        binding.txtPointsValue.setText(jsonObject.getString("data"));
                    } else {
                        String message = jsonObject.getString("message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A null response offers a retry that resends the same request.
                AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view1 -> callGetPoints());
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view1 -> callGetPoints());
        }).execute();
    }

    private void callProfile() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        getProfileRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        getProfileRequest.setUrl("https://203.0.113.10/api/Api/userProfile").setMethod("POST").setParams(params)
                .setTag("get Profile").setResponseListener((tag, response) -> {
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {

                        // Both the in-memory user and the stored login response are replaced, so
                        // later reads of the preference see the refreshed profile.
                        currentUser = new Gson().fromJson(response, CurrentUser.class);
                        SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).setString("loginResponse", response);
                        setData();
                    } else {
                        String message = jsonObject.getString("message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view1 -> callProfile());
            }
        }).setErrorListener((tag, error) -> {
            // Transport errors on this request only hide the dialog; no snackbar or retry is
            // shown.
            AlertUtil.hideProgressDialog();

        }).execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before onCreateView while binding is still null, so the refresh
        // waits until the view exists.
        if (isVisibleToUser && binding != null) {

            setDTCode();
            callGetPoints();//Refresh your fragment here
        }
    }
}
