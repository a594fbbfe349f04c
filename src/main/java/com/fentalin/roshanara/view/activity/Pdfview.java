/*
 * Activity that shows a PDF from the url intent extra inside a WebView built in code, using the
 * Google Docs viewer, or an internet-connection dialog when offline.
 */
package com.fentalin.roshanara.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fentalin.roshanara.Utils.Singleton;

public class Pdfview extends Activity {
    ProgressDialog progressDialog;
    String url="";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any failure while reading the extra is ignored, and url keeps its empty default.
            url = getIntent().getStringExtra("url");

        } catch (Exception e) {

        }

        WebView web = new WebView(this);

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        // Callback keeps link navigation inside this WebView.
        web.setWebViewClient(new Callback());
        // Uri.encode escapes the whole PDF address, so its own ?, = and & do not split the
        // viewer's query; for example, a.pdf?x=1 becomes a.pdf%3Fx%3D1.
        if (Singleton.getinstance().isNetworkAvailable(this)) {
            // The PDF is shown through the Google Docs viewer
            web.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            Singleton.getinstance().dialog_internetconnection(this);
        }

        setContentView(web);


    }

}
