/*
 * Builds one loading dialog per activity in onCreate, which showProgress opens and hideProgress
 * closes; showError does nothing.
 */
package com.fentalin.roshanara.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.view.viewinterfaces.BaseView;

/**
 * Base for activities that show one loading dialog through showProgress and hideProgress.
 */
public class BaseActivity extends AppCompatActivity implements BaseView
{
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Subclasses must let this run before calling showProgress or hideProgress, which use the
        // dialog with no null check.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // The back key cannot dismiss it, so only hideProgress closes it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void showProgress()
    {
        progressDialog.show();
    }

    @Override
    public void hideProgress()
    {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String errorMessage)
    {

    }
}
