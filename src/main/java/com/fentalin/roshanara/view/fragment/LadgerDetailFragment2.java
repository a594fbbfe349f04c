/*
 * Shows a ledger entry's detail in a simpler layout than LadgerDetailFragment, with the same flow.
 * Arguments give the bill number, date and account code, and the date is reformatted for the
 * presenter request. The answer comes back through setLedgerDetail, which hands the whole response
 * to LedgerDetailAdapter2 and shows the voucher amount as the debit total, plus company and member
 * details. Offline, a retry layout replaces the page and retry rebuilds the view; the print icon
 * saves the full scrolled page to the gallery after the storage permission check.
 */
package com.fentalin.roshanara.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.adapter.LedgerDetailAdapter2;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.model.ledgerdetail.CompDetails;
import com.fentalin.roshanara.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.roshanara.presenter.LedgerDetailPresenter;
import com.fentalin.roshanara.presenter.LedgerDetailPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.LedgerDetailView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the view handed to the presenter, so its bound fields must still exist when the response
 * arrives.
 */
public class LadgerDetailFragment2 extends BaseFragment implements OnBackPressedListener, LedgerDetailView {


    @BindView(R.id.recyclerViewBillDetail)
    RecyclerView recyclerViewBillDetail;
    @BindView(R.id.totalDrAmount)
    TextView totalDrAmount;
    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.comAddress)
    TextView comAddress;
    @BindView(R.id.comCityState)
    TextView comCityState;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.mainLayouyt)
    RelativeLayout mainLayouyt;
    @BindView(R.id.printScreen)
    ImageView printScreen;
    @BindView(R.id.billdetailTag)
    TextView billdetailTag;
    @BindView(R.id.billDate)
    TextView billDate;
    @BindView(R.id.voucherNumber)
    TextView voucherNumber;
    @BindView(R.id.memberName)
    TextView memberName;
    @BindView(R.id.memberAddress)
    TextView memberAddress;
    @BindView(R.id.memberCity)
    TextView memberCity;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.view)
    View view;
    /**
     * The bill number, date and account code are filled only from the arguments; billdate is shown
     * unchanged and also parsed for the request.
     */
    String actcode;
    Unbinder unbinder;
    LedgerDetailPresenter ledgerDetailPresenter;
    ViewGroup viewGroup;
    String billnumber;
    String billdate;
    Bitmap bitmap;

    /**
     * Request code sent with the storage permission prompt.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached here because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.layout_ledger_detail2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The content root serves as the snackbar parent when there is no connection.
        viewGroup = getActivity().findViewById(android.R.id.content);
        setToolbar();
        setRecyclerView();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // The presenter keeps this fragment as its LedgerDetailView, which is how setLedgerDetail
        // gets called.
        ledgerDetailPresenter =new LedgerDetailPresenterImpl(getActivity(),this);
        if (getArguments() != null) {
            billnumber = getArguments().getString("BillNumber");
            billdate = getArguments().getString("BillDate");
            actcode = getArguments().getString("AccountCode");
        }
        if (ConnectivityReceiverNew.isConnected()) {
            // Needs a day, the full English month name and a four-digit year, whatever the device
            // language.
            DateFormat readFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            // The server takes the date as year-month-day in ASCII digits.
            DateFormat writeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = readFormat.parse(billdate);
            } catch (ParseException e) {
                e.printStackTrace();
                // No date, no lookup: the page stays empty, as when the request fails.
                return view;
            }

            String formattedDate = writeFormat.format(date);
            Log.i("TAG", "Formated Date 1: " + billdate);
            Log.i("TAG", "Formated Date: " + formattedDate);

            // Arguments go in the order bill number, account code, then the date in its new
            // format.
            ledgerDetailPresenter.getLedgerDetail(billnumber,actcode,formattedDate);
        } else {
            // Offline, the print icon and the page are hidden and only the retry layout shows.
            printScreen.setVisibility(View.GONE);
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
            scrollView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Nested scrolling is turned off so the list moves with the rest of the page inside the
     * NestedScrollView.
     */
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewBillDetail.setLayoutManager(linearLayoutManager);
        recyclerViewBillDetail.setNestedScrollingEnabled(false);
    }


    /**
     * Sets views held by the activity singleton, so these settings stay until another screen
     * changes them.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().title.setText("Bill Detail");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Returns to the previous screen by popping the back stack.
        LadgerDetailFragment2 detailFragment = new LadgerDetailFragment2();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(detailFragment);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
    }

    @Override
    public void setLedgerDetail(LedgerDetailResponse ledgerDetailResponse) {
        Log.i("TAG", "onClicSSS: " + ledgerDetailResponse.getLedDetails().size());
        LedgerDetailAdapter2 adapter = new LedgerDetailAdapter2(getActivity(), ledgerDetailResponse);
        recyclerViewBillDetail.setAdapter(adapter);

        ledgerDetailResponse.getLedDetails().size();
        // The debit total is the voucher amount, shown through String.valueOf with no fixed
        // decimals.
        totalDrAmount.setText(String.valueOf(ledgerDetailResponse.getVoucherAmt()));

        // compDetails must be present to fill the company header.
        CompDetails compDetails = ledgerDetailResponse.getCompDetails();
        comName.setText(compDetails.getCompName());
        comAddress.setText(compDetails.getCompAdress1());
        comCityState.setText(compDetails.getCompCity());
        billDate.setText("Bill Date - " + billdate);
        voucherNumber.setText("Bill No - " + billnumber);

        // The stored profile JSON is parsed before the emptiness check, but it is used only when
        // that check passes.
        String memberModel = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        MemberDetailResponse memberDetailResponse = new Gson().fromJson(memberModel, MemberDetailResponse.class);
        // With an empty stored profile, the name, address and city views are left as they are;
        // here the city comes from the profile, not from the response.
        if (!TextUtils.isEmpty(memberModel)) {
            memberName.setText(memberDetailResponse.getMemberFirstName() + " " + memberDetailResponse.getMemberLastName());
            memberAddress.setText(memberDetailResponse.getAddress1());
            memberCity.setText(memberDetailResponse.getCityName());

        }

    }

    /**
     * Both click targets share this handler, and the view id selects the branch.
     */
    @OnClick({R.id.printScreen, R.id.retryBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.printScreen:

                Log.i("TAG", "takeScreenshot: hhhh");
                verifyStoragePermissions(getActivity());
                break;

            case R.id.retryBtn:
                if (getActivity() != null) {
                    // Detach followed by attach rebuilds the view, so onCreateView runs again and
                    // retries the connection check and the request.
                    getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
                }
                break;
        }

    }

    /**
     * With write permission missing, this only asks for it, and the save needs another tap once
     * the permission is granted.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            // The size is taken from the scroll view's child, so the whole content height is
            // captured.
            Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Image", "Saved to gallery");
            Toast.makeText(getActivity(), "Saved to gallery", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Paints the background, or white when there is none, then the view, onto a new ARGB_8888
     * bitmap; the view must be laid out so both sizes are above zero.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }
}
