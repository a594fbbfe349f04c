/*
 * ButterKnife binding that finds the facilities RecyclerView in the inflated layout and assigns it
 * to RecreationsFragment's field; unbind sets that field back to null and throws
 * IllegalStateException if called a second time.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class RecreationsFragment_ViewBinding implements Unbinder {
  private RecreationsFragment target;

  public RecreationsFragment_ViewBinding(RecreationsFragment target, View source) {
    this.target = target;

    target.recyclerViewRecreations = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecreations, "field 'recyclerViewRecreations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecreationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRecreations = null;
  }
}
