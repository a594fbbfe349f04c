// Stand-in for Firebase Auth's FirebaseAuth (a sign-in service, not served here): signs in with a
// phone credential only when its code is the one PhoneAuthProvider issued for that verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String number = PhoneAuthProvider.getInstance().numberFor(credential);
        if (number == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code is invalid for this verification id."));
        }
        return Tasks.forResult(new AuthResult(new FirebaseUser(number)));
    }
}
