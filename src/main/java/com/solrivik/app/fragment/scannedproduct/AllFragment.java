/*
 * Shows a paged list of the user's scan history requested with status "3", loading pages from the
 * server as the dealer scrolls down. callScannedDetailstApi posts the access key, the status and
 * the current pageNo, appends the returned items to scannedList and advances pageNo on success.
 * The scroll listener and the response handler share the loading flag: a reply of exactly ten
 * items sets it, and reaching the end of the list clears it and requests the next page, so
 * scrolling triggers at most one request per full page.
 */
package com.solrivik.app.fragment.scannedproduct;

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
import com.solrivik.app.activity.ScannedDetailsActivity;
import com.solrivik.app.adapter.ScannedProductAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentAllBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.ScannedHistoryModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllFragment extends Fragment {

    private View view;

    private FragmentAllBinding binding;

    private CurrentUser currentUser;
    private RestClient.ApiRequest apiRequest;
    /**
     * Page to request next; it starts at 1 and only grows after a successful reply, so a failed
     * request is retried for the same page.
     */
    private int pageNo = 1;
    private List<ScannedHistoryModel.ResultBean> scannedList = new ArrayList<>();
    private ScannedProductAdapter scannedProductAdapter;
    /**
     * True only while the last page came back with exactly ten items and the next page has not yet
     * been requested.
     */
    private boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all, container, false);
        view = binding.getRoot();
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("loginResponse", ""), CurrentUser.class);
        scannedProductAdapter = new ScannedProductAdapter(ScannedDetailsActivity.instance, scannedList);
        binding.recyclerScannedItem.setLayoutManager(new LinearLayoutManager(ScannedDetailsActivity.instance));
        binding.recyclerScannedItem.setAdapter(scannedProductAdapter);


        binding.recyclerScannedItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls are checked. Example: 10 items loaded, first visible
                // position 4 and 6 children on screen gives 6 + 4 >= 10, so page 2 is requested.
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the call so further scroll events cannot request the
                            // same page twice.
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            callScannedDetailstApi();

                        }
                    }
                }
            }
        });


        callScannedDetailstApi();
        return view;
    }

    /**
     * Scratch values written by the scroll listener on each downward scroll.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;


    @Override
    public void onStart() {
        super.onStart();
    }

    private void callScannedDetailstApi() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("status", "3");
        params.put("pageno", String.valueOf(pageNo));
        apiRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        apiRequest.setUrl("https://203.0.113.10/api/Api/getUserScanHistory").setMethod("POST").
                setParams(params).
                setTag("scanned list").
                setResponseListener(new RestClient.ResponseListener() {
                    @Override
                    public void onResponse(String tag, String response) {
                        binding.progressBar.setVisibility(View.GONE);

                        if (response != null) {

                            ScannedHistoryModel scannedHistoryModel = new Gson().fromJson(response, ScannedHistoryModel.class);
                            if (scannedHistoryModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                                // Clearing happens only for the first page and later pages append;
                                // pageNo is read here before the increment below.
                                if (pageNo == 1)
                                    scannedList.clear();
                                scannedList.addAll(scannedHistoryModel.getResult());
                                if (scannedList.size() > 0) {
                                    binding.txtNoItemFound.setVisibility(View.GONE);
                                } else {
                                    binding.txtNoItemFound.setVisibility(View.VISIBLE);
                                }
                                pageNo++;
                                // A page shorter than ten items leaves loading false, which stops
                                // further paging.
                                if (scannedHistoryModel.getResult().size() == 10) {
                                    loading = true;
                                }
                                scannedProductAdapter.notifyDataSetChanged();

                            } else {
                                // On a non-success status the message is shown and pageNo stays as
                                // it was; loading also stays false, so scrolling will not request
                                // again.
                                AlertUtil.showToast(HomeForDealerActivity.instance, scannedHistoryModel.getMessage());
                            }
                        }

                    }
                }).
                setErrorListener(new RestClient.ErrorListener() {
                    @Override
                    public void onError(String tag, String error) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Returns when detached because getString needs an attached fragment;
                        // Retry requests the same page again.
                        if (!isAdded()) return;
                        AlertUtil.showSnackBarLong(ScannedDetailsActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", v -> callScannedDetailstApi());


                    }
                }).
                execute();
    }


}
