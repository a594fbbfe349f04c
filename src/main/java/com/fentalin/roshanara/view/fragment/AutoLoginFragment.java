/*
 * Runs a two-step member sign-in. The user enters a mobile number or a member id, the auto-login
 * presenter is asked for an OTP, and the returned code is kept in the fragment and compared with
 * six digits typed into a dialog. A match starts a profile fetch through the member-login
 * presenter. Its setMemberProfile callback then registers the device, and onSuccessfullRegister
 * stores the login flag and opens the member profile screen. Both presenters report back only
 * through the view-interface methods below, so onsentOtpSucessfully must set memCode and otp
 * before the dialog's verify button can use them.
 */
package com.fentalin.roshanara.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.model.MemberLoginResponse;
import com.fentalin.roshanara.model.autologin.CheckMobileResponse;
import com.fentalin.roshanara.model.autologin.MemberOtpResponse;
import com.fentalin.roshanara.presenter.AutoLoginPresenterImpl;
import com.fentalin.roshanara.presenter.AutologinPresenter;
import com.fentalin.roshanara.presenter.MemberLoginPresenter;
import com.fentalin.roshanara.presenter.MemberLoginPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.AutologinView;
import com.fentalin.roshanara.view.viewinterfaces.MemberLoginView;

import java.net.URLEncoder;
import java.util.Objects;

/**
 * Implements three callback interfaces, so this one fragment receives the results of both
 * presenters and the activity's back-press event.
 */
public class AutoLoginFragment extends BaseFragment implements AutologinView, OnBackPressedListener, MemberLoginView {
    Unbinder unbinder;
    AutologinPresenter autologinPresenter;
    MemberLoginPresenter memberLoginPresenter;
    /**
     * Server OTP from onsentOtpSucessfully, held as text so it can be compared with the joined
     * dialog digits.
     */
    String otp;
    /**
     * Activity content root, used as the anchor view for every snack alert shown here.
     */
    ViewGroup viewGroup;
    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.edt_mobileNo)
    AppCompatEditText edtMobileNo;

    @BindView(R.id.btn_verifyMobile)
    AppCompatButton btnVerifyMobile;
    /**
     * Member code taken from the OTP response; it is sent to the profile request and later saved
     * under membercode.
     */
    private String memCode;
    private Dialog dialog;
    private SharedPreferences notdelPreferences;
    private SharedPreferences neverdelPreferences;
    /**
     * Overwritten from et_memberId on every verify click before it is sent to the presenter.
     */
    String memberId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.autologin_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Looked up on the activity, not this fragment's view, so snack alerts attach to the whole
        // screen.
        viewGroup = getActivity().findViewById(android.R.id.content);
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // Both presenters are given this fragment as their view, so their results come back
        // through the callback methods below.
        autologinPresenter = new AutoLoginPresenterImpl(getActivity(), this);
        memberLoginPresenter = new MemberLoginPresenterImpl(getActivity(), this);
        // et_memberId has no binding annotation, so it is looked up by hand in the inflated
        // layout.
        et_memberId = view.findViewById(R.id.et_memberId);
        onClick();
        return view;

    }

    @OnClick({R.id.btn_verifyMobile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verifyMobile:
                String mobileNo = edtMobileNo.getText().toString().trim();
                memberId = et_memberId.getText().toString().trim();
                if (TextUtils.isEmpty(mobileNo) && TextUtils.isEmpty(memberId)) {
                    Toast.makeText(getActivity(), "Please enter Registered Mobile No or Member Id", Toast.LENGTH_SHORT).show();
                } else if (ConnectivityReceiverNew.isConnected()) {
                    autologinPresenter.getMemberOTP(memberId, "91" + mobileNo);
                } else {
                    // Offline: nothing is sent, and the user only sees the no-internet snack
                    // alert.
                    Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bound fields are null again, and a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onMobileNoExists(CheckMobileResponse status) {
    }

    @Override
    public void onSuccessfullLogin(MemberLoginResponse status) {

    }

    @Override
    public void onNotExistsMobileNo(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onsentOtpSucessfully(MemberOtpResponse response) {
        Toast.makeText(getActivity(), "Otp has been sent to your registerd phone number", Toast.LENGTH_SHORT).show();
        // String.valueOf turns whatever type the response uses into text, e.g. 123456 becomes
        // "123456" for the later comparison.
        this.memCode = String.valueOf(response.getMemCode());
        otp = String.valueOf(response.getOTP());
        // The dialog opens only after memCode and otp are set, because its verify handler reads
        // both.
        showOtpDialog();
    }

    @Override
    public void onNotNotSentOtp(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        // Replaces without adding to the back stack, so the main fragment takes this screen's
        // place in container_main.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    @Override
    public void onLoginError() {
        Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.err_message));
    }

    @Override
    public void setMemberProfile(MemberDetailResponse response) {
        Log.i("TAG", "onSuccessfullLogin: ppp");
        if (ConnectivityReceiverNew.isConnected()) {
            notdelPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
            neverdelPreferences = getActivity().getSharedPreferences("neverdel", Context.MODE_PRIVATE);
            String mobileNumber = Singleton.getinstance().getAuthenticatedNumber(getActivity());
            String deviceToken = Singleton.getinstance().getToken(getActivity());
            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            String memcode = response.getMemCode();
            // Stored before registration runs, so fmemcode is kept even when register later fails.
            Singleton.getinstance().saveValue(getActivity(), "fmemcode",response.getMemCode());
            String strCategory = response.getCategoryName();
            String emailID = response.getEmailID();
            // The three name parts are joined with single spaces, so an empty middle name leaves a
            // double space.
            String memberName = response.getMemberFirstName() + " " + response.getMemberMiddleName() + " " + response.getMemberLastName();
            memberLoginPresenter.register(mobileNumber, deviceToken, deviceId,
                    memcode, "1", strCategory, emailID, memberName);
            Log.d("Number>>", "Auto " + mobileNumber);
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onSuccessfullRegister() {
        hideProgress();
        // Saves the member code from the OTP response here, not the profile's code stored earlier
        // as fmemcode.
        Singleton.getinstance().saveValue(getActivity(), "membercode", memCode);
        // "1" under the member login key is the value BanquetsDescriptionFragment.setToolbar
        // checks before it shows the logout and barcode actions.
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERLOGINKEY.name(), "1");

        MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
    }

    @Override
    public void onLoginFailure(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    // Moves focus forward or back between the OTP digit fields as they are filled or cleared
    private class GenericTextWatcher implements TextWatcher {
        /**
         * The digit field this watcher is attached to; its id picks which neighbour receives
         * focus.
         */
        private View view;


        public GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {

                case R.id.edt_1:
                    if (text.length() == 1)
                        edt_digit2.requestFocus();
                    break;

                case R.id.edt_2:
                    if (text.length() == 1)
                        edt_digit3.requestFocus();
                    else if (text.length() == 0)
                        edt_digit1.requestFocus();
                    break;

                case R.id.edt_3:
                    if (text.length() == 1)
                        edt_digit4.requestFocus();
                    else if (text.length() == 0)
                        edt_digit2.requestFocus();
                    break;

                case R.id.edt_4:
                    if (text.length() == 1)
                        edt_digit5.requestFocus();
                    else if (text.length() == 0)
                        edt_digit3.requestFocus();
                    break;
                case R.id.edt_5:

                    if (text.length() == 1)
                        edt_digit6.requestFocus();
                    else if (text.length() == 0)
                        edt_digit4.requestFocus();
                    break;
                case R.id.edt_6:
                    if (text.length() == 0)
                        edt_digit5.requestFocus();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * These fields are null until initViews runs inside showOtpDialog, so makeOtp and isValid
     * depend on a dialog having been built.
     */
    EditText edt_digit1, edt_digit2, edt_digit3, edt_digit4, edt_digit5, edt_digit6;
    EditText et_memberId;

    /**
     * Builds a new dialog for each OTP response. initViews must run before otpTextChangeListenr,
     * because the watchers are attached to the views it finds.
     */
    private void showOtpDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_dialog_screen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A transparent window background lets the layout's own background show; it is applied
            // only on API 19 and above.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Width fills the screen and height wraps the dialog content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews(dialog);
        otpTextChangeListenr();
        // Looked up in the dialog, so this is the dialog's own button with that id, not the
        // fragment's bound one.
        Button btn_verifyMobile = dialog.findViewById(R.id.btn_verifyMobile);
        btn_verifyMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    // The dialog closes before the code is compared, so after an "Invalid OTP"
                    // toast a new OTP request reopens it.
                    dialog.dismiss();
                    Log.i("TAG", "showOtpDialog: " + makeOtp());
                    // Case is ignored. Server "123456" against fields 1,2,3,4,5,6 joined by
                    // makeOtp matches and starts the profile fetch, which continues in
                    // setMemberProfile.
                    if (otp.equalsIgnoreCase(AutoLoginFragment.this.makeOtp())) {
                        if (ConnectivityReceiverNew.isConnected()) {
                            memberLoginPresenter.getMemberProfileData(memCode.toString());
                        } else {
                            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                        }
                    } else {
                        Toast.makeText(getActivity(), "Invalid OTP", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.enter_otp, Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    private boolean isValid() {
        // Only the joined length is checked, so fields "12","3","4","5","6","" also total six and
        // pass.
        String otp = makeOtp();
        if (otp.length() == 6)
            return true;
        else
            return false;
    }

    private String makeOtp() {
        // Concatenates the six fields in order with no separator; empty fields add nothing.
        return edt_digit1.getText().toString() + edt_digit2.getText().toString() + edt_digit3.getText().toString() +
                edt_digit4.getText().toString() + edt_digit5.getText().toString() + edt_digit6.getText().toString();
    }

    public String getOtp() {
        return makeOtp();
    }

    private void initViews(Dialog dialog) {
        edt_digit1 = dialog.findViewById(R.id.edt_1);
        edt_digit2 = dialog.findViewById(R.id.edt_2);
        edt_digit3 = dialog.findViewById(R.id.edt_3);
        edt_digit4 = dialog.findViewById(R.id.edt_4);
        edt_digit5 = dialog.findViewById(R.id.edt_5);
        edt_digit6 = dialog.findViewById(R.id.edt_6);
    }

    private void otpTextChangeListenr() {
        // Each field gets its own watcher instance, because a watcher decides where focus goes
        // from the view it was built with.
        edt_digit1.addTextChangedListener(new GenericTextWatcher(edt_digit1));
        edt_digit2.addTextChangedListener(new GenericTextWatcher(edt_digit2));
        edt_digit3.addTextChangedListener(new GenericTextWatcher(edt_digit3));
        edt_digit4.addTextChangedListener(new GenericTextWatcher(edt_digit4));
        edt_digit5.addTextChangedListener(new GenericTextWatcher(edt_digit5));
        edt_digit6.addTextChangedListener(new GenericTextWatcher(edt_digit6));

    }

    private void onClick() {
    }
}
