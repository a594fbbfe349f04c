/*
 * Runs a two-step phone sign-in screen: the user types a number, Firebase sends a one-time code,
 * and that code, typed or picked up by Firebase, is turned into a credential and signed in.
 * onCreate binds the views and builds the verification callbacks in verifyPhone before any click
 * can arrive, because authenticatePhone hands those callbacks to PhoneAuthProvider. onCodeSent
 * stores the verification ID that the submit button needs and swaps the number layout for the code
 * layout. After a successful Firebase sign-in the number goes to the register presenter. The
 * presenter's onSuccessfullRegister callback saves the user ID and number and opens
 * MainActivityFirst, while its onError callback shows the error.
 */
package com.fentalin.roshanara.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Iconstant;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.model.RegisterResponse;
import com.fentalin.roshanara.presenter.RegisterPresenter;
import com.fentalin.roshanara.presenter.RegisterPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.base.BaseActivity;
import com.fentalin.roshanara.view.viewinterfaces.RegisterView;

import java.util.concurrent.TimeUnit;

public class PhoneAuthenticationActivity extends BaseActivity implements Iconstant, RegisterView {
    CountryCodePicker ccp;
    EditText phonenumberEdit;
    /**
     * phoneNumber is first read from the edit box on submit, then replaced by the number Firebase
     * reports for the signed-in user; that later value is what registration and the saved
     * preferences use. deviceType is written to the neverdel store under tokenn on registration.
     */
    String phoneNumber,deviceType;
    RegisterPresenter registerPresenter;
    /**
     * Two stores are used: notdel gets the user ID and phn_reg, which SplashScreen reads to decide
     * whether this screen is needed, and neverdel gets tokenn.
     */
    private SharedPreferences neverdelPreferences;
    private SharedPreferences.Editor editor,neverdelEditor;

    /**
     * Mirrors the country picker's validity verdict for the typed number, updated by the listener
     * set in registerCarrierEditText.
     */
    boolean numberValid = false;
    Button sendConfCodeBtn;
    SharedPreferences notdelPreferences;
    private static final String TAG = PhoneAuthenticationActivity.class.getSimpleName();
    private FirebaseAuth mAuth;

    private TextView tvotpconfirmation;

    ViewGroup viewGroup;

    @BindView(R.id.logoimage)
    ImageView logoimage;

    @BindView(R.id.phonelayout)
    LinearLayout phoneLayout;

    @BindView(R.id.otpEdit)
    EditText otpEdit;

    @BindView(R.id.otplayout)
    LinearLayout otplayout;

    @BindView(R.id.submit_button)
    Button submitButton;

    @BindView(R.id.resendButton)
    TextView resendButton;


    /**
     * Set by onCodeSent; the submit button and the text watcher build a credential only once it is
     * non-empty.
     */
    private String mVerificationId;

    /**
     * Built once by verifyPhone in onCreate and passed to every verifyPhoneNumber call.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Kept from onCodeSent alongside the verification ID.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_auth                                                                                                                                                         );
        ButterKnife.bind(this);
        // These three views are looked up by hand, while ButterKnife fills the annotated fields.
        sendConfCodeBtn = findViewById(R.id.sendConfCodeBtn);
        phonenumberEdit = findViewById(R.id.phonenumberEdit);
        ccp = findViewById(R.id.ccp);


        notdelPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);
        neverdelPreferences = getSharedPreferences("neverdel", Context.MODE_PRIVATE);
        FirebaseApp.initializeApp(this);
        editor = notdelPreferences.edit();
        neverdelEditor = neverdelPreferences.edit();
        // Resend stays unclickable until onCodeAutoRetrievalTimeOut reports that the
        // auto-retrieval window has ended.
        resendButton.setClickable(false);


        tvotpconfirmation = findViewById(R.id.tvotpconfirmation);
        // The content root is the parent view for snackbar alerts.
        viewGroup = findViewById(android.R.id.content);
        // The presenter reports back to this activity through the RegisterView methods
        // onSuccessfullRegister and onError.
        registerPresenter = new RegisterPresenterImpl(this, this);


        FirebaseApp.initializeApp(this);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        // The callbacks must exist before any click reaches authenticatePhone, which passes
        // mCallbacks to Firebase.
        verifyPhone();
    }

    @OnClick({R.id.sendConfCodeBtn, R.id.resendButton,R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resendButton:
                Log.i(TAG, "onViewClicked: "+resendButton.isClickable());
                // A new code is requested only after the auto-retrieval timeout has made the
                // button clickable.
                if (resendButton.isClickable()) {
                    Singleton.getinstance().hideSoftKeyboard(this, view);
                    showProgress();
                    authenticatePhone();
                }
                break;
            // Sends the first code; authenticatePhone shows progress itself only when the number
            // passes validation.
            case R.id.sendConfCodeBtn:

                Singleton.getinstance().hideSoftKeyboard(this, view);

                authenticatePhone();

                break;
            case R.id.submit_button:

                Singleton.getinstance().hideSoftKeyboard(this, view);

                // Spaces are stripped from the typed number, though registration later uses the
                // number Firebase returns instead.
                phoneNumber = phonenumberEdit.getText().toString().trim().replace(" ","");
                Log.d("Number123", phoneNumber);

                String otpValue = otpEdit.getText().toString().trim();

                // A code is exchanged only if it has exactly six characters and onCodeSent has
                // already stored a verification ID; for example "12345", or any code entered
                // before onCodeSent runs, only marks the field with an error.
                if ((otpValue.length() == 6) && !TextUtils.isEmpty(mVerificationId)) {
                    showProgress();
                    signInWithPhoneAuthCredential(PhoneAuthProvider.getCredential(mVerificationId, otpValue));
                } else {
                    otpEdit.setError("Please edit 6 digits otp");
                    otpEdit.requestFocus();
                }

                break;
        }
    }

    private void authenticatePhone() {
        // International form of the number: picker code +91 with typed 9876543210 gives
        // +919876543210.
        String phno = ccp.getSelectedCountryCodeWithPlus() + phonenumberEdit.getText().toString().trim();
        Log.i(TAG, "authenticatePhone: "+phno);
        // Only the typed local part is validated, not the combined string with the country code.
        if (valid(phonenumberEdit.getText().toString().trim())) {
            Log.i(TAG, "authenticatePhone: "+"valid");
            tvotpconfirmation.setText("One Time Password(OTP) has been sent to your phone number " + phno + " , Please enter the same here to login.");

            showProgress();

            // Firebase answers through mCallbacks with onCodeSent, onVerificationCompleted or
            // onVerificationFailed; the 60-second value is the auto-retrieval window after which
            // onCodeAutoRetrievalTimeOut enables resend.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(
                    phno,        // Phone number to verify
                    60,                 // Timeout duration
                    TimeUnit.SECONDS,   // Unit of timeout
                    this,               // Activity (for callback binding)
                    mCallbacks);        // OnVerificationStateChangedCallbacks
        }

    }

    /**
     * Accepts any non-empty string of 7 to 15 characters inclusive and does not check the
     * characters themselves, so "abcdefg" passes while "123456" fails. Each failure marks the
     * field and moves focus to it.
     */
    private boolean valid(String phno) {
        if (TextUtils.isEmpty(phno)) {
            phonenumberEdit.setError("Please enter Phone Number.");
            phonenumberEdit.requestFocus();
            return false;
        } else if (phno.length() < 7 || phno.length() > 15) {
            phonenumberEdit.setError("Please enter Valid Phone Number.");
            phonenumberEdit.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Only builds the callback object; nothing is sent to Firebase until authenticatePhone runs.
     */
    private void verifyPhone(){
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verification without
                //     user action.
                Log.d(TAG, "onVerificationCompleted:" + credential);

                // Update the UI and attempt sign in with the phone credential
                otpEdit.setText(credential.getSmsCode());
                // Signs in straight away, so the user does not have to press submit.
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                hideProgress();
                Log.w(TAG, "onVerificationFailed", e);

                // Show a message and update the UI
                phonenumberEdit.setError(e.getLocalizedMessage());
                // These specific messages overwrite the localized message set just above; other
                // failure types keep it.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    phonenumberEdit.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                Log.d(TAG, "onCodeSent:" + verificationId);
                hideProgress();
                // Save verification ID and resending token so we can use them later
                mVerificationId = verificationId;
                mResendToken = token;
                // Hiding the number layout and showing the code layout moves the user to step two;
                // onBackPressed reverses this.
                phoneLayout.setVisibility(View.GONE);
                otplayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                // Resend becomes usable, and is drawn in black, only after the auto-retrieval
                // window passes.
                resendButton.setClickable(true);
                resendButton.setTextColor(getResources().getColor(R.color.colorBlack));
            }
        };


    }

    /**
     * Exchanges the credential with Firebase; on success it passes the number Firebase returns to
     * the presenter for backend registration, which answers through onSuccessfullRegister or
     * onError. Progress shown before the call is hidden on the failure paths here, or later by
     * onError.
     */
    private void signInWithPhoneAuthCredential(final PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // The number is taken from the Firebase user rather than the edit box, so
                        // it is in Firebase's international format.
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            phoneNumber = task.getResult().getUser().getPhoneNumber();
                            // The device's Android ID is sent as one of the registration fields.
                            String androidId = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            neverdelPreferences = getSharedPreferences("neverdel", Context.MODE_PRIVATE);

                            if (ConnectivityReceiverNew.isConnected()) {
                                // Registration runs only while connected.
                                registerPresenter.registerUser("1", phoneNumber, "Android", androidId, "", "0", "", "", "");
                                Log.d("Number>>", "PhoneAuth OTP "+phoneNumber);
                            } else {
                                // Without a connection, progress is cleared and a snackbar shown;
                                // the user is then signed in to Firebase but not registered with
                                // the backend.
                                hideProgress();
                                Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            }


                        } else {
                            // Sign in failed, display a message and update the UI
                            hideProgress();
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            // Only an invalid code gets a field error; other failures just hide
                            // progress and log.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                                otpEdit.setError("Invalid code.");
                            }
                        }
                    }
                });
    }

    /**
     * Adds a watcher that signs in as soon as the sixth character is typed, with the same checks
     * as the submit button.
     */
    void textWatcher() {

        otpEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    Log.d(TAG, "afterTextChanged: " + s);
                    if ((s.length() == 6) && !TextUtils.isEmpty(mVerificationId)) {
                        signInWithPhoneAuthCredential(PhoneAuthProvider.getCredential(mVerificationId, s.toString()));
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {

        // Back from the code step returns to the number step instead of leaving; a second back
        // then leaves the activity.
        if (otplayout.getVisibility() == View.VISIBLE) {
            otplayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public void onSuccessfullRegister(RegisterResponse registerResponse) {
        Log.d("called>>>>", "onSuccessfullRegister"+phoneNumber);

        editor.putString("user_id", registerResponse.getUserId());
        editor.putString("phn_reg", phoneNumber);
        neverdelEditor.putString("tokenn",deviceType);
        editor.commit();
        Singleton.getinstance().saveValue(this, "PHONENUMBER", phoneNumber);
        Singleton.getinstance().saveValue(this, Singleton.Keys.USER_ID.name(), registerResponse.getUserId());
        Singleton.getinstance().saveAuthenticatedNumber(this,phoneNumber);

        Intent i = new Intent(this, MainActivityFirst.class);
        // CLEAR_TOP removes any activities above an existing MainActivityFirst in the task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();



    }

    @Override
    public void onError(String error) {
        // Called by the presenter when registration fails; clears the progress shown before
        // sign-in.
        hideProgress();
        Toast.makeText(this,error,Toast.LENGTH_LONG).show();
    }

    /**
     * Links the picker to the number field so it can format the number and push validity changes
     * into numberValid.
     */
    private void registerCarrierEditText() {
        ccp.registerCarrierNumberEditText(phonenumberEdit);

        ccp.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean validCarrierNumber) {
                if (validCarrierNumber)
                    numberValid = true;
                else
                    numberValid = false;
            }
        });

    }
}
