/*
 * Shows one gift's image, name, points and description, plus a two-column grid of similar items,
 * and can add the gift to the cart. The stored "userTYpe" chooses the path. "user" sends the
 * access key from the CurrentUser model with user_type "1". Any other value uses the CurrentVendor
 * model with user_type "2". Both models are parsed from the same "loginResponse" JSON. The adapter
 * is created before the detail request, so the response callback can append similar items to the
 * shared list and notify the adapter.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.adapter.SimillerProductAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityProductDeatailsBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.CurrentVendor;
import com.solrivik.app.model.ProductDetailsModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailActivity extends AppCompatActivity {
    private SimillerProductAdapter giftListAdapter;
    private ActivityProductDeatailsBinding binding;
    /**
     * Backing list shared with the adapter; responses add into it rather than replacing it, and
     * the adapter is told to redraw afterwards.
     */
    private List<ProductDetailsModel.SimilarProductBean> similarProductBeans = new ArrayList<>();
    private RestClient.ApiRequest apiRequest;
    private RestClient.ApiRequest addToCartRequest;
    /**
     * Taken from the "giftId" extra and sent as gift_id with both the detail and the add-to-cart
     * requests.
     */
    private String giftId;
    private CurrentUser currentUser;
    private CurrentVendor currentVendor;
    private String userType;
    /**
     * Last parsed detail response; setData reads its result to fill the views.
     */
    private ProductDetailsModel productDetails;

    /**
     * Set in onCreate to the most recently created instance, reachable from other classes through
     * this static field.
     */
    public static ProductDetailActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_deatails);
        instance = this;
        // The same stored JSON is parsed into both models; which one is used depends on userType
        // below.
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse", ""), CurrentUser.class);
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse", ""), CurrentVendor.class);
        userType = SharedPrefrencesManager.getInstance(this).getString("userTYpe", "");
        giftId = getIntent().getStringExtra("giftId");
        // The empty-string check changes nothing: only exactly "user" takes this branch. Every
        // other value, including a missing preference, takes the distributor branch.
        if (!userType.equals("") && userType.equals("user")) {
            // The adapter must exist before the request, because the response callback calls
            // giftListAdapter.notifyDataSetChanged.
            setUpAdapter();
            callProductDetailsApi();
        } else {
            setUpAdapter();
            callProductDetailsForDistributorApi();
        }
        // Repeats the same userType split as onCreate, so the detail and cart requests always use
        // the same account model.
        binding.llAddToCart.setOnClickListener(v -> {
            if (userType.equals("user")) {
                callAddToCart();
            } else {
                callAddToCartForDistributor();
            }
        });
    }

    private void callProductDetailsApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("gift_id", giftId);
        // user_type "1" goes with the "user" type; the distributor variant sends "2".
        params.put("user_type", "1");

        apiRequest = new RestClient.ApiRequest(this);
        apiRequest.setUrl("https://203.0.113.10/api/Api/giftDetail").setMethod("POST").setParams(params).setTag("QRScan").setResponseListener((tag, response) -> {
            AlertUtil.hideProgressDialog();
            if (response != null) {
                productDetails = new Gson().fromJson(response, ProductDetailsModel.class);
                // Views are filled only when statusCode matches the success code; any other code
                // leaves the screen unchanged and shows no message.
                if (productDetails.getStatusCode() == AppConstant.SUCCESS_CODE) {
                    setData();
                    // Appends to the existing list; the heading above the grid is made visible
                    // only when at least one similar item came back.
                    similarProductBeans.addAll(productDetails.getSimilarProduct());
                    if (similarProductBeans.size() > 0) {
                        binding.txtProductHeading.setVisibility(View.VISIBLE);
                    }
                    giftListAdapter.notifyDataSetChanged();
                }

            } else {
                // On a null response or an error, a long snackbar with Retry repeats this same
                // request.
                AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry"
                        , v -> callProductDetailsApi());
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry"
                    , v -> callProductDetailsApi());
        }).execute();
    }

    /**
     * Same request as callProductDetailsApi, but with the vendor's access key and user_type "2".
     */
    private void callProductDetailsForDistributorApi() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("gift_id", giftId);
        params.put("user_type", "2");

        apiRequest = new RestClient.ApiRequest(this);
        apiRequest.setUrl("https://203.0.113.10/api/Api/giftDetail").setMethod("POST").setParams(params).setTag("QRScan").setResponseListener((tag, response) -> {
            AlertUtil.hideProgressDialog();
            if (response != null) {
                productDetails = new Gson().fromJson(response, ProductDetailsModel.class);
                if (productDetails.getStatusCode() == AppConstant.SUCCESS_CODE) {
                    setData();
                    similarProductBeans.addAll(productDetails.getSimilarProduct());
                    if (similarProductBeans.size() > 0) {
                        binding.txtProductHeading.setVisibility(View.VISIBLE);
                    }
                    giftListAdapter.notifyDataSetChanged();
                }
            } else {
                AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry"
                        , v -> callProductDetailsForDistributorApi());
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry"
                    , v -> callProductDetailsForDistributorApi());
        }).execute();
    }

    private void setUpAdapter() {
        giftListAdapter = new SimillerProductAdapter(this, similarProductBeans);
        // Two columns, so five similar items, for example, fill three rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(giftListAdapter);
    }

    private void setData() {
        AppUtilis.setImagePicasso(this, binding.imgProduct, productDetails.getResult().getGift_image());
        binding.txtProductName.setText(productDetails.getResult().getItem_name());
        // Shows the point value with a suffix, e.g. points 250 gives "250 points".
        binding.txtProductPrice.setText((productDetails.getResult().getPoints() + " points"));
        binding.txtProductDescription.setText(productDetails.getResult().getDescription());
    }

    /**
     * Adds one unit of this gift for a regular user; the server's message is toasted whatever the
     * status code.
     */
    private void callAddToCart() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("gift_id", giftId);
        params.put("user_type", "1");
        // Quantity is fixed at "1", so each tap sends a separate request for one more unit.
        params.put("quantity", "1");

        addToCartRequest = new RestClient.ApiRequest(this);
        addToCartRequest.setUrl("https://203.0.113.10/api/Api/addToCart").setMethod("POST").setParams(params).setTag("QRScan").setResponseListener((tag, response) -> {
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
                    // Malformed or incomplete JSON is only logged, so the tap gives no visible
                    // feedback.
                    e.printStackTrace();
                }

            } else {
                AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry"
                        , view -> callAddToCart());
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry"
                    , view -> callAddToCart());
        }).execute();
    }

    /**
     * Vendor version of callAddToCart, sending the CurrentVendor access key and user_type "2".
     */
    private void callAddToCartForDistributor() {
        AppUtilis.hideSoftKeyboard(this);
        AlertUtil.showProgressDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("gift_id", giftId);
        params.put("user_type", "2");
        params.put("quantity", "1");

        addToCartRequest = new RestClient.ApiRequest(this);
        addToCartRequest.setUrl("https://203.0.113.10/api/Api/addToCart").setMethod("POST").setParams(params).setTag("Add to cart").setResponseListener((tag, response) -> {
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
                    e.printStackTrace();
                }
            } else {
                AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry"
                        , view -> callAddToCartForDistributor());
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            AlertUtil.showSnackBarLong(this, binding.getRoot(), getString(R.string.error_generic), "Retry"
                    , view -> callAddToCartForDistributor());
        }).execute();
    }
}
