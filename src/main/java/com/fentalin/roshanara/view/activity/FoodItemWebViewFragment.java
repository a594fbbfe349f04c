/*
 * Full-screen activity that shows a web menu page, or a no-internet image when offline. onCreate
 * binds the WebView with ButterKnife, publishes itself in a static field and configures the
 * WebView. It then makes a single connectivity check that decides which of the two views is shown.
 */
package com.fentalin.roshanara.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.receiver.ConnectivityReceiverNew;

public class FoodItemWebViewFragment extends AppCompatActivity implements OnBackPressedListener {
    public static FoodItemWebViewFragment foodItemWebViewFragment;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_item_web_view);
        // Assigned before the getInstance calls below, which would otherwise return null.
        foodItemWebViewFragment = this;
        // Must run before webView is touched, as the field is null until bound.
        ButterKnife.bind(this);
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Overview mode with a wide viewport zooms the page out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Checked only once here; a later change in connectivity does not reload the page or swap
        // the views.
        if (!ConnectivityReceiverNew.isConnected()) {
            FoodItemWebViewFragment.getInstance().webView.setVisibility(View.GONE);
            findViewById(R.id.noInternetImage).setVisibility(View.VISIBLE);
        } else {
            FoodItemWebViewFragment.getInstance().webView.setVisibility(View.VISIBLE);
            findViewById(R.id.noInternetImage).setVisibility(View.GONE);
            webView.loadUrl("https://menu.example/clubmenu/");
        }
    }

    public static FoodItemWebViewFragment getInstance() {
        return foodItemWebViewFragment;
    }
}
