/*
 * Shows one notification's title, description and optional image, fetched once when the screen
 * opens. onCreate parses the stored login JSON into dealer and vendor models and reads the
 * notification id from the launching intent under "ID". It then calls one of two loaders chosen by
 * the stored user type. Each loader sends the id and the matching access key as a "MULTIPART"
 * request, parses the reply with org.json and fills the bound views. When the status is not a
 * success, it shows the server's message instead. Unlike the list screens, this activity registers
 * no broadcast receiver, so it does not refresh while open.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityNotificationDetailsBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.CurrentVendor;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDetailsActivity extends AppCompatActivity {

    private ActivityNotificationDetailsBinding binding;
    private CurrentUser currentUser;
    /**
     * userType starts as "" and is replaced in onCreate by the stored value, whose default is also
     * "".
     */
    private String id,userType="";
    private CurrentVendor currentVendor;
    private RestClient.ApiRequest apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_details);
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse",""),CurrentUser.class);
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse",""),CurrentVendor.class);
        userType = SharedPrefrencesManager.getInstance(this).getString("userTYpe","");
        // The id is read once here and reused by every retry, so a retry always asks for the same
        // notification.
        id = getIntent().getStringExtra("ID");
        // Any stored type other than exactly "user", including an empty one, takes the distributor
        // path.
        if (userType.equals("") || !userType.equals("user")){
            callNotificationForDistributorApi();
        }else {
            callNotificationForDealerApi();
        }
    }

    /**
     * Requests the detail with currentUser's access key and fills the title, description and image
     * from the reply.
     */
    private void callNotificationForDealerApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);

        HashMap<String, String> params = new HashMap<>();
        params.put("notification_id", id);
        params.put("access_key", currentUser.getResult().getAccess_key());

        apiRequest = new RestClient.ApiRequest(this);
        apiRequest.setUrl("https://203.0.113.10/api/Api/getNotificationDetail")
                .setMethod("MULTIPART")
                .setParams(params)
                .setTag("notification")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            // The reply is parsed by hand rather than into a model class. getInt
                            // throws JSONException when "statusCode" is missing or not numeric;
                            // that lands in the catch below, and the views stay unfilled.
                            JSONObject jsonObject = new JSONObject(response);
                            int statusCode = jsonObject.getInt("statusCode");
                            if (statusCode == AppConstant.SUCCESS_CODE){
                                // Android's getString turns a nested object into its JSON text,
                                // which is parsed back into an object here. A plain string
                                // containing JSON is parsed the same way.
                                JSONObject result = new JSONObject(jsonObject.getString("result"));
                                String desc = result.getString("description");
                                String title = result.getString("message");
                                // All three keys must be present, because getString throws on a
                                // missing key. The views are set only after all three reads, so a
                                // reply without "image" leaves both title and description unset.
                                String image = result.getString("image");
                                binding.txtTitle.setText(title);
                                binding.txtDistription.setText(desc);
                                // An empty image string hides the image view instead of loading
                                // it. For example, "image": "" makes the view GONE, while any
                                // non-empty value is handed to Picasso with the grey placeholder
                                // shown until it loads.
                                if (image != null && !image.equals("")){
                                    // fit() waits until the view is measured and resizes the image
                                    // to its bounds, and centerCrop fills those bounds by trimming
                                    // the overflow.
                                    Picasso.with(this)
                                            .load(image)
                                            .placeholder(R.drawable.dh_grey)
                                            .fit()
                                            .centerCrop()
                                            .into(binding.img);
                                }else {
                                    binding.img.setVisibility(View.GONE);
                                }
                            }else {
                                // On a non-success status the server's "message" is shown as a
                                // toast. If that key is missing, the JSONException is caught and
                                // nothing is shown.
                                AlertUtil.showToast(this,jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            // Parse failures are only printed. The progress dialog was already
                            // hidden above, so the screen keeps whatever the layout shows by
                            // default.
                            e.printStackTrace();
                        }
                    } else {
                        // A null body gets a long snackbar whose Retry reruns this same loader
                        // with the same id and access key.
                        AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callNotificationForDealerApi();
                            }
                        });
                    }
                })
                .setErrorListener((tag, error) -> {
                    // Transport errors behave like a null body: the dialog closes and Retry calls
                    // this loader again.
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callNotificationForDealerApi();
                        }
                    });
                })
                .execute();
    }

    /**
     * Identical to the dealer loader except that the access key comes from currentVendor. Its
     * Retry actions rerun this distributor variant.
     */
    private void callNotificationForDistributorApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);

        HashMap<String, String> params = new HashMap<>();
        params.put("notification_id", id);
        // The same notification id as the dealer path is sent, and only the access key source
        // differs.
        params.put("access_key", currentVendor.getResult().getAccess_key());

        apiRequest = new RestClient.ApiRequest(this);
        apiRequest.setUrl("https://203.0.113.10/api/Api/getNotificationDetail")
                .setMethod("MULTIPART")
                .setParams(params)
                .setTag("notification")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int statusCode = jsonObject.getInt("statusCode");
                            if (statusCode == AppConstant.SUCCESS_CODE){
                                JSONObject result = new JSONObject(jsonObject.getString("result"));
                                String desc = result.getString("description");
                                String title = result.getString("message");
                                // As in the dealer path, a missing "image" key throws before any
                                // view is set, so the title and description stay unset.
                                String image = result.getString("image");
                                binding.txtTitle.setText(title);
                                binding.txtDistription.setText(desc);
                                if (image != null && !image.equals("")){
                                    Picasso.with(this)
                                            .load(image)
                                            .placeholder(R.drawable.dh_grey)
                                            .fit()
                                            .centerCrop()
                                            .into(binding.img);
                                }else {
                                    binding.img.setVisibility(View.GONE);
                                }
                            }else {
                                AlertUtil.showToast(this,jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry reruns the distributor loader, keeping the account type
                                // chosen in onCreate.
                                callNotificationForDistributorApi();
                            }
                        });
                    }
                })
                .setErrorListener((tag, error) -> {
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callNotificationForDistributorApi();
                        }
                    });
                })
                .execute();
    }
}
