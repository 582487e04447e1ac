/*
 * Shows the terms layout and reports which button was pressed through one ItemClickListener
 * callback, then dismisses itself. Visibility of the bind button is fixed in onCreate from the
 * showBind flag given at construction.
 */
package com.solrivik.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.solrivik.app.R;
import com.solrivik.app.databinding.DialogScanResultBinding;
import com.solrivik.app.listener.ItemClickListener;

/**
 * Shows the terms and conditions. txtBind, the bind button shown only when showBind is true,
 * reports 0 and txtBtnNext reports 1; the caller decides what each means.
 */
public class TermsAndConditionDialog extends Dialog {

    private Context context;
    private boolean showBind;
    private ItemClickListener itemClickListener;
    private DialogScanResultBinding binding;

    public TermsAndConditionDialog(Context context, boolean showBind, ItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.showBind = showBind;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView; a window feature requested after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_scan_result, null, false);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // GONE rather than INVISIBLE, so a hidden bind button also gives up its space in the
        // layout.
        binding.txtBind.setVisibility(showBind ? View.VISIBLE : View.GONE);
        binding.txtBtnNext.setOnClickListener(v -> {
            // The numbers 1 and 0 are the only way the listener can tell the two buttons apart, so
            // both sides must use the same values.
            itemClickListener.onItemClick(1);
            dismiss();
        });
        binding.txtBind.setOnClickListener(v -> {
            // As with the other button, the listener runs first and the dialog closes after it.
            itemClickListener.onItemClick(0);
            dismiss();
        });
    }
}
