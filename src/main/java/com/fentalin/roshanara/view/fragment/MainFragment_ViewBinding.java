/*
 * Fills the four bound view fields of MainFragment from the inflated layout and clears them again
 * on unbind. Each lookup is required and typed, so a missing id or a wrong view class fails at
 * bind time rather than later.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentalin.roshanara.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.foodFloat, "field 'actionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Unbinding works only once: the target is nulled first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.recyclerView = null;
    target.mainLinearLayout = null;
    target.actionButton = null;
  }
}
