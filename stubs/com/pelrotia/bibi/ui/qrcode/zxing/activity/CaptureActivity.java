// Stand-in for the zxing-based QR scanner screen (camera device; no scanner source in the tree).
// It cannot decode frames here: it finishes with RESULT_CANCELED. Its caller reads a scan result
// through onActivityResult (ACTION_REQUEST_TYPE / ACTION_REQUEST_DATA extras).
package com.pelrotia.bibi.ui.qrcode.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
