/*
 * Shows a distributor's cart with a points total, handles quantity updates, swipe-to-remove and
 * checkout, and makes checkout wait until a terms acceptance is stored in preferences. The cart is
 * reloaded into the shared tempList on every resume. It is also reloaded whenever the fragment is
 * marked visible after its view exists. After each change, totalpPoints recomputes the total and
 * switches between the cart views and the empty view. Adapter callbacks and swipes pass row data
 * through fields that callUpdateApi and callRemoveToCart read, and a non-success answer from the
 * server triggers a full reload.
 */
package com.solrivik.app.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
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
import com.solrivik.app.activity.CheckoutForDistributorActivity;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.adapter.CartAdapter;
import com.solrivik.app.adapter.RecyclerItemTouchHelper;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.FragmentCartDistributorBinding;
import com.solrivik.app.dialog.TermsAndConditionDialog;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentVendor;
import com.solrivik.app.model.TempModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartDistributorFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private View view;
    /**
     * Backing list shared with CartAdapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<TempModel.ResultBean> tempList = new ArrayList<>();
    private RestClient.ApiRequest apiRequest, updateItemRequest, removeFromCartRequest;


    FragmentCartDistributorBinding binding;
    TempModel tempModel;
    private CurrentVendor currentVendor;
    private CartAdapter cartAdapter;
    /**
     * Index of the row whose quantity the adapter changed. It must be set before callUpdateApi
     * reads it.
     */
    private int updatePosition;
    /**
     * Quantity times points summed over tempList. It is sent to checkout as the price extra.
     */
    private int totalPoints;
    /**
     * Holds the last terms flag read from preferences. It is refreshed on every checkout tap.
     */
    private boolean terms=false;

    /**
     * Set by onSwiped. Only giftId goes into the remove request.
     */
    private String cartId, giftId;
    /**
     * Adapter index that is dropped locally once the server confirms removal.
     */
    private int position;

    public CartDistributorFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_distributor, container, false);
        view = binding.getRoot();
        // Restores the logged-in vendor from the saved login JSON. Its access key goes into every
        // request.
        String loginResponse = SharedPrefrencesManager.getInstance(HomeForDistributorActivity.instance).getString("loginResponse", "");
        currentVendor = new Gson().fromJson(loginResponse, CurrentVendor.class);

        // The adapter reports the changed row's index. The request then sends that row's current
        // quantity from tempList.
        cartAdapter = new CartAdapter(getContext(), tempList, value -> {
            updatePosition = value;
            callUpdateApi();

        });

        binding.recyclerCartItem.setNestedScrollingEnabled(false);
        binding.recyclerCartItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerCartItem.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerCartItem.setAdapter(cartAdapter);

        // Left swipes only, with no dragging. Each swipe comes back to onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.recyclerCartItem);
        // Runs before any data exists, so the empty view shows until the first load finishes.
        totalpPoints();
        binding.txtBtnCheckOut.setOnClickListener(view -> {

           // The flag is read fresh on each tap, so an acceptance given in the dialog applies on
           // the next tap.
           terms= SharedPrefrencesManager.getInstance(HomeForDistributorActivity.instance).getBoolean("termsAndCondition",false);
            if (terms){
                Intent intent = new Intent(HomeForDistributorActivity.instance, CheckoutForDistributorActivity.class);
                intent.putExtra("list", new Gson().toJson(tempList));
                intent.putExtra("price", totalPoints);
                startActivity(intent);

            }else {

                // Accepting marks terms as accepted and opens the privacy policy in a browser. It
                // does not start checkout, so the user has to tap checkout again to proceed.
                TermsAndConditionDialog termsAndConditionDialog= new TermsAndConditionDialog(HomeForDistributorActivity.instance, false, value -> {
                    SharedPrefrencesManager.getInstance(HomeForDistributorActivity.instance).setBoolean("termsAndCondition",true);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10/web/privacy_policy.html"));
                    startActivity(intent);

                });
                termsAndConditionDialog.show();

            }


        });

        return view;
    }

    /**
     * Loads the cart and replaces tempList on a success status. A null response and a network
     * error both offer a Retry. On a network error, the attachment check comes first.
     */
    private void callgetCart() {
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());

        apiRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);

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
                            // Refilled in place, then the total and the empty-state views are
                            // updated from the new items.
                            tempList.addAll(tempModel.getResult());
                            cartAdapter.notifyDataSetChanged();
                            totalpPoints();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callgetCart());
                    }

                }).setErrorListener((tag, error) -> {
            binding.progressBar.setVisibility(View.GONE);
            // Stops if the fragment is detached, since getString and the snackbar need an attached
            // fragment.
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callgetCart());
        }).execute();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check skips calls that arrive before onCreateView, because callgetCart uses
        // the binding. Together with onResume, this can load the cart twice.
        if (isVisibleToUser && binding != null)
            callgetCart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on each resume, so the cart reflects changes made elsewhere, such as in
        // checkout.
        callgetCart();
    }

    /**
     * Removes the swiped gift by giftId. The row stays on screen until the server replies, and a
     * failed request offers a Retry with the same id.
     */
    private void callRemoveToCart() {
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        AlertUtil.showProgressDialog(HomeForDistributorActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("gift_id", giftId);

        removeFromCartRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);

        removeFromCartRequest.setUrl("https://203.0.113.10/api/Api/deleteCart")
                .setMethod("POST")
                .setParams(params)
                .setTag("remove cart")
                .setResponseListener((tag, response) -> {
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On success, only the local row at position is removed and the total
                            // recomputed. Otherwise the message is shown and the cart is reloaded,
                            // restoring the swiped row.
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                String message = jsonObject.getString("message");
                                cartAdapter.removeItem(position);
                                totalpPoints();
                            } else {
                                String errorMsg = jsonObject.getString("message");
                                AlertUtil.showToast(HomeForDistributorActivity.instance, errorMsg);
                                callgetCart();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callRemoveToCart());
                    }
                }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callRemoveToCart());
        }).execute();
    }

    /**
     * Sends the new quantity for the row at updatePosition. On a success status the list is
     * redrawn and the total recomputed. Any other status reloads the cart to match the server.
     */
    private void callUpdateApi() {
        AppUtilis.hideSoftKeyboard(HomeForDistributorActivity.instance);
        AlertUtil.showProgressDialog(HomeForDistributorActivity.instance);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", currentVendor.getResult().getAccess_key());
        params.put("gift_id", tempList.get(updatePosition).getGift_id());
        params.put("quantity", String.valueOf(tempList.get(updatePosition).getQuantity()));

        updateItemRequest = new RestClient.ApiRequest(HomeForDistributorActivity.instance);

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
                                AlertUtil.showToast(HomeForDistributorActivity.instance, errorMsg);
                                callgetCart();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callUpdateApi());
                    }
                }).setErrorListener((tag, error) -> {
            AlertUtil.hideProgressDialog();

            // Returns early when detached, before getString runs.
            if (!isAdded()) return;
            AlertUtil.showSnackBarLong(HomeForDistributorActivity.instance, binding.getRoot(), getString(R.string.error_generic), "Retry", view -> callUpdateApi());
        }).execute();
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof CartAdapter.ViewHolder) {
            // Stores the ids and the view holder's adapter position before the request, so the
            // response handler can drop that exact row.
            cartId = tempList.get(viewHolder.getAdapterPosition()).getCart_id();
            giftId = tempList.get(viewHolder.getAdapterPosition()).getGift_id();
            this.position = viewHolder.getAdapterPosition();
            callRemoveToCart();
        }

    }

    /**
     * Adds quantity times parsed points for each item. For example, a single item of 3×20 gives
     * 60. Any total below 1 hides checkout and the total row and shows the empty view instead.
     */
    private void totalpPoints() {
        totalPoints = 0;
        for (int i = 0; tempList.size() > i; i++) {
            totalPoints = totalPoints + tempList.get(i).getQuantity() * Integer.parseInt(tempList.get(i).getPoints());
        }
        if (totalPoints < 1) {
            binding.txtBtnCheckOut.setVisibility(View.GONE);
            binding.rlTotalPoints.setVisibility(View.GONE);
            binding.notFoundView.setVisibility(View.VISIBLE);

        } else {
            binding.txtBtnCheckOut.setVisibility(View.VISIBLE);
            binding.rlTotalPoints.setVisibility(View.VISIBLE);
            binding.notFoundView.setVisibility(View.GONE);
        }
        // The empty-string prefix turns the int into text for setText.
        binding.txtTotalPoint.setText("" + totalPoints);
    }
}
