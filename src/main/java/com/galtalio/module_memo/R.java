package com.galtalio.module_memo;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int preview = 2130969808;

        private attr() {
        }
    }

    public static final class drawable {
        public static int aa_btn_act_wancheng = 2131230761;
        public static int aa_btn_nor_wancheng = 2131230762;
        public static int aa_icon_xiala = 2131230771;
        public static int btn_beiwanglu_delete = 2131230893;
        public static int btn_beiwanglu_edit = 2131230894;
        public static int btn_beiwanglu_zhiding = 2131230895;
        public static int gray_soild_r12 = 2131230924;
        public static int ic_add = 2131230957;
        public static int ic_fanhui = 2131230969;
        public static int icon_xj = 2131231010;
        public static int img_beiwanglu_default = 2131231011;
        public static int shape_add_memo_bg = 2131231420;
        public static int shape_add_memo_edit_bg = 2131231421;
        public static int shape_tab_bg_nor = 2131231440;
        public static int shape_tab_bg_sel = 2131231441;
        public static int shape_white_bg = 2131231442;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_fanhui_black = 2131755346;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_add_memo = 2131558430;
        public static int activity_memo = 2131558447;
        public static int dialog_fragment_add_memo = 2131558502;
        public static int fragment_memo_item = 2131558518;
        public static int item_memo_list = 2131558544;
        public static int tab_matters = 2131558868;

        private layout() {
        }
    }

    public static final class id {
        public static int cancel = 2131361998;
        public static int container = 2131362047;
        public static int et_content = 2131362139;
        public static int et_msg = 2131362143;
        public static int et_title = 2131362148;
        public static int iv_add = 2131362304;
        public static int iv_bg = 2131362309;
        public static int iv_complete = 2131362318;
        public static int iv_delete = 2131362321;
        public static int iv_edit = 2131362324;
        public static int iv_fanhui = 2131362325;
        public static int iv_left = 2131362329;
        public static int iv_zhiding = 2131362346;
        public static int noPreview = 2131363133;
        public static int no_data_container = 2131363136;
        public static int openLeft = 2131363160;
        public static int openRight = 2131363161;
        public static int recyclerview = 2131363301;
        public static int rl_complete = 2131363318;
        public static int tabLayout = 2131363489;
        public static int tv_complete = 2131363701;
        public static int tv_content = 2131363705;
        public static int tv_tab = 2131363740;
        public static int tv_time = 2131363741;
        public static int tv_title = 2131363742;
        public static int tv_zhiding = 2131363748;
        public static int viewpager = 2131363804;

        private id() {
        }
    }

    public static final class styleable {
        public static int SwipeItemLayout_preview = 0;
        public static int[] SwipeItemLayout = {2130969808};

        private styleable() {
        }
    }
}
