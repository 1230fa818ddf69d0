package com.example.module_lzq_lianai;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=2131099699;
    public static int danfen=2131099748;
    public static int danzi=2131099749;
    public static int fense=2131099829;
    public static int white=2131100746;
    public static int zise=2131100759;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background=2131230973;
    public static int ic_launcher_foreground=2131230974;
  }

  public static final class id {
    private id() {}

    public static int bannerContainer=2131361929;
    public static int bt_chaxun=2131361967;
    public static int customs_tb_title=2131362064;
    public static int dui_hua_rv=2131362111;
    public static int dui_hua_rv_child=2131362112;
    public static int dui_hua_rv_child_iv=2131362113;
    public static int dui_hua_rv_child_tv=2131362114;
    public static int et_chaxun=2131362138;
    public static int et_qinmihome=2131362147;
    public static int informationFlowContainer=2131362251;
    public static int iv_biaoqingbaoxq_back=2131362310;
    public static int iv_biaoqingbaoxq_ok=2131362311;
    public static int iv_biaoqingbaoxq_qx=2131362312;
    public static int iv_biaoqingbbaoxq_icon=2131362313;
    public static int iv_fragmentliaot1=2131362326;
    public static int iv_item_qinglvbao=2131362328;
    public static int iv_lianaihome_1=2131362330;
    public static int iv_lianaihome_dashan=2131362331;
    public static int iv_lianaihome_liaotian=2131362332;
    public static int iv_lianaihome_peidui=2131362333;
    public static int iv_qinmihome_gongming=2131362339;
    public static int iv_qinmihome_huifu=2131362340;
    public static int iv_qinmihome_ss=2131362341;
    public static int iv_qinmihome_yindao=2131362342;
    public static int ll_biaoqingxq=2131363004;
    public static int ll_ggzzz=2131363006;
    public static int ll_lianai_2=2131363007;
    public static int ll_lianai_3=2131363008;
    public static int ll_lianaihome_biaoqing=2131363009;
    public static int ll_lianaihome_kaichangbai=2131363010;
    public static int ll_lianaihome_yindao=2131363011;
    public static int ll_lianaihome_zanmei=2131363012;
    public static int ll_liaotianhuashu=2131363013;
    public static int ll_liaotianhuashu2=2131363014;
    public static int ll_qinmihome1=2131363016;
    public static int ll_qinmihome_gongming=2131363017;
    public static int ll_qinmihome_huifu=2131363018;
    public static int ll_qinmihome_yindao=2131363019;
    public static int main=2131363034;
    public static int return_tb=2131363304;
    public static int rl_biaoqingbaoxq_top=2131363317;
    public static int rl_lianaibiaoqng2=2131363319;
    public static int rl_lianaihome_1=2131363320;
    public static int rlcv_biaoqingbaomore=2131363328;
    public static int rlcv_biaoqingxq=2131363329;
    public static int rlcv_lianaibiaoqing=2131363330;
    public static int rlcv_qinmiheji=2131363331;
    public static int rlcv_qinmiweihu=2131363332;
    public static int tb_biaoqingbaomore=2131363511;
    public static int tv_gd=2131363716;
    public static int tv_itemqinmiheji_name=2131363721;
    public static int tv_itemqinmiweihu_name=2131363722;
    public static int tv_qinmihome_gongming=2131363734;
    public static int tv_qinmihome_huifu=2131363735;
    public static int tv_qinmihome_yindao=2131363736;
    public static int vp_biaoqingbaoxq=2131363807;
  }

  public static final class layout {
    private layout() {}

    public static int activity_biaoqingbao_more_layout=2131558432;
    public static int activity_biaoqingbaoxq_layout=2131558433;
    public static int activity_hp_verbal_trick_dui_hua=2131558439;
    public static int activity_main=2131558444;
    public static int fragment_lianai_layout=2131558515;
    public static int item_biaoqing_layout=2131558533;
    public static int item_hp_verbal_trick_dui_hua_child=2131558537;
    public static int item_hp_verbal_trick_dui_hua_list=2131558538;
    public static int item_qinmihomeheji_layout=2131558546;
    public static int item_qinmiweihu_layout=2131558547;
    public static int lianai_more_layout=2131558735;
    public static int listfragment_layout=2131558738;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int a_biaoq_ban_1=2131755044;
    public static int a_huashuku_ben_1=2131755055;
    public static int a_huashuku_ben_10=2131755056;
    public static int a_huashuku_ben_11=2131755057;
    public static int a_huashuku_ben_12=2131755058;
    public static int a_huashuku_ben_13=2131755059;
    public static int a_huashuku_ben_14=2131755060;
    public static int a_huashuku_ben_15=2131755061;
    public static int a_huashuku_ben_16=2131755062;
    public static int a_huashuku_ben_17=2131755063;
    public static int a_huashuku_ben_2=2131755064;
    public static int a_huashuku_ben_3=2131755065;
    public static int a_huashuku_ben_4=2131755066;
    public static int a_huashuku_ben_5=2131755067;
    public static int a_huashuku_ben_6=2131755068;
    public static int a_huashuku_ben_7=2131755069;
    public static int a_huashuku_ben_8=2131755070;
    public static int a_huashuku_ben_9=2131755071;
    public static int a_jiaocheng_ban_2=2131755075;
    public static int a_lcgl_ban_1=2131755095;
    public static int a_shouye_ban_1=2131755110;
    public static int a_shouye_ban_10=2131755111;
    public static int a_shouye_ban_11=2131755112;
    public static int a_shouye_ban_12=2131755113;
    public static int a_shouye_ban_13=2131755114;
    public static int a_shouye_ban_2=2131755119;
    public static int a_shouye_ban_3=2131755123;
    public static int a_shouye_ban_4=2131755124;
    public static int a_shouye_ban_5=2131755125;
    public static int a_shouye_ban_6=2131755126;
    public static int a_shouye_ban_7=2131755127;
    public static int a_shouye_ban_8=2131755128;
    public static int a_shouye_ban_9=2131755129;
    public static int a_shouye_ben_15=2131755130;
    public static int a_tubiao2_ban_1=2131755171;
    public static int a_tubiao2_ban_2=2131755172;
    public static int ic_launcher=2131755354;
    public static int ic_launcher_round=2131755356;
    public static int module_verbal_trick_img15=2131755479;
    public static int module_verbal_trick_img16=2131755480;
  }

  public static final class string {
    private string() {}

    public static int app_name=2132017228;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_TmpV4=2132082813;
    public static int Theme_TmpV4=2132083388;
  }
}
