// Stand-in for Firebase Auth's FirebaseUser (a sign-in service, not served here): the user a phone
// sign-in gives, known by the number that was verified.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
