/*
 * Binds the fragment's seven annotated view fields from the inflated layout and nulls them on
 * unbind. An instance is what ButterKnife.bind returns in onCreateView. qrCodePic and
 * recyclerViewMenu are not bound here; the fragment looks them up itself.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class MemberProfileFragment_ViewBinding implements Unbinder {
  private MemberProfileFragment target;

  public MemberProfileFragment_ViewBinding(MemberProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has a different type, naming the field
    // in the message.
    target.userProfilePhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_photo, "field 'userProfilePhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.memcode = Utils.findRequiredViewAsType(source, R.id.memcode, "field 'memcode'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberProfileFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfilePhoto = null;
    target.name = null;
    target.category = null;
    target.memcode = null;
    target.balance = null;
    target.message = null;
    target.rlNoData = null;
  }
}
