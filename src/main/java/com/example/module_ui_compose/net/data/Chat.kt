package com.example.module_ui_compose.net.data

/** The answer of the love-language API (LoveLanguageModel); nothing reads its fields. */
class Chat
