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
import com.solrivik.app.model.TempModel;

import java.util.List;

/**
 * Lists the cart on the item_cart layout. The minus and plus controls change the row's quantity
 * on the model first and then report the row's position, so the caller can send the new
 * quantity. RecyclerItemTouchHelper swipes the viewForeground layer of each row.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<TempModel.ResultBean> tempList;
    private ItemClickListener itemClickListener;

    public CartAdapter(Context context, List<TempModel.ResultBean> tempList, ItemClickListener itemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tempList = tempList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TempModel.ResultBean item = tempList.get(position);
        holder.txtGiftName.setText(item.getItem_name());
        AppUtilis.setImagePicasso(context, holder.imgGift, item.getGift_image());
        holder.txtGiftPoints.setText(item.getPoints() + " points");
        holder.txtQuantity.setText(String.valueOf(item.getQuantity()));

        // getAdapterPosition, not the bound position: swiped rows are removed with
        // notifyItemRemoved, which does not rebind the rows below.
        holder.txtMinus.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            TempModel.ResultBean bean = tempList.get(index);
            if (bean.getQuantity() > 1) {
                bean.setQuantity(bean.getQuantity() - 1);
                holder.txtQuantity.setText(String.valueOf(bean.getQuantity()));
                itemClickListener.onItemClick(index);
            }
        });
        holder.txtPlus.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            TempModel.ResultBean bean = tempList.get(index);
            bean.setQuantity(bean.getQuantity() + 1);
            holder.txtQuantity.setText(String.valueOf(bean.getQuantity()));
            itemClickListener.onItemClick(index);
        });
    }

    @Override
    public int getItemCount() {
        return tempList.size();
    }

    /**
     * Removes from the list given to the constructor, so the caller's list shrinks too.
     */
    public void removeItem(int position) {
        tempList.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout viewForeground;
        ImageView imgGift;
        TextView txtGiftName;
        TextView txtGiftPoints;
        TextView txtMinus;
        TextView txtQuantity;
        TextView txtPlus;

        ViewHolder(View view) {
            super(view);
            viewForeground = view.findViewById(R.id.view_foreground);
            imgGift = view.findViewById(R.id.imgCart);
            txtGiftName = view.findViewById(R.id.txtGiftName);
            txtGiftPoints = view.findViewById(R.id.txtGiftPoints);
            txtMinus = view.findViewById(R.id.txtMinus);
            txtQuantity = view.findViewById(R.id.txtGiftQuantity);
            txtPlus = view.findViewById(R.id.txtPlus);
        }
    }
}
