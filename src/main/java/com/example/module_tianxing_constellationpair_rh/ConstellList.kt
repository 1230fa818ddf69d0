package com.example.module_tianxing_constellationpair_rh

import com.er.city.bookkeeper.R
import com.example.module_tianxing_constellationpair_rh.model.ConstellModel

// 十二星座, in the order of the zodiac; the picker lists them for each side. The icons are not in this module's
// committed R, so they come from the app's.
private fun constells() = listOf(
    ConstellModel("白羊座", R.mipmap.xz_baiyang),
    ConstellModel("金牛座", R.mipmap.xz_jinniu),
    ConstellModel("双子座", R.mipmap.xz_shuangzi),
    ConstellModel("巨蟹座", R.mipmap.xz_juxie),
    ConstellModel("狮子座", R.mipmap.xz_shizi),
    ConstellModel("处女座", R.mipmap.xz_chunv),
    ConstellModel("天秤座", R.mipmap.xz_tiancheng),
    ConstellModel("天蝎座", R.mipmap.xz_tianxie),
    ConstellModel("射手座", R.mipmap.xz_sheshou),
    ConstellModel("摩羯座", R.mipmap.xz_mojie),
    ConstellModel("水瓶座", R.mipmap.xz_shuiping),
    ConstellModel("双鱼座", R.mipmap.xz_shuangyu)
)

val boyList: List<ConstellModel> = constells()

val girlList: List<ConstellModel> = constells()
