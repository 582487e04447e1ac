/*
 * Lists the cart items of one order inside an order row, showing each item's name, image, quantity
 * and the points that line is worth. Tapping an item's foreground view passes its position to
 * itemClickListener, which MYOrderAdapter uses to collapse the parent row. removeItem drops an
 * item from the list given at construction and notifies the view.
 */
package com.solrivik.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.listener.ItemClickListener;
import com.solrivik.app.model.MyOrderModel;

import java.util.List;

public class MyOrderSubAdapter extends RecyclerView.Adapter<MyOrderSubAdapter.ViewHolder> {


    private Context context;

    private LayoutInflater inflater;

    private List<MyOrderModel.ResultBean.CartBean> tempList;

    private int Quantity;

    private int totalPrice;
    private ItemClickListener itemClickListener;

    public MyOrderSubAdapter(Context context, List<MyOrderModel.ResultBean.CartBean> tempList, ItemClickListener itemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tempList = tempList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyOrderSubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_order_sub, parent, false);
        return new MyOrderSubAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyOrderSubAdapter.ViewHolder holder, final int position) {

        holder.txtGiftName.setText(tempList.get(position).getItem_name());
        AppUtilis.setImagePicasso(context, holder.imgGift, "http://203.0.113.10/image/gift/" + tempList.get(position).getGift_image());
        // The view named for a price shows the quantity, and the view named for a quantity shows
        // the line's points.
        holder.txtGiftPrice.setText("X " + tempList.get(position).getQuantity());
        // Line points are the quantity times the points per item, so 3 at 40 points shows "120";
        // both strings must parse as integers, or NumberFormatException is thrown.
        holder.txtQuantity.setText("" + (Integer.parseInt(tempList.get(position).getQuantity()) * Integer.parseInt(tempList.get(position).getPoints())));
        holder.view_foreground.setOnClickListener(view -> {
            itemClickListener.onItemClick(position);

        });

    }

    @Override
    public int getItemCount() {
        return tempList.size();
    }

    /**
     * Only the removal is notified, so rows below keep the positions their click listeners
     * captured until they are rebound.
     */
    public void removeItem(int position) {
        tempList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout view_foreground;
        ImageView imgGift;
        TextView txtGiftName;
        TextView txtGiftPrice;
        TextView txtQuantity;


        ViewHolder(View view) {
            super(view);
            view_foreground = view.findViewById(R.id.view_foreground);
            imgGift = view.findViewById(R.id.imgCart);
            txtGiftName = view.findViewById(R.id.txtGiftName);
            txtGiftPrice = view.findViewById(R.id.txtGiftPoints);
            txtQuantity = view.findViewById(R.id.txtGiftQuantity);


        }
    }
}
