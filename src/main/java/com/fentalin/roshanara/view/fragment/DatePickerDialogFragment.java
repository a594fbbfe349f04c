package com.fentalin.roshanara.view.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Date picker opened on the "Year", "Month" (zero-based) and "Day" arguments; the picked date goes
 * to the listener given by setCallBack.
 */
public class DatePickerDialogFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener ondateSet;

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new DatePickerDialog(getActivity(), ondateSet, args.getInt("Year"), args.getInt("Month"), args.getInt("Day"));
    }
}
