/*
 * Shows gifts for the signed-in dealer in a two-column grid, loaded page by page from either a
 * plain gift list endpoint or a gift search endpoint keyed by name. Both requests fill the one
 * giftList the adapter holds. A successful search response sets serchApi, and refresh, cancel or
 * clearing the text unsets it, so the scroll listener knows which endpoint to page. pageNo and
 * searchPage count pages for the two modes separately. loading re-arms the scroll trigger after a
 * 10-item page, while isLoadingApi marks a plain list request in flight so the other triggers
 * don't start a second one.
 */
package com.solrivik.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.adapter.GiftListAdapter;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentDealerGiftBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.GiftModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftDealerFragment extends Fragment {

    private boolean isSwipe = false;
    /**
     * Raised by the cancel icon so the text watcher, which fires when the box is emptied, skips
     * its own reload; a successful list response lowers it again.
     */
    private boolean isCancel = false;
    private FragmentDealerGiftBinding binding;
    private View view;
    private CurrentUser currentUser;
    private RestClient.ApiRequest apiRequest;
    private GiftListAdapter giftListAdapter;
    private GiftModel giftModel;
    /**
     * Each mode's response resets the other mode's counter to 1, so switching modes always starts
     * from the first page.
     */
    private int pageNo = 1;
    private int searchPage = 1;
    private String searchKeyword;
    private List<GiftModel.ResultBean> giftList = new ArrayList<>();
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Starts true. A plain-list scroll trigger is still held back by isLoadingApi while the first
     * request runs.
     */
    private boolean loading = true;
    private boolean serchApi = false;
    private GridLayoutManager gridLayoutManager;
    /**
     * True from the start of callGiftApi until its response or error arrives; search requests
     * never set it.
     */
    private boolean isLoadingApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dealer_gift, container, false);
        view = binding.getRoot();
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("loginResponse", ""), CurrentUser.class);
        binding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.app_red));
        binding.txtNoItem.setVisibility(View.GONE);
        // Refresh always returns to page 1 of the plain list and leaves search mode, and it is
        // ignored while a list request runs. The swipe spinner is hidden at once because rlLoader
        // shows progress instead.
        binding.swipeLayout.setOnRefreshListener(
                () -> {
                    if (!isLoadingApi) {
                        serchApi = false;
                        pageNo = 1;
                        loading = true;
                        callGiftApi();
                    }
                    binding.swipeLayout.setRefreshing(false);
                });


        giftListAdapter = new GiftListAdapter(HomeForDealerActivity.instance, giftList);
        gridLayoutManager = new GridLayoutManager(HomeForDealerActivity.instance, 2);
        binding.recyclerCart.setLayoutManager(gridLayoutManager);
        binding.recyclerCart.setAdapter(giftListAdapter);
        binding.recyclerCart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();

                    // Example: 20 gifts loaded, 6 visible from position 14 gives 6 + 14 >= 20, so
                    // the active mode's next page is requested. loading is cleared first. If a
                    // plain request is already running, the call is skipped and loading stays
                    // false until a later 10-item response raises it.
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            if (serchApi) {
                                callSearchGiftApi();
                            } else {
                                if (!isLoadingApi) {
                                    callGiftApi();
                                }
                            }

                        }
                    }
                }
            }
        });

        // Unlike the keyboard action, this does not trim the text, so whitespace alone counts as a
        // keyword here.
        binding.imgSearch.setOnClickListener(v -> {
            searchKeyword = binding.edtSearch.getText().toString();
            if (searchKeyword != null && !searchKeyword.equals("")) {
                // A new search restarts at page 1, which makes its response replace the current
                // list.
                searchPage = 1;
                callSearchGiftApi();
            }

        });


        //for handle cancel button
        binding.imgCacel.setOnClickListener(v -> {
            // Order matters: isCancel is raised before setText("") so the text watcher, called
            // during that change, skips its reload and only this callGiftApi is sent.
            if (!isLoadingApi) {
                isCancel = true;
                binding.edtSearch.setText("");
                serchApi = false;
                pageNo = 1;
                loading = true;
                callGiftApi();
                binding.imgCacel.setVisibility(View.INVISIBLE);
            }

        });
        //for search when user press ime button
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchKeyword = binding.edtSearch.getText().toString().trim();
                if ((searchKeyword != null && !searchKeyword.equals(""))) {
                    searchPage = 1;
                    callSearchGiftApi();
                }
                // Consumes the search action even when the keyword is empty; other actions fall
                // through to default handling.
                return true;
            }
            return false;
        });
        //for handle cross button
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the cancel icon. Emptying the box by hand, with isCancel false,
                // reloads page 1 of the plain list unless a list request is running.
                if (s.length() > 0) {
                    binding.imgCacel.setVisibility(View.VISIBLE);
                } else {
                    if (!isCancel) {
                        if (!isLoadingApi) {
                            serchApi = false;
                            pageNo = 1;
                            loading = true;
                            callGiftApi();
                            binding.imgCacel.setVisibility(View.INVISIBLE);
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        callGiftApi();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //gift api call
    private void callGiftApi() {
        // Posts the access key, user type 1 and pageNo. isLoadingApi is set before execute so the
        // other guards see the request as running.
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        binding.rlLoader.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("user_type", "1");
        params.put("pageno", String.valueOf(pageNo));
        isLoadingApi = true;
        apiRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        apiRequest.setUrl("https://203.0.113.10/api/Api/getGifts")
                .setMethod("POST")
                .setParams(params)
                .setTag("giftList")
                .setResponseListener(((tag, response) -> {
                    binding.rlLoader.setVisibility(View.GONE);
                    if (response != null) {
                        giftModel = new Gson().fromJson(response, GiftModel.class);
                        // Cleared for any parsed response, successful or not; the null-response
                        // branch and the error listener clear it on their own paths.
                        isLoadingApi = false;
                        if (giftModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                            isCancel = false;
                            //for the handling the gift model
                            if (pageNo == 1) {
                                giftList.clear();
                            }
                            giftList.addAll(giftModel.getResult());
                            isSwipe = false;
                            pageNo++;
                            // Resets the search counter so a later search starts at its first
                            // page.
                            searchPage = 1;
                            // Exactly 10 results re-arms the scroll trigger; fewer ends paging for
                            // this mode.
                            if (giftModel.getResult().size() == 10) {
                                loading = true;
                            }
                            if (giftList.size() > 0) {
                                binding.txtNoItem.setVisibility(View.GONE);
                                giftListAdapter.notifyDataSetChanged();
                            } else {
                                binding.txtNoItem.setVisibility(View.VISIBLE);
                                giftListAdapter.notifyDataSetChanged();
                            }

                        } else {
                            AlertUtil.showToast(HomeForDealerActivity.instance, giftModel.getMessage());
                        }

                    } else {
                        AlertUtil.showToast(HomeForDealerActivity.instance, getString(R.string.error_generic));
                        isLoadingApi = false;
                    }
                }))
                .setErrorListener(((tag, error) -> {
                    binding.rlLoader.setVisibility(View.GONE);
                    isLoadingApi = false;
                    // Returns before getString and the snackbar when the fragment is detached.
                    if (!isAdded()) return;
                    AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.activitySplash, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retries with the same pageNo, since it was not advanced on failure.
                            callGiftApi();

                        }
                    });
                })).execute();
    }

    //for search gift api
    private void callSearchGiftApi() {
        // Posts the same fields as the list call plus gift_name from searchKeyword, paged by
        // searchPage.
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        binding.rlLoader.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("user_type", "1");
        params.put("pageno", String.valueOf(searchPage));
        params.put("gift_name", searchKeyword);
        apiRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);
        apiRequest.setUrl("https://203.0.113.10/api/Api/searchGift")
                .setMethod("POST")
                .setParams(params)
                .setTag("SearchGiftList")
                .setResponseListener(new RestClient.ResponseListener() {
                    @Override
                    public void onResponse(String tag, String response) {
                        binding.rlLoader.setVisibility(View.GONE);
                        if (response != null) {
                            giftModel = new Gson().fromJson(response, GiftModel.class);
                            if (giftModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                                // The first search page replaces whatever list or earlier search
                                // results were shown.
                                if (searchPage == 1) {
                                    giftList.clear();
                                }
                                isSwipe = false;
                                // Resets pageNo so that leaving search mode starts the plain list
                                // at page 1.
                                pageNo = 1;
                                giftList.addAll(giftModel.getResult());
                                searchPage++;
                                if (giftModel.getResult().size() == 10) {
                                    loading = true;
                                }
                                // From here on, the scroll listener pages the search endpoint.
                                serchApi = true;
                                if (giftList.size() > 0) {
                                    binding.txtNoItem.setVisibility(View.GONE);
                                    giftListAdapter.notifyDataSetChanged();
                                } else {
                                    binding.txtNoItem.setVisibility(View.VISIBLE);
                                    giftListAdapter.notifyDataSetChanged();
                                }
                            }

                            // Status case_404 is treated as no matches: the list is emptied and
                            // the empty-state text shown, whatever page was asked for.
                            if (giftModel.getStatusCode() == AppConstant.case_404) {
                                giftList.clear();
                                giftListAdapter.notifyDataSetChanged();
                                binding.txtNoItem.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AlertUtil.showToast(HomeForDealerActivity.instance, getString(R.string.error_generic));
                        }
                    }
                })
                .setErrorListener(new RestClient.ErrorListener() {
                    @Override
                    public void onError(String tag, String error) {
                        binding.rlLoader.setVisibility(View.GONE);
                        if (!isAdded()) return;
                        AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.activitySplash, getString(R.string.error_generic), "Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retries with the same searchPage and searchKeyword.
                                callSearchGiftApi();
                            }
                        });
                    }
                })
                .execute();

    }
}
