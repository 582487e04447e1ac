/*
 * Lists the signed-in dealer's saved addresses and lets the dealer delete one or open the
 * add-address screen. onCreate parses the stored login reply into a CurrentUser for its access
 * key. It also attaches an adapter to the RecyclerView and hands it the addressList field.
 * onResume fetches the whole list every time the screen comes to the front, so an address added on
 * the next screen appears on return. A delete sends the address id at the tapped position; on
 * success the adapter is told to remove that row, and the list is not fetched again.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.adapter.MyAddressAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityMyAddressForDealerBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.MyAddressModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressForDealerActivity extends AppCompatActivity {
    ActivityMyAddressForDealerBinding binding;
    CurrentUser currentUser;
    MyAddressAdapter myAddressAdapter;
    /**
     * Set by the adapter's delete callback and read by callDeleteApi, including on retry, so a
     * retried delete targets the same row.
     */
    private int position;
    MyAddressModel myAddressModel;
    RestClient.ApiRequest apiAddressRequest;
    ArrayList<MyAddressModel.DataBean> addressList = new ArrayList<>();

    /**
     * Becomes true when the starting intent carries any "from" extra, whatever its value; it is
     * only passed to the adapter.
     */
    private boolean fromSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_address_for_dealer);
        // The stored login reply is parsed once per creation and supplies the access key for both
        // requests.
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse", ""), CurrentUser.class);
        if (getIntent().hasExtra("from")) {
            fromSelection = true;
        }
        // The lambda's own position parameter hides the field, so it is copied into this.position
        // before the delete starts.
        myAddressAdapter = new MyAddressAdapter(this, fromSelection, addressList, position -> {
            this.position = position;
            callDeleteApi();
        });
        binding.recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerAddress.setAdapter(myAddressAdapter);
        // The add screen is opened without waiting for a result; onResume refreshes the list when
        // the user comes back.
        binding.txtAddMoreAddress.setOnClickListener(view -> {
            AppUtilis.goToActivity(this, AddAddressForDealerActivity.class);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate repeats the request on every return to this
        // screen.
        callGetAllAddressApi();
    }

    private void callGetAllAddressApi() {
        AppUtilis.hideSoftKeyboard(MyAddressForDealerActivity.this);
        AlertUtil.showProgressDialog(MyAddressForDealerActivity.this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("access_key", currentUser.getResult().getAccess_key());

        apiAddressRequest = new RestClient.ApiRequest(MyAddressForDealerActivity.this);
        apiAddressRequest.setUrl("https://203.0.113.10/api/Api/getAllAddress")
                .setMethod("POST")
                .setParams(hashMap)
                .setTag("get All address")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        myAddressModel = new Gson().fromJson(response, MyAddressModel.class);
                        if (myAddressModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                            // The list is cleared and refilled in place, so the list object handed
                            // to the adapter stays the same; the adapter is then notified to
                            // redraw.
                            addressList.clear();
                            addressList.addAll(myAddressModel.getData());
                            myAddressAdapter.notifyDataSetChanged();
                            // The raw reply is cached under "address", and a non-success status
                            // overwrites that cache with an empty string.
                            SharedPrefrencesManager.getInstance(MyAddressForDealerActivity.this).setString("address", response);
                        } else
                            SharedPrefrencesManager.getInstance(MyAddressForDealerActivity.this).setString("address", "");

                    } else {
                        AlertUtil.showSnackBarLong(MyAddressForDealerActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callGetAllAddressApi();
                            }
                        });
                    }
                    // This empty-state check runs after a parsed reply and after a null body, but
                    // not after a transport error. With zero addresses the placeholder shows and
                    // the button reads "ADD ADDRESS"; with three addresses the placeholder hides
                    // and the button reads "ADD MORE ADDRESS".
                    if (addressList.size() < 1) {
                        binding.notFoundView.setVisibility(View.VISIBLE);
                        binding.txtAddMoreAddress.setText("ADD ADDRESS");
                    } else {
                        binding.notFoundView.setVisibility(View.GONE);
                        binding.txtAddMoreAddress.setText("ADD MORE ADDRESS");
                    }

                }).setErrorListener((tag, error) -> {
            // On a transport error the list and the empty-state view are left as they were, and
            // Retry runs the fetch again.
            AlertUtil.hideProgressDialog();
            AlertUtil.showSnackBarLong(MyAddressForDealerActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callGetAllAddressApi();
                }
            });
        }).execute();
    }


    private void callDeleteApi() {
        AppUtilis.hideSoftKeyboard(MyAddressForDealerActivity.this);
        AlertUtil.showProgressDialog(MyAddressForDealerActivity.this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("access_key", currentUser.getResult().getAccess_key());
        // The id is read from the list at the stored position each time the request is built, so
        // every retry reads that index again.
        hashMap.put("address_id", addressList.get(this.position).getAddress_id());
        apiAddressRequest = new RestClient.ApiRequest(MyAddressForDealerActivity.this);
        apiAddressRequest.setUrl("https://203.0.113.10/api/Api/deleteAddress")
                .setMethod("POST")
                .setParams(hashMap)
                .setTag("delete address")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                jsonObject.getString("message");
                                // The success toast uses fixed text; the server's message is read
                                // but not shown.
                                AlertUtil.showToast(MyAddressForDealerActivity.this, "Your Address has been Deleted");
                                // No fetch follows. The stored position goes to the adapter's
                                // removeItem, and the empty-state view is not updated here.
                                myAddressAdapter.removeItem(this.position);
                            } else {
                                jsonObject.getString("message");

                            }

                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks statusCode or message, ends
                            // here with only a stack trace.
                            e.printStackTrace();
                        }
                    } else {
                        // Both a null body and a transport error offer Retry, which calls
                        // callDeleteApi with the same stored position.
                        AlertUtil.showSnackBarLong(MyAddressForDealerActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> {
                            callDeleteApi();
                        });
                    }
                }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            AlertUtil.showSnackBarLong(MyAddressForDealerActivity.this, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> {
                callDeleteApi();
            });
        }).execute();
    }
}
