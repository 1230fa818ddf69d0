package com.er.city.bookkeeper.resources

import com.er.city.bookkeeper.R

/** Plan icons and the tint of the round background behind each; the keys are the icon picker's items. */
val cunQainIcons: Map<Int, String> = linkedMapOf(
    R.drawable.cq_icon_1 to "#FF8A80", R.drawable.cq_icon_2 to "#82B1FF",
    R.drawable.cq_icon_3 to "#FFD180", R.drawable.cq_icon_4 to "#B9F6CA",
    R.drawable.cq_icon_5 to "#EA80FC", R.drawable.cq_icon_6 to "#84FFFF",
    R.drawable.cq_icon_7 to "#CCFF90", R.drawable.cq_icon_8 to "#FFAB91"
)

/** Cards of the home type strip: one year, 52 weeks, fixed amount, free. */
val cunQianTypeIconWithText: MutableList<Int> =
    mutableListOf(R.drawable.cq_card_1, R.drawable.cq_card_2, R.drawable.cq_card_3, R.drawable.cq_card_4)

/** Indexed by CunQianType: (tip, name). */
val cunQianTypeText: List<Pair<Int, Int>> = listOf(
    R.string.tip_365 to R.string.app_module_365,
    R.string.tip_52 to R.string.app_module_52,
    R.string.tip_12yue to R.string.app_module_12yue,
    R.string.tip_dinge to R.string.app_module_dinge,
    R.string.tip_free to R.string.app_module_free,
    R.string.tip_tanxing to R.string.app_module_tanxing,
    R.string.tip_renyi to R.string.app_module_renyi
)

/** Indexed by CunQianType: (icon, header background). */
val cunQianTypeIconWithBg: List<Pair<Int, Int>> = listOf(
    R.drawable.cq_icon_1 to R.drawable.cq_bg_0, R.drawable.cq_icon_2 to R.drawable.cq_bg_1,
    R.drawable.cq_icon_3 to R.drawable.cq_bg_2, R.drawable.cq_icon_4 to R.drawable.cq_bg_3,
    R.drawable.cq_icon_5 to R.drawable.cq_bg_4, R.drawable.cq_icon_6 to R.drawable.cq_bg_5,
    R.drawable.cq_icon_7 to R.drawable.cq_bg_6
)

/** Expense categories and their tint. */
val zhiChuIcons: Map<Int, String> = linkedMapOf(
    R.mipmap.aa_zhichu_shuma to "#B3E5FC", R.mipmap.aa_zhichu_canyin to "#FFE0B2",
    R.mipmap.aa_zhichu_jiaotong to "#C8E6C9", R.mipmap.aa_zhichu_gouwu to "#F8BBD0",
    R.mipmap.aa_zhichu_yule to "#E1BEE7", R.mipmap.aa_zhichu_fangzu to "#D7CCC8",
    R.mipmap.aa_zhichu_yiliao to "#FFCDD2", R.mipmap.aa_zhichu_qita to "#CFD8DC"
)

/** Income categories and their tint. */
val shouRuIcons: Map<Int, String> = linkedMapOf(
    R.mipmap.aa_shouru_gongzi to "#C5CAE9", R.mipmap.aa_shouru_jiangjin to "#FFF9C4",
    R.mipmap.aa_shouru_licai to "#B2DFDB", R.mipmap.aa_shouru_qita to "#DCEDC8"
)

/** Expense category names. */
val zhiChuIconsWithText: Map<Int, Int> = linkedMapOf(
    R.mipmap.aa_zhichu_shuma to R.string.zhichu_shuma, R.mipmap.aa_zhichu_canyin to R.string.zhichu_canyin,
    R.mipmap.aa_zhichu_jiaotong to R.string.zhichu_jiaotong, R.mipmap.aa_zhichu_gouwu to R.string.zhichu_gouwu,
    R.mipmap.aa_zhichu_yule to R.string.zhichu_yule, R.mipmap.aa_zhichu_fangzu to R.string.zhichu_fangzu,
    R.mipmap.aa_zhichu_yiliao to R.string.zhichu_yiliao, R.mipmap.aa_zhichu_qita to R.string.qita
)

/** Income category names. */
val shouRuIconsWithText: Map<Int, Int> = linkedMapOf(
    R.mipmap.aa_shouru_gongzi to R.string.shouru_gongzi, R.mipmap.aa_shouru_jiangjin to R.string.shouru_jiangjin,
    R.mipmap.aa_shouru_licai to R.string.shouru_licai, R.mipmap.aa_shouru_qita to R.string.qita
)

/** Cards of the ledger strip: daily, work, travel, fun, home. */
val jiZhangTypeIconWithText: MutableList<Int> = mutableListOf(
    R.drawable.jz_card_1, R.drawable.jz_card_2, R.drawable.jz_card_3, R.drawable.jz_card_4, R.drawable.jz_card_5
)

/** Indexed by JiZhangType: (icon, name). */
val jiZhangTypeWithText: List<Pair<Int, Int>> = listOf(
    R.drawable.jz_icon_0 to R.string.zhangben_default, R.drawable.jz_icon_1 to R.string.zhangben_work,
    R.drawable.jz_icon_2 to R.string.zhangben_travel, R.drawable.jz_icon_3 to R.string.zhangben_baby,
    R.drawable.jz_icon_4 to R.string.zhangben_pet, R.drawable.jz_icon_5 to R.string.zhangben_have_fun,
    R.drawable.jz_icon_6 to R.string.zhangben_home
)

/** Indexed by JiZhangType: (icon, name). */
val jiZhangTypeIcon: List<Pair<Int, Int>> = jiZhangTypeWithText

/** The ledgers to pick from, in JiZhangType order. */
fun getJiZhangPickList(): MutableList<Pair<Int, Int>> = jiZhangTypeWithText.toMutableList()
