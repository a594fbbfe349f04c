/*
 * ButterKnife binding that fills FoodItemWebViewFragment.webView from the layout and clears it
 * again on unbind.
 */
package com.fentalin.roshanara.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class FoodItemWebViewFragment_ViewBinding implements Unbinder {
  private FoodItemWebViewFragment target;

  public FoodItemWebViewFragment_ViewBinding(FoodItemWebViewFragment target) {
    // The window's decor view serves as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FoodItemWebViewFragment_ViewBinding(FoodItemWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FoodItemWebViewFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
