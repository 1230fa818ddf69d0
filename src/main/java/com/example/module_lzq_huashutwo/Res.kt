/*
 * Holds shared module data as top-level properties: three lists of R.mipmap drawable ids (the
 * six-entry bglist and the 30-entry typeimglist and imgbglist), one list of text lines, and four
 * keyword lists. Each is a public top-level MutableList, so all code in the module reads the same
 * single instance, and an add or remove anywhere is seen by every later reader. In each image
 * list, the position of an entry decides which picture an index gives. For example, index 0 of
 * typeimglist gives a_shucai_ban_1 and index 29 gives a_shucai_ban_30.
 */
package com.example.module_lzq_huashutwo

//主页背景
val bglist: MutableList<Int> = mutableListOf(
    R.mipmap.a_shouye_ban_17,
    R.mipmap.a_shouye_ban_18,
    R.mipmap.a_shouye_ban_19,
    R.mipmap.a_shouye_ban_20,
    R.mipmap.a_shouye_ban_21,
    R.mipmap.a_shouye_ban_22
)

//类型图片
public val typeimglist: MutableList<Int> = mutableListOf(
    R.mipmap.a_shucai_ban_1,
    R.mipmap.a_shucai_ban_2,
    R.mipmap.a_shucai_ban_3,
    R.mipmap.a_shucai_ban_4,
    R.mipmap.a_shucai_ban_5,
    R.mipmap.a_shucai_ban_6,
    R.mipmap.a_shucai_ban_7,
    R.mipmap.a_shucai_ban_8,
    R.mipmap.a_shucai_ban_9,
    R.mipmap.a_shucai_ban_10,
    R.mipmap.a_shucai_ban_11,
    R.mipmap.a_shucai_ban_12,
    R.mipmap.a_shucai_ban_13,
    R.mipmap.a_shucai_ban_14,
    R.mipmap.a_shucai_ban_15,
    R.mipmap.a_shucai_ban_16,
    R.mipmap.a_shucai_ban_17,
    R.mipmap.a_shucai_ban_18,
    R.mipmap.a_shucai_ban_19,
    R.mipmap.a_shucai_ban_20,
    R.mipmap.a_shucai_ban_21,
    R.mipmap.a_shucai_ban_22,
    R.mipmap.a_shucai_ban_23,
    R.mipmap.a_shucai_ban_24,
    R.mipmap.a_shucai_ban_25,
    R.mipmap.a_shucai_ban_26,
    R.mipmap.a_shucai_ban_27,
    R.mipmap.a_shucai_ban_28,
    R.mipmap.a_shucai_ban_29,
    R.mipmap.a_shucai_ban_30
)

//土味情话
val twqhlist: MutableList<String> = mutableListOf(
    "你是我的土豆，又土又逗。",
    "我喜欢你，就像星星喜欢月亮，像春雨喜欢大地，像蜜蜂喜欢花朵，无法自拔。",
    "我喜欢你，像风走了八百里，不问归期。",
    "红豆可以做成红豆泥， 土豆可以做成土豆泥。 那你知道你可以做成什么泥吗？ 什么？ 我爱你。",
    "你是我的巧克力，我是你的巧克力夹心。",
    "喜欢你，特别喜欢，所以才整个人都栽给了你",
    "我想变成你的猫，慵懒的躺在你怀里，打个滚，蹭蹭你。",
    "你是我的草莓，只甜不酸。",
    "你是我心中的荷包蛋，甜甜蜜蜜只有我。",
    "我喜欢你，就像风走了八百里，不问归期。",
    "往后余生，我爱你； 地老天荒，我等你； 漫漫长路，我陪你； 时时刻刻，我想你； 今生今世，只要你。",
    "我希望成为你的小猪猪，因为你的手中拿着饲料的那一刻，我就知道你有多爱我。",
    "我有一颗爱你的心，像巧克力一样，又甜又香，永不融化。",
    "你是我的炸鸡，没有你，我晚上怎么能睡得着呢？",
    "“你知道吗？我昨晚做了一个奇怪的梦” “是什么？” “我梦见你变成了一个土豆，我成了薯条，我们一起变成了炸薯条”",
    "我喜欢你，不明所以，不讲道理！",
    "你是我的乍见之欢，你是我的眼神所向，你是我的温柔的归宿，你是我的嘴角扬起的理由",
    "遇见你，是我这辈子最美的意外，我想用我的一生去珍惜这份意外。",
    "我想变成一颗星星，这样就可以永远照亮你的天空，为你指引方向。",
    "你是我生命中的阳光，没有你，我的世界将变得黑暗无光。",
    "和你在一起，就像是在寒冷的冬天里喝到了热可可，温暖从舌尖一直滑到心底。",
    "你是我心中的棉花糖，柔软又甜蜜，让我永远舍不得放手。",
    "我有个秘密想告诉你，那就是……我好喜欢你。",
    "仙女在天上，而你在我的心上",
    "你是我心中的棉花糖，甜蜜又柔软，我希望我能成为你生活中的那一抹甜。",
    "亲爱的，你是我的优乐美，我想要把你捧在手心，呵护你一生一世。",
    "亲爱的，从我遇见你的那一刻开始，我就知道你就是我的终点站。",
    "我爱你，就像甜甜圈和巧克力，完美地融合在一起，无法分离。",
    "我喜欢你的微笑，喜欢你的声音，喜欢你的温柔，你是我心中最美的风景。",
    "“你的口红我包了，但以后记得每天还我一点点。",
    "如果有一朵花飘落在我眼前，我不会理睬。但如果是你，我会立刻跑过去拥抱你。",
    "我觉得你就像一颗子弹，打在我心里的靶子上，让我每次看到你，都会觉得你是我最致命的软肋。",
    "传闻人有206根骨头，一遇见你呀，我就有207根啦。没有你，就像热干面没有芝麻酱，毫无滋味。",
    "喜欢你的笑容，喜欢你的温柔，喜欢你的善良，总之，你就是我的宝藏。"
)

//关键词
val mDataList1: MutableList<String> = mutableListOf(
    "吃什么",
    "睡觉",
    "起床",
    "喜欢什么",
    "去哪",
    "优点"
)
/**
 * Like mDataList1 and mDataList3, this list holds six keywords, at indices 0 to 5. "看电影" also
 * appears in mDataList4, so code that joins the two lists gets it twice unless it removes
 * duplicates.
 */
val mDataList2: MutableList<String> = mutableListOf(
    "看电影",
    "吸引",
    "笑一个",
    "拥抱",
    "宝宝",
    "赞美"
)
/**
 * This list holds six keywords, and none of them is repeated in the other three keyword lists.
 */
val mDataList3: MutableList<String> = mutableListOf(
    "讨厌",
    "勇气",
    "可爱",
    "告白",
    "完美",
    "工作"
)

/**
 * This list holds twelve keywords, twice as many as each of the other keyword lists. It repeats
 * "吃什么" from mDataList1 and "看电影" from mDataList2.
 */
val mDataList4: MutableList<String> = mutableListOf(
    "喜欢我吗",
    "跑步",
    "表白",
    "不错",
    "想我",
    "最美",
    "洗澡",
    "吃什么",
    "吃饭",
    "看电影",
    "爱我吗",
    "有空"
)


//图片背景
public val imgbglist: MutableList<Int> = mutableListOf(
    R.mipmap.a_anlitu_ban_1,
    R.mipmap.a_anlitu_ban_2,
    R.mipmap.a_anlitu_ban_3,
    R.mipmap.a_anlitu_ban_4,
    R.mipmap.a_anlitu_ban_5,
    R.mipmap.a_anlitu_ban_6,
    R.mipmap.a_anlitu_ban_7,
    R.mipmap.a_anlitu_ban_8,
    R.mipmap.a_anlitu_ban_9,
    R.mipmap.a_anlitu_ban_10,
    R.mipmap.a_anlitu_ban_11,
    R.mipmap.a_anlitu_ban_12,
    R.mipmap.a_anlitu_ban_13,
    R.mipmap.a_anlitu_ban_14,
    R.mipmap.a_anlitu_ban_15,
    R.mipmap.a_anlitu_ban_16,
    R.mipmap.a_anlitu_ban_17,
    R.mipmap.a_anlitu_ban_18,
    R.mipmap.a_anlitu_ban_19,
    R.mipmap.a_anlitu_ban_20,
    R.mipmap.a_anlitu_ban_21,
    R.mipmap.a_anlitu_ban_22,
    R.mipmap.a_anlitu_ban_23,
    R.mipmap.a_anlitu_ban_24,
    R.mipmap.a_anlitu_ban_25,
    R.mipmap.a_anlitu_ban_26,
    R.mipmap.a_anlitu_ban_27,
    R.mipmap.a_anlitu_ban_28,
    R.mipmap.a_anlitu_ban_29,
    R.mipmap.a_anlitu_ban_30
)
