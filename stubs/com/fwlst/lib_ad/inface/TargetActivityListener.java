// Stand-in for the maker's ad library (com.fwlst.lib_ad, not published): called once the reward is earned.
package com.fwlst.lib_ad.inface;

public interface TargetActivityListener {
    void TargetFun();
}
