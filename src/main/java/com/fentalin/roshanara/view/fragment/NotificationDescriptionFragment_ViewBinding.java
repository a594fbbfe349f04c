/*
 * ButterKnife.bind creates this binder for the fragment. The constructor looks up three views by
 * id and assigns them to the fragment's fields, and it fails if a view is missing or has the wrong
 * type. unbind clears those fields.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class NotificationDescriptionFragment_ViewBinding implements Unbinder {
  private NotificationDescriptionFragment target;

  public NotificationDescriptionFragment_ViewBinding(NotificationDescriptionFragment target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.sliderNotification = Utils.findRequiredViewAsType(source, R.id.sliderNotification, "field 'sliderNotification'", SliderLayout.class);
  }

  @Override
  public void unbind() {
    NotificationDescriptionFragment target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDesc = null;
    target.sliderNotification = null;
  }
}
