/*
 * Connects ContactUsFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's field, and wires the directions button and the four number fields to
 * onViewClicked. The clickable views are also kept here, so unbind can remove their listeners
 * after it clears the fragment's fields. ContactUsFragment keeps this object as its Unbinder and
 * calls unbind in onDestroyView; a second call throws.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  private ContactUsFragment target;

  /**
   * Kept for unbind, which still needs these views to clear their click listeners after the
   * fragment's fields are nulled.
   */
  private View getDirectionBtnView;

  private View post1ContactNoView;

  private View post2ContactNoView;

  private View post3ContactNoView;

  private View post4ContactNoView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout mismatch fails at bind time.
    target.tagBanquets = Utils.findRequiredViewAsType(source, R.id.tag_affilations, "field 'tagBanquets'", TextView.class);
    target.clubAddress = Utils.findRequiredViewAsType(source, R.id.clubAddress, "field 'clubAddress'", TextView.class);
    target.clubEmailAddress = Utils.findRequiredViewAsType(source, R.id.clubEmailAddress, "field 'clubEmailAddress'", TextView.class);
    target.tagContactPersons = Utils.findRequiredViewAsType(source, R.id.tagContactPersons, "field 'tagContactPersons'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // Each click target is found once, cast for the field and used for the listener; the
    // description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.getDirectionBtn, "field 'getDirectionBtn' and method 'onViewClicked'");
    target.getDirectionBtn = Utils.castView(view, R.id.getDirectionBtn, "field 'getDirectionBtn'", LinearLayout.class);
    getDirectionBtnView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap does not start two calls or two fragment
    // transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners pass the clicked view, so onViewClicked tells them apart by getId.
        target.onViewClicked(clicked);
      }
    });
    target.post1Name = Utils.findRequiredViewAsType(source, R.id.post1Name, "field 'post1Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post1ContactNo, "field 'post1ContactNo' and method 'onViewClicked'");
    target.post1ContactNo = Utils.castView(view, R.id.post1ContactNo, "field 'post1ContactNo'", TextView.class);
    post1ContactNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.post2Name = Utils.findRequiredViewAsType(source, R.id.post2Name, "field 'post2Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post2ContactNo, "field 'post2ContactNo' and method 'onViewClicked'");
    target.post2ContactNo = Utils.castView(view, R.id.post2ContactNo, "field 'post2ContactNo'", TextView.class);
    post2ContactNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.post3Name = Utils.findRequiredViewAsType(source, R.id.post3Name, "field 'post3Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post3ContactNo, "field 'post3ContactNo' and method 'onViewClicked'");
    target.post3ContactNo = Utils.castView(view, R.id.post3ContactNo, "field 'post3ContactNo'", TextView.class);
    post3ContactNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.post4Name = Utils.findRequiredViewAsType(source, R.id.post4Name, "field 'post4Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post4ContactNo, "field 'post4ContactNo' and method 'onViewClicked'");
    target.post4ContactNo = Utils.castView(view, R.id.post4ContactNo, "field 'post4ContactNo'", TextView.class);
    post4ContactNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // Guards against a second unbind; target is cleared right after, so the check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagBanquets = null;
    target.clubAddress = null;
    target.clubEmailAddress = null;
    target.tagContactPersons = null;
    target.logo = null;
    target.getDirectionBtn = null;
    target.post1Name = null;
    target.post1ContactNo = null;
    target.post2Name = null;
    target.post2ContactNo = null;
    target.post3Name = null;
    target.post3ContactNo = null;
    target.post4Name = null;
    target.post4ContactNo = null;

    // Removing the listeners drops their references to the fragment, since each anonymous listener
    // captures target.
    getDirectionBtnView.setOnClickListener(null);
    getDirectionBtnView = null;
    post1ContactNoView.setOnClickListener(null);
    post1ContactNoView = null;
    post2ContactNoView.setOnClickListener(null);
    post2ContactNoView = null;
    post3ContactNoView.setOnClickListener(null);
    post3ContactNoView = null;
    post4ContactNoView.setOnClickListener(null);
    post4ContactNoView = null;
  }
}
