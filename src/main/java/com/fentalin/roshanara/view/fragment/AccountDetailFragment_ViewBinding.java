/*
 * Links AccountDetailFragment's twenty annotated TextView fields to the views of its inflated
 * layout, and later clears them. The constructor looks up each id inside the given root view and
 * assigns the match to the same-named field, so it can only run after the layout has been
 * inflated. The fragment holds this object as its Unbinder. unbind nulls the same twenty fields
 * and drops the target, which makes a second call fail.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class AccountDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private AccountDetailFragment target;

  public AccountDetailFragment_ViewBinding(AccountDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception whose message carries the description string, for
    // example field 'firstText', when the id is missing from the layout or the view is not a
    // TextView. A layout change that drops any of these ids therefore breaks the fragment's
    // onCreateView.
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.firstNm = Utils.findRequiredViewAsType(source, R.id.first_nm, "field 'firstNm'", TextView.class);
    target.dobText = Utils.findRequiredViewAsType(source, R.id.dob_text, "field 'dobText'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.fatherText = Utils.findRequiredViewAsType(source, R.id.father_text, "field 'fatherText'", TextView.class);
    target.fatherNm = Utils.findRequiredViewAsType(source, R.id.father_nm, "field 'fatherNm'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phnText = Utils.findRequiredViewAsType(source, R.id.phn_text, "field 'phnText'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.mobText = Utils.findRequiredViewAsType(source, R.id.mob_text, "field 'mobText'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.address1Text = Utils.findRequiredViewAsType(source, R.id.address1_text, "field 'address1Text'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.creditlimitText = Utils.findRequiredViewAsType(source, R.id.creditlimit_text, "field 'creditlimitText'", TextView.class);
    target.creditlimit = Utils.findRequiredViewAsType(source, R.id.creditlimit, "field 'creditlimit'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the fragment.
    AccountDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment, which can outlive its view, from holding the
    // destroyed view hierarchy. user_profile_photo is not listed because it carries no annotation.
    target.firstText = null;
    target.firstNm = null;
    target.dobText = null;
    target.dob = null;
    target.fatherText = null;
    target.fatherNm = null;
    target.emailText = null;
    target.email = null;
    target.phnText = null;
    target.phone = null;
    target.mobText = null;
    target.mobile = null;
    target.address1Text = null;
    target.address1 = null;
    target.creditlimitText = null;
    target.creditlimit = null;
    target.stateText = null;
    target.state = null;
    target.cityText = null;
    target.city = null;
  }
}
