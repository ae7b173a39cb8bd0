package com.zennolor.panasonic.ui.home.qrcode;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennolor.panasonic.R;

/**
 * Shows the text of a scanned code, handed over in the extra "key".
 */
public class QrcodeContent extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_content);
        ((TextView) findViewById(R.id.tvQrcodeContent)).setText(getIntent().getStringExtra("key"));
    }
}
