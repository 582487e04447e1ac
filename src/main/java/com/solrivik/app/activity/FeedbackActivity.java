/*
 * Collects a star rating, a written comment and an optional photo, then uploads them as a
 * multipart feedback request. The login response stored under "loginResponse" is parsed both as a
 * user and as a vendor. The "userTYpe" preference decides which one supplies the access key:
 * "user" goes through callFeedbackForDealerApi and anything else through
 * callFeedbackForDistributorApi. The photo flow asks for storage and camera permissions and then
 * opens the image picker; both helpers rely on this activity forwarding onRequestPermissionsResult
 * and onActivityResult to them. A success status shows the server's message and closes the screen.
 */
package com.solrivik.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityFeedbackBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.ImagePickerUtil;
import com.solrivik.app.helpers.PermissionsUtil;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.CurrentVendor;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity {


    ActivityFeedbackBinding binding;
    Bitmap bitmap;
    /**
     * Hold the values read at validation time, which the request methods then send. rating is the
     * bar's float as text, so 4 stars becomes "4.0".
     */
    private String txtFeedback = "", rating = "";
    private RestClient.ApiRequest apiRequest;
    private CurrentUser currentUser;
    private CurrentVendor currentVendor;
    private String userType;
    /**
     * Set only when an image is picked; it stays null when the user submits without choosing one.
     */
    private File feedbackFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);

        // The same stored JSON is parsed into both models, and only the one matching the user type
        // is used later.
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(FeedbackActivity.this).getString("loginResponse", ""), CurrentUser.class);
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(FeedbackActivity.this).getString("loginResponse", ""), CurrentVendor.class);
        userType = SharedPrefrencesManager.getInstance(this).getString("userTYpe", "");

        binding.txtSubmit.setOnClickListener(view -> checkValidation());
        binding.txtUpload.setOnClickListener(view -> selectImage());
        binding.imgFeedback.setOnClickListener(view -> selectImage());
    }

    /**
     * Checks a rating above zero first, then a comment that is non-blank after trimming. The first
     * failure shows its toast and nothing is sent.
     */
    private void checkValidation() {
        if (binding.ratingBar.getRating() != 0) {
            rating = String.valueOf(binding.ratingBar.getRating());
            txtFeedback = binding.txtComment.getText().toString().trim();
            if (txtFeedback != null && !txtFeedback.equals("")) {
                // An empty or unrecognised type falls to the distributor branch.
                if (!userType.equals("") && userType.equals("user")) {
                    callFeedbackForDealerApi();
                } else {
                    callFeedbackForDistributorApi();
                }
            } else {
                AlertUtil.showToast(FeedbackActivity.this, "Please give the feedback");
            }


        } else {
            AlertUtil.showToast(FeedbackActivity.this, "Please rate the app");
        }


    }

    /**
     * Sends the comment as "title", the rating and the image under the user model's access key. A
     * null body or a transport error offers a Retry that resends the same stored values.
     */
    private void callFeedbackForDealerApi() {
        AppUtilis.hideSoftKeyboard(FeedbackActivity.this);
        AlertUtil.showProgressDialog(FeedbackActivity.this);
        HashMap<String, String> params = new HashMap<>();

        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("title", txtFeedback);
        params.put("rating", rating);

        HashMap<String, File> fileParams = new HashMap<>();
        // The image part is keyed "image" and holds feedbackFile even when that is null.
        fileParams.put("image", feedbackFile);

        apiRequest = new RestClient.ApiRequest(FeedbackActivity.this);
        apiRequest.setUrl("https://203.0.113.1/api/Api/addFeedback")
                .setMethod("MULTIPART")
                .setParams(params)
                .setTag("feedback")
                .setFileParams(fileParams)
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                AlertUtil.showToast(FeedbackActivity.this, jsonObject.getString("message"));
                                // The activity closes only on success, so after a rejection the
                                // user can edit and resubmit.
                                finish();

                            } else {
                                AlertUtil.showToast(FeedbackActivity.this, jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            // A malformed body is only logged; the progress dialog has already
                            // been hidden above.
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(FeedbackActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callFeedbackForDealerApi();
                            }
                        });
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(FeedbackActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callFeedbackForDealerApi();
                        }
                    });
                }).execute();
    }

    /**
     * Sends the same request as callFeedbackForDealerApi, but the access key comes from the vendor
     * model.
     */
    private void callFeedbackForDistributorApi() {
        AppUtilis.hideSoftKeyboard(FeedbackActivity.this);
        AlertUtil.showProgressDialog(FeedbackActivity.this);
        HashMap<String, String> params = new HashMap<>();

        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("title", txtFeedback);
        params.put("rating", rating);

        HashMap<String, File> fileParams = new HashMap<>();
        fileParams.put("image", feedbackFile);

        apiRequest = new RestClient.ApiRequest(FeedbackActivity.this);
        apiRequest.setUrl("https://203.0.113.1/api/Api/addFeedback")
                .setMethod("MULTIPART")
                .setParams(params)
                .setTag("feedback")
                .setFileParams(fileParams)
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                AlertUtil.showToast(FeedbackActivity.this, jsonObject.getString("message"));
                                finish();

                            } else {
                                AlertUtil.showToast(FeedbackActivity.this, jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(FeedbackActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callFeedbackForDistributorApi();
                            }
                        });
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(FeedbackActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callFeedbackForDistributorApi();
                        }
                    });
                }).execute();
    }

    /**
     * The picker runs only when both permissions are granted; a refusal does nothing visible. The
     * callback stores the chosen file for upload, decodes it at full size for the preview and
     * reveals the image view.
     */
    private void selectImage() {
        PermissionsUtil.askPermissions(this,
                PermissionsUtil.STORAGE,
                PermissionsUtil.CAMERA, granted -> {
                    if (granted) {
                        ImagePickerUtil.selectImage(this, (file, compressedFilePath) -> {
                                    feedbackFile = file;
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    binding.imgFeedback.setVisibility(View.VISIBLE);
                                    binding.imgFeedback.setImageBitmap(bitmap);
                                }, "feedback", true, false
                        );
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePickerUtil.onActivityResult(requestCode, resultCode, data);
    }
}
