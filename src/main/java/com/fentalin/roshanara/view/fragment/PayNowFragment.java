/*
 * Opens a payment page in a WebView, with the member's billing details and outstanding balance
 * filled in. onCreateView binds the views with ButterKnife and copies the cached member profile
 * (MEMBERPROFILEDATA) into the billing fields. When the device is connected, it asks
 * MemberProfilePresenter for the balance of the stored member code. The presenter replies through
 * setMemberBalance, which works out the amount, builds a query string from URL-encoded fields and
 * loads it. While online, back needs two presses before returning to MemberProfileFragment; retry
 * builds a fresh instance.
 */
package com.fentalin.roshanara.view.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.MemberBalanceResponse;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.presenter.MemberProfilePresenter;
import com.fentalin.roshanara.presenter.MemberProfilePresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.MemberProfileView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayNowFragment extends BaseFragment implements OnBackPressedListener, MemberProfileView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.loaderWebView)
    LinearLayout loaderWebView;
    /**
     * Left as "" if the balance response reports failure, so the page URL then carries an empty
     * amount.
     */
    String amount = "";
    String country = "";
    String zip = "";
    String mobile = "";
    /**
     * Filled only when a cached profile exists; otherwise these stay null until setMemberBalance
     * encodes them.
     */
    String memCode, memberName, category, address, city, state, email;
    ProgressDialog dialog;
    /**
     * Set by the first back press while online; the second press then navigates away.
     */
    boolean doublepress = false;
    MemberProfilePresenter memberProfilePresenter;
    Unbinder unbinder;

    public PayNowFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_comin_soon, container, false);

        // The Unbinder returned here is released in onDestroyView, which nulls every bound view
        // field.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();


        memberProfilePresenter = new MemberProfilePresenterImpl(getActivity(), this);
        String memberDetailData = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        if (!TextUtils.isEmpty(memberDetailData)) {
            Gson gson = new Gson();
            MemberDetailResponse response = gson.fromJson(memberDetailData, MemberDetailResponse.class);

            memCode = response.getMemCode();
            // First and last names are joined with a space and the two address lines with a bare
            // comma, so "12 Park Rd" and "Block A" become "12 Park Rd,Block A".
            memberName = response.getMemberFirstName() + " " + response.getMemberLastName();
            category = response.getCategoryName();
            address = response.getAddress1() + "," + response.getAddress2();
            // Country is fixed and zip is cleared whatever the profile holds.
            country = "India";
            state = response.getStateName();
            city = response.getCityName();
            zip = "";
            email = response.getEmailID();
            mobile = response.getMobileNo();
        }

        if (ConnectivityReceiverNew.isConnected()) {
            // The member code for the balance comes from the "membercode" key, not from the
            // memCode read out of the cached profile above.
            memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), "membercode"), false);
        } else {
            // Offline, no balance is requested, so setMemberBalance never runs and the payment
            // page is not loaded; only the retry layout is shown.
            showSnackAlert(webView, getString(R.string.dialog_message_no_internet));
            webView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        return view;
    }

    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {

    }

    @Override
    public void setMemberBalance(MemberBalanceResponse memberBalanceResponse) {
        // Any exception while reading the response or building the URL is only printed, and the
        // WebView then stays unloaded.
        try {
            Boolean status = memberBalanceResponse.getStatus();
            String errMsg = memberBalanceResponse.getErrMsg();

            Log.d("status", status.toString());

            if (status.equals(true)) {
                // A negative balance means nothing is due
                String balance = memberBalanceResponse.getBalance().toString();
                // Worked cases: a balance whose text is "-250.0" gives amount "0", and "1500.5" is
                // passed through unchanged.
                if (balance.charAt(0) == '-') {
                    amount = "0";
                } else {
                    amount = balance;
                }
            } else {
                // The error toast does not stop the page from loading below; amount keeps its
                // earlier value, initially "".
                Toast.makeText(getActivity(), "" + errMsg, Toast.LENGTH_LONG).show();
            }

            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Each billing field goes through encodeParam, while merchant_param1 is appended as an
            // already percent-encoded literal.
            String ccaRequest = "https://payments.example/ccavenue/pay.php" + "?amount=" + encodeParam(amount) +
                    "&billing_name=" + encodeParam(memberName) + "&billing_address=" + encodeParam(address) + "&billing_city=" +
                    encodeParam(city) + "&billing_state=" + encodeParam(state) + "&billing_zip=" + encodeParam(zip) + "&billing_country=" +
                    encodeParam(country) + "&billing_tel=" + encodeParam(mobile) + "&billing_email=" + encodeParam(email) + "&merchant_param1=" +
                    "SUB%20MERCHANT%20TEST" + "&member_id=" + encodeParam(memCode) + "&member_name=" + encodeParam(memberName) +
                    "&member_category=" + encodeParam(category);
            Log.i("TAG", "setMemberBalance: " + ccaRequest);
            // This client replaces the plain one set above and shows the loader overlay while a
            // page loads. loaderWebView is null after unbind, so callbacks that arrive after
            // onDestroyView skip it.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // Each load error shows the WebView's error description as a short toast.
                    Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                }

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (loaderWebView != null) {
                        loaderWebView.setVisibility(View.VISIBLE);
                    }
                }

                public void onPageFinished(WebView view, String url) {
                    if (loaderWebView != null) {
                        loaderWebView.setVisibility(View.GONE);
                    }

                }


            });
            webView.loadUrl(ccaRequest.trim());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Form-encodes a value as UTF-8, so "New Delhi" becomes "New+Delhi". UTF-8 is always available
     * on the Java platform, so the empty-string fallback does not occur in practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Shows the title and the member-only actions (logout, barcode, notifications) on the shared
     * toolbar and hides the notice board and calendar.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().noticeBoard.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Pay Now");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
        MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The double press is asked for only while online; offline, a single press returns to
        // MemberProfileFragment.
        if (ConnectivityReceiverNew.isConnected()) {
            if (doublepress) {
                MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
                getActivity().getSupportFragmentManager().
                        beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
            } else {
                PayNowFragment.this.doublepress = true;
                Toast.makeText(getActivity(), "Click again to go back!", Toast.LENGTH_LONG).show();
            }
        } else {
            MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
            getActivity().getSupportFragmentManager().
                    beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {

        // A fresh instance repeats the connectivity check and the balance request in its own
        // onCreateView.
        getActivity().getSupportFragmentManager().
                beginTransaction().replace(R.id.container_main, new PayNowFragment()).commit();
    }

    private void showSnackAlert(View view, String message) {
        // The snackbar is attached to the activity's content root, not to the passed view, and is
        // shown with a red background and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView textView = contentLay.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
