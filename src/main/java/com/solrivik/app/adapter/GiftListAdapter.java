/*
 * Shows gift catalogue cells, each with its image, its name and its points with a suffix, for
 * example "250 points". A tap opens ProductDetailActivity with the gift's id in the "giftId"
 * extra, started from the Context given to the constructor.
 */
package com.solrivik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.activity.ProductDetailActivity;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.model.GiftModel;

import java.util.List;

/**
 * Grid of the gift catalogue on the item_gift layout. Tapping a gift opens its detail screen.
 */
public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's list, held by reference; the adapter never changes it, so any update
     * must come from the caller followed by a notify call.
     */
    private List<GiftModel.ResultBean> giftList;

    public GiftListAdapter(Context context, List<GiftModel.ResultBean> giftList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.giftList = giftList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppUtilis.setImagePicasso(context, holder.imgGift, giftList.get(position).getGift_image());
        holder.txtGiftName.setText(giftList.get(position).getItem_name());
        holder.txtGiftPrice.setText(giftList.get(position).getPoints() + " points");

        // The position is read at click time through getAdapterPosition rather than captured at
        // bind time, so the id comes from the row as it currently sits in the list.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("giftId", giftList.get(holder.getAdapterPosition()).getGift_id());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgGift;
        TextView txtGiftName, txtGiftPrice;

        ViewHolder(View itemView) {
            super(itemView);
            imgGift = itemView.findViewById(R.id.imgGift);
            txtGiftName = itemView.findViewById(R.id.txtGiftName);
            txtGiftPrice = itemView.findViewById(R.id.txtGiftPrice);
        }
    }
}
