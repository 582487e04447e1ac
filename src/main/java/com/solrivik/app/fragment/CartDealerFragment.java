/*
 * Shows a dealer's cart as a list with a points total, and lets the user change quantities, swipe
 * items away and go to checkout. Each time the fragment resumes, callgetCart replaces the shared
 * tempList with the server's cart, and totalpPoints recomputes the total and switches between the
 * cart views and the empty view. A quantity change from the adapter stores the row index in
 * updatePosition before callUpdateApi reads it. A swipe stores the row's ids and index in fields
 * before callRemoveToCart sends them. When the server reports a non-success status for an update
 * or a removal, the whole cart is reloaded so the screen matches the server again.
 */
package com.solrivik.app.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrivik.app.R;
import com.solrivik.app.activity.CheckoutForDealerActivity;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.adapter.CartAdapter;
import com.solrivik.app.adapter.RecyclerItemTouchHelper;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentDealerCartBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.TempModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartDealerFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private View view;

    private FragmentDealerCartBinding binding;
    private CurrentUser currentUser;
    /**
     * Backing list handed to CartAdapter by reference. The fragment clears and refills it in place
     * rather than reassigning it, so the adapter keeps seeing the current items.
     */
    private List<TempModel.ResultBean> tempList = new ArrayList<>();
    TempModel tempModel;


    private CartAdapter cartAdapter;
    /**
     * Row index reported by the adapter's quantity callback. callUpdateApi reads it, so it has to
     * be set before that call runs.
     */
    private int updatePosition;
    /**
     * Sum of quantity times points over tempList. totalpPoints recomputes it, and the checkout
     * button passes it on as the price extra.
     */
    private int totalPoints;
    private RestClient.ApiRequest apiRequest, updateItemRequest, removeFromCartRequest;
    /**
     * Ids of the swiped row, set by onSwiped and sent by callRemoveToCart. A Retry resends the
     * same ids.
     */
    private String cartId, giftId;
    /**
     * Adapter index of the swiped row. It is removed locally only after the server confirms the
     * deletion.
     */
    private int position;

    public CartDealerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dealer_cart, container, false);
        view = binding.getRoot();

        // Rebuilds the logged-in user from the login JSON saved in preferences. Every request
        // below takes its access key from this object.
        String loginResponse = SharedPrefrencesManager.getInstance(HomeForDealerActivity.instance).getString("loginResponse", "");
        currentUser = new Gson().fromJson(loginResponse, CurrentUser.class);

        // The adapter calls back with the index of the row it changed. callUpdateApi then sends
        // the quantity that row currently holds in tempList.
        cartAdapter = new CartAdapter(getContext(), tempList, value -> {
            updatePosition = value;
            callUpdateApi();

        });

        // Turns off nested scrolling for the list, so it does not take part in the scrolling of
        // its parent.
        binding.recyclerCartItem.setNestedScrollingEnabled(false);
        binding.recyclerCartItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerCartItem.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerCartItem.setAdapter(cartAdapter);
        // Runs while the list is still empty, so the empty view shows until onResume loads the
        // cart.
        totalpPoints();

        // Allows no drag directions and only left swipes. Each swipe is reported back to onSwiped
        // on this fragment.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.recyclerCartItem);

        binding.txtBtnCheckOut.setOnClickListener(view -> {

            Intent intent = new Intent(HomeForDealerActivity.instance, CheckoutForDealerActivity.class);
            // Checkout receives the cart as JSON, plus the total from the most recent totalpPoints
            // call.
            intent.putExtra("list", new Gson().toJson(tempList));
            intent.putExtra("price", totalPoints);
            startActivity(intent);



        });


        return view;
    }

    /**
     * Fetches the cart for the current access key. On a success status it replaces tempList. Any
     * other status leaves the old list untouched, and a null response shows a snackbar whose Retry
     * repeats this call.
     */
    private void callgetCart() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        apiRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);

        apiRequest.setUrl("https://203.0.113.10/api/Api/getCartList")
                .setMethod("POST")
                .setParams(params)
                .setTag("cart details")
                .setResponseListener((tag, response) -> {
                    binding.progressBar.setVisibility(View.GONE);
                    if (response != null) {
                        tempModel = new Gson().fromJson(response, TempModel.class);
                        if (tempModel.getStatusCode() == AppConstant.SUCCESS_CODE) {
                            if (tempList.size() > 0) {
                                tempList.clear();
                            }
                            // Refills the same list object so the adapter's reference stays valid,
                            // then recomputes the total from the new items.
                            tempList.addAll(tempModel.getResult());
                            cartAdapter.notifyDataSetChanged();
                            totalpPoints();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callgetCart());
                    }

                }).setErrorListener((tag, error) -> binding.progressBar.setVisibility(View.GONE)).execute();

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from checkout or another screen shows the server's
        // current cart.
        callgetCart();
    }

    /**
     * Deletes the swiped item using the cartId, giftId and position that onSwiped set. The row
     * stays in the list until the server answers.
     */
    private void callRemoveToCart() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        AlertUtil.showProgressDialog(HomeForDealerActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("cart_id", cartId);
        params.put("gift_id", giftId);

        removeFromCartRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);

        removeFromCartRequest.setUrl("https://203.0.113.10/api/Api/deleteCart")
                .setMethod("POST")
                .setParams(params)
                .setTag("remove cart")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On success, only the local row at position is dropped and the total
                            // recomputed. Otherwise the server's message is shown and the full
                            // cart is reloaded, which brings the swiped row back into view.
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                String message = jsonObject.getString("message");
                                cartAdapter.removeItem(position);
                                totalpPoints();
                            } else {
                                String errorMsg = jsonObject.getString("message");
                                AlertUtil.showToast(HomeForDealerActivity.instance, errorMsg);
                                callgetCart();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callRemoveToCart());
                    }
                }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            // Returns early if the fragment is detached, because getString needs an attached
            // fragment.
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callRemoveToCart());
        }).execute();
    }

    /**
     * Sends the quantity now held by the row at updatePosition. The list is refreshed only after a
     * success status. Any other status reloads the cart, so the row shows the server's quantity
     * again.
     */
    private void callUpdateApi() {
        AppUtilis.hideSoftKeyboard(HomeForDealerActivity.instance);
        AlertUtil.showProgressDialog(HomeForDealerActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentUser.getResult().getAccess_key());
        params.put("gift_id", tempList.get(updatePosition).getGift_id());
        params.put("quantity", String.valueOf(tempList.get(updatePosition).getQuantity()));

        updateItemRequest = new RestClient.ApiRequest(HomeForDealerActivity.instance);

        updateItemRequest.setUrl("https://203.0.113.10/api/Api/updateCartItem")
                .setMethod("POST")
                .setParams(params)
                .setTag("update cart")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                String message = jsonObject.getString("message");
                                cartAdapter.notifyDataSetChanged();
                                totalpPoints();
                            } else {
                                String errorMsg = jsonObject.getString("message");
                                AlertUtil.showToast(HomeForDealerActivity.instance, errorMsg);
                                callgetCart();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callUpdateApi());
                    }
                }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDealerActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callUpdateApi());
        }).execute();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof CartAdapter.ViewHolder) {
            // Takes the index from the view holder's adapter position. It stores the index and
            // both ids before the remove request starts, so the response handler knows which row
            // to drop.
            cartId = tempList.get(viewHolder.getAdapterPosition()).getCart_id();
            giftId = tempList.get(viewHolder.getAdapterPosition()).getGift_id();
            this.position = viewHolder.getAdapterPosition();
            callRemoveToCart();
        }

    }

    /**
     * Multiplies each item's quantity by its points, parsed from a string, and adds the results.
     * For example, items of 2×50 and 1×30 give 130. A total below 1 hides checkout and the total
     * row and shows the empty view, so a cart whose items are all worth 0 also looks empty.
     */
    private void totalpPoints() {
        totalPoints = 0;
        for (int i = 0; tempList.size() > i; i++) {
            totalPoints = totalPoints + tempList.get(i).getQuantity() * Integer.parseInt(tempList.get(i).getPoints());
        }
        if (totalPoints < 1) {
            binding.txtBtnCheckOut.setVisibility(View.GONE);
            binding.rlTotalCart.setVisibility(View.GONE);
            binding.notFoundView.setVisibility(View.VISIBLE);
        } else {
            binding.txtBtnCheckOut.setVisibility(View.VISIBLE);
            binding.rlTotalCart.setVisibility(View.VISIBLE);
            binding.notFoundView.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the int into text for setText.
        binding.txtTotalPoint.setText("" + totalPoints);
    }
}
