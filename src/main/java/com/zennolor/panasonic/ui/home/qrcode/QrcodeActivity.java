package com.zennolor.panasonic.ui.home.qrcode;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The camera scan screen for product registration; its result goes back to MainActivity.
 */
public class QrcodeActivity extends CaptureActivity {
}
