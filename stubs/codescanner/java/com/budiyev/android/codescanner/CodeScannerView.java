// Stand-in for the camera QR scanner library (com.budiyev.android:code-scanner); there is no camera here.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {

    private CodeScanner codeScanner;

    public CodeScannerView(@NonNull Context context) {
        super(context);
    }

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void setCodeScanner(CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }

    // Plays the camera's part: hands the text to the attached scanner's decode callback while its preview runs.
    public void simulateScan(String text) {
        if (codeScanner != null)
            codeScanner.decode(text);
    }
}
