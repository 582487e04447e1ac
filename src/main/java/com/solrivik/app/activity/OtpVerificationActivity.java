/*
 * Runs a six-box screen for a one-time code. The user types one digit per box, or an "OTP" local
 * broadcast fills the boxes. The code is then posted with the stored access key to a verification
 * endpoint. onCreate reads the saved login response, asks for SMS permissions and registers the
 * receiver only if they are granted. It then wires backspace filters on boxes two to six and
 * forward-moving watchers on all six. Filling the sixth box to a six-character code starts
 * verification, as does the Verify button once each box passes its check. Success stores the login
 * flags and opens the next screen.
 */
package com.solrivik.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityOtpVerificationBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.AppValidator;
import com.solrivik.app.helpers.PermissionsUtil;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerificationActivity extends AppCompatActivity implements View.OnClickListener {
    private RestClient.ApiRequest apiOtpVerifyRequest;
    ActivityOtpVerificationBinding binding;
    private RestClient.ApiRequest apiResendRequest;
    /**
     * Parsed from the "loginResponse" preference in onCreate; its access key is sent with both the
     * resend and the verify requests, and its phone number is shown on screen.
     */
    private CurrentUser currentUser;
    /**
     * Last code delivered by the broadcast receiver; it is kept even when it is not six characters
     * long, in which case the boxes are left unchanged.
     */
    private String otp;
    /**
     * Shared by all six text watchers. Each watcher's beforeTextChanged stores the length of the
     * box being edited, and its afterTextChanged compares the new length against it, so both
     * fields describe only the most recently edited box.
     */
    int previousLength;
    boolean backSpace;
    /**
     * Code actually sent to the server, rebuilt by joining the six boxes from the Verify button or
     * from the sixth box's watcher; a Retry re-sends whatever value it holds at that moment.
     */
    private String sendOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification);
        // The receiver is registered only when the SMS permissions are granted; without them the
        // user has to type the code.
        PermissionsUtil.askPermissions(this, PermissionsUtil.READ_SMS, PermissionsUtil.RECEIVE_SMS, (result) -> {
            if (result)
                LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter("OTP"));
        });
        setOnClickApply();
        // Must run before callResendApi and the phone number line below, since both read
        // currentUser.getResult().
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse", ""), CurrentUser.class);
        // A "from" extra of 1 requests a new code as soon as the screen opens; any other value, or
        // no extra at all, waits for the user to act.
        if (getIntent().getIntExtra("from", 0) == 1) {
            callResendApi();
        }
        binding.txtphoneNo.setText(currentUser.getResult().getPhone());
        // Each call ties a box to the one before it, so deleting in box six moves focus to five,
        // and so on down to one; box one has no previous box and gets no filter here.
        backSpaceMethod(binding.edtOtpSix, binding.edtOtpFive);
        backSpaceMethod(binding.edtOtpFive, binding.edtOtpFour);
        backSpaceMethod(binding.edtOtpFour, binding.edtOtpThree);
        backSpaceMethod(binding.edtOtpThree, binding.edtOtpTwo);
        backSpaceMethod(binding.edtOtpTwo, binding.edtOtpOne);
        // Adds the forward movement: filling a box moves focus to the next one.
        moveCursor();
    }

    private void setOnClickApply() {
        binding.txtOtpResend.setOnClickListener(this);
        binding.txtVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Compares view identity with the bound widgets, so only these two views reach the
        // branches below.
        if (view == binding.txtVerify) {
            if (checkData()) {
                // Boxes are joined in order one to six, e.g. "4","0","7","1","9","2" gives
                // "407192".
                sendOtp = binding.edtOtpOne.getText().toString() + binding.edtOtpTwo.getText().toString()
                        + binding.edtOtpThree.getText().toString() + binding.edtOtpFour.getText().toString()
                        + binding.edtOtpFive.getText().toString() + binding.edtOtpSix.getText().toString();
                callOtpVerifyApi();
            }
        } else if (view == binding.txtOtpResend) {
            // Empties the boxes before asking for a new code, so leftover digits are not mixed
            // with the new code.
            clearOTP();
            callResendApi();
        }
    }

    /**
     * Checks the boxes in order and stops at the first one AppValidator rejects, so at most one
     * box is flagged per tap; returns true only when all six pass.
     */
    private boolean checkData() {
        if (!AppValidator.isValid(this, binding.edtOtpOne, "Can't be empty")) {
            return false;
        } else if (!AppValidator.isValid(this, binding.edtOtpTwo, "Can't be empty")) {
            return false;
        } else if (!AppValidator.isValid(this, binding.edtOtpThree, "Can't be empty")) {
            return false;
        } else if (!AppValidator.isValid(this, binding.edtOtpFour, "Can't be empty")) {
            return false;
        } else if (!AppValidator.isValid(this, binding.edtOtpFive, "Can't be empty")) {
            return false;
        } else if (!AppValidator.isValid(this, binding.edtOtpSix, "Can't be empty")) {
            return false;
        }
        return true;
    }

    private void setOTP() {
        // Returns without touching the boxes when no code has been received.
        if (otp == null || otp.equals("")) {
            return;
        }
        String[] digits = otp.split("");
        binding.edtOtpOne.setText(digits[1]);
        binding.edtOtpTwo.setText(digits[2]);
        binding.edtOtpThree.setText(digits[3]);
        binding.edtOtpFour.setText(digits[4]);
        binding.edtOtpFive.setText(digits[5]);
        binding.edtOtpSix.setText(digits[6]);
        binding.edtOtpSix.requestFocus();
    }

    /**
     * Clears every box and puts focus back on the first so typing restarts from the left; the
     * sixth box's watcher then sees a code shorter than six and does not start verification.
     */
    private void clearOTP() {
        binding.edtOtpOne.setText("");
        binding.edtOtpTwo.setText("");
        binding.edtOtpThree.setText("");
        binding.edtOtpFive.setText("");
        binding.edtOtpFour.setText("");
        binding.edtOtpSix.setText("");
        binding.edtOtpOne.requestFocus();
    }

    // Fills the six OTP fields from an "OTP" broadcast
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                otp = intent.getStringExtra("otp");
                // Only a non-null code of exactly six characters is split one character per box.
                // Setting the sixth box fires its watcher, which then finds six characters and
                // calls the verify API. Any exception while filling is swallowed, leaving the
                // boxes as they are.
                if (otp != null && otp.length() == 6) {
                    binding.edtOtpOne.setText(otp.substring(0, 1));
                    binding.edtOtpTwo.setText(otp.substring(1, 2));
                    binding.edtOtpThree.setText(otp.substring(2, 3));
                    binding.edtOtpFour.setText(otp.substring(3, 4));
                    binding.edtOtpFive.setText(otp.substring(4, 5));
                    binding.edtOtpSix.setText(otp.substring(5, 6));
                }
            } catch (Exception e) {

            }

        }
    };

    /**
     * Posts only the access key to the resend endpoint; the server's message is toasted whether or
     * not statusCode equals the success code.
     */
    private void callResendApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());

        apiResendRequest = new RestClient.ApiRequest(this);
        apiResendRequest.setUrl("https://203.0.113.10/api/Api/resendOTP").setMethod("POST").setParams(params).setTag("resend otp").setResponseListener((tag, response) -> {
            // The progress dialog opened above is hidden first on every outcome: success, null
            // body or network error.
            AlertUtil.hideProgressDialog();
            if (response != null) {
                JSONObject responseObject;
                try {
                    responseObject = new JSONObject(response);
                    if (responseObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                        AlertUtil.showToast(this, responseObject.getString("message"));
                    } else {
                        AlertUtil.showToast(this, responseObject.getString("message"));

                    }

                } catch (JSONException e) {
                    // JSON that lacks statusCode or message ends here with only a stack trace, so
                    // the user sees no message.
                    e.printStackTrace();
                }

            } else {
                // A null body is treated like a network error: a long snackbar offers Retry, which
                // re-runs this whole request.
                AlertUtil.showSnackBarLong(this, binding.activitySplash, getString(R.string.error_generic), "Retry"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callResendApi();
                            }
                        });
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            AlertUtil.showSnackBarLong(this, binding.activitySplash, getString(R.string.error_generic), "Retry"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callResendApi();
                        }
                    });
        }).execute();
    }

    /**
     * Sends the access key and sendOtp; the result decides between entering the app and clearing
     * the boxes for another attempt.
     */
    private void callOtpVerifyApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("otp", sendOtp);

        apiOtpVerifyRequest = new RestClient.ApiRequest(this);
        apiOtpVerifyRequest.setUrl("https://203.0.113.10/api/Api/otpVerification").setMethod("POST").setParams(params).setTag("verify otp").setResponseListener((tag, response) -> {
            AlertUtil.hideProgressDialog();
            if (response != null) {
                JSONObject responseObject;
                try {
                    responseObject = new JSONObject(response);
                    if (responseObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                        AlertUtil.showToast(this, responseObject.getString("message"));
                        // Marks the session as logged in and stores the user type "user";
                        // ProductDetailActivity reads "userTYpe" with this exact key spelling to
                        // choose its request parameters.
                        SharedPrefrencesManager.getInstance(this).setBoolean("isLogin", true);
                        SharedPrefrencesManager.getInstance(this).setString("userTYpe", "user");
                        AppUtilis.goToActivity(this, HomeForDealerActivity.class);
                        // Finishing removes this screen, so Back from the next screen does not
                        // return to code entry.
                        finish();
                    } else {
                        String message = responseObject.getString("message");
                        // A rejected code empties all boxes and refocuses the first, so the next
                        // six digits typed trigger automatic verification again.
                        clearOTP();
                        AlertUtil.showToast(this, message);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // Retry calls this method again with the current sendOtp, which is the code last
                // entered.
                AlertUtil.showSnackBarLong(this, binding.activitySplash, getString(R.string.error_generic), "Retry"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callOtpVerifyApi();
                            }
                        });
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            AlertUtil.showSnackBarLong(this, binding.activitySplash, getString(R.string.error_generic), "Retry"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callOtpVerifyApi();
                        }

                    });
        }).execute();
    }

    // On backspace or deletion in the field, moves focus to the previous field
    private void backSpaceMethod(EditText field, EditText previousField) {
        // The anonymous filter only moves focus and returns source, so it never alters the text;
        // the LengthFilter(1) after it caps the box at one character.
        field.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // end == 0 means the incoming text is empty, i.e. a deletion, and dstart < dend
                // means existing characters are being replaced. For example, deleting the single
                // digit gives source "", dstart 0 and dend 1, so both hold. Focus then goes to the
                // previous box with the cursor after its digit.
                if (end == 0 || dstart < dend) {
                    previousField.requestFocus();
                    previousField.setSelection(previousField.getText().length());
                }
                return source;
            }
        }, new InputFilter.LengthFilter(1)});
    }

    private void moveCursor() {
        binding.edtOtpOne.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Records this box's length before the edit for the backSpace test in
                // afterTextChanged.
                previousLength = s.length();
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Enter assumes that if length of ediText is 1 it request for other editText to focus
                if (s.length() == 1) {
                    binding.edtOtpTwo.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                // True when the edit shortened the box, e.g. previousLength 1 and a new length of
                // 0 after a delete.
                backSpace = (previousLength > s.length());
            }
        });
        binding.edtOtpTwo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                previousLength = s.length();
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() == 1) {
                    binding.edtOtpThree.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                backSpace = (previousLength > s.length());
            }
        });
        binding.edtOtpThree.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                previousLength = s.length();
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() == 1) {
                    binding.edtOtpFour.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                backSpace = (previousLength > s.length());
            }
        });
        binding.edtOtpFour.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                previousLength = s.length();
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() == 1) {
                    binding.edtOtpFive.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                backSpace = (previousLength > s.length());
            }
        });
        binding.edtOtpFive.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                previousLength = s.length();
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() == 1) {
                    binding.edtOtpSix.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                backSpace = (previousLength > s.length());
            }
        });
        binding.edtOtpSix.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                previousLength = s.length();
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The sixth box is the last one, so it keeps focus on itself instead of advancing.
                if (s.length() == 1) {
                    binding.edtOtpSix.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                // Runs on every change of the sixth box, including changes made in code by the
                // receiver or clearOTP.
                backSpace = (previousLength > s.length());
                // Verify automatically once all six digits are entered
                sendOtp = binding.edtOtpOne.getText().toString() +
                        binding.edtOtpTwo.getText().toString() +
                        binding.edtOtpThree.getText().toString() +
                        binding.edtOtpFour.getText().toString() +
                        binding.edtOtpFive.getText().toString() +
                        binding.edtOtpSix.getText().toString();
                // Verification starts only when the joined code has exactly six characters, e.g.
                // six boxes holding one digit each; deleting any digit drops the length below six.
                if (sendOtp != null)
                    if (sendOtp.length() == 6) {
                        callOtpVerifyApi();
                    }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on to PermissionsUtil, which was used in onCreate to ask for
        // the SMS permissions.
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver before the activity is torn down, so later broadcasts no longer
        // write into this screen's views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
