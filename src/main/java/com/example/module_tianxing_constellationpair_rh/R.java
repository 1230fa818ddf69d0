package com.example.module_tianxing_constellationpair_rh;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099699;
        public static int white = 2131100746;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230973;
        public static int ic_launcher_foreground = 2131230974;
        public static int selector_constell_pair_bg = 2131231414;
        public static int shape_result_bg = 2131231438;

        private drawable() {
        }
    }

    public static final class id {
        public static int boy_sel = 2131361965;
        public static int circle1 = 2131362020;
        public static int circle2 = 2131362021;
        public static int cl_constell_pair_item = 2131362025;
        public static int cl_sel = 2131362027;
        public static int cl_title_cp_result = 2131362028;
        public static int girl_sel = 2131362196;
        public static int imageView2 = 2131362225;
        public static int imageView3 = 2131362226;
        public static int iv_back_cp = 2131362307;
        public static int iv_cancel_sel = 2131362314;
        public static int iv_cl1 = 2131362316;
        public static int iv_cl2 = 2131362317;
        public static int iv_constell_pair_item = 2131362319;
        public static int iv_constell_pair_item_bg = 2131362320;
        public static int iv_dui_sel = 2131362323;
        public static int ll1 = 2131362997;
        public static int ll2 = 2131362998;
        public static int ll3 = 2131362999;
        public static int ll4 = 2131363000;
        public static int rv_constell_pair_boy_sel = 2131363345;
        public static int rv_constell_pair_girl_sel = 2131363346;
        public static int ss1 = 2131363445;
        public static int ss10 = 2131363446;
        public static int ss11 = 2131363447;
        public static int ss12 = 2131363448;
        public static int ss13 = 2131363449;
        public static int ss14 = 2131363450;
        public static int ss15 = 2131363451;
        public static int ss16 = 2131363452;
        public static int ss17 = 2131363453;
        public static int ss18 = 2131363454;
        public static int ss19 = 2131363455;
        public static int ss2 = 2131363456;
        public static int ss20 = 2131363457;
        public static int ss3 = 2131363458;
        public static int ss4 = 2131363459;
        public static int ss5 = 2131363460;
        public static int ss6 = 2131363461;
        public static int ss7 = 2131363462;
        public static int ss8 = 2131363463;
        public static int ss9 = 2131363464;
        public static int tv_1 = 2131363681;
        public static int tv_2 = 2131363682;
        public static int tv_3 = 2131363683;
        public static int tv_boy = 2131363696;
        public static int tv_boy_result = 2131363697;
        public static int tv_constell_pair = 2131363703;
        public static int tv_constell_pair_item = 2131363704;
        public static int tv_content_cp_result = 2131363706;
        public static int tv_gril = 2131363719;
        public static int tv_gril_result = 2131363720;
        public static int tv_title_cp = 2131363743;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_constellpair_main = 2131558434;
        public static int activity_constellpair_result = 2131558435;
        public static int constell_sel = 2131558481;
        public static int item_constell_pair_sel = 2131558534;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int aa_icon_close_look_at = 2131755253;
        public static int aa_icon_delete = 2131755254;
        public static int aa_icon_nodataclip = 2131755255;
        public static int aa_icon_to_view = 2131755258;
        public static int aa_spjj_jj_zgn6 = 2131755280;
        public static int bg_btnc_constellpair = 2131755315;
        public static int bg_constell_pair = 2131755316;
        public static int bg_xuanz = 2131755318;
        public static int ic_launcher = 2131755354;
        public static int icon_back_cp = 2131755378;
        public static int icon_cancel_sel = 2131755379;
        public static int icon_default_avatar = 2131755381;
        public static int icon_disclosure = 2131755382;
        public static int icon_dui_sel = 2131755383;
        public static int icon_edit_drafts_name = 2131755384;
        public static int icon_members_01 = 2131755387;
        public static int icon_more = 2131755388;
        public static int icon_return_02 = 2131755390;
        public static int icon_shapewhite = 2131755391;
        public static int icon_shapewhite_black = 2131755392;
        public static int img_love_cp = 2131755399;
        public static int sel_bg = 2131755497;
        public static int tx_bg_cp = 2131755499;
        public static int tx_img_boy = 2131755500;
        public static int tx_img_girl = 2131755501;
        public static int xdt_ganying = 2131755502;
        public static int xdt_ganying_sel = 2131755503;
        public static int xx_nor_cp = 2131755504;
        public static int xx_sel_cp = 2131755505;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2132017228;

        private string() {
        }
    }
}
