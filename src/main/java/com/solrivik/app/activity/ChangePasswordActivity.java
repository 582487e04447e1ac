/*
 * Lets the signed-in account change its password. The submit click runs checkData, copies the old
 * password and the confirm-field value into fields, then picks one of two POST calls by the stored
 * user type. For "user" it calls callChangePasswordForDealarApi with the CurrentUser access key;
 * an empty or any other type calls callChangePasswordApi with the CurrentVendor access key. Both
 * send the same three parameters to the same endpoint and show a progress dialog until the reply.
 * Both finish the screen on a success status and offer a Retry snackbar when the reply is null or
 * the request errors.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityChangePasswordForDealerBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.AppValidator;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.CurrentVendor;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {
    public ActivityChangePasswordForDealerBinding binding;
    private CurrentUser currentUser;
    private CurrentVendor currentVendor;
    /**
     * Holds only the most recent request, because each call assigns a new one here.
     */
    RestClient.ApiRequest apiChangePasswordRequest;
    /**
     * These are set by the submit click before either API call, and Retry callbacks resend these
     * stored values instead of re-reading the fields.
     */
    String oldPassword, newPassword;

    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password_for_dealer);
        // Both models come from the same stored login JSON, and userType decides which one
        // supplies the access key.
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse", ""), CurrentUser.class);
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse", ""), CurrentVendor.class);
        userType = SharedPrefrencesManager.getInstance(this).getString("userTYpe", "");
        binding.txtBtnSignup.setOnClickListener((View v) -> {
            if (checkData()) {
                oldPassword = binding.edtOldPassword.getText().toString();
                // The confirm field is used as the new password, which is valid because checkData
                // has already required it to equal edtPassword.
                newPassword = binding.edtConfirmPassword.getText().toString();


                // Only the exact value "user" picks the dealer call, so an empty type and every
                // other type share the vendor call.
                if (userType.equals("")) {
                    callChangePasswordApi();
                } else {
                    if (userType.equals("user")) {
                        callChangePasswordForDealarApi();
                    } else {
                        callChangePasswordApi();
                    }
                }
            }

        });
    }

    /**
     * Posts the old and new passwords with the CurrentVendor access key. The reply handling closes
     * the screen on success, toasts the server message otherwise, and offers Retry on a null body
     * or error.
     */
    private void callChangePasswordApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("access_key", currentVendor.getResult().getAccess_key());
        parms.put("old_password", oldPassword);
        parms.put("new_password", newPassword);
        apiChangePasswordRequest = new RestClient.ApiRequest(ChangePasswordActivity.this);
        apiChangePasswordRequest.setUrl("https://203.0.113.10/api/Api/changePassword")
                .setMethod("POST")
                .setParams(parms)
                .setTag("changepassword")
                .setResponseListener((String tag, String response) -> {
                    // The progress dialog is hidden first so it closes on every reply path,
                    // including a JSON parse failure.
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A success status shows the server message and closes the screen. Any
                            // other status shows the message and leaves the form open for another
                            // try.
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {

                                AlertUtil.showToast(ChangePasswordActivity.this, jsonObject.getString("message"));
                                finish();
                            } else {
                                AlertUtil.showToast(ChangePasswordActivity.this, jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged, so the form stays
                            // open with no message shown.
                            e.printStackTrace();
                        }


                    } else {
                        // A null body is handled like a request error: Retry re-runs this method,
                        // which shows the progress dialog again and resends the stored passwords.
                        AlertUtil.showSnackBarLong(ChangePasswordActivity.this, binding.getRoot(),
                                getString(R.string.error_generic), "Retry",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        callChangePasswordApi();
                                    }
                                });

                    }
                })
                .setErrorListener((String tag, String error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(ChangePasswordActivity.this, binding.getRoot(),
                            getString(R.string.error_generic), "Retry",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callChangePasswordApi();
                                }
                            });
                })
                .execute();
    }


    /**
     * Same request and reply handling as callChangePasswordApi, except the access key comes from
     * CurrentUser and Retry re-enters this method.
     */
    private void callChangePasswordForDealarApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("access_key", currentUser.getResult().getAccess_key());
        parms.put("old_password", oldPassword);
        parms.put("new_password", newPassword);
        apiChangePasswordRequest = new RestClient.ApiRequest(ChangePasswordActivity.this);
        apiChangePasswordRequest.setUrl("https://203.0.113.10/api/Api/changePassword")
                .setMethod("POST")
                .setParams(parms)
                .setTag("changepassword")
                .setResponseListener((String tag, String response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {

                                AlertUtil.showToast(ChangePasswordActivity.this, jsonObject.getString("message"));
                                finish();
                            } else {
                                AlertUtil.showToast(ChangePasswordActivity.this, jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        AlertUtil.showSnackBarLong(ChangePasswordActivity.this, binding.getRoot(),
                                getString(R.string.error_generic), "Retry",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        callChangePasswordForDealarApi();
                                    }
                                });

                    }
                })
                .setErrorListener((String tag, String error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(ChangePasswordActivity.this, binding.getRoot(),
                            getString(R.string.error_generic), "Retry",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callChangePasswordForDealarApi();
                                }
                            });
                })
                .execute();
    }

    /**
     * Checks run in order and stop at the first failure. Each field must pass
     * AppValidator.isValidPassword, which is given the message for that field. New must equal
     * confirm, and old must differ from confirm. For example, new "pass1" with confirm "pass2"
     * toasts the mismatch and returns false. Old, new and confirm all "pass1" passes the equality
     * step but fails the last check.
     */
    private boolean checkData() {
        if (!AppValidator.isValidPassword(this, binding.edtOldPassword, "Please Enter Your Password")) {
            return false;
        }
        if (!AppValidator.isValidPassword(this, binding.edtPassword, "Please Enter Your New Password")) {
            return false;
        }
        if (!AppValidator.isValidPassword(this, binding.edtConfirmPassword, "Please Enter Your Confirm Password")) {
            return false;
        }
        if (!binding.edtPassword.getText().toString().equals(binding.edtConfirmPassword.getText().toString())) {
            AlertUtil.showToast(this, "Password and Confirm Password should be Same");
            return false;
        }
        // Comparing old with confirm is the same as comparing it with new, since the previous
        // check made new and confirm equal.
        if (binding.edtOldPassword.getText().toString().equals(binding.edtConfirmPassword.getText().toString())) {
            AlertUtil.showToast(this, "Old Password and New Password should not  be Same");
            return false;
        }

        return true;
    }


}
