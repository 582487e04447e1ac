/*
 * Shows a list of scanned strings in reverse order, numbered and in alternating row colours. It
 * keeps a reference to the list given at construction, so changes to that list show once the
 * adapter is notified.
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

import java.util.ArrayList;
import java.util.List;

public class ScanItemAdapter extends RecyclerView.Adapter<ScanItemAdapter.ViewHolder> {
    private Context context;

    private LayoutInflater inflater;


    /**
     * The empty starting list is replaced by the constructor's argument.
     */
    private List<String> resultBeans = new ArrayList<>();

    public ScanItemAdapter(Context context, List<String> resultBeans) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resultBeans = resultBeans;

    }


    @NonNull
    @Override
    public ScanItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_scan_product, parent, false);

        return new ScanItemAdapter.ViewHolder(view);
    }

    /**
     * Example: with three items, position 0 shows "3.  " and the item at index 2, and position 2
     * shows "1.  " and the item at index 0.
     */
    @Override
    public void onBindViewHolder(@NonNull ScanItemAdapter.ViewHolder holder, int position) {

        // items are listed newest first, numbered from the total count downwards
        holder.txtProductName.setText(resultBeans.size() - position + ".  " + resultBeans.get(resultBeans.size() - ((position)+1)));

        // Colours follow the row's position rather than the item, so the stripes stay alternating
        // whatever order the data is in.
        if (position % 2 == 0) {
            holder.rl.setBackgroundColor(context.getResources().getColor(R.color.tab_text_selected));

        } else {
            holder.rl.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return resultBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl;
        TextView txtProductName;

        ViewHolder(View view) {
            super(view);
            rl =  view.findViewById(R.id.rlLayout);
            txtProductName = view.findViewById(R.id.txtProductName);
        }
    }
}
