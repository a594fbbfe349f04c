/*
 * Shows a static services layout and loads no data. onCreateView inflates the layout and adjusts
 * the shared MainActivityFirst toolbar, and back replaces the screen with MainFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

public class ServicesFragment extends BaseFragment implements OnBackPressedListener{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_services_fragment, container, false);
        setToolbar();
        return view;
    }

    /**
     * Logout, its container and the barcode action are visible only when the stored member-login
     * value is exactly "1". The notification list is always shown and the calendar always hidden,
     * and the notice-board label and icon are reset.
     */
    private void setToolbar() {
        final String strlogin = Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name());

        if (strlogin.equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        // Unlike the restaurant and sports screens, this one hides the title instead of setting
        // its text.
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
    }

    @Override
    public void onBackPressed() {
        final MainFragment mainFragment = new MainFragment();
        // No back-stack entry is added, so popping does not return to this screen.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }
}
