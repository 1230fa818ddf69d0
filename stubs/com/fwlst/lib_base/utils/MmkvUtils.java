// Stand-in for the maker's MMKV helper (com.fwlst.lib_base, not published).
package com.fwlst.lib_base.utils;

import com.tencent.mmkv.MMKV;

public class MmkvUtils {
    public static MMKV mmkv = MMKV.defaultMMKV();

    public static void save(String key, int value) {
        mmkv.encode(key, value);
    }
}
