// Stand-in for the maker's ad library (com.fwlst.lib_ad, not published): no ad service here. A reward video
// counts as watched at once, so its listener runs; banner and information-flow ads show nothing.
package com.fwlst.lib_ad;

import android.content.Context;
import android.view.ViewGroup;

import com.fwlst.lib_ad.inface.TargetActivityListener;

public class AdUtils {
    private static final AdUtils INSTANCE = new AdUtils();

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public void loadRewardVideoAdPop(Context context, TargetActivityListener listener) {
        listener.TargetFun();
    }

    public void loadBannerAd(Context context, ViewGroup container) {
    }

    public void destroyBannerAd() {
    }

    public void loadInformationFlowAd(Context context, ViewGroup container) {
    }

    public void destroyInformationFlowAd() {
    }
}
