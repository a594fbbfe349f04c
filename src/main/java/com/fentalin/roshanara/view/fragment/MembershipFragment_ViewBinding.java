/*
 * Binds MembershipFragment's four view fields to views in its inflated layout and clears them
 * again. The constructor looks up each view by id and casts it to the field's type, and
 * ButterKnife's required lookup fails on a missing or mismatched view. unbind drops the fragment
 * reference first, so a second call throws. It then nulls every field so the fragment no longer
 * holds the destroyed views.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class MembershipFragment_ViewBinding implements Unbinder {
    private MembershipFragment target;

    public MembershipFragment_ViewBinding(MembershipFragment target, View source) {
        this.target = target;

        target.membershipDescription = Utils.findRequiredViewAsType(source, R.id.membership_description, "field 'membershipDescription'", WebView.class);
        target.recyclerViewMembership = Utils.findRequiredViewAsType(source, R.id.recyclerViewMembership, "field 'recyclerViewMembership'", RecyclerView.class);
        target.membershipDataLayout = Utils.findRequiredViewAsType(source, R.id.membershipDataLayout, "field 'membershipDataLayout'", LinearLayout.class);
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MembershipFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.membershipDescription = null;
        target.recyclerViewMembership = null;
        target.membershipDataLayout = null;
        target.noIntenetConnectedLayout = null;
    }
}
