// Stand-in for the maker's membership service (com.fwlst.lib_base, not published): there is no sign-in or billing
// here, so the user is never a member. A function that needs membership does not run.
package com.fwlst.lib_base.member;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public class MemberUtils {
    private static boolean member = false;

    public interface ActionInterface {
        void actionListener();
    }

    public static void checkFuncEnableV2(FragmentActivity activity, String funcName, ActionInterface action) {
        if (!SwitchUtils.getPaySwitch() || member) {
            action.actionListener();
        } else {
            Toast.makeText(activity, "开通会员后可使用", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean goLogin(String funcName) {
        return member;
    }
}
