package com.ll.permission;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int dialog_permission_preview = 2131558506;

        private layout() {
        }
    }

    public static final class drawable {
        public static int dialog_bg = 2131230917;
        public static int dialog_bg_dark = 2131230918;
        public static int icon_calendar = 2131230997;
        public static int icon_camera = 2131230998;
        public static int icon_microphone = 2131231001;
        public static int icon_orientation = 2131231002;
        public static int icon_photoalbum = 2131231003;
        public static int icon_sensor = 2131231005;
        public static int icon_shutdown_01 = 2131231007;
        public static int icon_store = 2131231008;
        public static int icon_telephone = 2131231009;
        public static int shape_cancel_btn_bg = 2131231428;
        public static int shape_confirm_btn_bg = 2131231432;
        public static int shape_icon_bg = 2131231436;

        private drawable() {
        }
    }

    public static final class id {
        public static int dialogRoot = 2131362085;
        public static int ivClose = 2131362278;
        public static int ivIcon = 2131362287;
        public static int rlContent = 2131363316;
        public static int tvCancel = 2131363610;
        public static int tvConfirm = 2131363614;
        public static int tvContent = 2131363615;
        public static int tvTitle = 2131363665;
        public static int tvTop = 2131363671;

        private id() {
        }
    }

    public static final class color {
        public static int dialog_bg_color = 2131099796;
        public static int dialog_cancel_color = 2131099797;
        public static int dialog_title_color = 2131099798;

        private color() {
        }
    }

    public static final class style {
        public static int StyleBaseDialog = 2132083152;

        private style() {
        }
    }
}
