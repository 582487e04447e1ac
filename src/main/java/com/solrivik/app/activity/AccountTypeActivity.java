/*
 * Entry screen that asks whether the user is a dealer or a distributor and opens the matching
 * login screen. onCreate inflates the layout through data binding and registers this activity as
 * the click listener for both cards. onClick then tells the two cards apart by comparing the
 * clicked view with the binding's fields.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.databinding.ActivityAccountTypeBinding;
import com.solrivik.app.helpers.AppUtilis;

public class AccountTypeActivity extends AppCompatActivity implements View.OnClickListener {


    private ActivityAccountTypeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_account_type);

        setOnClick();
    }


    private void setOnClick() {
        binding.cdDealer.setOnClickListener(this);
        binding.cdDistributor.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view == binding.cdDealer){
            AppUtilis.goToActivity(this,LoginDealerActivity.class);
        }else if (view == binding.cdDistributor){

            AppUtilis.goToActivity(this,LoginDistributorActivity.class);
        }
    }
}
