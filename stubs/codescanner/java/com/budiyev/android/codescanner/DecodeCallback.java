// Stand-in for the camera QR scanner library (com.budiyev.android:code-scanner); there is no camera here.
package com.budiyev.android.codescanner;

import android.support.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
