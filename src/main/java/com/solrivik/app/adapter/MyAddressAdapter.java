/*
 * Lists saved addresses in one of two modes chosen by fromSelection. In selection mode the options
 * icon is hidden, and tapping a row sends a local broadcast carrying the row's position and then
 * finishes the hosting Activity. Otherwise the icon toggles an options panel with edit and delete
 * actions. The user type read from preferences at construction picks the broadcast action and the
 * edit screen: "user" leads to the dealer variants and any other value to the distributor ones. A
 * confirmed delete is handed to itemClickListener with the position, and removeItem drops a row
 * from the list and updates the view.
 */
package com.solrivik.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.activity.AddAddressForDealerActivity;
import com.solrivik.app.activity.AddAddressForDistributorActivity;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.listener.ItemClickListener;
import com.solrivik.app.model.MyAddressModel;

import java.util.ArrayList;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater layoutInflater;

    private ItemClickListener itemClickListener;
    private ArrayList<MyAddressModel.DataBean> addressList;
    private boolean fromSelection;
    private String userType;


    public MyAddressAdapter(Context context, boolean fromSelection, ArrayList<MyAddressModel.DataBean> addressList, ItemClickListener itemClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.addressList = addressList;
        this.fromSelection = fromSelection;
        this.itemClickListener = itemClickListener;
        // Read once, so a change to the stored type after the adapter is built is not seen by its
        // rows.
        userType = SharedPrefrencesManager.getInstance(context).getString("userTYpe", "");
    }

    @NonNull
    @Override
    public MyAddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_my_address, parent, false);
        return new MyAddressAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAddressAdapter.ViewHolder holder, int position) {

        if (fromSelection) {
            holder.imgOption.setVisibility(View.GONE);
        } else {
            holder.imgOption.setVisibility(View.VISIBLE);
        }
        holder.txtName.setText(addressList.get(position).getName());
        holder.txtAddress.setText(addressList.get(position).getAddress());
        holder.txtAddressCity.setText(addressList.get(position).getCity() + "," + addressList.get(position).getState());
        holder.txtZipcode.setText("ZipCode :" + addressList.get(position).getZip_code());


        // Types "0", "1" and "2" pick the home, work and other icons; any other value sets no
        // image, so a recycled row keeps its previous icon. getType must not return null here.
        if (addressList.get(position).getType().equals("0")) {
            holder.imgType.setImageResource(R.drawable.home_adred);
        } else if (addressList.get(position).getType().equals("1")) {
            holder.imgType.setImageResource(R.drawable.work_adred);
        } else if (addressList.get(position).getType().equals("2")) {
            holder.imgType.setImageResource(R.drawable.other_adred);
        }

        // The panel's open state lives on the DataBean, so a recycled holder shows the state of
        // the address it is now bound to.
        if (addressList.get(position).isOptionOpen()) {
            holder.linearLayout.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayout.setVisibility(View.GONE);

        }


        // Outside selection mode a row tap does nothing. In selection mode the context must be an
        // Activity, since it is cast before finish is called.
        holder.relativeLayout.setOnClickListener(view -> {
            if (fromSelection) {

                if (!userType.equals("") && userType.equals("user")) {
                    Intent localBroadcast = new Intent("addressSelection");
                    // Receivers get the index into addressList as it stood when this row was
                    // bound.
                    localBroadcast.putExtra("position", position);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(localBroadcast);
                    ((Activity) context).finish();
                } else {
                    Intent localBroadcast = new Intent("addressSelectionForDistributor");
                    localBroadcast.putExtra("position", position);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(localBroadcast);
                    ((Activity) context).finish();
                }

            }
        });

        // Updating both the view and the bean's flag keeps the panel state after the row scrolls
        // away and back.
        holder.imgOption.setOnClickListener(view -> {
            if (addressList.get(position).isOptionOpen()) {
                holder.linearLayout.setVisibility(View.GONE);
                addressList.get(position).setOptionOpen(false);
            } else {
                holder.linearLayout.setVisibility(View.VISIBLE);
                addressList.get(position).setOptionOpen(true);

            }
        });
        holder.txtEdit.setOnClickListener(view -> {
            if (!userType.equals("") && userType.equals("user")) {
                Intent intent = new Intent(context, AddAddressForDealerActivity.class);
                // The whole DataBean goes along as the "address" extra, so it must be Serializable
                // or Parcelable to fit an Intent extra.
                intent.putExtra("address", addressList.get(position));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, AddAddressForDistributorActivity.class);
                intent.putExtra("address", addressList.get(position));
                context.startActivity(intent);
            }


        });


        holder.txtDelete.setOnClickListener(view -> {
            // Only the positive button reaches the listener; the other one cancels the dialog and
            // leaves the list unchanged.
            AlertUtil.showAlertDialog(context, context.getResources().getString(R.string.app_name), "Are you sure you want to delete this address?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    itemClickListener.onItemClick(position);
                }
            }, (dialog, which) -> dialog.cancel());

        });

    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * Example: with five addresses, removing index 1 leaves four, and the range update then
     * rebinds the rows at indexes 1 to 3, a count of 4 - 1 = 3. An index outside the list makes
     * remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        addressList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
        // the rows below are rebound, since their listeners hold the positions they were bound at
        notifyItemRangeChanged(position, addressList.size() - position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtEdit;
        TextView txtDelete;
        LinearLayout linearLayout;
        RelativeLayout relativeLayout;
        TextView txtName;
        TextView txtAddress;
        TextView txtAddressCity;
        TextView txtZipcode;
        ImageView imgOption;
        ImageView imgType;

        ViewHolder(View view) {
            super(view);
            txtEdit = view.findViewById(R.id.txtEdit);
            txtDelete = view.findViewById(R.id.txtDelete);
            linearLayout = view.findViewById(R.id.llOption);
            relativeLayout = view.findViewById(R.id.rlLayerOne);
            txtName = view.findViewById(R.id.txtAddressName);
            txtAddress = view.findViewById(R.id.txtAddress);
            txtAddressCity = view.findViewById(R.id.txtAddressCity);
            txtZipcode = view.findViewById(R.id.txtAddressNumber);
            imgOption = view.findViewById(R.id.imgOption);
            imgType = view.findViewById(R.id.imgType);


        }
    }
}
