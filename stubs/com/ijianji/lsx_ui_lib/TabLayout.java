// Stand-in for the maker's tab bar (com.ijianji.lsx_ui_lib, not published), a copy of material's TabLayout: the
// material one itself, with its Tab (custom views parented at once) and OnTabSelectedListener.
package com.ijianji.lsx_ui_lib;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
