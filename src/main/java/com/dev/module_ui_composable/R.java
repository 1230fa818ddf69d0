package com.dev.module_ui_composable;

public final class R {
    private R() {}

    public static final class drawable {
        public static int module_ic_coil_error = 2131231249;
        public static int module_ic_coil_placeholder = 2131231250;

        private drawable() {}
    }

    public static final class id {
        public static int bannerContainer = 2131361929;
        public static int informationFlowContainer = 2131362251;
        public static int sample_composeView = 2131363356;

        private id() {}
    }

    public static final class layout {
        public static int banner_ad_layout = 2131558473;
        public static int fragment_compose_sample = 2131558513;
        public static int info_ad_layout = 2131558531;

        private layout() {}
    }

    public static final class raw {
        public static int ui_error = 2131951618;
        public static int ui_loading = 2131951619;
        public static int ui_null_content = 2131951620;

        private raw() {}
    }

    public static final class string {
        public static int lce_reload_text = 2132017381;

        private string() {}
    }

    public static final class style {
        public static int Theme_ZqcFileManage = 2132083389;

        private style() {}
    }
}
