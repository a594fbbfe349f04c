/*
 * Shows a member's profile screen, fed either by a presenter or by JSON cached in Singleton. On
 * creation it draws a QR code from the member code cached under "fmemcode". When connected it
 * takes the profile from the cache if present, otherwise from the presenter, and always requests
 * the balance from the presenter. When offline it restores both cached responses. The presenter
 * calls back setMemberProfile and setMemberBalance, which write each response back to Singleton as
 * Gson JSON and fill the bound views. A three-column menu sends taps to clicOnProfileMenuItem,
 * which reads the fields those callbacks filled to open detail fragments or a prefilled email.
 */
package com.fentalin.roshanara.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.adapter.ProfileMenuAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.interfaces.ProfileMenuItemClickListener;
import com.fentalin.roshanara.model.MemberBalanceResponse;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.presenter.MemberProfilePresenter;
import com.fentalin.roshanara.presenter.MemberProfilePresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.MemberProfileView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own menu click listener, presenter view and back handler. State is shared through
 * fields set by the two presenter callbacks and read later by menu taps.
 */
public class MemberProfileFragment extends BaseFragment implements ProfileMenuItemClickListener,MemberProfileView, OnBackPressedListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound views.
     */
    Unbinder unbinder;

    /**
     * An empty value means no member code has been cached yet, so no QR code is drawn.
     */
    private String savedMemCode ="";
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.user_profile_photo)
    ImageView userProfilePhoto;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.memcode)
    TextView memcode;
    @BindView(R.id.balance)
    TextView balance;
    /**
     * Starts as the layout's image. openDialogToShowQRcOde repoints it at the dialog's image, so
     * every later generateQRCodeDialog call paints the dialog.
     */
    private ImageView qrCodePic;

    String address;
    String Name;
    String EmailID;
    String MobileNo;
    /**
     * payNowBalance is set only when the balance is non-negative, as the raw unprefixed number.
     */
    String CityName,payNowBalance="";
    String BirthDate;
    String CategoryName;
    String FatherName;
    String MemCode;
    /**
     * The balance with a "Cr. " or "Dr. " prefix, handed to AccountStatementFragment. It stays
     * null until a balance response with status true arrives.
     */
    String memBalance;
    MemberDetailResponse memberDetailResponse;
    MemberProfilePresenter memberProfilePresenter;
    /**
     * Always this fragment, handed to the adapter so that taps come back to clicOnProfileMenuItem.
     */
    ProfileMenuItemClickListener profileMenuItemClickListener;
    String membername;
    private RecyclerView recyclerViewMenu;
    /**
     * Menu labels from R.array.memDetailArray; label i pairs with icon i below and with case i of
     * clicOnProfileMenuItem.
     */
    ArrayList<String> facilitiesItemList;


    /**
     * Icon order must match the label array and the switch cases: details, statement, payment,
     * booking, query, feedback.
     */
    ArrayList<Integer>  menuListItemImages =new ArrayList<>(Arrays.asList(R.drawable.accountdetails,R.drawable.accountstatement,R.drawable.makepayment,
            R.drawable.bookingreq,R.drawable.query,R.drawable.feedback));


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_member_profile_fragment, container, false);
        // Binding happens before any bound view is used; showSnackAlert and the callbacks below
        // write to these fields.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        recyclerViewMenu = view.findViewById(R.id.recyclerViewMenu);
        qrCodePic = view.findViewById(R.id.qrCodePic);

        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        // The cached code is written by setMemberProfile. A code saved during this visit is only
        // drawn the next time this view is created.
        if(Singleton.getinstance().getValue(getActivity(),"fmemcode")!=null && !Singleton.getinstance().getValue(getActivity(),"fmemcode").isEmpty()){
            savedMemCode = Singleton.getinstance().getValue(getActivity(),"fmemcode");
            showQrcode();
        }

        facilitiesItemList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.memDetailArray)));
        profileMenuItemClickListener=this;
        memberProfilePresenter = new MemberProfilePresenterImpl(getActivity(), this);
        // Online, a non-empty cached profile is reused instead of fetched, but the balance is
        // requested from the presenter on every path.
        if (ConnectivityReceiverNew.isConnected()) {
            memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), "membercode"), true);

            // TextUtils.isEmpty treats a missing (null) key and an empty one alike, so either case
            // triggers a network fetch of the profile.
            if(TextUtils.isEmpty(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name()))) {
                memberProfilePresenter.getMemberProfileData(Singleton.getinstance().getValue(getActivity(), "membercode"), true);
                memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), "membercode"), false);
            }else{
                String savedMemberProfileResponse = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
                Log.e("plain",savedMemberProfileResponse);
                // This local shadows the field; setMemberProfile assigns the field itself.
                MemberDetailResponse memberDetailResponse = new Gson().fromJson(savedMemberProfileResponse, MemberDetailResponse.class);
                setMemberProfile(memberDetailResponse);
                memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), "membercode"), false);
            }

        }
        else {
            // Offline, each cached response is restored on its own. If the profile was never
            // cached, memberDetailResponse stays null and menu items 0 and 1 show a toast instead.
            showSnackAlert(category, getString(R.string.dialog_message_no_internet));
            // offline: fall back to the cached responses, if any were saved
            String savedMemberProfileResponse = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
            if (!TextUtils.isEmpty(savedMemberProfileResponse)) {
                Log.e("plain",savedMemberProfileResponse);
                MemberDetailResponse memberDetailResponse = new Gson().fromJson(savedMemberProfileResponse, MemberDetailResponse.class);
                setMemberProfile(memberDetailResponse);
            }
            String savedAccountBalanceResponse = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ACCOUNTBALANCEDATA.name());
            if (!TextUtils.isEmpty(savedAccountBalanceResponse)) {
                Log.e("plain",savedAccountBalanceResponse);
                MemberBalanceResponse memberBalanceResponse = new Gson().fromJson(savedAccountBalanceResponse, MemberBalanceResponse.class);
                setMemberBalance(memberBalanceResponse);
            }
        }
        // Must run after qrCodePic is looked up above, or setOnClickListener would hit null.
        onClicks();

        setProfileMenu();




        return view;
    }

    private void setProfileMenu() {

        // Three columns, so the six menu items fill two rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerViewMenu.setLayoutManager(mLayoutManager);
        FragmentManager manager = getActivity().getSupportFragmentManager();

        ProfileMenuAdapter profileMenuAdapter = new ProfileMenuAdapter(getActivity(),manager,facilitiesItemList,menuListItemImages,profileMenuItemClickListener);


        recyclerViewMenu.setAdapter(profileMenuAdapter);


    }

    @Override
    public void clicOnProfileMenuItem(int position) {

        // Cases 0 and 1 require a loaded profile. Case 2 works without one. Cases 3 to 5
        // concatenate MemCode and membername, which print as "null" if no profile with status true
        // has arrived.
        switch (position){

            case 0:
                if (memberDetailResponse != null) {

                    AccountDetailFragment accountDetailFragment = new AccountDetailFragment();
                    Bundle args = new Bundle();
                    // The whole response is passed as a Serializable extra, so
                    // AccountDetailFragment gets every field, not just those shown here.
                    args.putSerializable("ACCOUNTDETAIL", memberDetailResponse);
                    accountDetailFragment.setArguments(args);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_main, accountDetailFragment).commit();
                }else{
                    Toast.makeText(getActivity(), "Something went wrong!Please check your connection", Toast.LENGTH_SHORT).show();
                }


                break;

            case 1:
                if (memberDetailResponse != null) {
                    String FName = memberDetailResponse.getMemberFirstName();
                    String MName = memberDetailResponse.getMemberMiddleName();
                    String LName = memberDetailResponse.getMemberLastName();
                    AccountStatementFragment fragment = new AccountStatementFragment();
                    Bundle bundle = new Bundle();
                    // Names are joined with single spaces. A null middle name appears literally,
                    // e.g. "Ravi null Kumar".
                    bundle.putString("Name", FName + " " + MName + " " + LName);
                    bundle.putString("Category", memberDetailResponse.getCategoryName());
                    bundle.putString("MemberId", memberDetailResponse.getMemCode());
                    // May still be null if the balance callback has not succeeded yet.
                    bundle.putString("Balance", memBalance);
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_main, fragment).commit();
                }else{
                    Toast.makeText(getActivity(), "Something went wrong!Please check your connection", Toast.LENGTH_SHORT).show();
                }


                break;
            case 2:

                PayNowFragment payNowFragment = new PayNowFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_main, payNowFragment).commit();
                break;

            case 3:

                String[] bookingCcRecipients = {"member.cc@mail.example"};

                // Opens a mail composer with an empty body and a subject built from the member
                // code and full name.
                shareToGMail(new String[]{"it@club.example"}, bookingCcRecipients, "Booking Request From :"+ MemCode + " " +membername, "");
                break;

            case 4:

                Log.i("TAG", "onViewClickedName: "+membername);

                String[] queryCcRecipients = {"member.cc@mail.example"};

                shareToGMail(new String[]{"it@club.example"}, queryCcRecipients, "Query From :"+ MemCode + " " +membername, "");
                break;

            case 5:

                String[] feedbackCcRecipients = {"member.cc@mail.example"};

                shareToGMail(new String[]{"it@club.example"}, feedbackCcRecipients, "Feedback From :"+ MemCode + " " +membername, "");
                break;

        }
    }

    /**
     * Draws a 150-pixel square code into the layout image. Encoding failures are only logged,
     * leaving the image unchanged.
     */
    private void showQrcode(){


        try {
            generateQRCodeDialog(savedMemCode, 150);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    private void onClicks() {

        qrCodePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openDialogToShowQRcOde();
            }
        });

    }

    /**
     * Shows an untitled dialog stretched to full width, with the QR code drawn into the dialog's
     * own image view.
     */
    public void openDialogToShowQRcOde() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_qr_code);
        // The window attributes are copied first, so only width, height and gravity change from
        // the dialog defaults.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        // This replaces the field, so generateQRCodeDialog paints here. The click listener set in
        // onClicks stays on the layout's image.
        qrCodePic = dialog.findViewById(R.id.qrCodePic);
        LinearLayout mainQRCodeLayout = dialog.findViewById(R.id.mainQRCodeLayout);

        // A tap anywhere on the dialog's main layout closes it.
        mainQRCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            // With no member code saved yet the dialog opens without a code.
            if (!TextUtils.isEmpty(savedMemCode))
                generateQRCodeDialog(savedMemCode, 150);


        } catch (WriterException e) {
            e.printStackTrace();
        }
        dialog.show();

    }

    /**
     * Encodes text as a QR code into a size-by-size bitmap and sets it on whatever view qrCodePic
     * currently references. WriterException from the encoder reaches the caller.
     */
    public void generateQRCodeDialog(String text, int size)
            throws WriterException {
        Map<EncodeHintType, Integer> hints = new EnumMap<EncodeHintType, Integer>(
                EncodeHintType.class);
        // A margin of 0 drops the quiet zone, so the modules fill the whole bitmap.
        hints.put(EncodeHintType.MARGIN, 0);

        BitMatrix bitMatrix = new MultiFormatWriter().encode(text,
                BarcodeFormat.QR_CODE, size, size, hints);

        // Pixels are stored row-major at index y*size+x. For example, with size 150 the module at
        // x=3, y=2 goes to index 303.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            int offset = y * size;
            for (int x = 0; x < size; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK
                        : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        qrCodePic.setImageBitmap(bitmap);

    }

    private void setToolbar() {
        // Toolbar widgets live on the activity singleton, so this assumes MainActivityFirst has
        // been created and exposes these views.
        MainActivityFirst.getInstance().noticeBoard.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Details");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);

        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);

    }

    /**
     * The snackbar is anchored on the activity's content root, not on the passed view.
     */
    private void showSnackAlert(View view, String message) {

        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message,
                        Snackbar.LENGTH_SHORT);

        // Red background with white message text
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        // snackbar_text is the message view inside the Material snackbar layout.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void shareToGMail(String[] email, String[] ccRecipients, String subject, String emailText) {
        // ACTION_SENDTO with a mailto: URI limits matches to apps that handle mail addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, email);
        intent.putExtra(Intent.EXTRA_CC, ccRecipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // setType clears the data URI set above, which is why mailto: is set again below. That
        // setData call in turn clears the type.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, emailText);
        intent.setData(Uri.parse("mailto:"));

        // Search for activities that can handle email
        ResolveInfo target = null;
        // Only activities matching the final mailto SENDTO intent are listed.
        List<ResolveInfo> activitiesList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : activitiesList) {
            // Picks a package ending in ".gm" or an activity whose name contains "gmail". If
            // several match, the last one in the list wins.
            if (resolveInfo.activityInfo.packageName.endsWith(".gm") ||
                    resolveInfo.activityInfo.name.toLowerCase().contains("gmail")) {
                target = resolveInfo;
            }
        }
        // With no match the intent stays implicit and the system chooses a handler. If nothing
        // handles mailto:, startActivity throws ActivityNotFoundException.
        if (target != null) {
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }

        // finally start the activity
        getActivity().startActivity(intent);
    }


    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {
        // Stored before the status check, so menu items 0 and 1 open even for a response whose
        // status is false.
        this.memberDetailResponse = memberDetailResponse;

        String memberProfileDetailsData = new Gson().toJson(memberDetailResponse, MemberDetailResponse.class);
        // The response and its member code are cached whatever the status, so the next offline
        // open and the next QR drawing use them.
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name(), memberProfileDetailsData);
        Singleton.getinstance().saveValue(getActivity(),"fmemcode",memberDetailResponse.getMemCode());
        Log.i("TAG", "setMemberProfile: "+memberDetailResponse.getMemberFirstName());

        // A null status or field throws here; the exception is only logged and the views keep
        // their previous text.
        try {
            Boolean status = memberDetailResponse.getStatus();
            Log.d("status", status.toString());
            if (status.equals(true)) {

                MemCode = memberDetailResponse.getMemCode();
                Log.d("MemCode", MemCode.toString());
                String path = memberDetailResponse.getImagePath();
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(getActivity())
                            .load(path)
                            .into(userProfilePhoto);
                }
                BirthDate = memberDetailResponse.getBirthDate();
                String FirstName = memberDetailResponse.getMemberFirstName();
                String MiddleName = memberDetailResponse.getMemberMiddleName();
                String LastName = memberDetailResponse.getMemberLastName();
                FatherName = memberDetailResponse.getFatherName();
                CategoryName = memberDetailResponse.getCategoryName();
                String CorporateName = memberDetailResponse.getCorporateName();
                String Address1 = memberDetailResponse.getAddress1();
                String Address2 = memberDetailResponse.getAddress2();
                String Address3 = memberDetailResponse.getAddress3();

                CityName = memberDetailResponse.getCityName();
                String StateName = memberDetailResponse.getStateName();
                String Phone1 = memberDetailResponse.getPhone1();
                String Phone2 = memberDetailResponse.getPhone2();
                membername =FirstName + " " + MiddleName + " " + LastName;
                MobileNo = memberDetailResponse.getMobileNo();
                EmailID = memberDetailResponse.getEmailID();

                // When exactly one address line is empty, the other two are joined with a comma.
                // For example, "", "Sector 5", "Delhi" gives "Sector 5,Delhi". With two or three
                // lines empty the else branch joins all three, e.g. "A,,".
                if (TextUtils.isEmpty(Address1) && !TextUtils.isEmpty(Address2) && !TextUtils.isEmpty(Address3)) {
                    address = Address2 + "," + Address3;
                } else if (TextUtils.isEmpty(Address2) && !TextUtils.isEmpty(Address1) && !TextUtils.isEmpty(Address3)) {
                    address = Address1 + "," + Address3;
                } else if (TextUtils.isEmpty(Address3) && !TextUtils.isEmpty(Address1) && !TextUtils.isEmpty(Address2)) {
                    address = Address1 + "," + Address2;
                } else {
                    address = Address1 + "," + Address2 + "," + Address3;
                }


                Name = FirstName + " " + MiddleName + " " + LastName;
                String CreditLimit = memberDetailResponse.getCreditLimit();
                category.setText("Category: " + CategoryName);
                memcode.setText("Member ID: " + MemCode);
                name.setText(membername);
                // The name is cached before the activity is asked to refresh its member name
                // display.
                Singleton.getinstance().saveValue(getActivity(),"memName",membername);
                MainActivityFirst.getInstance().setMemberName();

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setMemberBalance(MemberBalanceResponse memberBalanceResponse) {

        String accountBalanceData = new Gson().toJson(memberBalanceResponse, MemberBalanceResponse.class);
        // Cached before the status check, so a failed response also becomes what the offline path
        // restores.
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ACCOUNTBALANCEDATA.name(), accountBalanceData);


        try {
            Boolean status = memberBalanceResponse.getStatus();
            String errMsg = memberBalanceResponse.getErrMsg();
            Log.d("status", status.toString());
            if (status.equals(true)) {
                // A leading minus marks credit. "-250.5" becomes "Cr. 250.5", shown as
                // "Balance:Cr. 250.5". "120" becomes "Dr. 120", shown without the "Balance:"
                // prefix. An empty string makes charAt(0) throw, which the catch below logs.
                String balanceText = memberBalanceResponse.getBalance().toString();
                if (balanceText.charAt(0) == '-') {
                    String creditAmount = balanceText.substring(1,balanceText.length());
                    memBalance = "Cr. " + creditAmount;
                    balance.setText("Balance:" + memBalance);
                } else {
                    payNowBalance = balanceText;
                    memBalance = "Dr. " + balanceText;
                    balance.setText(memBalance);
                }
            } else {
                // The "" + concatenation turns a null errMsg into the text "null" rather than
                // throwing.
                Toast.makeText(getActivity(), ""+errMsg, Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {

        // Back always replaces this screen with a new MainFragment in the main container.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, mainFragment).commit();
    }
}
