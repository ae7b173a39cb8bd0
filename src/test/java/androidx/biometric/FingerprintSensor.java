package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Plays the fingerprint sensor, which Robolectric has not: hands a recognised finger to the
 * callback that the app gave its BiometricPrompt.
 */
public final class FingerprintSensor {
    public static void recognise(FragmentActivity activity) {
        new ViewModelProvider(activity).get(BiometricViewModel.class).getClientCallback()
                .onAuthenticationSucceeded(new BiometricPrompt.AuthenticationResult(null,
                        BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
    }
}
