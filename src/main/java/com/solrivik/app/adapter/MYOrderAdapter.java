/*
 * Shows one row per order: a summary built from the order's first cart item, a nested
 * MyOrderSubAdapter list of all its items, the delivery address, a points total and a shipping
 * status. Each row switches between a collapsed and an expanded panel, and the choice is stored on
 * the order's open flag. Tapping the row toggles it, while tapping a nested item only collapses
 * it. Every order must have at least one cart item, and quantities and points must parse as
 * integers, since binding reads index 0 and calls Integer.parseInt.
 */
package com.solrivik.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.listener.ItemClickListener;
import com.solrivik.app.model.MyOrderModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MYOrderAdapter extends RecyclerView.Adapter<MYOrderAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Replaced with a new list on every bind, so it only refers to the items of the row bound
     * last; each nested adapter keeps its own list.
     */
    private List<MyOrderModel.ResultBean.CartBean> cartList;
    private List<MyOrderModel.ResultBean> tempList;

    private MyOrderSubAdapter myOrderSubAdapter;

    private int Quantity;

    private int totalPrice;

    public MYOrderAdapter(Context context, List<MyOrderModel.ResultBean> tempList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tempList = tempList;
    }

    @NonNull
    @Override
    public MYOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_order, parent, false);
        return new MYOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Copying the items gives each row's nested adapter its own list, so a later bind does not
        // change the items an earlier row shows.
        cartList = new ArrayList<>();

        for (int i = 0; i < tempList.get(position).getCart().size(); i++) {

            cartList.add(tempList.get(position).getCart().get(i));
        }


        // Taps on the nested list collapse this row and clear its open flag, using the position
        // captured at bind time.
        myOrderSubAdapter = new MyOrderSubAdapter(context, cartList, new ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                holder.viewBackground.setVisibility(View.GONE);
                holder.viewForeground.setVisibility(View.VISIBLE);
                tempList.get(position).setOpen(false);
            }
        });
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(myOrderSubAdapter);
        holder.txtGiftQuantity.setText("X " + tempList.get(position).getCart().get(0).getQuantity());

        // For an order with three items the row shows the first one and "+2 Items"; a single item
        // hides the label.
        if (tempList.get(position).getCart().size() > 1) {
            holder.txtMore.setVisibility(View.VISIBLE);
            holder.txtMore.setText("+" + (tempList.get(position).getCart().size() - 1) + " Items");
        } else {
            holder.txtMore.setVisibility(View.GONE);
        }
        holder.txtGiftName.setText(tempList.get(position).getCart().get(0).getItem_name());
        AppUtilis.setImagePicasso(context, holder.imgCart, "http://203.0.113.10/image/gift/" + tempList.get(position).getCart().get(0).getGift_image());

        // The order date is converted from UTC to local time and reformatted from the "yyyy-MM-dd
        // HH:mm:ss" pattern; on a ParseException the text is not set, so a recycled row keeps the
        // date of the order it showed before.
        try {
            holder.txtDate.setText(AppUtilis.formatDateTime(AppUtilis.utcToLocal(tempList.get(position).getCart().get(0).getOrder_date()), "yyyy-MM-dd HH:mm:ss", "dd-MMM | hh:mm a"));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.txtOrderId.setText("#ORD" + tempList.get(position).getCart().get(0).getId());

        // a recycled row shows the panel its order's open flag asks for
        if (tempList.get(position).isOpen()) {
            holder.viewBackground.setVisibility(View.VISIBLE);
            holder.viewForeground.setVisibility(View.GONE);
        } else {
            holder.viewBackground.setVisibility(View.GONE);
            holder.viewForeground.setVisibility(View.VISIBLE);
        }

        // Toggling writes the open flag as well as the visibility, so scrolling away and back
        // keeps the row's state.
        holder.rlParent.setOnClickListener(v -> {

            if (tempList.get(position).isOpen()) {
                holder.viewBackground.setVisibility(View.GONE);
                holder.viewForeground.setVisibility(View.VISIBLE);
                tempList.get(position).setOpen(false);
            } else {
                tempList.get(position).setOpen(true);
                holder.viewBackground.setVisibility(View.VISIBLE);
                holder.viewForeground.setVisibility(View.GONE);
            }

        });


        holder.txtName.setText(tempList.get(position).getCart().get(0).getName());
        holder.txtAddress.setText(tempList.get(position).getCart().get(0).getAddress());
        holder.txtCity.setText(tempList.get(position).getCart().get(0).getCity() + "," + tempList.get(position).getCart().get(0).getState());
        holder.txtZipcode.setText("Zipcode: " + tempList.get(position).getCart().get(0).getZip_code());

        // The total comes from totalpPoints over every item, not only the first one shown in the
        // summary.
        holder.totalPoints.setText(totalpPoints(position) + " points");

        // A status of "0" counts as in process and hides the shipment line; any other value, null
        // included, counts as shipped, and the shipment id shows only when cargo is non-null.
        if (tempList.get(position).getCart().get(0).getStatus() != null && tempList.get(position).getCart().get(0).getStatus().equals("0")) {
            holder.txtOrderStatus.setText("Order Status: InProcess");
            holder.txtOrderCargo.setVisibility(View.GONE);
        } else {
            holder.txtOrderStatus.setText("Order Status: Shipped");
            holder.txtOrderCargo.setVisibility(View.VISIBLE);
            if(tempList.get(position).getCart().get(0).getCargo()!=null) {
                holder.txtOrderCargo.setText("Shipment Id : " + tempList.get(position).getCart().get(0).getCargo());
            }else {
                holder.txtOrderCargo.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public int getItemCount() {
        return tempList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgCart;
        TextView txtGiftName;
        TextView txtGiftQuantity;
        TextView txtMore;
        TextView totalPoints;
        TextView txtDate;
        TextView txtOrderId;
        RecyclerView recyclerView;
        /**
         * The expanded panel, shown while the order's open flag is set; viewForeground is the
         * collapsed view shown otherwise.
         */
        public RelativeLayout viewBackground;
        public RelativeLayout viewForeground;
        LinearLayout rlParent;
        TextView txtOrderStatus;
        TextView txtOrderCargo;
        TextView txtName;
        TextView txtAddress;
        TextView txtCity;
        TextView txtZipcode;


        ViewHolder(View view) {
            super(view);
            imgCart = view.findViewById(R.id.imgCart);
            txtGiftName = view.findViewById(R.id.txtOrderName);
            txtGiftQuantity = view.findViewById(R.id.txtGiftQuantity);
            txtMore = view.findViewById(R.id.txtGiftMore);
            totalPoints = view.findViewById(R.id.txtTotalAmount);
            txtDate = view.findViewById(R.id.txtdate);
            txtOrderId = view.findViewById(R.id.txtOrderId);
            recyclerView = view.findViewById(R.id.recyclerOrderProduct);
            viewForeground = view.findViewById(R.id.view_foreground);
            rlParent = view.findViewById(R.id.rlParent);
            txtOrderStatus = view.findViewById(R.id.txtOrderStatus);
            txtOrderCargo = view.findViewById(R.id.txtOrderCargo);
            viewBackground = view.findViewById(R.id.rlExpand);
            txtName = view.findViewById(R.id.txtAddressName);
            txtAddress = view.findViewById(R.id.txtAddress);
            txtCity = view.findViewById(R.id.txtAddressCity);
            txtZipcode = view.findViewById(R.id.txtAddressNumber);
        }
    }

    /**
     * Sums quantity times points over all of the order's items into the totalPrice field, which is
     * reset first so earlier rows do not add in; for example, quantities 2 and 1 at 50 and 100
     * points give 2*50 + 1*100 = 200. A non-numeric quantity or points string throws
     * NumberFormatException.
     */
    private int totalpPoints(int position) {
        totalPrice = 0;
        for (int pos = 0; pos < tempList.get(position).getCart().size(); pos++) {

            totalPrice = totalPrice + Integer.parseInt(tempList.get(position).getCart().get(pos).getQuantity()) * Integer.parseInt(tempList.get(position).getCart().get(pos).getPoints());
        }
        return totalPrice;
    }

}
