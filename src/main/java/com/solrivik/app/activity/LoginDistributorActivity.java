/*
 * Signs a distributor in. The login button validates the email and password and then posts them
 * with user type 2. On a success status it stores the raw reply, the isLogin flag and the user
 * type "distributor" in shared preferences, then opens the distributor home with the back stack
 * cleared. Unlike the dealer login, there is no OTP branch and the reply is not parsed into a
 * model here. The distributor address screen later parses the stored loginResponse into a
 * CurrentVendor.
 */
package com.solrivik.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityLoginDistributorBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.AppValidator;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDistributorActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLoginDistributorBinding binding;

    /**
     * Set when login is tapped and reused by every retry, so a retry resends what was typed at
     * that tap.
     */
    private String email, password;
    protected RestClient.ApiRequest apiLoginRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_distributor);
        setOnclickApply();
    }

    private void setOnclickApply() {
        binding.txtForgotPassword.setOnClickListener(this);
        binding.txtBtnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.txtForgotPassword) {
            Intent intent = new Intent(LoginDistributorActivity.this, ForgotPasswordActivity.class);
            // "2" matches the user_type sent at login and marks the request as coming from a
            // distributor.
            intent.putExtra("userTYpe", "2");
            startActivity(intent);
        } else if (view == binding.txtBtnLogin) {
            // Validation gates the request, and the inputs are read only after both checks pass.
            if (checkData()) {
                email = binding.edtEmail.getText().toString();
                password = binding.edtPassword.getText().toString();
                callLoginApi();
            }
        }
    }

    /**
     * Returns false at the first failing check, so the password is checked only after the email
     * passes.
     */
    private boolean checkData() {
        if (!AppValidator.isValidEmail(LoginDistributorActivity.this, binding.edtEmail, "Please Enter Your Email Id")) {
            return false;
        } else if (!AppValidator.isValidPassword(LoginDistributorActivity.this, binding.edtPassword, "Please Enter Your Password")) {
            return false;
        } else {
            return true;
        }
    }

    private void callLoginApi() {
        // Hides the keyboard and shows a progress dialog; each listener below hides the dialog
        // before doing anything else.
        AppUtilis.hideSoftKeyboard(LoginDistributorActivity.this);
        AlertUtil.showProgressDialog(LoginDistributorActivity.this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("email", email);
        hashMap.put("password", password);
        hashMap.put("user_type", "2");
        apiLoginRequest = new RestClient.ApiRequest(LoginDistributorActivity.this);
        apiLoginRequest.setUrl("https://203.0.113.10/api/Api/login")
                .setMethod("POST")
                .setParams(hashMap)
                .setTag("login")
                .setResponseListener(new RestClient.ResponseListener() {
                    @Override
                    public void onResponse(String tag, String response) {
                        AlertUtil.hideProgressDialog();
                        if (response != null) {
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                // statusCode is read from the JSON body. Any other value shows the
                                // server's message as a toast and leaves the user on this screen.
                                if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                    SharedPrefrencesManager.getInstance(LoginDistributorActivity.this).setString("loginResponse", response);
                                    SharedPrefrencesManager.getInstance(LoginDistributorActivity.this).setBoolean("isLogin", true);
                                    SharedPrefrencesManager.getInstance(LoginDistributorActivity.this).setString("userTYpe", "distributor");
                                    // Clearing the stack stops Back from returning to the login
                                    // screen after success.
                                    AppUtilis.clearAllgoToActivity(LoginDistributorActivity.this, HomeForDistributorActivity.class);
                                } else {
                                    String message = jsonObject.getString("message");
                                    AlertUtil.showToast(LoginDistributorActivity.this, message);
                                }

                            } catch (JSONException e) {
                                // A body that is not JSON, or that lacks statusCode or message,
                                // stops here with just a stack trace, and the dialog is already
                                // hidden.
                                e.printStackTrace();
                            }
                        } else {
                            // A null body offers Retry, which calls callLoginApi again with the
                            // stored email and password.
                            AlertUtil.showSnackBarLong(LoginDistributorActivity.this, binding.activityParent, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callLoginApi();
                                }
                            });
                        }
                    }
                })
                .setErrorListener(new RestClient.ErrorListener() {
                    @Override
                    public void onError(String tag, String error) {
                        // Network failures show the same generic snackbar and Retry, and the error
                        // string itself is not displayed.
                        AlertUtil.hideProgressDialog();
                        AlertUtil.showSnackBarLong(LoginDistributorActivity.this, binding.activityParent, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callLoginApi();
                            }
                        });
                    }
                }).execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
