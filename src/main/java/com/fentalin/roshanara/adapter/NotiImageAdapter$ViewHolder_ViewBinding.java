/*
 * Connects a NotiImageAdapter.ViewHolder to its image view and main layout. The constructor finds
 * both by id in the source view, failing if either is missing or of another type, and unbind sets
 * both fields back to null.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class NotiImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotiImageAdapter.ViewHolder target;

  @UiThread
  public NotiImageAdapter$ViewHolder_ViewBinding(NotiImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_Layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotiImageAdapter.ViewHolder target = this.target;
    // target is cleared first, so calling unbind twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.mainLayout = null;
  }
}
