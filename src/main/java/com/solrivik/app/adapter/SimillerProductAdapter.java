/*
 * Lists similar products, each with an image, a name and a points value. Tapping a product image
 * opens a new ProductDetailActivity for that gift and then finishes the instance held in
 * ProductDetailActivity.instance.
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
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.ProductDetailActivity;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.model.ProductDetailsModel;

import java.util.List;

public class SimillerProductAdapter extends RecyclerView.Adapter<SimillerProductAdapter.ViewHolder> {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Holds the caller's list reference, and getItemCount and each bind read it directly.
	 */
	private List<ProductDetailsModel.SimilarProductBean> giftList;
	
	public SimillerProductAdapter(Context context, List<ProductDetailsModel.SimilarProductBean> giftList) {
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
		
		AppUtilis.setImagePicasso(context,holder.imgGift,giftList.get(position).getGift_image());
		holder.txtGiftName.setText(giftList.get(position).getItem_name());
		// The points are joined to "points" with no space, so 250 shows as "250points".
		holder.txtGiftPrice.setText(giftList.get(position).getPoints()+"points");
		
		// Only the image is clickable, not the whole row. The new activity receives the gift id
		// under "giftId" and the user type under "user". finish runs only after startActivity has
		// been called.
		holder.imgGift.setOnClickListener(v -> {
			Intent intent = new Intent(context, ProductDetailActivity.class);
			intent.putExtra("giftId", giftList.get(position).getGift_id());
			intent.putExtra("user", giftList.get(position).getUser_type());
			context.startActivity(intent);
			ProductDetailActivity.instance.finish();

		});

		
	}

	@Override
	public int getItemCount() {
		return giftList.size();
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView imgGift;
		TextView txtGiftName,txtGiftPrice;

		ViewHolder(View itemView) {
			super(itemView);
			imgGift = itemView.findViewById(R.id.imgGift);
			txtGiftName = itemView.findViewById(R.id.txtGiftName);
			txtGiftPrice = itemView.findViewById(R.id.txtGiftPrice);
			
		}
	}
}
