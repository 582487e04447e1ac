package com.solrivik.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.solrivik.app.R;
import com.solrivik.app.databinding.DialogOrderPlaceBinding;

/**
 * Confirms a placed order. txtBtnNext closes the dialog and the checkout screen that opened it.
 */
public class OrderSuccessDialog extends Dialog {

    private Context context;
    private DialogOrderPlaceBinding binding;

    /**
     * context must be the Activity to finish when the dialog is closed.
     */
    public OrderSuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_order_place, null, false);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.imgDone.startRippleAnimation();
        binding.txtBtnNext.setOnClickListener(v -> {
            dismiss();
            ((Activity) context).finish();
        });
    }
}
