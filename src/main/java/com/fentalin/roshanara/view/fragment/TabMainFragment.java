/*
 * Shows three child fragments as swipeable pages with a tab strip above them. onCreateView binds
 * the views, fills an adapter with the pages, attaches it to the pager, and then links the tab
 * strip to the pager. onDestroyView releases the bindings. Back replaces this screen with
 * MainFragment.
 */
package com.fentalin.roshanara.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.adapter.TabAdapter;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;

public class TabMainFragment extends BaseFragment implements OnBackPressedListener  {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    TabAdapter tabAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_main_fragment, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(TabMainFragment.this, rootView);
        // Built on the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        tabAdapter = new TabAdapter(getChildFragmentManager());
        setupViewPager(viewPager);
        // Must follow setupViewPager, because the tab strip builds its tabs from the adapter's
        // page titles; run earlier, it would find no adapter.
        tabLayout.setupWithViewPager(viewPager);
        MainActivityFirst.getInstance().tvnoticeboard.setText("Notice Board");
        MainActivityFirst.getInstance().ivnoticeboard.setImageDrawable(getResources().getDrawable(R.drawable.noticeboard));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once for each onCreateView; a second unbind without a new bind would throw.
        unbinder.unbind();
    }

    private void setupViewPager(ViewPager viewPager) {
        // Calling order decides tab order: index 0 is News & Events, 1 is What's New, 2 is
        // Highlights.
        tabAdapter.addFragment(new NewsEventsFragment(), "News & Events");
        tabAdapter.addFragment(new WhatsNewFragment(), "What's New");
        tabAdapter.addFragment(new HighlightsFragment(), "Highlights");
        viewPager.setAdapter(tabAdapter);
    }

    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }
}
