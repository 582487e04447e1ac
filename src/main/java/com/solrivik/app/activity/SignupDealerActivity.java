/*
 * Validates the dealer signup form one field at a time and stops at the first failure. Once the
 * form passes, it posts the trimmed values to the signup endpoint with user_type 1. On a success
 * status code it stores the raw response and a user type of "user" in shared preferences, then
 * replaces itself with the OTP screen; any other status shows the server's message. A null
 * response or a request error offers a Retry snackbar that repeats the same call with the values
 * already captured. The link below the form swaps to the login screen instead.
 */
package com.solrivik.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.constant.MsgConstant;
import com.solrivik.app.databinding.ActivitySignupDealerBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.AppValidator;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dealer registration. The server sends an OTP on signup, so a successful signup goes straight to
 * the OTP screen.
 */
public class SignupDealerActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivitySignupDealerBinding binding;
    private RestClient.ApiRequest apiSignupRequest;
    /**
     * These are read from the form only after checkData passes, so callSignupApi and its Retry
     * reuse these values even if the fields are edited afterwards.
     */
    private String fullName, email, phone, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_dealer);
        binding.txtBtnSignup.setOnClickListener(this);
        binding.txtDonotHaveAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.txtBtnSignup) {
            if (checkData()) {
                // Name, email and phone are trimmed, but the password is taken as typed, so
                // leading or trailing spaces count as part of it.
                fullName = binding.edtFullName.getText().toString().trim();
                email = binding.edtEmail.getText().toString().trim();
                phone = binding.edtPhone.getText().toString().trim();
                password = binding.edtPassword.getText().toString();
                callSignupApi();
            }
        } else if (view == binding.txtDonotHaveAccount) {
            AppUtilis.goToActivity(this, LoginDealerActivity.class);
            finish();
        }
    }

    /**
     * The checks run in form order and return at the first failure, so only one error shows at a
     * time. The phone must be exactly ten ASCII digits after trimming: "98765 43210" fails on the
     * space, and "+919876543210" fails on the plus sign.
     */
    private boolean checkData() {
        if (!AppValidator.isValid(this, binding.edtFullName, MsgConstant.Full_NAME_ERROR_VOID)) {
            return false;
        }
        if (!AppValidator.isValidEmail(this, binding.edtEmail, MsgConstant.EMAIL_ERROR_VOID)) {
            return false;
        }
        if (!AppValidator.isValid(this, binding.edtPhone, MsgConstant.PHONE_ERROR_VOID)) {
            return false;
        }
        if (!binding.edtPhone.getText().toString().trim().matches("\\d{10}")) {
            binding.edtPhone.setError("Please Enter a 10 digit Phone No");
            binding.edtPhone.requestFocus();
            return false;
        }
        if (!AppValidator.isValidPassword(this, binding.edtPassword, MsgConstant.PASSWORD_ERROR_VOID)) {
            return false;
        }
        // The confirm field gets the same password rule before the two are compared, so a
        // confirmation that breaks the rule fails with its own message first.
        if (!AppValidator.isValidPassword(this, binding.edtConfirmPassword, MsgConstant.CONFIRM_PASSWORD_ERROR_VOID)) {
            return false;
        }
        // Both values are compared untrimmed, matching how the password itself is read.
        if (!binding.edtPassword.getText().toString().equals(binding.edtConfirmPassword.getText().toString())) {
            AlertUtil.showToast(this, "Password and Confirm Password should be Same");
            return false;
        }
        if (!binding.checkboxTC.isChecked()) {
            AlertUtil.showToast(this, "Please accept the Terms and Conditions");
            return false;
        }
        return true;
    }

    /**
     * The keyboard is hidden and the progress dialog shown before the request. Both listeners hide
     * the dialog first, so it closes on every outcome that reaches them.
     */
    private void callSignupApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", fullName);
        params.put("email", email);
        params.put("phone", phone);
        params.put("password", password);
        params.put("user_type", "1");
        apiSignupRequest = new RestClient.ApiRequest(this);
        apiSignupRequest.setUrl("https://203.0.113.10/api/Api/signup")
                .setMethod("POST")
                .setParams(params)
                .setTag("signup")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // statusCode must exist and be an int. Otherwise getInt throws, the
                            // catch below only logs it, and the user stays on this screen with the
                            // dialog already hidden.
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                SharedPrefrencesManager.getInstance(this).setString("loginResponse", response);
                                SharedPrefrencesManager.getInstance(this).setString("userTYpe", "user");
                                // No extra "from": the OTP was already sent by signup.
                                startActivity(new Intent(this, OtpVerificationActivity.class));
                                finish();
                            } else {
                                AlertUtil.showToast(this, jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A null body is handled like a network error: Retry reruns the whole
                        // call, including a new progress dialog.
                        AlertUtil.showSnackBarLong(this, binding.activityMain, getString(R.string.error_generic), "Retry", view -> callSignupApi());
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(this, binding.activityMain, getString(R.string.error_generic), "Retry", view -> callSignupApi());
                })
                .execute();
    }
}
