/*
 * Shows the items being ordered as read-only rows, each with an image loaded through
 * AppUtilis.setImagePicasso, the item name and its quantity. The list is held by reference, so
 * changes the caller makes to it show up once the caller notifies the adapter.
 */
package com.solrivik.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.model.TempModel;

import java.util.List;

/**
 * Small read-only cells of the items being ordered, on the item_checkout layout.
 */
public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The same list object the caller passed in; this adapter only reads it.
     */
    private List<TempModel.ResultBean> tempList;

    public CheckoutAdapter(Context context, List<TempModel.ResultBean> tempList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tempList = tempList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_checkout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppUtilis.setImagePicasso(context, holder.imgGift, tempList.get(position).getGift_image());
        holder.txtGiftName.setText(tempList.get(position).getItem_name());
        // The quantity is prefixed with "X ", so a quantity of 3 reads "X 3".
        holder.txtQuantity.setText("X " + tempList.get(position).getQuantity());
    }

    @Override
    public int getItemCount() {
        return tempList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgGift;
        TextView txtGiftName;
        TextView txtQuantity;

        ViewHolder(View view) {
            super(view);
            // These are the same view ids the cart row uses, here looked up on the item_checkout
            // layout.
            imgGift = view.findViewById(R.id.imgCart);
            txtGiftName = view.findViewById(R.id.txtGiftName);
            txtQuantity = view.findViewById(R.id.txtGiftQuantity);
        }
    }
}
