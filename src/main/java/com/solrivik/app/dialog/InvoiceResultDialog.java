/*
 * Builds its content in onCreate from the points string and product count passed to the
 * constructor, then waits for one of two buttons. Each button calls the listener with true and
 * then dismisses the dialog, so the caller chooses what comes next.
 */
package com.solrivik.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.solrivik.app.R;
import com.solrivik.app.databinding.DialogInvoiceResultBinding;
import com.solrivik.app.listener.DialogClickListener;

/**
 * Result of an uploaded invoice: the points awarded and how many products were accepted.
 * txtBtnNext goes on to the scan history (onFistClick), txtBtnScanMore stays to scan again
 * (OnSecondClick).
 */
public class InvoiceResultDialog extends Dialog {

    private Context context;
    private String userAwardPoints;
    private int totalProduct;
    private DialogClickListener dialogClickListener;
    private DialogInvoiceResultBinding binding;

    public InvoiceResultDialog(Context context, String userAwardPoints, int totalProduct, DialogClickListener dialogClickListener) {
        super(context);
        this.context = context;
        this.userAwardPoints = userAwardPoints;
        this.totalProduct = totalProduct;
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_invoice_result, null, false);
        setContentView(binding.getRoot());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Example: totalProduct 3 shows "3 products scanned successfully".
        binding.txtItemSuccess.setText(totalProduct + " products scanned successfully");
        // Concatenation turns a null userAwardPoints into the text "null points" instead of
        // failing.
        binding.txtPoints.setText(userAwardPoints + " points");

        binding.txtBtnNext.setOnClickListener(v -> {
            // The callback runs before dismiss; a null listener throws NullPointerException on the
            // click.
            dialogClickListener.onFistClick(true);
            dismiss();
        });
        binding.txtBtnScanMore.setOnClickListener(v -> {
            dialogClickListener.OnSecondClick(true);
            dismiss();
        });
    }
}
