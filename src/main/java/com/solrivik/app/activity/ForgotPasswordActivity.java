/*
 * Runs a two-step password recovery screen. The first submit tap validates the email, posts it to
 * the forgot-password endpoint and, on a success status, swaps the layout into a confirmation
 * state. In that state the same button returns to a login screen chosen by the "userTYpe" intent
 * extra. The isReset flag, set only by changeLayout, switches the button between these two roles.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityForgotPasswordBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.AppValidator;
import com.solrivik.app.helpers.RestClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityForgotPasswordBinding binding;
    private String email;
    /**
     * False until a reset request succeeds. Nothing clears it, so every later tap only navigates.
     */
    private boolean isReset = false;
    private RestClient.ApiRequest apiRequest;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // Null when the launcher adds no extra; onClick treats null like any value other than "1".
        userType = getIntent().getStringExtra("userTYpe");
        setOnclickApply();
    }

    private void setOnclickApply() {
        binding.txtSubmit.setOnClickListener(this);
    }

    /**
     * Replaces the illustration, relabels the button, hides the email field and shows the
     * confirmation texts. Setting isReset makes the next submit tap navigate instead of sending
     * the request again.
     */
    private void changeLayout() {
        binding.imgForgot.setImageDrawable(getResources().getDrawable(R.drawable.ill_password));
        binding.txtSubmit.setText(getResources().getString(R.string.ok));
        binding.edtForgot.setVisibility(View.GONE);
        binding.txtPasswordReset.setVisibility(View.VISIBLE);
        binding.txtPasswordEmail.setVisibility(View.VISIBLE);
        isReset = true;
    }

    @Override
    public void onClick(View v) {

        if (v == binding.txtSubmit) {
            if (!isReset) {
                if (checkData()) {
                    email = binding.edtForgot.getText().toString();
                    callForgotPasswordApi();
                }
            } else {
                // "1" leads to the dealer login, and null or any other value leads to the
                // distributor login. Either way finish ends this screen so Back does not return to
                // it.
                if (userType != null && userType.equals("1")) {
                    AppUtilis.goToActivity(this, LoginDealerActivity.class);
                    finish();
                } else {
                    AppUtilis.goToActivity(this, LoginDistributorActivity.class);
                    finish();
                }

            }
        }

    }

    /**
     * Returns AppValidator's verdict on the email field and passes it the message to use when the
     * entry is rejected.
     */
    private boolean checkData() {
        return
                AppValidator.isValidEmail(this, binding.edtForgot, "Please Enter Your Email Id")

                ;
    }

    /**
     * Posts the entered email. A non-success status shows the server's message and leaves the form
     * open for another try. A null body or a transport error offers a Retry that resends the
     * stored email.
     */
    private void callForgotPasswordApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();

        params.put("email", email);
        apiRequest = new RestClient.ApiRequest(ForgotPasswordActivity.this);
        apiRequest.setUrl("https://203.0.113.1/api/Api/forgotPassword")
                .setMethod("POST")
                .setParams(params)
                .setTag("forgot password")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                // The success message is not displayed; the layout change serves
                                // as the confirmation.
                                jsonObject.getString("message");
                                changeLayout();
                            } else {
                                AlertUtil.showToast(this, jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            // A malformed body is only logged, and the form stays as it was.
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(ForgotPasswordActivity.this, binding.activitySplash, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callForgotPasswordApi();

                            }
                        });
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();


                    AlertUtil.showSnackBarLong(ForgotPasswordActivity.this, binding.activitySplash, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callForgotPasswordApi();
                        }
                    });
                }).execute();
    }
}
