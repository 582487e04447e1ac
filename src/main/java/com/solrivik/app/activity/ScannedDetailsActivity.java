package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solrivik.app.R;
import com.solrivik.app.adapter.ScannedProductPagerAdapter;
import com.solrivik.app.databinding.ActivityScannedDetailsBinding;

/**
 * The dealer's scan history in three tabs: all, success and failure.
 */
public class ScannedDetailsActivity extends AppCompatActivity {

    // The history fragments use it as their adapters' Context, so it is set before the pager.
    public static ScannedDetailsActivity instance;
    private ActivityScannedDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanned_details);

        ScannedProductPagerAdapter adapter = new ScannedProductPagerAdapter(getSupportFragmentManager(), binding.tabLayout);
        binding.viewPager.setAdapter(adapter);
        // All three pages are made at once, so every tab gets its label from getItem.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
