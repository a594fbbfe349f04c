/*
 * ButterKnife binding for MainActivityFirst: the constructor looks up its toolbar, drawer and
 * header views by id, stores them in the activity's fields, and wires six of them to the
 * activity's single onViewClicked handler; unbind reverses both. Each required lookup throws if
 * the id is missing from the layout or the view has the wrong type, so a layout change must keep
 * these ids and classes. Because all six clicks share one handler, the activity must tell them
 * apart by the id of the view it is handed.
 */
package com.fentalin.roshanara.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class MainActivityFirst_ViewBinding implements Unbinder {
  private MainActivityFirst target;

  /**
   * These six fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields are nulled; action_barcode has no activity field, so viewActionBarcode is
   * its only reference.
   */
  private View viewContentHamburger;

  private View viewIconApp;

  private View viewNoticeBoard;

  private View viewNotificationList;

  private View viewLogout;

  private View viewActionBarcode;

  public MainActivityFirst_ViewBinding(MainActivityFirst target) {
    // The window's decor view is the search root, so this runs only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityFirst_ViewBinding(final MainActivityFirst target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the same view can be both assigned and given a click listener;
    // the description string appears in the error thrown when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.content_hamburger, "field 'contentHamburger' and method 'onViewClicked'");
    target.contentHamburger = Utils.castView(view, R.id.content_hamburger, "field 'contentHamburger'", ImageView.class);
    viewContentHamburger = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step it posts after each click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_app, "field 'iconApp' and method 'onViewClicked'");
    target.iconApp = Utils.castView(view, R.id.icon_app, "field 'iconApp'", ImageView.class);
    viewIconApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are looked up and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noticeBoard, "field 'noticeBoard' and method 'onViewClicked'");
    target.noticeBoard = Utils.castView(view, R.id.noticeBoard, "field 'noticeBoard'", TextView.class);
    viewNoticeBoard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", ImageView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'notificationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notificationList, "field 'notificationList' and method 'onViewClicked'");
    target.notificationList = Utils.castView(view, R.id.notificationList, "field 'notificationList'", RelativeLayout.class);
    viewNotificationList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", ImageView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.notLogout = Utils.findRequiredViewAsType(source, R.id.not_logout, "field 'notLogout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rllogout = Utils.findRequiredViewAsType(source, R.id.rllogout, "field 'rllogout'", RelativeLayout.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", FrameLayout.class);
    target.getRlversionCode = Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'getRlversionCode'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Bound only for its click; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.action_barcode, "method 'onViewClicked'");
    viewActionBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivityFirst target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentHamburger = null;
    target.iconApp = null;
    target.title = null;
    target.noticeBoard = null;
    target.calender = null;
    target.cart = null;
    target.notificationCount = null;
    target.notificationList = null;
    target.logout = null;
    target.notLogout = null;
    target.toolbar = null;
    target.rllogout = null;
    target.containerMain = null;
    target.getRlversionCode = null;
    target.drawerLayout = null;

    // The anonymous listeners capture target, so they are removed to stop these views from holding
    // on to the activity after unbind.
    viewContentHamburger.setOnClickListener(null);
    viewContentHamburger = null;
    viewIconApp.setOnClickListener(null);
    viewIconApp = null;
    viewNoticeBoard.setOnClickListener(null);
    viewNoticeBoard = null;
    viewNotificationList.setOnClickListener(null);
    viewNotificationList = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewActionBarcode.setOnClickListener(null);
    viewActionBarcode = null;
  }
}
