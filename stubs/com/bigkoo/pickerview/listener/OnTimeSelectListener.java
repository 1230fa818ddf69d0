// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): called with the picked date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
