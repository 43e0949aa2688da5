// Stand-in for lib_zxing's CaptureActivity (com.uuzuche.lib_zxing.activity): no camera here, it returns the text set in scannedText.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** What the next "scan" reads (a QR code's text); null means nothing was recognised. */
    public static volatile String scannedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = scannedText;
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", text != null ? 1 : 2);   // 1 success, 2 failed
        bundle.putString("result_string", text != null ? text : "");
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
