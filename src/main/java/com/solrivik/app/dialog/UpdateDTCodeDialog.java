/*
 * Collects a DT code, posts it with the access key, and handles the reply in one response
 * callback. The server reply decides the outcome: on a success status the code is written to
 * shared preferences, the optional listener is told, and the dialog closes; on any other result it
 * stays open for another try. A progress dialog covers the request from submit until a response or
 * error arrives.
 */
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
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.DialogUpdateDtCodeBinding;
import com.solrivik.app.helpers.AlertUtil;
import com.solrivik.app.helpers.AppValidator;
import com.solrivik.app.helpers.RestClient;
import com.solrivik.app.helpers.SharedPrefrencesManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the dealer for a DT code and binds it through updateDTCode. On success the code is saved
 * under pref "DTCODE", which the callers read again afterwards.
 */
public class UpdateDTCodeDialog extends Dialog {

    private Context context;
    private String accessKey;
    private DTCodeListener dtCodeListener;
    private DialogUpdateDtCodeBinding binding;
    private RestClient.ApiRequest updateDTCodeRequest;

    /**
     * Called at most once per successful submit, with the trimmed code that was just saved.
     */
    public interface DTCodeListener {
        void onUpdate(String dtCode);
    }

    public UpdateDTCodeDialog(Context context, String accessKey) {
        // With no listener, a success shows only as the saved pref and the toast.
        this(context, accessKey, null);
    }

    /**
     * context must be an Activity: the progress dialog is shown on it.
     */
    public UpdateDTCodeDialog(Context context, String accessKey, DTCodeListener dtCodeListener) {
        super(context);
        this.context = context;
        this.accessKey = accessKey;
        this.dtCodeListener = dtCodeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_update_dt_code, null, false);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.txtBtnSubmit.setOnClickListener(v -> {
            // Nothing is posted unless the field passes validation; the trimmed text is what is
            // sent and saved, so " AB1 " goes out as "AB1".
            if (AppValidator.isValid(context, binding.edtDtCode, "Please Enter DT Code")) {
                callUpdateDTCodeApi(binding.edtDtCode.getText().toString().trim());
            }
        });
    }

    private void callUpdateDTCodeApi(String dtCode) {
        // Throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        AlertUtil.showProgressDialog((Activity) context);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_key", accessKey);
        params.put("dt_code", dtCode);
        // A new request object is made on each submit, and the field holds only the most recent
        // one.
        updateDTCodeRequest = new RestClient.ApiRequest(context);
        updateDTCodeRequest.setUrl("https://203.0.113.10/api/Api/updateDTCode")
                .setMethod("POST")
                .setParams(params)
                .setTag("update dt code")
                .setResponseListener((tag, response) -> {
                    // Hidden first on every response path, so a parse failure cannot leave it on
                    // screen.
                    AlertUtil.hideProgressDialog();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Read before the status check so both outcomes show the server's
                            // message; if "message" is missing, getString throws into the catch
                            // and no toast appears.
                            String message = jsonObject.getString("message");
                            // Only a statusCode equal to AppConstant.SUCCESS_CODE saves the code;
                            // any other value leaves the pref unchanged and the dialog open.
                            if (jsonObject.getInt("statusCode") == AppConstant.SUCCESS_CODE) {
                                // Saved before the listener runs, so a listener that reads pref
                                // "DTCODE" already gets the new value.
                                SharedPrefrencesManager.getInstance(context).setString("DTCODE", dtCode);
                                AlertUtil.showToast(context, message);
                                if (dtCodeListener != null) {
                                    dtCodeListener.onUpdate(dtCode);
                                }
                                dismiss();
                            } else {
                                AlertUtil.showToast(context, message);
                            }
                        } catch (JSONException e) {
                            // A body that does not parse is only logged: the progress dialog is
                            // already gone, no toast shows, and the dialog stays open.
                            e.printStackTrace();
                        }
                    } else {
                        // A null body is treated like a failure and gets the generic error text.
                        AlertUtil.showToast(context, context.getString(R.string.error_generic));
                    }
                })
                .setErrorListener((tag, error) -> {
                    // A failed request is handled like a null body: the spinner is removed and the
                    // generic error is shown.
                    AlertUtil.hideProgressDialog();
                    AlertUtil.showToast(context, context.getString(R.string.error_generic));
                })
                .execute();
    }
}
