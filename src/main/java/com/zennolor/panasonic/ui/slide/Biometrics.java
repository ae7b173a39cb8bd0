/*
 * Screen for turning biometric login on or off. On creation it reads saved preferences to show the
 * member name, preset the switch and hide the option for Google or Facebook logins, then prepares
 * a BiometricPrompt. Turning the switch on starts authentication. The prompt callbacks then store
 * "1" or "0" under the "biometric" key and set the switch to match. Turning it off stores "0" at
 * once.
 */
package com.zennolor.panasonic.ui.slide;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.application.MyApplication;
import com.zennolor.panasonic.utils.AppUtils;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import java.util.concurrent.Executor;

public class Biometrics extends AppCompatActivity {
    @BindView(R.id.tvBioMemberName)
    TextView tvBioMemberName;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.lybio)
    LinearLayout lybio;
    /**
     * The executor and prompt are created once in onCreate and reused by each switch click.
     */
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_biometrics);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getAppContext());
        // The member name is shown only when a non-empty "Encrypt" value is saved; otherwise the
        // text view keeps its layout default.
        String token = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("Encrypt");
        if (token != null && !token.equals("")) {
            String name = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("test");
            tvBioMemberName.setText(name);
        }

        String bio = new SharedPreferencesUtils(this).getValue("biometric");
        // When no "biometric" value is saved, the switch keeps its layout default state.
        if (bio != null && !bio.equals("")) {
            if (bio.equals("1")) {
                switch1.setChecked(true);
            } else {
                switch1.setChecked(false);
            }
        }

        String login = new SharedPreferencesUtils(this).getValue("login");
        if (login != null && !login.equals("")) {
            // Only the exact strings "Google" and "Facebook" hide the option; any other non-empty
            // value shows it, and an empty value leaves the layout default.
            if (login.equals("Google") || login.equals("Facebook")) {
                lybio.setVisibility(View.GONE);
            } else {
                lybio.setVisibility(View.VISIBLE);
            }
        }

        // The main-thread executor runs the callbacks on the UI thread, which lets them update
        // switch1 directly.
        executor = ContextCompat.getMainExecutor(this);

        biometricPrompt = new BiometricPrompt(Biometrics.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // No enrolled biometrics asks for the device setting; any other error, including
                // cancel, shows the generic message.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    Toast.makeText(getApplicationContext(),
                            "請前往手機設定開啟(臉部/指紋)辨識功能", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "已取消指紋辨識設定", Toast.LENGTH_SHORT).show();
                }
                // Any error, including the user cancelling, leaves biometrics off, both in storage
                // and on the switch.
                new SharedPreferencesUtils(Biometrics.this).setValue("biometric", "0");
                switch1.setChecked(false);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(getApplicationContext(),
                        "Authentication succeeded!", Toast.LENGTH_SHORT).show();
                // Success is the only place that stores "1", so the flag is set only after a real
                // match.
                new SharedPreferencesUtils(Biometrics.this).setValue("biometric", "1");
                switch1.setChecked(true);

            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected attempt stores "0" and unchecks the switch. A later success in the
                // same prompt sets both back to on.
                super.onAuthenticationFailed();
                Toast.makeText(getApplicationContext(), "Authentication failed",
                        Toast.LENGTH_SHORT).show();
                new SharedPreferencesUtils(Biometrics.this).setValue("biometric", "0");
                switch1.setChecked(false);
            }
        });

        // A negative button text is needed here, because the builder rejects a prompt that has
        // neither one nor device-credential fallback.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("將指紋辨識用於 Panasonic 家電")
                .setSubtitle("請感應指紋")
                .setNegativeButtonText("取消")
                .build();
    }

    @OnClick(R.id.ibNewsContentBack)
    public void combackHome() {
        finish();
    }

    /**
     * The switch has already flipped when the click arrives, so isChecked gives the new state. A
     * switch turned on stays checked until a callback confirms it or turns it off.
     */
    @OnClick(R.id.switch1)
    public void switchopen() {
        AppUtils.ga(mFirebaseAnalytics, "帳戶安全button", "臉部/指紋辨識");
        if (switch1.isChecked()) {
            biometricPrompt.authenticate(promptInfo);
        } else {
            new SharedPreferencesUtils(Biometrics.this).setValue("biometric", "0");
        }
    }
}
