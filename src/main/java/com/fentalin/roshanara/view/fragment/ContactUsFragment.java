/*
 * Shows the club's contact screen: address, email, four named phone contacts and a full phone
 * list, with taps to dial a contact or open directions. onCreateView shows any JSON cached under
 * CONTACTUSDATA at once and, when online, asks ContactUsPresenterImpl for fresh data.
 * setContactData, the ContactUsView callback, fills the views, re-caches the response and rebuilds
 * the RecyclerView; onError falls back to the cache. Dialing and directions pass runtime
 * permission checks, and the chosen number is kept in fields so onRequestPermissionsResult can
 * place the call once the user grants CALL_PHONE.
 */
package com.fentalin.roshanara.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.adapter.ContactUsAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.ContactUsResponse;
import com.fentalin.roshanara.presenter.ContactUsPresenter;
import com.fentalin.roshanara.presenter.ContactUsPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.ContactUsView;

import java.util.ArrayList;
import java.util.Objects;

public class ContactUsFragment extends BaseFragment implements OnBackPressedListener, ContactUsView {
    @BindView(R.id.tag_affilations)
    TextView tagBanquets;
    @BindView(R.id.clubAddress)
    TextView clubAddress;
    @BindView(R.id.clubEmailAddress)
    TextView clubEmailAddress;
    @BindView(R.id.tagContactPersons)
    TextView tagContactPersons;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.getDirectionBtn)
    LinearLayout getDirectionBtn;
    @BindView(R.id.post1Name)
    TextView post1Name;
    @BindView(R.id.post1ContactNo)
    TextView post1ContactNo;
    @BindView(R.id.post2Name)
    TextView post2Name;
    @BindView(R.id.post2ContactNo)
    TextView post2ContactNo;
    @BindView(R.id.post3Name)
    TextView post3Name;
    @BindView(R.id.post3ContactNo)
    TextView post3ContactNo;
    @BindView(R.id.post4Name)
    TextView post4Name;
    @BindView(R.id.post4ContactNo)
    TextView post4ContactNo;
    Unbinder unbinder;
    /**
     * Request code for the CALL_PHONE prompt raised by the number taps; onRequestPermissionsResult
     * matches it to dial the value saved in number.
     */
    private static final int REQUEST_PHONE_CALL = 115;
    /**
     * Number from the last contact tap, kept so the call can still be placed when the permission
     * result arrives later.
     */
    private String number;

    /**
     * Set in onAttach and used for every Singleton cache read and write, so those calls need the
     * fragment to be attached.
     */
    Context context;
    private static final int LOCATION_REQUEST_CODE = 100;
    /**
     * Request code shared by checkLocationPermission and the directions tap; a grant under it does
     * not open the map, so the user taps the button again.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private RecyclerView rvphonevalues;

    /**
     * Parallel lists built by setContactData: entry i of the keys labels entry i of the values in
     * ContactUsAdapter.
     */
    private ArrayList<String> phoneKeyArrayList, phoneValueArrayList;

    ContactUsPresenter contactUsPresenter;
    ContactUsResponse mResponseObject;

    /**
     * Phone values at indexes 0 to 3, copied into number by the matching click case before
     * dialing.
     */
    String number1,number2,number3,number4;
    /**
     * Coordinates from the last rendered response, handed to DirectionMapFragmentNew as Bundle
     * strings; null until setContactData has run.
     */
    String Latitude;
    String Longitude;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.layout_contact_us_fragment, container, false);
        // Binding must come before the setContactData calls below, since they write into the bound
        // TextViews; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        rvphonevalues = mView.findViewById(R.id.rvphonevalues);

        // The presenter gets the activity and this fragment as its ContactUsView, so results come
        // back through setContactData or onError.
        contactUsPresenter = new ContactUsPresenterImpl(getActivity(), this);

        setToolbar();

        // Sets the notice board label and icon on the activity's shared single instance each time
        // this view is created.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        // Show cached data first, then refresh from the server when online
        if (ConnectivityReceiverNew.isConnected()) {
            // Online: with nothing cached the presenter is called with true; with a cache, the
            // cached data is shown first and the refresh is requested with false, so the screen is
            // filled while the request runs.
            String mResponseString = Singleton.getinstance().getValue(context, Singleton.Keys.CONTACTUSDATA.name());
            if (TextUtils.isEmpty(mResponseString)) {
                contactUsPresenter.getContactsDetail(true);
            } else {
                Gson gson = new Gson();
                ContactUsResponse mResponseObject = gson.fromJson(mResponseString, ContactUsResponse.class);
                setContactData(mResponseObject);
                contactUsPresenter.getContactsDetail(false);
            }
        } else {
            // Offline: only the cache can be shown; with none, a red snackbar reports no internet
            // and the views keep their layout defaults.
            String mResponseString = Singleton.getinstance().getValue(context, Singleton.Keys.CONTACTUSDATA.name());
            if (TextUtils.isEmpty(mResponseString)) {
                showSnackAlert(clubAddress, getString(R.string.dialog_message_no_internet));
            } else {
                Gson gson = new Gson();
                mResponseObject = gson.fromJson(mResponseString, ContactUsResponse.class);
                setContactData(mResponseObject);
            }
        }

        return mView;
    }

    private void setToolbar() {
        MainActivityFirst.getInstance().setTitle("Contact Us");
        // Logout and barcode actions show only when MEMBERLOGINKEY holds the string "1"; any other
        // value hides them.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);

        }else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the click listeners and nulls the bound views, so a callback arriving after
        // this point finds them null.
        unbinder.unbind();

    }

    @Override
    public void onBackPressed() {
        // Replaces the container with a new MainFragment and adds nothing to the back stack.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, mainFragment)
                .commit();
    }

    @Override
    public void setContactData(ContactUsResponse responsedata) {
        number1 = responsedata.getPhoneValue().get(0);
        number2 = responsedata.getPhoneValue().get(1);
        number3 = responsedata.getPhoneValue().get(2);
        number4 = responsedata.getPhoneValue().get(3);
        Latitude = responsedata.getLatitude();
        Longitude = responsedata.getLongitude();
        Gson gson = new Gson();
        // Re-serializes and stores every response it renders, so the cache holds the last data
        // shown, even when the input came from the cache itself.
        String jsonString = gson.toJson(responsedata, ContactUsResponse.class);
        Singleton.getinstance().saveValue(context, Singleton.Keys.CONTACTUSDATA.name(), jsonString);
        clubAddress.setText(responsedata.getAddress());
        clubEmailAddress.setText(responsedata.getEmail());
        post1Name.setText(responsedata.getPhoneKey().get(0));
        post1ContactNo.setText(responsedata.getPhoneValue().get(0));
        post2Name.setText(responsedata.getPhoneKey().get(1));
        post2ContactNo.setText(responsedata.getPhoneValue().get(1));
        post3Name.setText(responsedata.getPhoneKey().get(2));
        post3ContactNo.setText(responsedata.getPhoneValue().get(2));
        post4Name.setText(responsedata.getPhoneKey().get(3));
        post4ContactNo.setText(responsedata.getPhoneValue().get(3));

        // New lists on each call replace the previous ones; unlike the four fixed rows, the
        // RecyclerView gets every entry.
        phoneKeyArrayList = new ArrayList<>();
        phoneValueArrayList = new ArrayList<>();
        phoneKeyArrayList.addAll(responsedata.getPhoneKey());
        phoneValueArrayList.addAll(responsedata.getPhoneValue());
        setAdapter();
    }

    /**
     * Builds a new layout manager and adapter on each call, replacing the previous adapter; the
     * fragment itself is passed to the adapter.
     */
    private void setAdapter(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvphonevalues.setLayoutManager(linearLayoutManager);
        ContactUsAdapter contactUsAdapter = new ContactUsAdapter(getActivity(), phoneKeyArrayList, phoneValueArrayList, this);
        rvphonevalues.setAdapter(contactUsAdapter);
    }

    @Override
    public void onError() {
        // A failure that arrives after onDestroyView would find the bound views null, so it
        // returns early.
        if (getView() == null) return;
        // Falls back to the cached JSON; the generic error snackbar appears only when there is no
        // cache.
        String mResponseString = Singleton.getinstance().getValue(context, Singleton.Keys.CONTACTUSDATA.name());
        if (TextUtils.isEmpty(mResponseString)) {
            showSnackAlert(clubAddress, getString(R.string.err_message));
        } else {
            Gson gson = new Gson();
            mResponseObject = gson.fromJson(mResponseString, ContactUsResponse.class);
            setContactData(mResponseObject);
        }
    }

    private void showSnackAlert(View v, String msg) {
        // Anchored to the activity's android.R.id.content root, with a red background, white text
        // and short duration.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                msg, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView tv = group.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * One handler for the directions button and the four number fields; each number case repeats
     * the same steps with a different field.
     */
    @OnClick({R.id.getDirectionBtn, R.id.post1ContactNo, R.id.post2ContactNo, R.id.post3ContactNo, R.id.post4ContactNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getDirectionBtn:
                if (getActivity() != null) {
                    // True only when fine location is already granted; then the map fragment
                    // replaces this one and gets the coordinates as Bundle strings.
                    if (checkLocationPermission()) {
                        Fragment directionMapFragmentNew = new DirectionMapFragmentNew();
                        Bundle args = new Bundle();
                        args.putString("Latitude", Latitude);
                        args.putString("Longitude", Longitude);
                        directionMapFragmentNew.setArguments(args);
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, directionMapFragmentNew).commit();

                    } else {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                    }
                }
                break;
            case R.id.post1ContactNo:
                // number is set before the check so that, if the prompt is shown,
                // onRequestPermissionsResult can still dial it under REQUEST_PHONE_CALL.
                number = number1;
                if (ContextCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_PHONE_CALL);
                } else {
                    // ACTION_CALL dials at once with no confirmation screen, which is why
                    // CALL_PHONE must be granted first.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + number));
                    startActivity(intent);
                }
                break;

            case R.id.post2ContactNo:
                number = number2;
                if (ContextCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_PHONE_CALL);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + number));
                    startActivity(intent);
                }
                break;

            case R.id.post3ContactNo:
                number = number3;
                if (ContextCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_PHONE_CALL);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + number));
                    startActivity(intent);
                }
                break;

            case R.id.post4ContactNo:
                number = number4;
                if (ContextCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_PHONE_CALL);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + number));
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Returns true only if ACCESS_FINE_LOCATION is already granted. Otherwise it starts a prompt,
     * after an explanation dialog when the platform says a rationale should be shown or directly
     * when it does not, and returns false; the answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.title_location_permission)
                        .setMessage(R.string.text_location_permission)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                requestPermissions(
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();


            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);

            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Three request codes arrive here: 99 for location, 1 from isPermissionGranted and 115
        // from the number taps. Each reads only grantResults[0], since every request asks for a
        // single permission, and an empty array means the prompt was cancelled.
        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only re-checks the permission; opening the map waits for the next tap on the
                    // directions button.
                    ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }
                return;
            }

            // Requested by isPermissionGranted
            case 1:
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    // phonenumber starts as an empty string, so a call is placed only if
                    // isPermissionGranted stored a number before the prompt.
                    if (!phonenumber.isEmpty()){
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenumber));
                        startActivity(callIntent);
                    }
                }
                break;
            case REQUEST_PHONE_CALL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + number));
                    // Checks CALL_PHONE again before startActivity; if it is not granted, asks
                    // again under the same code.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                REQUEST_PHONE_CALL);
                    }
                }
                break;

        }

    }

    private String phonenumber = "";
    /**
     * Stores s for the code 1 result, then reports whether CALL_PHONE is granted now. From API 23
     * (M) a missing grant raises a prompt and returns false, so the call is placed later in
     * onRequestPermissionsResult; below M, permissions are granted at install, so it returns true.
     * requireNonNull throws when the fragment is detached.
     */
    public boolean isPermissionGranted(String s) {
        phonenumber = s;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG","Permission is granted");
                return true;
            } else {

                Log.v("TAG","Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        }
        else {
            Log.v("TAG","Permission is granted");
            return true;
        }

    }

}
