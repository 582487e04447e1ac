package com.solrivik.app.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Common parent of MyOrderForActivity and NotificationActivity. It adds nothing to
 * AppCompatActivity yet.
 */
public class BaseActivity extends AppCompatActivity {
}
