/*
 * Lists gifts for the signed-in distributor in a two-column grid. Pages come from a gift endpoint
 * or, after a keyword search, from a search endpoint. Both request methods add to the one giftList
 * that the adapter draws, and shared counters and flags decide which endpoint the scroll listener
 * calls next and from which page. Swipe-to-refresh, the cancel icon and clearing the search box by
 * hand reset browse paging and reload from page one. The search button and the keyboard search
 * action restart search paging. Every request takes its access key from the vendor parsed out of
 * the stored login response.
 */
package com.solrivik.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.solrivik.app.R;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.adapter.GiftListAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentGiftDistributorBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentVendor;
import com.solrivik.app.model.GiftModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftDistributorFragment extends Fragment {

    private FragmentGiftDistributorBinding binding;
    private View view;
    private RestClient.ApiRequest apiRequest;
    /**
     * Next browse page to request. callGiftApi sends it and its success handler increments it; a
     * search success or any reset puts it back to 1.
     */
    private int pageNo = 1;
    /**
     * Next search page to request. The search success handler increments it; a browse success or a
     * new search resets it to 1.
     */
    private int searchPage = 1;
    private GiftModel giftModel;
    private List<GiftModel.ResultBean> giftList = new ArrayList<>();
    private GiftListAdapter giftListAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Read from the layout manager on each downward scroll to detect when the last item is on
     * screen.
     */
    private int totalItemCount, pastVisiblesItems, visibleItemCount;
    /**
     * loading arms scroll pagination: it is cleared when the end is reached and re-armed only by a
     * full page or a reset. serchApi chooses which endpoint pagination continues with. isCancel
     * marks that the cancel icon emptied the search box, so the text watcher skips its own reload.
     */
    private boolean loading = true, serchApi = false, isCancel = false;
    private CurrentVendor currentVendor;
    private String searchKeyword;
    /**
     * True while a browse request is outstanding. It is set in callGiftApi and cleared in both of
     * its listeners, so refresh, scrolling and clearing the text don't start a second browse
     * request. Search requests never touch it.
     */
    private boolean isLoadingApi = false;

    public GiftDistributorFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift_distributor, container, false);
        view = binding.getRoot();

        // Must run before the callGiftApi at the end of this method, because every request reads
        // the access key from currentVendor.
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDistributorActivity.instance).getString("loginResponse", ""), CurrentVendor.class);

        binding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.app_red));
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped straight away because callGiftApi shows its own progress
                // dialog.
                if (!isLoadingApi) {
                    giftList.clear();
                    serchApi = false;
                    pageNo = 1;
                    loading = true;
                    isLoadingApi = true;
                    callGiftApi();
                    binding.swipeLayout.setRefreshing(false);
                } else {
                    binding.swipeLayout.setRefreshing(false);
                }

            }
        });
        // The adapter is given giftList itself, so the request handlers change that list in place
        // and then call notifyDataSetChanged.
        giftListAdapter = new GiftListAdapter(HomeForDistributorActivity.instance, giftList);
        gridLayoutManager = new GridLayoutManager(HomeForDistributorActivity.instance, 2);
        binding.recyclerCart.setLayoutManager(gridLayoutManager);
        binding.recyclerCart.setAdapter(giftListAdapter);

        binding.recyclerCart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end, so upward scrolls are ignored.
                if (dy > 0) {

                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: 6 children visible, first visible position 14, 20 items in
                        // total. Since 6 + 14 = 20 >= 20, the next page is requested once, and
                        // loading stays false until a response re-arms it.
                        if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            if (serchApi) {
                                // Search pagination is gated only by loading, not by isLoadingApi.
                                callSearchGiftApi();
                            } else {
                                if (!isLoadingApi)
                                    callGiftApi();
                            }
                        }
                    }
                }
            }
        });

        binding.imgSearch.setOnClickListener(v -> {
            searchKeyword = binding.edtSearch.getText().toString();
            // The button uses the text as typed, while the keyboard action below trims it. A blank
            // keyword sends nothing.
            if (searchKeyword != null && !searchKeyword.equals("")) {
                searchPage = 1;
                callSearchGiftApi();
            }
        });
        binding.imgCacel.setOnClickListener(v -> {
            // Setting the text to empty fires onTextChanged with length 0. isCancel makes the
            // watcher skip its reload, so only the reload here runs. The flag stays true until a
            // browse request succeeds.
            isCancel = true;
            binding.edtSearch.setText("");
            giftList.clear();
            serchApi = false;
            pageNo = 1;
            loading = true;
            callGiftApi();
            binding.imgCacel.setVisibility(View.INVISIBLE);
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    binding.imgCacel.setVisibility(View.VISIBLE);
                else {
                    // Emptying the box by hand returns to the unfiltered list from page one. This
                    // is skipped when the cancel icon did the emptying or a browse request is
                    // already running.
                    if (!isCancel && !isLoadingApi) {
                        giftList.clear();
                        serchApi = false;
                        pageNo = 1;
                        loading = true;
                        callGiftApi();
                        binding.imgCacel.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; other actions fall through to default
            // handling.
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchKeyword = binding.edtSearch.getText().toString().trim();
                if (searchKeyword != null && !searchKeyword.equals("")) {
                    searchPage = 1;
                    callSearchGiftApi();
                }
                return true;
            }
            return false;
        });


        // First load of page 1 when the view is created.
        callGiftApi();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void callGiftApi() {

        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        AlertUtil.showProgressDialog(HomeForDistributorActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("user_type", "2");
        params.put("pageno", String.valueOf(pageNo));
        isLoadingApi = true;
        apiRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);
        apiRequest.setUrl("https://203.0.113.10/api/Api/getGifts").setMethod("POST").setParams(params)
                .setTag("giftList").setResponseListener((tag, response) -> {
            AlertUtil.hideProgressDialog();
            if (response != null) {
                giftModel = new Gson().fromJson(response, GiftModel.class);
                isLoadingApi = false;
                // pageNo is still the requested page here and is incremented only after the
                // results are added. A page-1 response therefore replaces the list, and later
                // pages append to it.
                if (giftModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                    isCancel = false;
                    if (pageNo == 1)
                        giftList.clear();
                    giftList.addAll(giftModel.getResult());
                    pageNo++;
                    searchPage = 1;
                    // a full page of 10 means more items may follow
                    if (giftModel.getResult().size() == 10)
                        loading = true;
                    // Also reached when page 1 returns nothing, which shows the empty-state text
                    // instead of the grid.
                    if (giftList.size() > 0) {
                        binding.txtNoItem.setVisibility(View.GONE);
                        giftListAdapter.notifyDataSetChanged();
                    } else {
                        binding.txtNoItem.setText("No item found");
                        binding.txtNoItem.setVisibility(View.VISIBLE);
                        giftListAdapter.notifyDataSetChanged();
                    }

                } else {
                    AlertUtil.showToast(HomeForDistributorActivity.instance, giftModel.getMessage());
                }
            } else {
                AlertUtil.showToast(HomeForDistributorActivity.instance, getString(R.string.error_generic));
                isLoadingApi = false;
            }
        }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            isLoadingApi = false;
            // getString needs an attached fragment, so an error arriving after detach returns
            // without a snackbar. Retry resends the same pageNo.
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.activitySplash, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callGiftApi();
                }
            });


        }).execute();

    }

    private void callSearchGiftApi() {

        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        // Search shows the inline loader overlay instead of the progress dialog used for browsing.
        binding.rlLoader.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("user_type", "2");
        params.put("pageno", String.valueOf(searchPage));
        params.put("gift_name", searchKeyword);
        apiRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);
        apiRequest.setUrl("https://203.0.113.10/api/Api/searchGift").setMethod("POST").setParams(params)
                .setTag("SearchGiftList").setResponseListener((tag, response) -> {
            binding.rlLoader.setVisibility(View.GONE);
            if (response != null) {
                giftModel = new Gson().fromJson(response, GiftModel.class);
                if (giftModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                    // A search success resets pageNo, so a later return to browsing starts at page
                    // one. It also sets serchApi, so further scrolling pages through search
                    // results.
                    if (searchPage == 1)
                        giftList.clear();
                    pageNo = 1;
                    giftList.addAll(giftModel.getResult());
                    searchPage++;
                    serchApi = true;
                    // As with browsing, only a full page of 10 re-arms pagination. A shorter page
                    // leaves loading false, which ends scroll loading.
                    if (giftModel.getResult().size() == 10)
                        loading = true;
                    if (giftList.size() > 0) {
                        binding.txtNoItem.setVisibility(View.GONE);
                        giftListAdapter.notifyDataSetChanged();
                    } else {
                        binding.txtNoItem.setText("No item found");
                        binding.txtNoItem.setVisibility(View.VISIBLE);
                        giftListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-success search empties the grid, and the empty-state text is then
                    // chosen from the size of the result in that response.
                    giftList.clear();
                    if (giftModel.getResult().size() > 0) {
                        binding.txtNoItem.setVisibility(View.GONE);
                        giftListAdapter.notifyDataSetChanged();
                    } else {
                        binding.txtNoItem.setText("No item found");
                        binding.txtNoItem.setVisibility(View.VISIBLE);
                        giftListAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                AlertUtil.showToast(HomeForDistributorActivity.instance, getString(R.string.error_generic));
            }
        }).setErrorListener((tag, error) -> {
            binding.rlLoader.setVisibility(View.GONE);
            // Same attachment check as the browse error path. Retry resends the current searchPage
            // and searchKeyword.
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.activitySplash, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callSearchGiftApi();
                }
            });


        }).execute();

    }
}
