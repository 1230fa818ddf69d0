package com.example.module_ui_compose.net.data

/** One article category of the love-article API: its articles. */
data class LoveArticleBeanItem(val sub_list: List<LoveArticleSubItem>)

/** One article: title, header image URL and its paragraphs. */
data class LoveArticleSubItem(val title: String, val img_oss: String, val contents: List<String>)
