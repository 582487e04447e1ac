/*
 * Shows a paged list of the signed-in distributor's customers in a vertical RecyclerView, fetching
 * one page per POST request. onCreateView reads the stored login response, hands the shared
 * vendorList to the adapter, installs a scroll listener and fires the first request. Each
 * successful response appends to vendorList and advances pageNo. The loading flag links the two
 * paths: the response handler raises it only when a full page of 10 arrived, and the scroll
 * listener lowers it before asking for the next page, so each full page leads to at most one
 * follow-up request.
 */
package com.solrivik.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrivik.app.R;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.adapter.VendorListAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentCustomerListDistributorBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentVendor;
import com.solrivik.app.model.VendorListModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerListDistributorFragment extends Fragment {

    private FragmentCustomerListDistributorBinding binding;
    private View view;
    private CurrentVendor currentVendor;
    private RestClient.ApiRequest apiRequest;
    private VendorListAdapter vendorListAdapter;
    private VendorListModel vendorListModel;

    /**
     * Starts false, so scrolling cannot request anything until a response has reported a full
     * page.
     */
    private boolean loading = false;
    /**
     * Sent as pageno and advanced only after a successful response, so a retry after a failure
     * asks for the same page again.
     */
    private int pageNo = 1;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * The adapter holds this same list, so responses append into it and notify the adapter rather
     * than replacing it.
     */
    private List<VendorListModel.ResultBean> vendorList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_list_distributor, container, false);
        view = binding.getRoot();
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDistributorActivity.instance).getString("loginResponse", ""), CurrentVendor.class);
        vendorListAdapter = new VendorListAdapter(HomeForDistributorActivity.instance, vendorList);
        binding.recyclerScannedItem.setLayoutManager(new LinearLayoutManager(HomeForDistributorActivity.instance));
        binding.recyclerScannedItem.setAdapter(vendorListAdapter);
        binding.recyclerScannedItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: with 10 items loaded and 6 visible from position 4, 6 + 4 >= 10
                    // requests the next page. Clearing loading first stops later scroll events
                    // from sending duplicates while that request runs.
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            callScannedDetailstApi();
                        }
                    }
                }
            }
        });


        // Loads page 1 at once; later pages come only from the scroll listener or the Retry
        // action.
        callScannedDetailstApi();
        return view;
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();

    }

    /**
     * Posts the access key and current pageNo, showing the progress bar until either listener
     * runs.
     */
    private void callScannedDetailstApi() {
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("pageno", String.valueOf(pageNo));
        apiRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);
        apiRequest.setUrl("https://203.0.113.10/api/Api/getVendorCustomerList")
                .setMethod("POST")
                .setParams(params)
                .setTag("vendor list")
                .setResponseListener(((tag, response) -> {
                    binding.progressBar.setVisibility(View.GONE);
                    if (response != null) {
                        vendorListModel = new Gson().fromJson(response, VendorListModel.class);
                        if (vendorListModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                            vendorList.addAll(vendorListModel.getResult());
                            pageNo++;
                            // Exactly 10 results is taken to mean more may follow. A shorter page
                            // leaves loading false, which ends pagination.
                            if (vendorListModel.getResult().size() == 10) {
                                loading = true;
                            }
                            vendorListAdapter.notifyDataSetChanged();
                            // The empty-state text reflects all pages collected so far, not just
                            // this response.
                            if (vendorList.size() > 0) {
                                binding.txtNoItem.setVisibility(View.GONE);
                            } else {
                                binding.txtNoItem.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AlertUtil.showToast(HomeForDistributorActivity.instance, vendorListModel.getMessage());
                        }
                    }
                }))
                .setErrorListener(((tag, error) -> {

                    binding.progressBar.setVisibility(View.GONE);
                    // Returns before getString and the snackbar when the fragment is no longer
                    // attached, since getString needs an attached context.
                    if (!isAdded()) return;
                    AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.rlLayout, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retries with the unchanged pageNo, so the failed page is fetched
                            // again.
                            callScannedDetailstApi();

                        }
                    });
                })).execute();
    }
}
