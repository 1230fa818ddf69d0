// Stand-in for the maker's remote switches (com.fwlst.lib_base, not published): payment is on and no function has
// free uses, so every function that needs membership asks for it.
package com.fwlst.lib_base.member;

public class SwitchUtils {
    public static boolean getPaySwitch() {
        return true;
    }

    public static int getFuncDefaultQuantity() {
        return 0;
    }
}
