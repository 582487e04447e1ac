/*
 * Shows a list of entries, each with a full name, a phone number and scanned points. The
 * constructor stores the caller's list, and the ViewHolder finds the row's views once.
 * onBindViewHolder then copies the three fields for the row's position.
 */
package com.solrivik.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.model.VendorListModel;

import java.util.ArrayList;
import java.util.List;

public class VendorListAdapter extends RecyclerView.Adapter<VendorListAdapter.ViewHolder> {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * This empty list is overwritten by the constructor argument, so the adapter reads the
	 * caller's list itself and the row count follows it.
	 */
	private List<VendorListModel.ResultBean> resultBeans = new ArrayList<>();

	public VendorListAdapter(Context context, List<VendorListModel.ResultBean> resultBeans) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.resultBeans = resultBeans;
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_customer_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.txtProductName.setText(resultBeans.get(position).getFull_name());

		holder.txtMobileNo.setText(resultBeans.get(position).getPhone());

		holder.txtProductPrice.setText(resultBeans.get(position).getScanned_point());


	}

	@Override
	public int getItemCount() {
		return resultBeans.size();
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout rl;
		TextView txtProductName,txtQuantity, txtProductPrice,txtTime,txtMobileNo;

		/**
		 * Finds each view once per inflated row, so binds avoid repeated lookups. Only the name,
		 * phone, points and rlLayout views are looked up.
		 */
		ViewHolder(View itemView) {
			super(itemView);
			rl = itemView.findViewById(R.id.rlLayout);
			txtProductName = itemView.findViewById(R.id.txtCustomerName);
			txtMobileNo = itemView.findViewById(R.id.txtMobileNo);
			txtProductPrice = itemView.findViewById(R.id.txtPoints);
		}
	}

}
