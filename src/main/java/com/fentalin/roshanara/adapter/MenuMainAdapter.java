/*
 * Shows the main menu as rows of a name and an icon, and on a tap swaps the fragment in
 * container_main according to the row's position. The adapter is also the callback view for an
 * auto-login presenter and a member-login presenter, both built in the constructor with this
 * adapter. Their callbacks form a chain: a known mobile number stores memCode and asks for the
 * member profile, and the profile leads to device registration. A successful registration saves
 * the login state and opens the member profile, while an unknown number opens the auto-login
 * screen instead.
 */
package com.fentalin.roshanara.adapter;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.model.MemberLoginResponse;
import com.fentalin.roshanara.model.autologin.CheckMobileResponse;
import com.fentalin.roshanara.model.autologin.MemberOtpResponse;
import com.fentalin.roshanara.presenter.AutoLoginPresenterImpl;
import com.fentalin.roshanara.presenter.AutologinPresenter;
import com.fentalin.roshanara.presenter.MemberLoginPresenter;
import com.fentalin.roshanara.presenter.MemberLoginPresenterImpl;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;
import com.fentalin.roshanara.view.fragment.AboutClubFragment;
import com.fentalin.roshanara.view.fragment.AffilationsFragment;
import com.fentalin.roshanara.view.fragment.AutoLoginFragment;
import com.fentalin.roshanara.view.fragment.GalleryFragment;
import com.fentalin.roshanara.view.fragment.GuestRoomFragment;
import com.fentalin.roshanara.view.fragment.MemberProfileFragment;
import com.fentalin.roshanara.view.fragment.MembershiprulesFragment;
import com.fentalin.roshanara.view.fragment.NewsEventsFragment;
import com.fentalin.roshanara.view.fragment.RecreationsFragment;
import com.fentalin.roshanara.view.fragment.RestaurantsAndBarFragment;
import com.fentalin.roshanara.view.fragment.SportsFragment;
import com.fentalin.roshanara.view.viewinterfaces.AutologinView;
import com.fentalin.roshanara.view.viewinterfaces.MemberLoginView;

import java.util.ArrayList;

public class MenuMainAdapter extends RecyclerView.Adapter<MenuMainAdapter.MyViewHolder> implements AutologinView, MemberLoginView {
    Context context;
    FragmentManager fragmentManager;
    String memCode;
    AutologinPresenter autologinPresenter;
    MemberLoginPresenter memberLoginPresenter;
String finalMemcode="";

    /**
     * Holder that finds its name and image views by id once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
        }
    }

    private ArrayList<Integer> menuListItemImages;
    private ArrayList<String> menuListItemName;

    /**
     * The name and image lists are raw ArrayLists: names must be Strings and images drawable
     * resource ids at the same positions. The image list must be at least as long as the name
     * list, since the count comes from the names.
     */
    public MenuMainAdapter(Context context, ArrayList menuListItemName, ArrayList menuListItemImages, FragmentManager fragmentManager) {
        this.context = context;
        this.menuListItemName = menuListItemName;
        this.menuListItemImages = menuListItemImages;
        this.fragmentManager = fragmentManager;
        autologinPresenter = new AutoLoginPresenterImpl(context, this);
        memberLoginPresenter = new MemberLoginPresenterImpl(context, this);

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.name.setText(menuListItemName.get(position));
        holder.image.setImageResource((menuListItemImages.get(position)));
        // A new listener replaces the one a reused holder carried, with the position captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGoToFragment(position);
            }
        });


    }
    /**
     * Called from the row click; each case builds a new fragment on every tap.
     */
    private void onClickGoToFragment(int postion) {
        // Cases follow menu order, so reordering menuListItemName needs the same change here, and
        // a position above 8 does nothing. Cases 1, 2, 3, 7 and 8 add to the back stack so Back
        // returns to the previous screen, while 0, 4, 5 and 6 replace it outright.
        switch ((postion)) {

            case 0:
                NewsEventsFragment newsEventsFragment = new NewsEventsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, newsEventsFragment).commit();
                break;

            case 1:
                GalleryFragment galleryFragment = new GalleryFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, galleryFragment).addToBackStack(null).commit();
                break;
            case 2:
                RecreationsFragment recreationsFragment = new RecreationsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, recreationsFragment).addToBackStack(null).commit();
                break;
            case 3:
                SportsFragment sportsFragment = new SportsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, sportsFragment).addToBackStack(null).commit();
                break;
            case 4:
                AboutClubFragment aboutClubFragment = new AboutClubFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, aboutClubFragment).commit();
                break;
            case 5:
                RestaurantsAndBarFragment restaurantsAndBarFragment=new RestaurantsAndBarFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, restaurantsAndBarFragment).commit();
                break;

            case 6:
                AffilationsFragment affilationsFragment=new AffilationsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main,affilationsFragment).commit();
                break;
            case 7:
                MembershiprulesFragment membershiprulesFragment=new MembershiprulesFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main,membershiprulesFragment).addToBackStack(null).commit();
                break;
            case 8:
                GuestRoomFragment guestRoomFragment=new GuestRoomFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main,guestRoomFragment).addToBackStack(null).commit();
                break;

        }


    }


    @Override
    public int getItemCount() {
        // The row count comes from the name list alone.
        return menuListItemName.size();
    }

    /**
     * The progress and error callbacks are empty, so the hideProgress calls below do nothing; the
     * callbacks close Singleton's progress dialog themselves.
     */
    @Override
    public void showProgress() {

    }


    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * OTP results are not handled by this adapter.
     */
    @Override
    public void onsentOtpSucessfully(MemberOtpResponse response) {

    }

    @Override
    public void onNotNotSentOtp(String response) {

    }

    /**
     * First step of the chain: memCode is kept for onSuccessfullRegister, and the profile is
     * requested only when connected; offline, the chain stops at a toast.
     */
    @Override
    public void onMobileNoExists(CheckMobileResponse response) {
        memCode = String.valueOf(response.getMemCode());
        hideProgress();
        Singleton.getinstance().closeProgressDialog(context);
        if(ConnectivityReceiverNew.isConnected()){
            memberLoginPresenter.getMemberProfileData(memCode);

        }else{
            Toast.makeText(context, context.getResources().getString(R.string.dialog_message_no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * An unknown number opens the auto-login screen and adds no back stack entry.
     */
    @Override
    public void onNotExistsMobileNo(String response) {
        hideProgress();
        AutoLoginFragment loginFragment=new AutoLoginFragment();
        fragmentManager.beginTransaction().replace(R.id.container_main, loginFragment).commit();
        Singleton.getinstance().closeProgressDialog(context);
    }

    /**
     * A login result only shows the err_message text; the chain goes on through setMemberProfile
     * instead.
     */
    @Override
    public void onSuccessfullLogin(MemberLoginResponse response) {
        Toast.makeText(context, context.getResources().getString(R.string.err_message), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLoginError() {

    }

    /**
     * Second step: registers this device with the authenticated number, push token, ANDROID_ID and
     * the profile's code, category, email and name, after saving the code under "fmemcode".
     * Offline, only a toast is shown.
     */
    @Override
    public void setMemberProfile(MemberDetailResponse response) {
        Log.i("TAG", "onSuccessfullLogin: ppp");
        if(ConnectivityReceiverNew.isConnected()){

            String phoneNumber = Singleton.getinstance().getAuthenticatedNumber(context);
            String deviceToken = Singleton.getinstance().getToken(context);
            String deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String memberCode = response.getMemCode();
            Singleton.getinstance().saveValue(context,"fmemcode",memberCode);
            // The category goes as it is: the Retrofit @Query encodes it.
            String categoryName = response.getCategoryName();
            String emailID = response.getEmailID();
            // Names are joined with single spaces, so an empty middle name gives two spaces
            // between the first and last names.
            String memberName = response.getMemberFirstName() + " " +response.getMemberMiddleName() + " "+ response.getMemberLastName();
            memberLoginPresenter.register(phoneNumber, deviceToken, deviceId, memberCode,"1",categoryName,emailID,memberName);
            Log.d("Number>>","MenuMain "+ phoneNumber);
        }
        else{
            Toast.makeText(context, context.getResources().getString(R.string.dialog_message_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last step: memCode comes from onMobileNoExists, so that callback must have run first. The
     * code and the MEMBERLOGINKEY flag are saved before the profile fragment replaces the
     * container, with no back stack entry.
     */
    @Override
    public void onSuccessfullRegister() {
        hideProgress();
        Singleton.getinstance().saveValue(context,"membercode",memCode);
        Singleton.getinstance().saveValue(context, Singleton.Keys.MEMBERLOGINKEY.name(),"1");
        MemberProfileFragment memberProfileFragment=new MemberProfileFragment();
         fragmentManager.beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
    }

    /**
     * A failure shows the message as a long toast and saves nothing.
     */
    @Override
    public void onLoginFailure(String localizedMessage) {
        Toast.makeText(context,localizedMessage,Toast.LENGTH_LONG).show();
    }

}
