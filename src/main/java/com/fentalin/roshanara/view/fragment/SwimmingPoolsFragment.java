/*
 * Shows a static placeholder layout and sets the host activity's toolbar to match the member login
 * state. Pressing back swaps this fragment for RecreationsFragment in the main container.
 */
package com.fentalin.roshanara.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

public class SwimmingPoolsFragment extends BaseFragment implements OnBackPressedListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is bound or loaded here; the layout is only inflated and returned, so there are
        // no bindings to clear later.
        View rootView = inflater.inflate(R.layout.layout_comin_soon, container, false);
        setToolbar();
        return rootView;
    }

    @Override
    public void onBackPressed() {
        RecreationsFragment recreationsFragment = new RecreationsFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // replace without addToBackStack, so the recreations screen fully takes this fragment's
        // place instead of stacking on it.
        fragmentManager.beginTransaction().replace(R.id.container_main, recreationsFragment).commit();
    }

    private void setToolbar() {
        // Only the exact stored string "1" counts as logged in; any other value takes the hidden
        // branch.
        String login = Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name());
        if (login.equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.VISIBLE);
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.VISIBLE);
        }
        else{
            MainActivityFirst.getInstance().action_barcode.setVisibility(View.GONE);
            MainActivityFirst.getInstance().rllogout.setVisibility(View.GONE);
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        // These run for both login states: the notification list is shown, the calendar is hidden,
        // and the notice board label and icon are reset.
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
    }
}
