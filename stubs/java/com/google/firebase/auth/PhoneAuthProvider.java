// Stand-in for Firebase Auth's PhoneAuthProvider (a sign-in service, not served here). No SMS is
// sent: for each request it issues a verification id and a random 6-digit code, hands the code on
// as the SMS would by writing it to the log (tag "FirebaseAuthStandIn", message
// "SMS to <number>: code <6 digits> for verification id <id>"), then answers on the main looper
// with onCodeSent, and with onCodeAutoRetrievalTimeOut once the timeout has passed.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final String TAG = "FirebaseAuthStandIn";
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private final SecureRandom random = new SecureRandom();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** verification id -> {verified number, issued code} */
    private final Map<String, String[]> issued = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, final Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        final String number = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s()-]", "");
        if (!number.matches("\\+[1-9][0-9]{6,14}")) {
            final FirebaseException e = new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect: " + phoneNumber);
            post(activity, new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(e);
                }
            }, 0);
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        synchronized (issued) {
            issued.put(verificationId, new String[]{number, code});
        }
        Log.i(TAG, "SMS to " + number + ": code " + code + " for verification id " + verificationId);
        post(activity, new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        }, 0);
        post(activity, new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, unit.toMillis(timeout));
    }

    /** The verified number when the credential's code is the one issued for its id, else null. */
    String numberFor(PhoneAuthCredential credential) {
        String[] entry;
        synchronized (issued) {
            entry = issued.get(credential.verificationId);
        }
        return entry != null && entry[1].equals(credential.getSmsCode()) ? entry[0] : null;
    }

    // Callbacks are bound to the activity: none reaches it once it is finishing.
    private void post(final Activity activity, final Runnable callback, long delayMillis) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    callback.run();
                }
            }
        }, delayMillis);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
