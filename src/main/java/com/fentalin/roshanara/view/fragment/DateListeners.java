/*
 * Callback for a date chosen in a DatePicker, as year, month and day.
 */
package com.fentalin.roshanara.view.fragment;

import android.widget.DatePicker;

public interface DateListeners {
    void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
}
