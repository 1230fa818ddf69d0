/*
 * Gates paid features. When the pay switch is off, every feature is allowed. Otherwise feature
 * slots 1 to 8 each get a free-use allowance counted in MMKV, and once that allowance runs out,
 * the base library's login check decides.
 */
package com.example.module_lzq_lianai.utils;

import com.fwlst.lib_base.member.SwitchUtils;
import com.fwlst.lib_base.utils.MmkvUtils;

public class MemberUtils {

    public static Boolean checkFuncEnable(int funcPosition) {
        return checkFuncEnable(funcPosition, true);
    }

    public static Boolean checkFuncEnable(int funcPosition, Boolean usedQuantity) {
        if (!SwitchUtils.getPaySwitch()){
            return true;
        }
        Boolean haveUsage = checkFuncPosition(funcPosition, usedQuantity);
        if (haveUsage) {
            return true;
        }

        // 说明没有免费次数使用,跳转登录
        String funcName = "funcName";
        return com.fwlst.lib_base.member.MemberUtils.goLogin(funcName);
    }


    // 判断是否有使用次数，如果有会返回true，并自增加functionUsage
    public static Boolean checkFuncPosition(int funcPosition, Boolean usedQuantity) {
        // Positions outside 1..8 never get free uses, so the caller falls through to login.
        if (funcPosition < 1 || funcPosition > 8) {
            return false;
        }
        String funcUsage = "FUNC_USAGE_QUANTITY_" + funcPosition;
        int functionUsage = MmkvUtils.mmkv.decodeInt(funcUsage, 0);
        int functionDefaultQuantity = SwitchUtils.getFuncDefaultQuantity();
        // Example: default 3 and used 2 leaves 1, so this passes and the stored count becomes 3.
        if (functionDefaultQuantity - functionUsage > 0) {
            if (usedQuantity) {
                int f = functionUsage + 1;
                MmkvUtils.mmkv.encode(funcUsage, f);
            }
            return true;
        }
        return false;
    }
}
