/*
 * Shows a list of scan-history records, one row per record, with a serial, a local scan time, a
 * success or failure status and the points earned. The constructor keeps the caller's list
 * reference, so getItemCount and every bind read that same list. The ViewHolder looks up the row's
 * text views once, and onBindViewHolder fills them by position.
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
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.model.ScannedHistoryModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ScannedProductAdapter extends RecyclerView.Adapter<ScannedProductAdapter.ViewHolder> {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * This empty list is replaced by the constructor argument, so the adapter stores the caller's
	 * list rather than a copy.
	 */
	private List<ScannedHistoryModel.ResultBean> resultBeans = new ArrayList<>();

	public ScannedProductAdapter(Context context, List<ScannedHistoryModel.ResultBean> resultBeans) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.resultBeans = resultBeans;
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_scanned, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

		holder.txtProductSerial.setText(resultBeans.get(position).getShipping_model());
		try {
			// The scan date is first converted by AppUtilis.utcToLocal and then reformatted, so a
			// local time of 14:30:00 on day 05 of January shows as "05 Jan , 02:30 PM". On a
			// ParseException only the stack trace is printed and txtTime is not set.
			holder.txtTime.setText(AppUtilis.formatDateTime(AppUtilis.utcToLocal(resultBeans.get(position).getScan_date()),"yyyy-MM-dd HH:mm:ss","dd MMM , hh:mm a" ));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Only a status of exactly "1" counts as success, and any other value is shown as a
		// failure. Both branches set txtReason's visibility because recycled holders keep the
		// state of their last row.
		if (resultBeans.get(position).getScan_status().equals("1")){
			holder.txtStatus.setText("Success");
			holder.txtReason.setVisibility(View.GONE);
			holder.txtProductPrice.setText(resultBeans.get(position).getUser_award_points()+" Points rewarded");
		}else {
			holder.txtStatus.setText("Failure");
			holder.txtReason.setVisibility(View.VISIBLE);
			holder.txtReason.setText("Already scanned");
			holder.txtProductPrice.setText("0 Points rewarded");
		}
	}

	@Override
	public int getItemCount() {
		return resultBeans.size();
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout rl;
		TextView txtProductSerial,txtStatus,txtReason,txtProductPrice,txtTime;

		ViewHolder(View itemView) {
			super(itemView);
			rl = itemView.findViewById(R.id.rlLayout);
			txtStatus = itemView.findViewById(R.id.txtStatus);
			txtProductPrice = itemView.findViewById(R.id.txtpoints);
			txtReason = itemView.findViewById(R.id.txtReason);
			txtTime = itemView.findViewById(R.id.txtProducttime);
			txtProductSerial = itemView.findViewById(R.id.txtSerialNo);
		}
	}
}
