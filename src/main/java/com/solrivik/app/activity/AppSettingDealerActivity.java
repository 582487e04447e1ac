/*
 * Shows the account settings screen. It reads the stored login JSON, DT code and user type from
 * shared preferences, and hides the DT-code binding row unless the user type is exactly "user". It
 * then shows either the bound code or a prompt to bind one. Tapping the bind text opens
 * UpdateDTCodeDialog with the CurrentUser access key, and the change-password text opens
 * ChangePasswordActivity. onResume re-reads the DT code, so a newly stored code appears when the
 * screen returns to the front.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.databinding.ActivityAppSettingDealerBinding;
import com.solrivik.app.dialog.UpdateDTCodeDialog;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.SharedPrefrencesManager;
import com.solrivik.app.model.CurrentUser;
import com.solrivik.app.model.CurrentVendor;
import com.google.gson.Gson;

public class AppSettingDealerActivity extends AppCompatActivity {
    private ActivityAppSettingDealerBinding binding;
    private String Dtcode;
    private CurrentUser currentUser;
    private CurrentVendor currentVendor;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_app_setting_dealer);
        // Both CurrentUser and CurrentVendor are parsed from the same "loginResponse" JSON. The
        // bind click later reads the access key from currentUser.
        currentUser = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse",""),CurrentUser.class);
        Dtcode=SharedPrefrencesManager.getInstance(this).getString("DTCODE","");
        currentVendor = new Gson().fromJson(SharedPrefrencesManager.getInstance(this).getString("loginResponse",""), CurrentVendor.class);
        userType = SharedPrefrencesManager.getInstance(this).getString("userTYpe", "");

        // DT code binding is only offered to users of type "user"
        if (userType.equals("")){
            binding.llDTbinding.setVisibility(View.GONE);
        }else {
            // This branch is empty on purpose, so for "user" the row keeps the visibility set in
            // the layout.
            if (userType.equals("user")){

            }else {
                binding.llDTbinding.setVisibility(View.GONE);
            }
        }
        if(Dtcode==null||Dtcode.equals("")){
            binding.dtCode.setText("No DT Code Bind");
            binding.txtBind.setText("Bind");
        }
        else {
            binding.dtCode.setText("DT Code is "+Dtcode);
        }
        binding.txtBind.setOnClickListener(v->{
            UpdateDTCodeDialog ui= new UpdateDTCodeDialog(this,currentUser.getResult().getAccess_key());
            ui.show();
        });
        binding.txtChangePassword.setOnClickListener(v->{
            AppUtilis.goToActivity(this,ChangePasswordActivity.class);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This repeats the onCreate display logic because onCreate runs once, while a code saved
        // through the dialog only shows up on the next resume.
        Dtcode=SharedPrefrencesManager.getInstance(this).getString("DTCODE","");
        if(Dtcode==null||Dtcode.equals("")){
            binding.dtCode.setText("No DT Code Bind");
            binding.txtBind.setText("Bind");
        }
        else {
            binding.dtCode.setText("DT Code is "+Dtcode);
        }
    }
}
