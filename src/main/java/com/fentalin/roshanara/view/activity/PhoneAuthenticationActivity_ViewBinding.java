/*
 * Binds the views and clicks that ButterKnife.bind(this) sets up for PhoneAuthenticationActivity.
 * The constructor finds each annotated view in the source view and writes it into the activity's
 * fields. It also routes clicks on the submit, resend and send-code views to onViewClicked. unbind
 * reverses all of this and may be called once.
 */
package com.fentalin.roshanara.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class PhoneAuthenticationActivity_ViewBinding implements Unbinder {
  private PhoneAuthenticationActivity target;

  private View submitButtonView;
  private View resendButtonView;
  private View sendConfCodeBtnView;

  public PhoneAuthenticationActivity_ViewBinding(PhoneAuthenticationActivity target) {
    // Searches the window's decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAuthenticationActivity_ViewBinding(final PhoneAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from the layout, naming the field in the
    // message.
    target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phonelayout, "field 'phoneLayout'", LinearLayout.class);
    target.otpEdit = Utils.findRequiredViewAsType(source, R.id.otpEdit, "field 'otpEdit'", EditText.class);
    target.otplayout = Utils.findRequiredViewAsType(source, R.id.otplayout, "field 'otplayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resendButton, "field 'resendButton' and method 'onViewClicked'");
    target.resendButton = Utils.castView(view, R.id.resendButton, "field 'resendButton'", TextView.class);
    resendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sendConfCodeBtn gets only a click handler here; the activity finds the view itself with
    // findViewById.
    view = Utils.findRequiredView(source, R.id.sendConfCodeBtn, "method 'onViewClicked'");
    sendConfCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAuthenticationActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimage = null;
    target.phoneLayout = null;
    target.otpEdit = null;
    target.otplayout = null;
    target.submitButton = null;
    target.resendButton = null;

    // Listeners are removed so the views stop referring to the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
    sendConfCodeBtnView.setOnClickListener(null);
    sendConfCodeBtnView = null;
  }
}
