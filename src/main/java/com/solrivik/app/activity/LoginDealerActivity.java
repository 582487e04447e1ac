/*
 * Signs a dealer in and routes them by the server's reply. The login button runs both field
 * validators, copies the typed email and password into fields, then posts them with user type 1.
 * The reply leads to one of three outcomes: the session is stored in shared preferences and the
 * dealer home opens with the back stack cleared, an unverified account is sent to OTP
 * verification, or the server's message is shown. The stored loginResponse string is what the
 * dealer address screen later parses back into a CurrentUser to get its access key.
 */
package com.solrivik.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityLoginDealerBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.AppValidator;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves both the forgot-password link and the login button by comparing the tapped
 * view with the bound views.
 */
public class LoginDealerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled only after a successful login reply is parsed; it is read just to choose the OTP
     * branch and to get the distributor code.
     */
    private CurrentUser currentUser;
    private RestClient.ApiRequest apiLoginRequest;
    /**
     * Kept as fields so that a Retry from the snackbar resends the values captured at the original
     * tap, even if the user has since edited the inputs.
     */
    private String email, password;
    public ActivityLoginDealerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_dealer);
        customTextView(binding.txtDonotHaveAccount);
        // Listeners can only be attached here, after the binding field has been set by the line
        // above.
        setOnclickApply();
    }

    private void setOnclickApply() {
        binding.txtForgotPassword.setOnClickListener(this);
        binding.txtBtnLogin.setOnClickListener(this);
    }

    /**
     * Builds the "don't have an account" prompt so that only the appended sign-up words can be
     * tapped; a tap opens the dealer sign-up screen and closes this one.
     */
    private void customTextView(TextView view) {
        final SpannableStringBuilder sp =
                new SpannableStringBuilder(getResources().getString(R.string.dont_have_account));
        // The space goes in before the sign-up text, so the span computed below starts after the
        // space.
        sp.append(" " + getResources().getString(R.string.signup_here));
        final ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Left empty so the link keeps the surrounding text style
            }

            @Override
            public void onClick(View widget) {
                AppUtilis.goToActivity(LoginDealerActivity.this, SignupDealerActivity.class);
                // Finishing here means Back from the sign-up screen does not return to this login
                // screen.
                finish();
            }
        };
        // The span covers only the sign-up words. For example, a 20-character prompt plus an
        // 11-character sign-up string gives 32 characters, and the span runs from 21 to 32,
        // leaving the prompt and the joining space plain.
        sp.setSpan(span,
                sp.length() - getResources().getString(R.string.signup_here).length(),
                sp.length(),
                0);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan; without it the
        // link would not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(sp, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.txtForgotPassword) {
            Intent intent = new Intent(LoginDealerActivity.this, ForgotPasswordActivity.class);
            // Tells the forgot-password screen which kind of account is asking; "1" matches the
            // user_type this screen sends at login.
            intent.putExtra("userTYpe", "1");
            startActivity(intent);
        } else if (view == binding.txtBtnLogin) {
            // The inputs are read only after validation passes, so a failed check leaves the email
            // and password from any earlier attempt in the fields.
            if (checkData()) {
                email = binding.edtEmail.getText().toString();
                password = binding.edtPassword.getText().toString();
                callLoginApi();
            }
        }
    }

    /**
     * Returns at the first failure, so the password is checked only once the email is valid;
     * AppValidator receives each field together with its message.
     */
    private boolean checkData() {
        if (!AppValidator.isValidEmail(LoginDealerActivity.this, binding.edtEmail, "Please Enter Your Email Id")) {
            return false;
        } else if (!AppValidator.isValidPassword(LoginDealerActivity.this, binding.edtPassword, "Please Enter Your Password")) {
            return false;
        } else {
            return true;
        }
    }

    private void callLoginApi() {
        // The keyboard is dismissed and a progress dialog shown before the request; both listeners
        // below hide that dialog as their first step.
        AppUtilis.hideSoftKeyboard(LoginDealerActivity.this);
        AlertUtil.showProgressDialog(LoginDealerActivity.this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("email", email);
        hashMap.put("password", password);
        hashMap.put("user_type", "1");
        apiLoginRequest = new RestClient.ApiRequest(LoginDealerActivity.this);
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
                                // The status code comes from the JSON body. Any value other than
                                // AppConstant.SUCCESS_CODE falls through to the message toast.
                                if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                    currentUser = new Gson().fromJson(response, CurrentUser.class);
                                    // An otp_verified value of "1", compared ignoring case, counts
                                    // as verified; any other value takes the OTP path.
                                    if (currentUser.getResult().getOtp_verified().equalsIgnoreCase("1")) {
                                        SharedPrefrencesManager.getInstance(LoginDealerActivity.this).setString("DTCODE", currentUser.getResult().getDistributor_code());
                                        SharedPrefrencesManager.getInstance(LoginDealerActivity.this).setString("loginResponse", response);
                                        // isLogin is written only on this verified path. The
                                        // unverified path below stores the response and user type
                                        // but leaves isLogin untouched.
                                        SharedPrefrencesManager.getInstance(LoginDealerActivity.this).setBoolean("isLogin", true);
                                        SharedPrefrencesManager.getInstance(LoginDealerActivity.this).setString("userTYpe", "user");
                                        // Clearing the stack keeps Back from returning to the
                                        // login screen after a successful sign-in.
                                        AppUtilis.clearAllgoToActivity(LoginDealerActivity.this, HomeForDealerActivity.class);
                                    } else {
                                        SharedPrefrencesManager.getInstance(LoginDealerActivity.this).setString("loginResponse", response);
                                        SharedPrefrencesManager.getInstance(LoginDealerActivity.this).setString("userTYpe", "user");
                                        Intent intent = new Intent(LoginDealerActivity.this, OtpVerificationActivity.class);
                                        // This extra is put as an int, unlike the string userTYpe
                                        // extra on the forgot-password intent.
                                        intent.putExtra("from",1);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    String message = jsonObject.getString("message");
                                    AlertUtil.showToast(LoginDealerActivity.this, message);
                                }

                            } catch (JSONException e) {
                                // A body that is not JSON, or that lacks statusCode or message,
                                // ends here with only a stack trace. The dialog is already hidden,
                                // so the screen stays as it was.
                                e.printStackTrace();
                            }
                        } else {
                            // A null body is handled like a network failure: Retry calls
                            // callLoginApi again with the stored email and password.
                            AlertUtil.showSnackBarLong(LoginDealerActivity.this, binding.activityParent, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callLoginApi();
                                }
                            });
                        }
                    }
                })
                .setErrorListener((tag, error) -> {
                    // Transport errors get the same generic snackbar and Retry as a null body; the
                    // error text passed in is not shown.
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(LoginDealerActivity.this, binding.activityParent, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callLoginApi();
                        }
                    });
                }).execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
