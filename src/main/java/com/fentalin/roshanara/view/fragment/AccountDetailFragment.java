/*
 * Shows a member's profile, stored as JSON in the Singleton key/value store, as read-only text,
 * and sets up the host activity's shared toolbar while this screen is visible. When the view is
 * created, the views are bound, the toolbar is configured, and the cached profile is parsed with
 * Gson and copied field by field into the labels. The Unbinder handle is released in
 * onDestroyView. A back press swaps this screen for MemberProfileFragment in the main container.
 */
package com.fentalin.roshanara.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

public class AccountDetailFragment extends BaseFragment implements OnBackPressedListener{

    /**
     * This view is looked up by hand in onCreateView rather than annotated, so the unbinder never
     * clears it.
     */
    private ImageView user_profile_photo;
    @BindView(R.id.first_text)
    TextView firstText;
    @BindView(R.id.first_nm)
    TextView firstNm;
    @BindView(R.id.dob_text)
    TextView dobText;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.father_text)
    TextView fatherText;
    @BindView(R.id.father_nm)
    TextView fatherNm;
    @BindView(R.id.email_text)
    TextView emailText;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phn_text)
    TextView phnText;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.mob_text)
    TextView mobText;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address1_text)
    TextView address1Text;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.creditlimit_text)
    TextView creditlimitText;
    @BindView(R.id.creditlimit)
    TextView creditlimit;
    @BindView(R.id.state_text)
    TextView stateText;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.city)
    TextView city;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_account_detail_fragment, container, false);
        // Binding has to happen before any TextView field is read below, because until then they
        // are all null.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();

        user_profile_photo = view.findViewById(R.id.user_profile_photo);

        // Reads the profile JSON saved under MEMBERPROFILEDATA. When nothing was saved, whether
        // null or empty, the labels keep whatever text the layout gives them.
        String profileData = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        if (!TextUtils.isEmpty(profileData)) {
            Gson gson = new Gson();
            // Gson maps the JSON onto MemberDetailResponse, and each getter's value goes into its
            // label unchanged, with no formatting.
            MemberDetailResponse detailsResponse = gson.fromJson(profileData, MemberDetailResponse.class);
            address1.setText(detailsResponse.getAddress1());
            fatherNm.setText(detailsResponse.getFatherName());
            dob.setText(detailsResponse.getBirthDate());
            email.setText(detailsResponse.getEmailID());
            city.setText(detailsResponse.getCityName());
            firstNm.setText(detailsResponse.getMemberFirstName());
            mobile.setText(detailsResponse.getMobileNo());
            phone.setText(detailsResponse.getPhone1());
            creditlimit.setText(detailsResponse.getCreditLimit());
            state.setText(detailsResponse.getStateName());
        }

        // Resets the activity's notice board entry to its default text and icon every time this
        // screen is created.
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));

        return view;
    }

    /**
     * Drives the activity's toolbar views through the static MainActivityFirst instance: the title
     * reads Account Details, logout and barcode actions are shown, and the notice board,
     * notification list and calendar are hidden. AccountStatementFragment turns the calendar on,
     * so hiding it here keeps it from carrying over into this screen.
     */
    private void setToolbar() {

        MainActivityFirst.getInstance().noticeBoard.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Account Details");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.GONE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same handle throws IllegalStateException, because the binding
        // clears its target on the first call.
        unbinder.unbind();
    }

    /**
     * Back replaces this fragment in container_main with a new MemberProfileFragment instead of
     * popping a back stack. The transaction is not added to the back stack.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment;
        fragment = new MemberProfileFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

    }
}
