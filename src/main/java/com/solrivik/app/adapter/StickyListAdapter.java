/*
 * Backs a sticky-header notification list. getView draws each notification row, getHeaderId groups
 * rows by the calendar day of their created time, and getHeaderView labels each group through
 * setHeaderTime. The constructor reads the saved login response once and keeps it as currentUser,
 * which row clicks need to open UpdateDTCodeDialog. Clicks branch on the notification's type
 * string: "0" opens its details, "2" may show that dialog, and anything else opens the order
 * screen.
 */
package com.solrivik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.activity.MyOrderForActivity;
import com.solrivik.app.activity.NotificationDetailsActivity;
import com.solrivik.app.dialog.UpdateDTCodeDialog;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.NotificationModel;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<NotificationModel.ResultBean> resultBeans;
	private CurrentUser currentUser;

	public StickyListAdapter(Context context, List<NotificationModel.ResultBean> resultBeans) {
		inflater = LayoutInflater.from(context);
		this.resultBeans = resultBeans;
		this.context = context;
		SharedPrefrencesManager sharedPrefrencesManager = SharedPrefrencesManager.getInstance(context);
		// This is parsed with Gson from the JSON string stored under "loginResponse". Its access
		// key is passed to UpdateDTCodeDialog.
		currentUser = new Gson().fromJson(sharedPrefrencesManager.getString("loginResponse", ""), CurrentUser.class);

	}

	@Override
	public int getCount() {
		return resultBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return resultBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled. A new row is inflated and its views are cached in a ViewHolder tag
		// only when no convertView is offered; otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.notification_item, parent, false);
			holder.msg = convertView.findViewById(R.id.msg);
			holder.relativeLayout = convertView.findViewById(R.id.rlParent);
			holder.imageView = convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.msg.setText(resultBeans.get(position).getMessage());


			// Only type "0" rows with a non-empty image URL load that image, and every other case
			// shows the launcher icon. Each branch clears the image first, so a recycled row does
			// not show its previous picture while Picasso loads.
			if (resultBeans.get(position).getType().equals("0")) {
				if (resultBeans.get(position).getImage() != null && !resultBeans.get(position).getImage().equals("")) {
					holder.imageView.setImageResource(0);
					Picasso.with(context).load(resultBeans.get(position).getImage()).into(holder.imageView);

				}else {
					holder.imageView.setImageResource(0);
					Picasso.with(context).load(R.mipmap.ic_launcher).into(holder.imageView);
				}
			}else if (resultBeans.get(position).getType().equals("1")) {
				holder.imageView.setImageResource(0);
				Picasso.with(context).load(R.mipmap.ic_launcher).into(holder.imageView);

			} else {
				holder.imageView.setImageResource(0);
				Picasso.with(context).load(R.mipmap.ic_launcher).into(holder.imageView);

			}



		// The listener is set on every bind, replacing the one left from the row's previous
		// position.
		holder.relativeLayout.setOnClickListener(v -> {
			if (resultBeans.get(position).getType().equals("0")){
				Intent intent = new Intent(context, NotificationDetailsActivity.class);
				intent.putExtra("ID",resultBeans.get(position).getId());
				context.startActivity(intent);
			}else if(resultBeans.get(position).getType().equals("2")){
				String dtCode;
				dtCode = SharedPrefrencesManager.getInstance(context)
						.getString("DTCODE", "");
				SharedPrefrencesManager.getInstance(context)
						.getString("VALIDITY", "");
				// The dialog is shown only while no code is stored under "DTCODE". Once a code
				// exists, tapping a type "2" notification does nothing.
				if (dtCode.equals("")) {
					UpdateDTCodeDialog updateDtCodeDialog = new UpdateDTCodeDialog(context, currentUser.getResult().getAccess_key());
					updateDtCodeDialog.show();
				}

			}
			else {
				Intent intent = new Intent(context, MyOrderForActivity.class);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = inflater.inflate(R.layout.notification_header, parent, false);
			holder.headerTime = convertView.findViewById(R.id.headerTime);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		setHeaderTime(resultBeans.get(position).getCreated(),holder.headerTime);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Builds a numeric day key in the default time zone. MONTH is zero-based and at most 11,
		// and DATE is at most 31, so year*10000 + month*100 + date never collides across days: day
		// 5 of the first month of year Y gives Y*10000 + 5. If parsing fails, the calendar keeps
		// the current time and the row is grouped under today.
		SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(timestampFormat.parse(resultBeans.get(position).getCreated()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// one header per calendar day
		return c.get(Calendar.YEAR) * 10000L + c.get(Calendar.MONTH) * 100L + c.get(Calendar.DATE);
	}

	class HeaderViewHolder {
		TextView headerTime;
	}

	class ViewHolder {
		TextView msg, msgTime;
		ImageView imageView;
		RelativeLayout relativeLayout;
	}


	/**
	 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into an age. Under 20 seconds gives "just now", and
	 * under a minute gives "N seconds ago". After that it counts whole minutes, then hours, then
	 * days, each truncated. For example, 45 seconds gives "45 seconds ago" and 90 minutes gives "1
	 * hours ago".
	 */
	public static void setNotificationTime(String dateTime, TextView mTextView) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getDefault());
		try {
			Date dateToCompare = format.parse(dateTime);
			// Now is formatted and then re-parsed, so it drops its milliseconds and is compared at
			// the same one-second precision as the stored time.
			Date now = format.parse(format.format(new Date(System.currentTimeMillis())));
			Calendar c1 = Calendar.getInstance();
			c1.setTime(dateToCompare);
			Calendar c2 = Calendar.getInstance();
			c2.setTime(now);

			long diff = c2.getTimeInMillis() - c1.getTimeInMillis();
			long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
			long minuts = TimeUnit.MILLISECONDS.toMinutes(diff);
			long hours = TimeUnit.MILLISECONDS.toHours(diff);
			long days = TimeUnit.MILLISECONDS.toDays(diff);
			if (seconds < 60) {
				if (seconds < 20) {
					mTextView.setText("just now");
				} else {
					mTextView.setText(seconds + " seconds ago");
				}
			} else if (minuts < 60) {
				mTextView.setText(minuts + " minutes ago");
			} else if (hours < 24) {
				mTextView.setText(hours + " hours ago");
			} else {
				mTextView.setText(days + " days ago");
			}

		} catch (android.net.ParseException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public static void setHeaderTime(String dateTime, TextView mTextView) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format1 = new SimpleDateFormat("dd MMMM yyyy");
		format.setTimeZone(TimeZone.getDefault());
		try {
			Date dateToCompare = format.parse(dateTime);
			Date now = format.parse(format.format(new Date(System.currentTimeMillis())));
			Calendar c1 = Calendar.getInstance();
			c1.setTime(dateToCompare);
			Calendar c2 = Calendar.getInstance();
			c2.setTime(now);
			// c3 is a copy of now moved back one day, so "Yesterday" is checked against the
			// previous calendar date, including across month and year boundaries.
			Calendar c3 = (Calendar) c2.clone();
			c3.add(Calendar.DATE, -1);

			if (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
					c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
					c1.get(Calendar.DATE) == c2.get(Calendar.DATE)) {
				mTextView.setText("Today");
			} else if (c1.get(Calendar.MONTH) == c3.get(Calendar.MONTH) &&
					c1.get(Calendar.YEAR) == c3.get(Calendar.YEAR) &&
					c1.get(Calendar.DATE) == c3.get(Calendar.DATE)) {
				mTextView.setText("Yesterday");
			} else {
				// Older days use "dd MMMM yyyy", which gives the full month name in the default
				// locale.
				mTextView.setText(format1.format(dateToCompare));
			}
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
