/*
 * Wires the nine views of a club-list row into a ClubListViewHolder's fields, and clears them
 * again on unbind. Each lookup uses the row's id and throws, naming the field, if the view is
 * missing or not of the expected class. The row layout must therefore contain every one of these
 * ids. unbind works once: the target reference is dropped first, so a second call throws
 * IllegalStateException.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class ClubListAdapter$ClubListViewHolder_ViewBinding implements Unbinder {
  private ClubListAdapter.ClubListViewHolder target;

  public ClubListAdapter$ClubListViewHolder_ViewBinding(ClubListAdapter.ClubListViewHolder target,
      View source) {
    this.target = target;

    target.clubName = Utils.findRequiredViewAsType(source, R.id.clubName, "field 'clubName'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.clubAddressTV = Utils.findRequiredViewAsType(source, R.id.clubAddressTV, "field 'clubAddressTV'", TextView.class);
    target.billnumText = Utils.findRequiredViewAsType(source, R.id.billnum_text, "field 'billnumText'", TextView.class);
    target.clubEmailTV = Utils.findRequiredViewAsType(source, R.id.clubEmailTV, "field 'clubEmailTV'", TextView.class);
    target.clubContactPerson = Utils.findRequiredViewAsType(source, R.id.clubContactPerson, "field 'clubContactPerson'", TextView.class);
    target.CompanyNameText = Utils.findRequiredViewAsType(source, R.id.CompanyName_text, "field 'CompanyNameText'", TextView.class);
    target.clubMobileNoTV = Utils.findRequiredViewAsType(source, R.id.clubMobileNoTV, "field 'clubMobileNoTV'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the lines below clear the holder after this
    // binding has already let go of it.
    ClubListAdapter.ClubListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clubName = null;
    target.billdtaeLay = null;
    target.clubAddressTV = null;
    target.billnumText = null;
    target.clubEmailTV = null;
    target.clubContactPerson = null;
    target.CompanyNameText = null;
    target.clubMobileNoTV = null;
    target.layout2 = null;
  }
}
