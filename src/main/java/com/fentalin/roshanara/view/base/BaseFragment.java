package com.fentalin.roshanara.view.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentalin.roshanara.R;
import com.fentalin.roshanara.view.viewinterfaces.BaseView;

/**
 * Base for fragments that share one loading dialog through showProgress and hideProgress.
 */
public class BaseFragment extends Fragment implements BaseView
{
    /**
     * Static and shared by every subclass: each onCreate replaces it, so show and hide act on the
     * dialog of the most recently created fragment. A replaced dialog that is showing is closed
     * and the new one shown in its place.
     */
    @SuppressLint("StaticFieldLeak")
    public static ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        boolean showing = progressDialog != null && progressDialog.isShowing();
        if (showing)
        {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so it stays up until hideProgress runs.
        progressDialog.setCancelable(false);
        if (showing)
        {
            progressDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void showProgress()
    {
        // Null until some subclass has run onCreate.
        if (progressDialog != null)
        {
            progressDialog.show();
        }

    }

    @Override
    public void hideProgress()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showError(String errorMessage)
    {

    }
}
