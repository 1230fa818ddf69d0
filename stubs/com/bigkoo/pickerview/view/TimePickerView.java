// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a bottom dialog showing the
// caller's layout; the NumberPicker wheels found in it, in layout order, are year, month, day, hour, minute, second.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final Calendar selected = Calendar.getInstance();
    private final List<NumberPicker> wheels = new ArrayList<>();
    private Dialog dialog;
    private View content;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    private void create() {
        content = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        findWheels(content);
        // Years run 1970 to 2100 in this stub, while Android-PickerView's wheels default to 1900
        // to 2100.
        int[][] ranges = {{1970, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.size() && i < FIELDS.length; i++) {
            final NumberPicker wheel = wheels.get(i);
            final String label = options.labels[i] == null ? "" : options.labels[i];
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setFormatter(value -> value + label);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
        }
        if (options.customListener != null) options.customListener.customLayout(content);
        // This stub always shows a bottom Dialog, whereas Android-PickerView by default adds its
        // view to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void findWheels(View view) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) findWheels(group.getChildAt(i));
        }
    }

    /** The day wheel goes up to the length of the month picked. */
    private void fitDays() {
        if (wheels.size() < 3) return;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels.get(0).getValue(), wheels.get(1).getValue() - 1, 1);
        wheels.get(2).setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        if (dialog == null) create();
        for (int i = 0; i < wheels.size() && i < FIELDS.length; i++) {
            wheels.get(i).setValue(selected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        fitDays();
        dialog.show();
    }

    /** Hands the date on the wheels to the listener; a hidden wheel keeps the last picked value. */
    public void returnData() {
        if (dialog == null) create();
        Calendar picked = (Calendar) selected.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < wheels.size() && i < FIELDS.length; i++) {
            if (!options.type[i] || FIELDS[i] == Calendar.DAY_OF_MONTH) continue;
            picked.set(FIELDS[i], wheels.get(i).getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        int day = options.type[2] && wheels.size() > 2 ? wheels.get(2).getValue() : selected.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected.setTimeInMillis(picked.getTimeInMillis());
        // Passes the inflated layout as the view, whereas Android-PickerView passes the view given
        // to show(View), if any.
        options.listener.onTimeSelect(picked.getTime(), content);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
