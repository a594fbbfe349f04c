/*
 * Shows the detail of one bill. onCreateView binds the views and sets the shared toolbar of
 * MainActivityFirst. It then reads the bill number, bill date and account code from the arguments
 * and, when connected, reformats the date and asks the presenter for the ledger detail. The
 * results arrive in setLedgerDetail, the LedgerDetailView method of the instance handed to the
 * presenter. It fills the item list, the tax, cess and discount rows, the totals, the company
 * block and the member block, taken partly from stored profile JSON. Offline, a retry layout
 * replaces the page; retry rebuilds the view, and the print icon saves the full scrolled content
 * to the gallery.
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
import com.fentalin.roshanara.adapter.LedgerDetailAdapter;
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
 * Acts both as the back-press target and as the view the presenter reports to, so all bound fields
 * must be alive when the presenter answers.
 */
public class LadgerDetailFragment extends BaseFragment implements OnBackPressedListener, LedgerDetailView {

    @BindView(R.id.recyclerViewBillDetail)
    RecyclerView recyclerViewBillDetail;
    @BindView(R.id.totalQty)
    TextView totalQty;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.comAddress)
    TextView comAddress;
    @BindView(R.id.comCityState)
    TextView comCityState;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.totalRate)
    TextView totalRate;
    @BindView(R.id.tax1)
    TextView tax1;
    @BindView(R.id.tax2)
    TextView tax2;
    @BindView(R.id.totalCess)
    TextView totalCess;
    @BindView(R.id.totalDiscount)
    TextView totalDiscount;
    @BindView(R.id.finalTotal)
    TextView finalTotal;
    @BindView(R.id.tax1Layout)
    LinearLayout tax1Layout;
    @BindView(R.id.tax2Layout)
    LinearLayout tax2Layout;
    @BindView(R.id.totalCessLayout)
    LinearLayout totalCessLayout;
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
    @BindView(R.id.fourthItemName)
    TextView fourthItemName;
    @BindView(R.id.fifthItemName)
    TextView fifthItemName;
    @BindView(R.id.thirdItemName)
    TextView thirdItemName;
    @BindView(R.id.secondItemName)
    TextView secondItemName;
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
    @BindView(R.id.middleLayout)
    LinearLayout middleLayout;

    @BindView(R.id.grandTotalLayout)
    LinearLayout grandTotalLayout;

    @BindView(R.id.main)
    LinearLayout main;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.totalDiscountLayout)
    LinearLayout totalDiscountLayout;
    /**
     * Kept so onDestroyView can release the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;
    LedgerDetailPresenter ledgerDetailPresenter;
    ViewGroup viewGroup;
    /**
     * The three strings below come only from the arguments; billdate is both parsed for the
     * request and shown unchanged in the bill date label.
     */
    String billnumber;
    String billdate;
    String actcode;
    Bitmap bitmap;

    /**
     * Request code passed with the permission prompt in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are asked for together, though only the write permission is checked
     * before saving.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_ledger_detail, container, false);
        // Binding must come first, since setRecyclerView and the offline branch below use bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // The activity's content root is the parent used for the snackbar in the offline branch.
        viewGroup = getActivity().findViewById(android.R.id.content);
        setToolbar();
        setRecyclerView();
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // Passing this as the LedgerDetailView is what routes the answer back into
        // setLedgerDetail.
        ledgerDetailPresenter =new LedgerDetailPresenterImpl(getActivity(),this);
        // The keys must match the ones the caller puts in the bundle; without arguments all three
        // values stay null.
        if (getArguments() != null) {
            billnumber = getArguments().getString("BillNumber");
            billdate = getArguments().getString("BillDate");
            actcode = getArguments().getString("AccountCode");
        }
        if (ConnectivityReceiverNew.isConnected()) {
            // Expects a day, the full month name and a four-digit year; Locale.US makes month
            // names parse in English whatever the device language is.
            DateFormat readFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            // The server takes the bill date as year-month-day in ASCII digits, e.g. a day 5 in
            // month 3 becomes "...-03-05".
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

            // The order is bill number, account code, then the reformatted date.
            ledgerDetailPresenter.getLedgerDetail(billnumber,actcode,formattedDate);
        } else {
            // With nothing loaded there is nothing to capture, so the print icon is hidden along
            // with the page.
            printScreen.setVisibility(View.GONE);
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
            scrollView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Changes views owned by the activity singleton, so these settings stay in effect for later
     * screens until another fragment changes them.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().title.setText("Bill Detail");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * With nested scrolling off, the list scrolls as part of the NestedScrollView page instead of
     * on its own.
     */
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewBillDetail.setLayoutManager(linearLayoutManager);
        recyclerViewBillDetail.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; bound fields must not be touched once the binding is released.
        unbinder.unbind();
    }

    /**
     * Goes back by popping the activity's fragment back stack.
     */
    @Override
    public void onBackPressed() {
        LadgerDetailFragment detailFragment = new LadgerDetailFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(detailFragment);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
    }

    @Override
    public void setLedgerDetail(LedgerDetailResponse ledgerDetailResponse) {
        Log.i("TAG", "onClicSSS: "+ledgerDetailResponse.getVoucherNo());
        LedgerDetailAdapter adapter = new LedgerDetailAdapter(getActivity(), ledgerDetailResponse.getBillDetails());
        recyclerViewBillDetail.setAdapter(adapter);

        double totTax1 = ledgerDetailResponse.getTotalTax1();
        double tax2 = ledgerDetailResponse.getTotalTax2();
        double totCess = ledgerDetailResponse.getTotalCess();
        double totDisc = ledgerDetailResponse.getTotalDisc();

        // Each of the four totals follows one rule: zero hides its whole row, and any other value
        // is shown with two decimals in the device locale's number format.
        if (totTax1 != 0) {
            tax1.setText(String.format("%.2f", totTax1));
        } else {
            tax1Layout.setVisibility(View.GONE);
        }
        if (tax2 != 0) {
            this.tax2.setText(String.format("%.2f", tax2));
        } else {
            tax2Layout.setVisibility(View.GONE);
        }
        if (totCess != 0) {
            this.totalCess.setText(String.format("%.2f", totCess));
        } else {
            totalCessLayout.setVisibility(View.GONE);
        }
        // Shown with two decimals, e.g. 50 becomes "50.00".
        if (totDisc != 0) {
            totalDiscount.setText(String.format("%.2f", totDisc));
        } else {
            totalDiscountLayout.setVisibility(View.GONE);
        }
        // The bill detail list must hold at least one row, because the logs read index 0 and the
        // totals read index size - 1.
        int billDetailsize = ledgerDetailResponse.getBillDetails().size();
        Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(0).getQty());
        Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(0).getAmount());

        // the last bill detail row carries the totals
        totalQty.setText(String.valueOf(ledgerDetailResponse.getBillDetails().get(billDetailsize - 1).getQty()));
        Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(billDetailsize - 1).getQty());
        // String.valueOf gives no fixed decimals, so an amount of 1250.5 shows as "1250.5".
        totalAmount.setText(String.valueOf(ledgerDetailResponse.getBillDetails().get(billDetailsize - 1).getAmount()));

        // Company name, first address line and city fill the header block; compDetails must be
        // present.
        CompDetails compDetails = ledgerDetailResponse.getCompDetails();
        comName.setText(compDetails.getCompName());
        comAddress.setText(compDetails.getCompAdress1());
        comCityState.setText(compDetails.getCompCity());
        billDate.setText("Bill Date - " + billdate);
        voucherNumber.setText("Bill No - " + billnumber);
        // The grand total is the voucher amount from the response, not a sum of the rows shown.
        finalTotal.setText(String.valueOf(ledgerDetailResponse.getVoucherAmt()));
        // The member profile is kept as JSON under the MEMBERPROFILEDATA key and parsed with Gson
        // here; the name and address come from it, and the city comes from the response.
        String memberModel = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        MemberDetailResponse memberDetailResponse = new Gson().fromJson(memberModel, MemberDetailResponse.class);
        memberName.setText(memberDetailResponse.getMemberFirstName() + " " + memberDetailResponse.getMemberLastName());
        // The two address lines are joined with " , ", for example "A" and "B" give "A , B".
        memberAddress.setText(memberDetailResponse.getAddress1() + " , " + memberDetailResponse.getAddress2());
        memberCity.setText(ledgerDetailResponse.getMemDetails().getMemberCity());

    }

    /**
     * ButterKnife sends clicks on both views here, and the view id picks the action.
     */
    @OnClick({R.id.retryBtn, R.id.printScreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retryBtn:
                if (getActivity() != null) {
                    // Detaching and reattaching destroys and rebuilds the view, so onCreateView
                    // runs again with the same arguments and repeats the connectivity check and
                    // the request.
                    getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
                }
                break;

            case R.id.printScreen:
                Log.i("TAG", "Saved to galleryhhhh");
                verifyStoragePermissions(getActivity());
                break;
        }
    }

    /**
     * Saves only when write permission is already held; if it is not, this only shows the prompt,
     * and the user must tap the icon again to save.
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
            // Measures the scroll view's single child so the image covers the whole content
            // height, not only the visible part.
            Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
            // The bitmap is written through the content resolver into the media store with the
            // title "Image".
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Image", "Saved to gallery");
            Toast.makeText(getActivity(), "Saved to gallery", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds an ARGB_8888 bitmap of the given width and height, paints the view's background or
     * plain white, then draws the view on top. Both sizes must be above zero, so the view has to
     * be laid out first.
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
