package com.example.module_tianxing_constellationpair_rh.viewmodel

import com.bramevik.module_tianxing_net_jxx.net.TianXingManage

/**
 * Asks TianXingManage for the pair; the collector keeps a successful result in the view model's contentState.
 */
internal suspend fun fetchConstellPairResult(me: String, he: String, model: ConstellPairViewModel) {
    TianXingManage.getConstellPairResult(me, he).collect(ConstellPairResultCollector(model))
}
