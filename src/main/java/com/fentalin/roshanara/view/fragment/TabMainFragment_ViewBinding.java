/*
 * Binds TabMainFragment's tab strip and pager fields from its layout, and throws if a view is
 * missing or has the wrong type. unbind nulls both fields and throws if it is called again.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fentalin.roshanara.R;

public class TabMainFragment_ViewBinding implements Unbinder {
    private TabMainFragment target;

    public TabMainFragment_ViewBinding(TabMainFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TabMainFragment target = this.target;
        // target doubles as the flag; it is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
