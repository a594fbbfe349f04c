/*
 * Connects AutoLoginFragment's annotated fields to views in the inflated layout and sends
 * verify-button clicks to its onClick(View); unbind undoes both.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class AutoLoginFragment_ViewBinding implements Unbinder {
  private AutoLoginFragment target;

  private View btnVerifyMobileView;

  public AutoLoginFragment_ViewBinding(final AutoLoginFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
    target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobileNo, "field 'edtMobileNo'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_verifyMobile, "field 'btnVerifyMobile' and method 'onClick'");
    target.btnVerifyMobile = Utils.castView(view, R.id.btn_verifyMobile, "field 'btnVerifyMobile'", AppCompatButton.class);
    btnVerifyMobileView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AutoLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of repeating the work.
    this.target = null;

    target.logoimage = null;
    target.edtMobileNo = null;
    target.btnVerifyMobile = null;

    btnVerifyMobileView.setOnClickListener(null);
    btnVerifyMobileView = null;
  }
}
