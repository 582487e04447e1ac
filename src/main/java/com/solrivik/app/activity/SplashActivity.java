/*
 * Waits AppConstant.SPLASH_TIME_OUT on the main looper, then picks the next screen from shared
 * preferences and finishes itself so that back does not return here. The tutorial flag is checked
 * first, so even a logged-in user sees the tutorial until it is marked as seen. After that,
 * IS_LOGIN with a USER_TYPE of "user" goes to the dealer home, and any other type goes to the
 * distributor home.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivitySplashBinding;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.SharedPrefrencesManager;

/**
 * Launcher. After a short delay it opens the tutorial on first start, then the home screen of the
 * logged-in user type, or the account type choice when nobody is logged in.
 */
public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            SharedPrefrencesManager prefs = SharedPrefrencesManager.getInstance(this);
            if (!prefs.getBoolean(AppConstant.TUTORIAL_VIEW_STATUS, false)) {
                AppUtilis.goToActivity(this, TutorialActivity.class);
            } else if (prefs.getBoolean(AppConstant.IS_LOGIN, false)) {
                // A missing type defaults to the empty string, which is not "user", so it falls
                // through to the distributor home.
                if (prefs.getString(AppConstant.USER_TYPE, "").equals("user")) {
                    AppUtilis.goToActivity(this, HomeForDealerActivity.class);
                } else {
                    AppUtilis.goToActivity(this, HomeForDistributorActivity.class);
                }
            } else {
                AppUtilis.goToActivity(this, AccountTypeActivity.class);
            }
            finish();
        }, AppConstant.SPLASH_TIME_OUT);
    }
}
