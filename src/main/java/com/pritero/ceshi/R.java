package com.pritero.ceshi;

public final class R {
    public static final class anim {
        public static final int accelerate_interpolator = 0x7f040000;
        public static final int decelerate_interpolator = 0x7f040001;
        public static final int fade_in = 0x7f040002;
        public static final int fade_out = 0x7f040003;
        public static final int gift_appear = 0x7f040004;
        public static final int layout_slide_in_left = 0x7f040005;
        public static final int layout_slide_in_left_anim = 0x7f040006;
        public static final int layout_slide_in_right = 0x7f040007;
        public static final int layout_slide_in_right_anim = 0x7f040008;
        public static final int list_anim = 0x7f040009;
        public static final int list_anim_layout = 0x7f04000a;
        public static final int slide_in_alpha = 0x7f04000b;
        public static final int slide_in_bottom = 0x7f04000c;
        public static final int slide_in_left = 0x7f04000d;
        public static final int slide_in_right = 0x7f04000e;
        public static final int slide_in_top = 0x7f04000f;
        public static final int slide_out_bottom = 0x7f040010;
        public static final int slide_out_left = 0x7f040011;
        public static final int slide_out_right = 0x7f040012;
        public static final int slide_out_top = 0x7f040013;
        public static final int umeng_fb_audio_play_anim = 0x7f040014;
        public static final int umeng_socialize_fade_in = 0x7f040015;
        public static final int umeng_socialize_fade_out = 0x7f040016;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f040017;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f040018;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f040019;
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f04001a;
    }

    public static final class array {
        /**
         * 联系方式选择表标题
         */
        public static final int umeng_fb_contact_key_array = 0x7f0a0001;
        /**
         * 联系方式选择表数组
         */
        public static final int umeng_fb_contact_type_array = 0x7f0a0000;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int bg_color = 0x7f060012;
        public static final int bg_color_2 = 0x7f060019;
        public static final int black = 0x7f060008;
        public static final int black_2 = 0x7f06001f;
        public static final int black_deep_alpha = 0x7f06000f;
        public static final int blue = 0x7f060001;
        public static final int button_font_color = 0x7f06003b;
        public static final int button_font_normal = 0x7f06001b;
        public static final int button_font_selected = 0x7f06001c;
        public static final int buttonbar_bg_95 = 0x7f06001a;
        public static final int buttonbar_stroke = 0x7f06001e;
        public static final int cambridgeblue = 0x7f060007;
        public static final int comment_btn_font = 0x7f060023;
        public static final int comment_btn_stroke = 0x7f060022;
        public static final int dark_red = 0x7f06000e;
        public static final int darkgray = 0x7f060006;
        public static final int deep_gray = 0x7f060004;
        public static final int deep_green = 0x7f06000a;
        public static final int gray = 0x7f060003;
        public static final int gray_2 = 0x7f060015;
        public static final int gray_3 = 0x7f060016;
        public static final int green = 0x7f060009;
        public static final int green_2 = 0x7f060014;
        public static final int light_grey = 0x7f060011;
        public static final int lightgray = 0x7f060005;
        public static final int login_button_bg = 0x7f060020;
        public static final int red = 0x7f06000d;
        public static final int select_option = 0x7f060010;
        public static final int selector_radio_text_color = 0x7f06003c;
        public static final int skyblue = 0x7f060002;
        public static final int stroke_1 = 0x7f060024;
        public static final int stroke_2 = 0x7f060025;
        public static final int stroke_3 = 0x7f060026;
        public static final int tb_munion_item_force = 0x7f060027;
        public static final int title_bg = 0x7f06001d;
        public static final int tranblack = 0x7f06000c;
        public static final int trans_gray = 0x7f060017;
        public static final int transparent = 0x7f06000b;
        public static final int transparent_white = 0x7f060013;
        /**
         * 声音提示框背景颜色
         */
        public static final int umeng_fb_audo_dialog_bg = 0x7f06002d;
        /**
         * 联系我们的区域背景色
         */
        public static final int umeng_fb_gray = 0x7f060029;
        /**
         * 显示区域的背景色
         */
        public static final int umeng_fb_lightblue = 0x7f060028;
        /**
         * 底部发送喉咙的顶部分割线颜色
         */
        public static final int umeng_fb_line = 0x7f06002a;
        /**
         * 反馈内容颜色，深灰
         */
        public static final int umeng_fb_secondary_text_light = 0x7f06002b;
        /**
         * 内容区域白色背景
         */
        public static final int umeng_fb_white = 0x7f06002c;
        public static final int umeng_socialize_color_group = 0x7f06002f;
        /**
         * 首页内容背景
         */
        public static final int umeng_socialize_comments_bg = 0x7f06002e;
        public static final int umeng_socialize_divider = 0x7f060032;
        public static final int umeng_socialize_edit_bg = 0x7f060039;
        public static final int umeng_socialize_grid_divider_line = 0x7f06003a;
        /**
         * 列表点击时背景
         */
        public static final int umeng_socialize_list_item_bgcolor = 0x7f060031;
        /**
         * 列表字体色
         */
        public static final int umeng_socialize_list_item_textcolor = 0x7f060030;
        public static final int umeng_socialize_text_friends_list = 0x7f060035;
        public static final int umeng_socialize_text_share_content = 0x7f060036;
        public static final int umeng_socialize_text_time = 0x7f060033;
        public static final int umeng_socialize_text_title = 0x7f060034;
        public static final int umeng_socialize_text_ucenter = 0x7f060038;
        public static final int umeng_socialize_ucenter_bg = 0x7f060037;
        public static final int user_radiogroup_stroke = 0x7f060021;
        public static final int white = 0x7f060000;
        public static final int white50 = 0x7f060018;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
        public static final int alphabet_size = 0x7f070022;
        public static final int ceshi_title = 0x7f070003;
        public static final int dot_size = 0x7f070012;
        public static final int edit_height = 0x7f07000f;
        public static final int editsize = 0x7f070009;
        public static final int invite_bind_btn_top = 0x7f07000d;
        public static final int list_ceshi_title = 0x7f07000c;
        public static final int login_btn_height = 0x7f070015;
        public static final int login_btn_totop = 0x7f070016;
        public static final int login_btn_width = 0x7f070014;
        public static final int main_buttonbar_toTop = 0x7f070013;
        public static final int mainavatar = 0x7f070008;
        public static final int nav_title = 0x7f070005;
        public static final int oneceshi_title = 0x7f070002;
        public static final int pbheight = 0x7f070007;
        public static final int pbwidth = 0x7f070006;
        public static final int question_title = 0x7f070004;
        public static final int recommend_title = 0x7f07001a;
        public static final int regist_btn_totop = 0x7f070017;
        public static final int rmdapp_cover_size = 0x7f07000a;
        public static final int rmdapp_title_size = 0x7f07000b;
        public static final int setting_avatar = 0x7f07000e;
        public static final int test_list_image_to_left_right = 0x7f07001b;
        public static final int umeng_fb_item_content_size = 0x7f07001d;
        public static final int umeng_fb_item_height = 0x7f07001c;
        public static final int umeng_fb_item_line_height = 0x7f07001f;
        public static final int umeng_fb_item_time_size = 0x7f07001e;
        public static final int umeng_fb_record_btn_text_size = 0x7f070021;
        public static final int umeng_fb_spinner_padding_left = 0x7f070020;
        public static final int umeng_socialize_pad_window_height = 0x7f070023;
        public static final int umeng_socialize_pad_window_width = 0x7f070024;
        public static final int user_avatar = 0x7f070010;
        public static final int user_totop = 0x7f070018;
        public static final int widget_ceshi_title = 0x7f070011;
        public static final int widget_height = 0x7f070019;
    }

    public static final class drawable {
        public static final int ability = 0x7f020000;
        public static final int app = 0x7f020001;
        public static final int arrows = 0x7f020002;
        public static final int avatar_default = 0x7f020003;
        public static final int avatar_default_2 = 0x7f020004;
        public static final int back = 0x7f020005;
        public static final int back1 = 0x7f020006;
        public static final int back2 = 0x7f020007;
        public static final int back_1 = 0x7f020008;
        public static final int back_2 = 0x7f020009;
        public static final int back_3 = 0x7f02000a;
        public static final int bg = 0x7f02000b;
        public static final int bg1 = 0x7f02000c;
        public static final int bg_1 = 0x7f02000d;
        public static final int bg_2 = 0x7f02000e;
        public static final int bind1 = 0x7f02000f;
        public static final int bind2 = 0x7f020010;
        public static final int bnbg = 0x7f020011;
        public static final int bpush_gray_logo = 0x7f020012;
        public static final int bpush_list_item_bg = 0x7f020013;
        public static final int bpush_message_prompt = 0x7f020014;
        public static final int bpush_return_btn = 0x7f020015;
        public static final int bpush_top_bg = 0x7f020016;
        public static final int btn = 0x7f020017;
        public static final int btn_1 = 0x7f020018;
        public static final int btn_2 = 0x7f020019;
        public static final int button = 0x7f02001a;
        public static final int category = 0x7f02001b;
        public static final int category_tap = 0x7f02001c;
        public static final int character = 0x7f02001d;
        public static final int check = 0x7f02001e;
        public static final int check_1 = 0x7f02001f;
        public static final int clean_button = 0x7f020020;
        public static final int comment = 0x7f020021;
        public static final int comment1 = 0x7f020022;
        public static final int comment2 = 0x7f020023;
        public static final int comment_bg = 0x7f020024;
        public static final int comment_submit = 0x7f020025;
        public static final int dot_bg = 0x7f020026;
        public static final int gesture = 0x7f020027;
        public static final int go = 0x7f020028;
        public static final int green = 0x7f020029;
        public static final int greybtn = 0x7f02002a;
        public static final int head = 0x7f02002b;
        public static final int head_bg = 0x7f02002c;
        public static final int header_back = 0x7f02002d;
        public static final int home_page_bg = 0x7f02002e;
        public static final int ic_launcher = 0x7f02002f;
        public static final int icon = 0x7f020030;
        public static final int icon_ability = 0x7f020031;
        public static final int icon_character = 0x7f020032;
        public static final int icon_discovery = 0x7f020033;
        public static final int icon_discovery_normal = 0x7f020034;
        public static final int icon_discovery_selected = 0x7f020035;
        public static final int icon_fun_app = 0x7f020036;
        public static final int icon_hot = 0x7f020037;
        public static final int icon_hot_normal = 0x7f020038;
        public static final int icon_hot_selected = 0x7f020039;
        public static final int icon_love = 0x7f02003a;
        public static final int icon_member = 0x7f02003b;
        public static final int icon_mine = 0x7f02003c;
        public static final int icon_mine_normal = 0x7f02003d;
        public static final int icon_mine_selected = 0x7f02003e;
        public static final int icon_new = 0x7f02003f;
        public static final int icon_new_normal = 0x7f020040;
        public static final int icon_new_selected = 0x7f020041;
        public static final int icon_professional = 0x7f020042;
        public static final int image = 0x7f020043;
        public static final int index_1 = 0x7f020044;
        public static final int index_2 = 0x7f020045;
        public static final int index_3 = 0x7f020046;
        public static final int input = 0x7f020047;
        public static final int jian = 0x7f020048;
        public static final int jiantou = 0x7f020049;
        public static final int launcher = 0x7f02004a;
        public static final int line = 0x7f02004b;
        public static final int login_mail = 0x7f02004c;
        public static final int login_password = 0x7f02004d;
        public static final int login_user = 0x7f02004e;
        public static final int love = 0x7f02004f;
        public static final int mail = 0x7f020050;
        public static final int mp = 0x7f020051;
        public static final int nav = 0x7f020052;
        public static final int nav_1 = 0x7f020053;
        public static final int newa = 0x7f020054;
        public static final int next1 = 0x7f020055;
        public static final int next2 = 0x7f020056;
        public static final int next3 = 0x7f020057;
        public static final int next_1 = 0x7f020058;
        public static final int next_2 = 0x7f020059;
        public static final int next_subject = 0x7f02005a;
        public static final int page1 = 0x7f02005b;
        public static final int page2 = 0x7f02005c;
        public static final int page3 = 0x7f02005d;
        public static final int password = 0x7f02005e;
        public static final int pb_bg = 0x7f02005f;
        public static final int point = 0x7f020060;
        public static final int point_active = 0x7f020061;
        public static final int pre1 = 0x7f020062;
        public static final int pre2 = 0x7f020063;
        public static final int pre3 = 0x7f020064;
        public static final int pre_1 = 0x7f020065;
        public static final int pre_2 = 0x7f020066;
        public static final int pre_subject = 0x7f020067;
        public static final int pro = 0x7f020068;
        public static final int progress_bar = 0x7f020069;
        public static final int progress_bar_2 = 0x7f02006a;
        public static final int qq = 0x7f02006b;
        public static final int qq_2 = 0x7f02006c;
        public static final int quit_bg = 0x7f02006d;
        public static final int recommend = 0x7f02006e;
        public static final int recommend_app = 0x7f02006f;
        public static final int recommend_arrow = 0x7f020070;
        public static final int recommend_test_bg = 0x7f020071;
        public static final int recomment_bg = 0x7f020072;
        public static final int regist = 0x7f020073;
        public static final int renren = 0x7f020074;
        public static final int renren_2 = 0x7f020075;
        public static final int retrieve_password_button = 0x7f020076;
        public static final int search = 0x7f020077;
        public static final int selector_back_bg = 0x7f020078;
        public static final int selector_back_bg_2 = 0x7f020079;
        public static final int selector_check_bg = 0x7f02007a;
        public static final int selector_checkbox_bg = 0x7f02007b;
        public static final int selector_comment_bg = 0x7f02007c;
        public static final int selector_dialog_button_bg = 0x7f02007d;
        public static final int selector_next_text_bg = 0x7f02007e;
        public static final int selector_point = 0x7f02007f;
        public static final int selector_pre_test_bg = 0x7f020080;
        public static final int selector_radio_left_bg = 0x7f020081;
        public static final int selector_radio_right_bg = 0x7f020082;
        public static final int selector_rdo_bg = 0x7f020083;
        public static final int selector_share_bg = 0x7f020084;
        public static final int setting = 0x7f020085;
        public static final int setting_2 = 0x7f020086;
        public static final int setting_bg = 0x7f020087;
        public static final int setting_item_bg = 0x7f020088;
        public static final int shanchu = 0x7f020089;
        public static final int shape_button_bg = 0x7f02008a;
        public static final int shape_comment_bg = 0x7f02008b;
        public static final int shape_comment_list_item = 0x7f02008c;
        public static final int shape_dialog_button_bg = 0x7f02008d;
        public static final int shape_divider_bg = 0x7f02008e;
        public static final int shape_input_box_bg = 0x7f02008f;
        public static final int shape_line_bg = 0x7f020090;
        public static final int shape_login_btn_bg = 0x7f020091;
        public static final int shape_my_ceshi_item_bg = 0x7f020092;
        public static final int shape_radio_leftradius_bg = 0x7f020093;
        public static final int shape_radio_leftradius_checked_bg = 0x7f020094;
        public static final int shape_radio_rightradius_bg = 0x7f020095;
        public static final int shape_radio_rightradius_checked_bg = 0x7f020096;
        public static final int shape_result_content = 0x7f020097;
        public static final int shape_result_title = 0x7f020098;
        public static final int shape_setting_item_bg = 0x7f020099;
        public static final int shape_test_list_item = 0x7f02009a;
        public static final int shape_transparent_bg = 0x7f02009b;
        public static final int shape_user_radiogroup_bg = 0x7f02009c;
        public static final int share = 0x7f02009d;
        public static final int share1 = 0x7f02009e;
        public static final int share2 = 0x7f02009f;
        public static final int share_1 = 0x7f0200a0;
        public static final int share_2 = 0x7f0200a1;
        public static final int share_qq = 0x7f0200a2;
        public static final int share_quan = 0x7f0200a3;
        public static final int share_qzone = 0x7f0200a4;
        public static final int share_ren = 0x7f0200a5;
        public static final int share_sina = 0x7f0200a6;
        public static final int share_xin = 0x7f0200a7;
        public static final int simple_notification_icon = 0x7f0200a8;
        public static final int sina = 0x7f0200a9;
        public static final int smile = 0x7f0200aa;
        public static final int submit = 0x7f0200ab;
        public static final int tb_munion_icon = 0x7f0200ac;
        public static final int tb_munion_item_selector = 0x7f0200ad;
        public static final int test_subject_back = 0x7f0200ae;
        public static final int title_bg = 0x7f0200af;
        public static final int top = 0x7f0200b0;
        public static final int umeng_common_gradient_green = 0x7f0200b1;
        public static final int umeng_common_gradient_orange = 0x7f0200b2;
        public static final int umeng_common_gradient_red = 0x7f0200b3;
        public static final int umeng_fb_action_replay = 0x7f0200b4;
        public static final int umeng_fb_arrow_right = 0x7f0200b5;
        public static final int umeng_fb_audio_dialog_cancel = 0x7f0200b6;
        public static final int umeng_fb_audio_dialog_content = 0x7f0200b7;
        public static final int umeng_fb_audio_play_01 = 0x7f0200b8;
        public static final int umeng_fb_audio_play_02 = 0x7f0200b9;
        public static final int umeng_fb_audio_play_03 = 0x7f0200ba;
        public static final int umeng_fb_audio_play_bg = 0x7f0200bb;
        /**
         * 切换到键盘输入的按钮
         */
        public static final int umeng_fb_keyboard = 0x7f0200bc;
        /**
         * 切换到语音输入的按钮
         */
        public static final int umeng_fb_record = 0x7f0200bd;
        public static final int umeng_socialize_action_back = 0x7f0200be;
        public static final int umeng_socialize_action_back_normal = 0x7f0200bf;
        public static final int umeng_socialize_action_back_selected = 0x7f0200c0;
        public static final int umeng_socialize_at_button = 0x7f0200c1;
        public static final int umeng_socialize_at_normal = 0x7f0200c2;
        public static final int umeng_socialize_at_selected = 0x7f0200c3;
        public static final int umeng_socialize_bind_bg = 0x7f0200c4;
        public static final int umeng_socialize_button_blue = 0x7f0200c5;
        public static final int umeng_socialize_button_grey = 0x7f0200c6;
        public static final int umeng_socialize_button_grey_blue = 0x7f0200c7;
        public static final int umeng_socialize_button_login = 0x7f0200c8;
        public static final int umeng_socialize_button_login_normal = 0x7f0200c9;
        public static final int umeng_socialize_button_login_pressed = 0x7f0200ca;
        public static final int umeng_socialize_button_red = 0x7f0200cb;
        public static final int umeng_socialize_button_red_blue = 0x7f0200cc;
        public static final int umeng_socialize_button_white = 0x7f0200cd;
        public static final int umeng_socialize_button_white_blue = 0x7f0200ce;
        public static final int umeng_socialize_default_avatar = 0x7f0200cf;
        public static final int umeng_socialize_douban_off = 0x7f0200d0;
        public static final int umeng_socialize_douban_on = 0x7f0200d1;
        /**
         * icon资源
         */
        public static final int umeng_socialize_facebook = 0x7f0200d2;
        public static final int umeng_socialize_fetch_image = 0x7f0200d3;
        public static final int umeng_socialize_follow_check = 0x7f0200d4;
        public static final int umeng_socialize_follow_off = 0x7f0200d5;
        public static final int umeng_socialize_follow_on = 0x7f0200d6;
        public static final int umeng_socialize_google = 0x7f0200d7;
        public static final int umeng_socialize_light_bar_bg = 0x7f0200d8;
        public static final int umeng_socialize_light_bar_bg_pad = 0x7f0200d9;
        public static final int umeng_socialize_location_ic = 0x7f0200da;
        public static final int umeng_socialize_location_off = 0x7f0200db;
        public static final int umeng_socialize_location_on = 0x7f0200dc;
        public static final int umeng_socialize_nav_bar_bg = 0x7f0200dd;
        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200de;
        public static final int umeng_socialize_oauth_check = 0x7f0200df;
        public static final int umeng_socialize_oauth_check_off = 0x7f0200e0;
        public static final int umeng_socialize_oauth_check_on = 0x7f0200e1;
        public static final int umeng_socialize_qq_off = 0x7f0200e2;
        public static final int umeng_socialize_qq_on = 0x7f0200e3;
        public static final int umeng_socialize_qzone_off = 0x7f0200e4;
        public static final int umeng_socialize_qzone_on = 0x7f0200e5;
        public static final int umeng_socialize_refersh = 0x7f0200e6;
        public static final int umeng_socialize_renren_off = 0x7f0200e7;
        public static final int umeng_socialize_renren_on = 0x7f0200e8;
        public static final int umeng_socialize_search_icon = 0x7f0200e9;
        public static final int umeng_socialize_shape_solid_black = 0x7f0200ea;
        public static final int umeng_socialize_shape_solid_grey = 0x7f0200eb;
        public static final int umeng_socialize_share_music = 0x7f0200ec;
        public static final int umeng_socialize_share_pic = 0x7f0200ed;
        public static final int umeng_socialize_share_to_button = 0x7f0200ee;
        public static final int umeng_socialize_share_transparent_corner = 0x7f0200ef;
        public static final int umeng_socialize_share_video = 0x7f0200f0;
        public static final int umeng_socialize_shareboard_item_background = 0x7f0200f1;
        public static final int umeng_socialize_sidebar_normal = 0x7f0200f2;
        public static final int umeng_socialize_sidebar_selected = 0x7f0200f3;
        public static final int umeng_socialize_sidebar_selector = 0x7f0200f4;
        public static final int umeng_socialize_sina_off = 0x7f0200f5;
        public static final int umeng_socialize_sina_on = 0x7f0200f6;
        public static final int umeng_socialize_title_back_bt = 0x7f0200f7;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f0200f8;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f0200f9;
        public static final int umeng_socialize_title_right_bt = 0x7f0200fa;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f0200fb;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f0200fc;
        public static final int umeng_socialize_title_tab_button_left = 0x7f0200fd;
        public static final int umeng_socialize_title_tab_button_right = 0x7f0200fe;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f0200ff;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f020100;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f020101;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f020102;
        public static final int umeng_socialize_twitter = 0x7f020103;
        public static final int umeng_socialize_tx_off = 0x7f020104;
        public static final int umeng_socialize_tx_on = 0x7f020105;
        public static final int umeng_socialize_wechat = 0x7f020106;
        public static final int umeng_socialize_wechat_gray = 0x7f020107;
        public static final int umeng_socialize_window_shadow_pad = 0x7f020108;
        public static final int umeng_socialize_wxcircle = 0x7f020109;
        public static final int umeng_socialize_wxcircle_gray = 0x7f02010a;
        public static final int umeng_socialize_x_button = 0x7f02010b;
        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02010c;
        public static final int umeng_update_btn_check_off_holo_light = 0x7f02010d;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02010e;
        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02010f;
        public static final int umeng_update_btn_check_on_holo_light = 0x7f020110;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020111;
        public static final int umeng_update_button_cancel_bg_focused = 0x7f020112;
        public static final int umeng_update_button_cancel_bg_normal = 0x7f020113;
        public static final int umeng_update_button_cancel_bg_selector = 0x7f020114;
        public static final int umeng_update_button_cancel_bg_tap = 0x7f020115;
        public static final int umeng_update_button_check_selector = 0x7f020116;
        public static final int umeng_update_button_close_bg_selector = 0x7f020117;
        public static final int umeng_update_button_ok_bg_focused = 0x7f020118;
        public static final int umeng_update_button_ok_bg_normal = 0x7f020119;
        public static final int umeng_update_button_ok_bg_selector = 0x7f02011a;
        public static final int umeng_update_button_ok_bg_tap = 0x7f02011b;
        public static final int umeng_update_close_bg_normal = 0x7f02011c;
        public static final int umeng_update_close_bg_tap = 0x7f02011d;
        public static final int umeng_update_dialog_bg = 0x7f02011e;
        public static final int umeng_update_title_bg = 0x7f02011f;
        public static final int umeng_update_wifi_disable = 0x7f020120;
        public static final int user = 0x7f020121;
        public static final int user_2 = 0x7f020122;
        public static final int user_bg = 0x7f020123;
        public static final int userbg = 0x7f020124;
        public static final int vip = 0x7f020125;
        public static final int weibo_2 = 0x7f020126;
        public static final int xlistview_arrow = 0x7f020127;
        public static final int yuandian_white = 0x7f020128;
        public static final int yuandian_white50 = 0x7f020129;
    }

    public static final class id {
        public static final int ability_test = 0x7f0b0044;
        public static final int ad_image = 0x7f0b00cd;
        public static final int ad_scroll_view = 0x7f0b001a;
        public static final int ad_scroll_view_dis = 0x7f0b003e;
        public static final int ad_view = 0x7f0b001b;
        /**
         * 瀑布流ad前缀为ad_view_dis
         */
        public static final int ad_view_dis = 0x7f0b003f;
        public static final int back_btn = 0x7f0b00c4;
        public static final int bpush_download_icon = 0x7f0b0001;
        public static final int bpush_download_progress = 0x7f0b0005;
        public static final int bpush_media_list_from_text = 0x7f0b000b;
        public static final int bpush_media_list_img = 0x7f0b0009;
        public static final int bpush_media_list_return_btn = 0x7f0b0006;
        public static final int bpush_media_list_time_text = 0x7f0b000c;
        public static final int bpush_media_list_title = 0x7f0b000a;
        public static final int bpush_media_none_layout = 0x7f0b0007;
        public static final int bpush_progress_percent = 0x7f0b0002;
        public static final int bpush_progress_text = 0x7f0b0004;
        public static final int bpush_progress_title = 0x7f0b0003;
        public static final int bpush_type_listview = 0x7f0b0008;
        public static final int button_bar = 0x7f0b0086;
        /**
         * 首页
         */
        public static final int character_test = 0x7f0b0043;
        public static final int comment_count = 0x7f0b0011;
        public static final int comment_tv = 0x7f0b0010;
        /**
         * 评论数
         */
        public static final int commentnumTv = 0x7f0b0166;
        public static final int cover = 0x7f0b000d;
        public static final int coverIv = 0x7f0b0163;
        /**
         * 新增发现页面
         */
        public static final int discovery_listview = 0x7f0b003d;
        /**
         * 新增发现页面
         */
        public static final int discovery_ll = 0x7f0b0089;
        public static final int divider = 0x7f0b008b;
        public static final int done_btn = 0x7f0b0020;
        /**
         * 轮播的DotLl前缀为dotLl_dis
         */
        public static final int dotLl = 0x7f0b001c;
        public static final int dotLl_dis = 0x7f0b0040;
        public static final int fb_reply_item_view_line = 0x7f0b00fa;
        public static final int fb_reply_item_view_tag = 0x7f0b00f9;
        public static final int fragmentRoot = 0x7f0b0000;
        public static final int fun_app = 0x7f0b0047;
        public static final int header = 0x7f0b0116;
        /**
         * 新增热门页面
         */
        public static final int hot_listview = 0x7f0b005a;
        /**
         * 新增热门页面
         */
        public static final int hot_ll = 0x7f0b0088;
        public static final int image = 0x7f0b000e;
        public static final int image1 = 0x7f0b004a;
        public static final int image2 = 0x7f0b004d;
        public static final int image3 = 0x7f0b0051;
        public static final int image4 = 0x7f0b0054;
        public static final int include1 = 0x7f0b0025;
        public static final int index_image = 0x7f0b014e;
        public static final int launcher_image = 0x7f0b0073;
        public static final int line_1 = 0x7f0b0048;
        public static final int line_2 = 0x7f0b004f;
        public static final int listView = 0x7f0b0108;
        public static final int loading = 0x7f0b00d1;
        /**
         * 加载框
         */
        public static final int loadingLl = 0x7f0b0169;
        public static final int login_btn = 0x7f0b0076;
        public static final int login_text = 0x7f0b00ad;
        public static final int logined_layout = 0x7f0b00ae;
        public static final int logout_layout = 0x7f0b0091;
        public static final int love_test = 0x7f0b0042;
        public static final int member_test = 0x7f0b0045;
        public static final int mine_ll = 0x7f0b008a;
        public static final int new_ceshi_layout = 0x7f0b0093;
        /**
         * 新增最新页面
         */
        public static final int new_ll = 0x7f0b0087;
        public static final int no_data_text = 0x7f0b0094;
        public static final int notification_icon = 0x7f0b0016;
        public static final int notification_text = 0x7f0b0018;
        public static final int notification_time = 0x7f0b0019;
        public static final int notification_title = 0x7f0b0017;
        /**
         * 一套问题header
         */
        public static final int oneCeshiLl = 0x7f0b0162;
        public static final int other_layout = 0x7f0b00b4;
        public static final int page_bind_nickname = 0x7f0b001d;
        public static final int page_bind_password = 0x7f0b001f;
        public static final int page_bind_username = 0x7f0b001e;
        public static final int page_ceshi_commentnum = 0x7f0b0028;
        public static final int page_ceshi_content = 0x7f0b002a;
        public static final int page_ceshi_cover = 0x7f0b0029;
        public static final int page_ceshi_list_back = 0x7f0b0024;
        public static final int page_ceshi_list_item_commentnum = 0x7f0b0031;
        public static final int page_ceshi_list_item_cover = 0x7f0b002e;
        public static final int page_ceshi_list_item_title = 0x7f0b002f;
        public static final int page_ceshi_list_item_viewnum = 0x7f0b0030;
        public static final int page_ceshi_list_title = 0x7f0b0022;
        public static final int page_ceshi_listview = 0x7f0b002d;
        public static final int page_ceshi_start = 0x7f0b002b;
        public static final int page_ceshi_tip = 0x7f0b002c;
        public static final int page_ceshi_title = 0x7f0b0026;
        public static final int page_ceshi_viewnum = 0x7f0b0027;
        public static final int page_change_nickname_text = 0x7f0b0032;
        public static final int page_choice_item_title = 0x7f0b0036;
        public static final int page_comment_bar = 0x7f0b003a;
        public static final int page_comment_content = 0x7f0b003b;
        public static final int page_comment_mask = 0x7f0b0039;
        public static final int page_comment_post = 0x7f0b003c;
        public static final int page_comment_xlist = 0x7f0b0038;
        public static final int page_guide_mLlDot = 0x7f0b0059;
        public static final int page_guide_viewpager = 0x7f0b0058;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation_bind = 0x7f0b0065;
        /**
         * 绑定页
         */
        public static final int page_invitation_bindBtn = 0x7f0b0066;
        /**
         * 选择联系人
         */
        public static final int page_invitation_contactCheckAll = 0x7f0b006c;
        /**
         * 选择联系人
         */
        public static final int page_invitation_contactList = 0x7f0b006d;
        /**
         * 联系人
         */
        public static final int page_invitation_contactLl = 0x7f0b0069;
        /**
         * 联系人
         */
        public static final int page_invitation_contactSearch = 0x7f0b006a;
        /**
         * 联系人
         */
        public static final int page_invitation_contactSearchBtn = 0x7f0b006b;
        /**
         * 邀请应用内好友完成界面
         */
        public static final int page_invitation_finish_mBtnFinish = 0x7f0b0070;
        /**
         * 测试结果分享内容输入框
         */
        public static final int page_invitation_finish_mEdTxtMessage = 0x7f0b0072;
        /**
         * 邀请应用内好友完成界面
         */
        public static final int page_invitation_finish_mImgVBack = 0x7f0b006f;
        public static final int page_invitation_finish_mImgVTestImage = 0x7f0b0071;
        public static final int page_invitation_finish_mLlBack = 0x7f0b006e;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation_mFlSina = 0x7f0b005f;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation_mRdoBtnContact = 0x7f0b005e;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation_mRdoBtnSina = 0x7f0b005d;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation_mRdoBtnWeixin = 0x7f0b005c;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation_mRdoGrp = 0x7f0b005b;
        /**
         * 新浪微博获取好友列表
         */
        public static final int page_invitation_sinaCheckAll = 0x7f0b0063;
        /**
         * 新浪微博获取好友列表
         */
        public static final int page_invitation_sinaFriendList = 0x7f0b0064;
        /**
         * 新浪微博获取好友列表
         */
        public static final int page_invitation_sinaFriends = 0x7f0b0060;
        /**
         * 新浪微博获取好友列表
         */
        public static final int page_invitation_sinaSearch = 0x7f0b0061;
        /**
         * 新浪微博获取好友列表
         */
        public static final int page_invitation_sinaSearchBtn = 0x7f0b0062;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation_weixinbtn = 0x7f0b0068;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation_weixinll = 0x7f0b0067;
        /**
         * 登录
         */
        public static final int page_login_forgetpassword = 0x7f0b0078;
        /**
         * 应用内登录页面
         */
        public static final int page_login_login = 0x7f0b0023;
        public static final int page_login_msg = 0x7f0b0021;
        /**
         * 用户密码
         */
        public static final int page_login_password = 0x7f0b0075;
        /**
         * 登录
         */
        public static final int page_login_register = 0x7f0b0077;
        /**
         * 用户账号
         */
        public static final int page_login_username = 0x7f0b0074;
        public static final int page_main_ability = 0x7f0b007f;
        /**
         * 新首页
         */
        public static final int page_main_avatar = 0x7f0b0079;
        public static final int page_main_character = 0x7f0b007e;
        public static final int page_main_love = 0x7f0b007d;
        public static final int page_main_mLlRecommentOneTest = 0x7f0b007a;
        public static final int page_main_newa = 0x7f0b0082;
        public static final int page_main_one_ceshi_title = 0x7f0b007b;
        public static final int page_main_pro = 0x7f0b0081;
        public static final int page_main_recommend = 0x7f0b007c;
        public static final int page_main_rmdapp = 0x7f0b0083;
        public static final int page_main_setting = 0x7f0b0084;
        public static final int page_main_vip = 0x7f0b0080;
        public static final int page_menu_back = 0x7f0b008c;
        /**
         * 两套问题按钮布局
         */
        public static final int page_menu_comment = 0x7f0b008d;
        public static final int page_menu_next = 0x7f0b0090;
        public static final int page_menu_pre = 0x7f0b008f;
        public static final int page_menu_share = 0x7f0b008e;
        /**
         * no data
         */
        public static final int page_no_data = 0x7f0b0037;
        /**
         * 修改密码页面
         */
        public static final int page_password_newpwd = 0x7f0b0034;
        /**
         * 修改密码页面
         */
        public static final int page_password_newpwd_comfirm = 0x7f0b0035;
        /**
         * 修改密码页面
         */
        public static final int page_password_oldpwd = 0x7f0b0033;
        public static final int page_question_ceshi_commentnum = 0x7f0b0097;
        /**
         * 两套问题新的头部
         */
        public static final int page_question_ceshi_title = 0x7f0b0095;
        public static final int page_question_ceshi_viewnum = 0x7f0b0096;
        public static final int page_question_choices_ll = 0x7f0b009d;
        /**
         * 两套问题新的头部
         */
        public static final int page_question_image = 0x7f0b009c;
        public static final int page_question_image_Ll = 0x7f0b009b;
        public static final int page_question_jindu = 0x7f0b0098;
        public static final int page_question_pb = 0x7f0b0099;
        public static final int page_question_title = 0x7f0b009a;
        /**
         * 两套问题按钮布局
         */
        public static final int page_question_pre = 0x7f0b009e;
        public static final int page_question_submit = 0x7f0b009f;
        /**
         * 注册页面
         */
        public static final int page_register_nickname = 0x7f0b00a0;
        /**
         * 注册页面
         */
        public static final int page_register_password = 0x7f0b00a2;
        /**
         * 注册页面
         */
        public static final int page_register_username = 0x7f0b00a1;
        /**
         * 结果页头部
         */
        public static final int page_result_ceshi_title = 0x7f0b00a4;
        public static final int page_result_commentnum = 0x7f0b00a6;
        /**
         * 结果页内容
         */
        public static final int page_result_content = 0x7f0b00a8;
        /**
         * 结果页邀请按钮
         */
        public static final int page_result_invite = 0x7f0b00a9;
        public static final int page_result_title = 0x7f0b00a7;
        public static final int page_result_viewnum = 0x7f0b00a5;
        public static final int page_retrieve_password_mBtnSendEmail = 0x7f0b0057;
        public static final int page_retrieve_password_mEdTxtEmail = 0x7f0b0056;
        /**
         * 应用列表
         */
        public static final int page_rmdapp_listview = 0x7f0b00aa;
        /**
         * 设置页面
         */
        public static final int page_setting_avatar = 0x7f0b00af;
        public static final int page_setting_avatar_edit = 0x7f0b00b0;
        /**
         * 设置页面
         */
        public static final int page_setting_avatar_unlogin = 0x7f0b00ac;
        /**
         * 设置页面
         */
        public static final int page_setting_feedback = 0x7f0b00b8;
        /**
         * 设置页面
         */
        public static final int page_setting_logout = 0x7f0b00ba;
        /**
         * 设置页面
         */
        public static final int page_setting_nickname = 0x7f0b00b1;
        public static final int page_setting_nickname_edit = 0x7f0b00b2;
        public static final int page_setting_password_edit = 0x7f0b00b3;
        /**
         * 设置页面
         */
        public static final int page_setting_qqbtn = 0x7f0b00b5;
        /**
         * 设置页面
         */
        public static final int page_setting_renrenbtn = 0x7f0b00b7;
        /**
         * 设置页面
         */
        public static final int page_setting_sinabtn = 0x7f0b00b6;
        /**
         * 设置页面
         */
        public static final int page_setting_update = 0x7f0b00b9;
        /**
         * 第三方登录qq
         */
        public static final int page_sns_qqlogin = 0x7f0b00bc;
        public static final int page_sns_renrenlogin = 0x7f0b00be;
        public static final int page_sns_sinalogin = 0x7f0b00bd;
        public static final int page_user_avatar = 0x7f0b00c2;
        public static final int page_user_avatar_unlogin = 0x7f0b00cc;
        public static final int page_user_ceshi_rb = 0x7f0b00c6;
        public static final int page_user_comment_rb = 0x7f0b00c7;
        /**
         * 我的
         */
        public static final int page_user_nickname = 0x7f0b00c3;
        public static final int page_user_rdogrp = 0x7f0b00c5;
        public static final int professional_test = 0x7f0b0046;
        public static final int progressBar1 = 0x7f0b016a;
        public static final int progress_bar_parent = 0x7f0b0121;
        public static final int progress_frame = 0x7f0b00cf;
        public static final int promoter_frame = 0x7f0b00ce;
        public static final int pull_listview = 0x7f0b0092;
        public static final int recommend1 = 0x7f0b0049;
        public static final int recommend2 = 0x7f0b004c;
        public static final int recommend3 = 0x7f0b0050;
        public static final int recommend4 = 0x7f0b0053;
        /**
         * 轮播瀑布流
         */
        public static final int recommend_gridview = 0x7f0b0041;
        public static final int refreshLl = 0x7f0b0168;
        /**
         * 注册按钮
         */
        public static final int regist_btn = 0x7f0b00a3;
        public static final int search_text = 0x7f0b0107;
        public static final int section = 0x7f0b0105;
        /**
         * 设置按钮
         */
        public static final int setting_btn = 0x7f0b00c1;
        /**
         * 设置按钮
         */
        public static final int setting_btn_unlogin = 0x7f0b00cb;
        public static final int slideBar = 0x7f0b0109;
        public static final int startBtn = 0x7f0b0167;
        public static final int status_msg = 0x7f0b00d0;
        public static final int test_title = 0x7f0b000f;
        public static final int test_type = 0x7f0b0014;
        public static final int tested_count = 0x7f0b0013;
        public static final int tested_tv = 0x7f0b0012;
        public static final int text_tv = 0x7f0b00bb;
        public static final int title = 0x7f0b0015;
        public static final int title1 = 0x7f0b004b;
        public static final int title2 = 0x7f0b004e;
        public static final int title3 = 0x7f0b0052;
        public static final int title4 = 0x7f0b0055;
        public static final int titleTv = 0x7f0b0164;
        public static final int umeng_common_icon_view = 0x7f0b00e0;
        public static final int umeng_common_notification = 0x7f0b00e4;
        public static final int umeng_common_notification_controller = 0x7f0b00e1;
        public static final int umeng_common_progress_bar = 0x7f0b00e7;
        public static final int umeng_common_progress_text = 0x7f0b00e6;
        public static final int umeng_common_rich_notification_cancel = 0x7f0b00e3;
        public static final int umeng_common_rich_notification_continue = 0x7f0b00e2;
        public static final int umeng_common_title = 0x7f0b00e5;
        public static final int umeng_fb_action_collapse = 0x7f0b00ee;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0b00ec;
        public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0b00ea;
        public static final int umeng_fb_audio_dialog_count_tv = 0x7f0b00eb;
        /**
         * 语音提示框
         */
        public static final int umeng_fb_audio_dialog_layout = 0x7f0b00e9;
        public static final int umeng_fb_contact_spinner = 0x7f0b00f5;
        public static final int umeng_fb_contact_title = 0x7f0b00ed;
        public static final int umeng_fb_container = 0x7f0b00e8;
        public static final int umeng_fb_keyboard_tag_btn = 0x7f0b00fb;
        public static final int umeng_fb_record_btn = 0x7f0b00fc;
        public static final int umeng_fb_record_tag_btn = 0x7f0b00f8;
        public static final int umeng_fb_reply_audio_duration = 0x7f0b0100;
        public static final int umeng_fb_reply_audio_layout = 0x7f0b00fe;
        public static final int umeng_fb_reply_audio_play_anim = 0x7f0b00ff;
        public static final int umeng_fb_reply_content = 0x7f0b0103;
        public static final int umeng_fb_reply_content_layout = 0x7f0b00fd;
        public static final int umeng_fb_reply_date = 0x7f0b0101;
        /**
         * 语音分割线
         */
        public static final int umeng_fb_reply_item_view_line = 0x7f0b00f4;
        /**
         * 语音提示textview
         */
        public static final int umeng_fb_reply_item_view_tag = 0x7f0b00f3;
        public static final int umeng_fb_reply_list = 0x7f0b00f2;
        public static final int umeng_fb_resend = 0x7f0b0102;
        /**
         * 发送按钮
         */
        public static final int umeng_fb_send_btn = 0x7f0b00f6;
        public static final int umeng_fb_send_content = 0x7f0b00f7;
        public static final int umeng_fb_send_layout = 0x7f0b00f0;
        public static final int umeng_fb_spinnerTarget = 0x7f0b00ef;
        public static final int umeng_fb_swipe_container = 0x7f0b00f1;
        public static final int umeng_fb_welcome_info = 0x7f0b0104;
        public static final int umeng_socialize_alert_body = 0x7f0b010c;
        public static final int umeng_socialize_alert_button = 0x7f0b010e;
        public static final int umeng_socialize_alert_footer = 0x7f0b010d;
        public static final int umeng_socialize_avatar_imv = 0x7f0b00d7;
        public static final int umeng_socialize_bind_cancel = 0x7f0b0115;
        public static final int umeng_socialize_bind_douban = 0x7f0b0113;
        public static final int umeng_socialize_bind_no_tip = 0x7f0b0114;
        public static final int umeng_socialize_bind_qzone = 0x7f0b010f;
        public static final int umeng_socialize_bind_renren = 0x7f0b0112;
        public static final int umeng_socialize_bind_sina = 0x7f0b0111;
        public static final int umeng_socialize_bind_tel = 0x7f0b0110;
        public static final int umeng_socialize_first_area = 0x7f0b0119;
        public static final int umeng_socialize_first_area_title = 0x7f0b0118;
        public static final int umeng_socialize_follow = 0x7f0b011e;
        public static final int umeng_socialize_follow_check = 0x7f0b011f;
        public static final int umeng_socialize_follow_layout = 0x7f0b0125;
        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0b011c;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0b00d9;
        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0b00db;
        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0b00da;
        public static final int umeng_socialize_line_serach = 0x7f0b0106;
        public static final int umeng_socialize_list_fds = 0x7f0b00d4;
        public static final int umeng_socialize_list_fds_root = 0x7f0b00d6;
        public static final int umeng_socialize_list_progress = 0x7f0b00d5;
        public static final int umeng_socialize_list_recently_fds_root = 0x7f0b00d3;
        public static final int umeng_socialize_location_ic = 0x7f0b0127;
        public static final int umeng_socialize_location_progressbar = 0x7f0b0128;
        public static final int umeng_socialize_platforms_lv = 0x7f0b00de;
        public static final int umeng_socialize_platforms_lv_second = 0x7f0b00df;
        public static final int umeng_socialize_post_fetch_image = 0x7f0b012f;
        public static final int umeng_socialize_progress = 0x7f0b010a;
        public static final int umeng_socialize_second_area = 0x7f0b011b;
        public static final int umeng_socialize_second_area_title = 0x7f0b011a;
        public static final int umeng_socialize_share_at = 0x7f0b0129;
        public static final int umeng_socialize_share_bottom_area = 0x7f0b0124;
        public static final int umeng_socialize_share_edittext = 0x7f0b012d;
        public static final int umeng_socialize_share_info = 0x7f0b00dd;
        public static final int umeng_socialize_share_location = 0x7f0b0126;
        public static final int umeng_socialize_share_previewImg = 0x7f0b012a;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0b012c;
        public static final int umeng_socialize_share_previewImg_remove = 0x7f0b012b;
        public static final int umeng_socialize_share_root = 0x7f0b0122;
        public static final int umeng_socialize_share_titlebar = 0x7f0b0123;
        public static final int umeng_socialize_share_word_num = 0x7f0b012e;
        public static final int umeng_socialize_shareboard_image = 0x7f0b0130;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0b0131;
        public static final int umeng_socialize_spinner_img = 0x7f0b0132;
        public static final int umeng_socialize_spinner_txt = 0x7f0b0133;
        public static final int umeng_socialize_switcher = 0x7f0b00d2;
        public static final int umeng_socialize_text_view = 0x7f0b00d8;
        public static final int umeng_socialize_tipinfo = 0x7f0b010b;
        public static final int umeng_socialize_title = 0x7f0b00dc;
        public static final int umeng_socialize_title_bar_leftBt = 0x7f0b0134;
        public static final int umeng_socialize_title_bar_middleTv = 0x7f0b0135;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0b0136;
        public static final int umeng_socialize_title_bar_rightBt = 0x7f0b0139;
        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0b013a;
        public static final int umeng_socialize_title_middle_left = 0x7f0b0137;
        public static final int umeng_socialize_title_middle_right = 0x7f0b0138;
        public static final int umeng_socialize_titlebar = 0x7f0b011d;
        public static final int umeng_update_content = 0x7f0b013e;
        public static final int umeng_update_frame = 0x7f0b013b;
        public static final int umeng_update_id_cancel = 0x7f0b0141;
        public static final int umeng_update_id_check = 0x7f0b013f;
        public static final int umeng_update_id_close = 0x7f0b013d;
        public static final int umeng_update_id_ignore = 0x7f0b0142;
        public static final int umeng_update_id_ok = 0x7f0b0140;
        public static final int umeng_update_wifi_indicator = 0x7f0b013c;
        public static final int umeng_xp_ScrollView = 0x7f0b0117;
        public static final int unlogin_layout = 0x7f0b00ab;
        public static final int user_bg = 0x7f0b00c0;
        public static final int user_bg_unlogin = 0x7f0b00ca;
        public static final int user_ceshi_layout = 0x7f0b00c8;
        public static final int user_comment_layout = 0x7f0b00c9;
        public static final int user_layout = 0x7f0b00bf;
        public static final int view_comment_list_item_mImgVAvatar = 0x7f0b0143;
        public static final int view_comment_list_item_mTxtContent = 0x7f0b0146;
        public static final int view_comment_list_item_mTxtCreateTime = 0x7f0b0145;
        public static final int view_comment_list_item_mTxtNickName = 0x7f0b0144;
        public static final int view_contact_list_item_check = 0x7f0b0148;
        public static final int view_contact_list_item_nickname = 0x7f0b0147;
        public static final int view_my_comment_list_item_mLlCommentContent = 0x7f0b0150;
        public static final int view_my_comment_list_item_mTxtContent = 0x7f0b0152;
        public static final int view_my_comment_list_item_mTxtCreateTime = 0x7f0b0151;
        public static final int view_my_comment_list_item_mTxtTestTitle = 0x7f0b014f;
        public static final int view_my_test_list_item_mImgVCover = 0x7f0b0149;
        public static final int view_my_test_list_item_mTxtCommentNum = 0x7f0b014d;
        public static final int view_my_test_list_item_mTxtTestContent = 0x7f0b014b;
        public static final int view_my_test_list_item_mTxtTestTitle = 0x7f0b014a;
        public static final int view_my_test_list_item_mTxtViewNum = 0x7f0b014c;
        public static final int view_pager = 0x7f0b0085;
        public static final int view_rmdapp_item_brief = 0x7f0b0155;
        public static final int view_rmdapp_item_cover = 0x7f0b0153;
        public static final int view_rmdapp_item_title = 0x7f0b0154;
        public static final int view_sina_friend_list_item_mChkCheck = 0x7f0b0158;
        public static final int view_sina_friend_list_item_mImgVIcon = 0x7f0b0156;
        public static final int view_sina_friend_list_item_mTxtName = 0x7f0b0157;
        public static final int viewnumTv = 0x7f0b0165;
        public static final int webView = 0x7f0b0120;
        public static final int xlistview_footer_content = 0x7f0b0159;
        public static final int xlistview_footer_hint_textview = 0x7f0b015b;
        public static final int xlistview_footer_progressbar = 0x7f0b015a;
        public static final int xlistview_header_arrow = 0x7f0b0160;
        public static final int xlistview_header_content = 0x7f0b015c;
        public static final int xlistview_header_hint_textview = 0x7f0b015e;
        public static final int xlistview_header_progressbar = 0x7f0b0161;
        public static final int xlistview_header_text = 0x7f0b015d;
        public static final int xlistview_header_time = 0x7f0b015f;
    }

    public static final class layout {
        public static final int activity_login = 0x7f030000;
        public static final int activity_main = 0x7f030001;
        public static final int bpush_download_progress = 0x7f030002;
        public static final int bpush_media_list = 0x7f030003;
        public static final int bpush_media_list_item = 0x7f030004;
        public static final int index_tuijian = 0x7f030005;
        public static final int item_hotlist = 0x7f030006;
        public static final int item_newlist = 0x7f030007;
        public static final int item_recommended = 0x7f030008;
        public static final int notification_custom_builder = 0x7f030009;
        public static final int page_ad = 0x7f03000a;
        public static final int page_bind = 0x7f03000b;
        public static final int page_button_head = 0x7f03000c;
        public static final int page_ceshi = 0x7f03000d;
        public static final int page_ceshi_list = 0x7f03000e;
        public static final int page_ceshi_list_item = 0x7f03000f;
        public static final int page_change_nickname = 0x7f030010;
        public static final int page_change_password = 0x7f030011;
        public static final int page_choice_item = 0x7f030012;
        public static final int page_comment = 0x7f030013;
        public static final int page_discovery = 0x7f030014;
        /**
         * 瀑布流广告区域和灰色区域
         */
        public static final int page_discovery_ad = 0x7f030015;
        public static final int page_discovery_bottom = 0x7f030016;
        public static final int page_discovery_mid = 0x7f030017;
        public static final int page_forget_password = 0x7f030018;
        public static final int page_guide = 0x7f030019;
        public static final int page_hot = 0x7f03001a;
        /**
         * 邀请应用内好友页面
         */
        public static final int page_invitation = 0x7f03001b;
        public static final int page_invitation_finish = 0x7f03001c;
        public static final int page_launcher_activity = 0x7f03001d;
        public static final int page_login = 0x7f03001e;
        public static final int page_main = 0x7f03001f;
        /**
         * new main
         */
        public static final int page_main_2 = 0x7f030020;
        public static final int page_menu = 0x7f030021;
        public static final int page_menu_result = 0x7f030022;
        public static final int page_mine = 0x7f030023;
        public static final int page_new = 0x7f030024;
        /**
         * new item layout
         */
        public static final int page_new_test_list = 0x7f030025;
        public static final int page_no_data = 0x7f030026;
        public static final int page_question = 0x7f030027;
        public static final int page_question_no_data = 0x7f030028;
        public static final int page_register = 0x7f030029;
        public static final int page_result = 0x7f03002a;
        public static final int page_rmdapp = 0x7f03002b;
        public static final int page_setting = 0x7f03002c;
        /**
         * 第三方登录界面
         */
        public static final int page_sns_login = 0x7f03002d;
        /**
         * 两套问题新的头部字体以及评论字体的demo布局
         */
        public static final int page_text_head = 0x7f03002e;
        public static final int page_user = 0x7f03002f;
        public static final int page_user_unlogin = 0x7f030030;
        public static final int tb_munion_aditem = 0x7f030031;
        public static final int tb_munion_adview = 0x7f030032;
        /**
         * 如需更改 @ 展示界面,请修改此布局。
         * 该界面的属性 "@+id/umeng_bak_at_list_item" 不可变动。
         * 该界面的属性 "@+id/bak_at_nickname" 可变
         */
        public static final int umeng_bak_at_list = 0x7f030033;
        /**
         * 该界面的属性 "@+id/umeng_bak_at_list_item" 不可变动。
         * 该界面的属性 "@+id/bak_at_nickname" 可变
         */
        public static final int umeng_bak_at_list_item = 0x7f030034;
        /**
         * 如需修改 sharebord 选择平台界面布局,请自行创建 layout,此布局继续维持,避免报错
         */
        public static final int umeng_bak_platform_item_simple = 0x7f030035;
        /**
         * 如需要更改自定义选择平台对话框, 请修改此布局,请自行创建 layout,此布局继续维持,避免报错
         */
        public static final int umeng_bak_platform_selector_dialog = 0x7f030036;
        /**
         * notification的布局文件
         */
        public static final int umeng_common_download_notification = 0x7f030037;
        /**
         * 意见反馈首页的 Layout
         */
        public static final int umeng_fb_activity_conversation = 0x7f030038;
        /**
         * 语音提示框
         */
        public static final int umeng_fb_audio_dialog = 0x7f030039;
        public static final int umeng_fb_contact = 0x7f03003a;
        public static final int umeng_fb_contact_spinner = 0x7f03003b;
        public static final int umeng_fb_fragment = 0x7f03003c;
        /**
         * 输入用户联系方式的输入框
         */
        public static final int umeng_fb_input_contact = 0x7f03003d;
        /**
         * 输入回复内容的面板
         */
        public static final int umeng_fb_input_conversation = 0x7f03003e;
        /**
         * 切换到语音输入的输入面板
         */
        public static final int umeng_fb_input_conversation_audio = 0x7f03003f;
        /**
         * 语音回复内容
         */
        public static final int umeng_fb_reply_item_audio = 0x7f030040;
        /**
         * 文本回复内容
         */
        public static final int umeng_fb_reply_item_text = 0x7f030041;
        public static final int umeng_fb_welcome_item = 0x7f030042;
        public static final int umeng_socialize_at_item = 0x7f030043;
        public static final int umeng_socialize_at_overlay = 0x7f030044;
        public static final int umeng_socialize_at_view = 0x7f030045;
        public static final int umeng_socialize_base_alert_dialog = 0x7f030046;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f030047;
        public static final int umeng_socialize_bind_select_dialog = 0x7f030048;
        public static final int umeng_socialize_composer_header = 0x7f030049;
        public static final int umeng_socialize_failed_load_page = 0x7f03004a;
        public static final int umeng_socialize_full_alert_dialog = 0x7f03004b;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f03004c;
        public static final int umeng_socialize_full_curtain = 0x7f03004d;
        public static final int umeng_socialize_oauth_dialog = 0x7f03004e;
        public static final int umeng_socialize_post_share = 0x7f03004f;
        public static final int umeng_socialize_shareboard_item = 0x7f030050;
        public static final int umeng_socialize_simple_spinner_item = 0x7f030051;
        public static final int umeng_socialize_titile_bar = 0x7f030052;
        public static final int umeng_update_dialog = 0x7f030053;
        public static final int view_comment_list_item = 0x7f030054;
        public static final int view_contact_list_item = 0x7f030055;
        public static final int view_my_ceshi_list_item = 0x7f030056;
        public static final int view_my_comment_list_item = 0x7f030057;
        public static final int view_rmdapp_list_item = 0x7f030058;
        public static final int view_sina_friend_list_item = 0x7f030059;
        public static final int view_xlistview_footer = 0x7f03005a;
        public static final int view_xlistview_header = 0x7f03005b;
        /**
         * 这是一个widget的最简单的view的layout
         */
        public static final int widget_oneceshi_layout = 0x7f03005c;
        public static final int xlistview_footer = 0x7f03005d;
        public static final int xlistview_header = 0x7f03005e;
    }

    public static final class string {
        public static final int UMAppUpdate = 0x7f0800e4;
        public static final int UMBreak_Network = 0x7f0800dc;
        public static final int UMDialog_InstallAPK = 0x7f0800e8;
        public static final int UMGprsCondition = 0x7f0800e2;
        public static final int UMIgnore = 0x7f0800e6;
        public static final int UMNewVersion = 0x7f0800de;
        public static final int UMNotNow = 0x7f0800e5;
        public static final int UMTargetSize = 0x7f0800e1;
        public static final int UMToast_IsUpdating = 0x7f0800e7;
        public static final int UMUpdateCheck = 0x7f0800e9;
        public static final int UMUpdateContent = 0x7f0800df;
        public static final int UMUpdateSize = 0x7f0800e0;
        public static final int UMUpdateTitle = 0x7f0800dd;
        public static final int UMUpdateNow = 0x7f0800e3;
        public static final int action_settings = 0x7f080002;
        public static final int app_name = 0x7f080001;
        public static final int binding_mobile_phone_number_next = 0x7f08004c;
        public static final int binding_mobile_phone_number_tips = 0x7f08004b;
        public static final int binding_mobile_phone_number_title = 0x7f08004a;
        public static final int cancel = 0x7f080060;
        public static final int change_nick_name_commit = 0x7f080010;
        public static final int change_nick_name_hint = 0x7f080011;
        public static final int change_nick_name_title = 0x7f08000f;
        public static final int change_nickname_able_tips = 0x7f080012;
        public static final int change_nickname_unable_tips = 0x7f080013;
        public static final int change_password_button = 0x7f080022;
        public static final int change_password_new_password1 = 0x7f080024;
        public static final int change_password_new_password2 = 0x7f080025;
        public static final int change_password_old_password = 0x7f080023;
        public static final int change_password_title = 0x7f080021;
        public static final int change_password_toast_password_fail = 0x7f080027;
        public static final int change_password_toast_password_short = 0x7f080026;
        public static final int change_password_toast_password_success = 0x7f080028;
        public static final int click_and_reload = 0x7f080066;
        public static final int close = 0x7f08005e;
        public static final int com_facebook_loading = 0x7f0800db;
        public static final int comment_button = 0x7f080043;
        public static final int comment_content_hint = 0x7f080042;
        public static final int comment_title = 0x7f080041;
        public static final int common_loading = 0x7f080003;
        public static final int common_network_failure = 0x7f080005;
        public static final int common_ok = 0x7f080004;
        public static final int common_quit = 0x7f080007;
        public static final int common_server_busy = 0x7f080006;
        public static final int error = 0x7f08005d;
        public static final int feedback_commit = 0x7f08001f;
        public static final int feedback_content_hint = 0x7f080020;
        public static final int feedback_title = 0x7f08001e;
        public static final int invalidNet = 0x7f080062;
        public static final int invitation_contact_list = 0x7f080052;
        public static final int invitation_finish_finish = 0x7f08005b;
        public static final int invitation_finish_title = 0x7f08005a;
        public static final int invitation_invite_all_friends = 0x7f080056;
        public static final int invitation_invite_button = 0x7f08004e;
        public static final int invitation_invite_finish_button = 0x7f08004f;
        public static final int invitation_search_no_result = 0x7f080059;
        public static final int invitation_sina = 0x7f080050;
        public static final int invitation_sina_bind_button = 0x7f080055;
        public static final int invitation_sina_none_tips = 0x7f080053;
        public static final int invitation_sina_search_bar_hint = 0x7f080057;
        public static final int invitation_title = 0x7f08004d;
        public static final int invitation_wechat = 0x7f080051;
        public static final int invitation_wechat_search_bar_hint = 0x7f080058;
        public static final int invitation_weichat_none_tips = 0x7f080054;
        public static final int login_button = 0x7f080031;
        public static final int login_email = 0x7f080033;
        public static final int login_email_hint = 0x7f08003d;
        public static final int login_fast_login = 0x7f080036;
        public static final int login_other_login = 0x7f08003c;
        public static final int login_password = 0x7f080034;
        public static final int login_password_hint = 0x7f08003e;
        public static final int login_qq_login = 0x7f080037;
        public static final int login_register_button = 0x7f080032;
        public static final int login_renren_login = 0x7f080039;
        public static final int login_retireve_password = 0x7f080035;
        public static final int login_sina_login = 0x7f080038;
        public static final int login_tips_for_email = 0x7f08003a;
        public static final int login_tips_for_password = 0x7f08003b;
        public static final int login_title = 0x7f080030;
        public static final int main_page_ability = 0x7f08000b;
        public static final int main_page_disposition = 0x7f08000a;
        public static final int main_page_love = 0x7f080009;
        public static final int main_page_member = 0x7f08000c;
        public static final int main_page_profession = 0x7f08000d;
        public static final int main_page_recommend = 0x7f080008;
        public static final int network_error = 0x7f08005c;
        public static final int networkinvalid = 0x7f080063;
        public static final int notice = 0x7f08005f;
        public static final int personal_setting_bind_qq = 0x7f08001b;
        public static final int personal_setting_bind_renren = 0x7f08001d;
        public static final int personal_setting_bind_sina = 0x7f08001c;
        public static final int personal_setting_change_avater = 0x7f080015;
        public static final int personal_setting_change_nick_name = 0x7f080016;
        public static final int personal_setting_change_password = 0x7f080017;
        public static final int personal_setting_check_version = 0x7f080019;
        public static final int personal_setting_feedback = 0x7f080018;
        public static final int personal_setting_quit = 0x7f08001a;
        public static final int personal_setting_title = 0x7f080014;
        public static final int pull_to_refresh_pull_label = 0x7f0800a0;
        public static final int pull_to_refresh_refreshing_label = 0x7f0800a2;
        public static final int pull_to_refresh_release_label = 0x7f0800a1;
        public static final int pull_to_refresh_tap_label = 0x7f0800a3;
        public static final int quit = 0x7f080061;
        public static final int recommend_app_title = 0x7f08000e;
        public static final int refresh = 0x7f080065;
        public static final int register_email = 0x7f080047;
        public static final int register_login = 0x7f080049;
        public static final int register_nickname = 0x7f080046;
        public static final int register_password = 0x7f080048;
        public static final int register_register_button = 0x7f080045;
        public static final int register_title = 0x7f080044;
        public static final int retrieve_password_colse = 0x7f08002a;
        public static final int retrieve_password_email = 0x7f08002c;
        public static final int retrieve_password_email_not_registe = 0x7f08002e;
        public static final int retrieve_password_input_email = 0x7f08002b;
        public static final int retrieve_password_send_email_button = 0x7f08002d;
        public static final int retrieve_password_send_email_success = 0x7f08002f;
        public static final int retrieve_password_title = 0x7f080029;
        public static final int setting = 0x7f080064;
        public static final int tb_munion_tip_download_prefix = 0x7f08006d;
        public static final int test_detail_tips = 0x7f080040;
        public static final int test_subject_progress = 0x7f08003f;
        public static final int umeng_common_action_cancel = 0x7f080072;
        public static final int umeng_common_action_continue = 0x7f080071;
        public static final int umeng_common_action_info_exist = 0x7f08006e;
        public static final int umeng_common_action_pause = 0x7f080070;
        public static final int umeng_common_download_failed = 0x7f080078;
        public static final int umeng_common_download_finish = 0x7f080079;
        public static final int umeng_common_download_notification_prefix = 0x7f080073;
        public static final int umeng_common_icon = 0x7f08007c;
        public static final int umeng_common_info_interrupt = 0x7f08006f;
        public static final int umeng_common_network_break_alert = 0x7f080077;
        public static final int umeng_common_patch_finish = 0x7f08007a;
        public static final int umeng_common_pause_notification_prefix = 0x7f080074;
        public static final int umeng_common_silent_download_finish = 0x7f08007b;
        public static final int umeng_common_start_download_notification = 0x7f080075;
        public static final int umeng_common_start_patch_notification = 0x7f080076;
        public static final int umeng_example_home_btn_plus = 0x7f0800d4;
        public static final int umeng_fb_back = 0x7f08007e;
        public static final int umeng_fb_change_contact_title = 0x7f080081;
        public static final int umeng_fb_contact_email = 0x7f08008f;
        public static final int umeng_fb_contact_info = 0x7f080082;
        public static final int umeng_fb_contact_info_hint = 0x7f08007d;
        public static final int umeng_fb_contact_key_email = 0x7f080095;
        public static final int umeng_fb_contact_key_other = 0x7f080097;
        public static final int umeng_fb_contact_key_phone = 0x7f080096;
        public static final int umeng_fb_contact_key_qq = 0x7f080094;
        public static final int umeng_fb_contact_other = 0x7f080091;
        public static final int umeng_fb_contact_phone = 0x7f080090;
        public static final int umeng_fb_contact_qq = 0x7f08008e;
        public static final int umeng_fb_contact_save = 0x7f080089;
        public static final int umeng_fb_count_down = 0x7f08009d;
        public static final int umeng_fb_feedback = 0x7f080088;
        public static final int umeng_fb_no_record_permission = 0x7f08009f;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f080087;
        public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f080086;
        public static final int umeng_fb_notification_ticker_text = 0x7f080085;
        public static final int umeng_fb_press_speech = 0x7f080098;
        public static final int umeng_fb_record_fail = 0x7f08009e;
        public static final int umeng_fb_record_time_short = 0x7f08009c;
        public static final int umeng_fb_release_cancel = 0x7f08009a;
        public static final int umeng_fb_release_send = 0x7f080099;
        public static final int umeng_fb_reply_content_default = 0x7f080084;
        public static final int umeng_fb_send = 0x7f080083;
        public static final int umeng_fb_send_fail = 0x7f080092;
        public static final int umeng_fb_sending = 0x7f080093;
        public static final int umeng_fb_slide_up_cancel = 0x7f08009b;
        public static final int umeng_fb_time_minutes_ago = 0x7f08008b;
        public static final int umeng_fb_time_pre_year_format = 0x7f08008d;
        public static final int umeng_fb_time_right_now = 0x7f08008a;
        public static final int umeng_fb_time_this_year_format = 0x7f08008c;
        public static final int umeng_fb_title = 0x7f08007f;
        public static final int umeng_fb_write_contact_title = 0x7f080080;
        public static final int umeng_socialize_back = 0x7f0800a7;
        public static final int umeng_socialize_cancel_btn_str = 0x7f0800d7;
        public static final int umeng_socialize_comment = 0x7f0800a5;
        public static final int umeng_socialize_comment_detail = 0x7f0800a6;
        public static final int umeng_socialize_content_hint = 0x7f0800d6;
        public static final int umeng_socialize_friends = 0x7f0800a9;
        public static final int umeng_socialize_img_des = 0x7f0800d9;
        public static final int umeng_socialize_login = 0x7f0800b4;
        public static final int umeng_socialize_login_qq = 0x7f0800b3;
        public static final int umeng_socialize_msg_hor = 0x7f0800af;
        public static final int umeng_socialize_msg_min = 0x7f0800ae;
        public static final int umeng_socialize_msg_sec = 0x7f0800ad;
        public static final int umeng_socialize_near_At = 0x7f0800a8;
        public static final int umeng_socialize_network_break_alert = 0x7f0800a4;
        public static final int umeng_socialize_send = 0x7f0800aa;
        public static final int umeng_socialize_send_btn_str = 0x7f0800d8;
        public static final int umeng_socialize_share = 0x7f0800da;
        public static final int umeng_socialize_share_content = 0x7f0800b2;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f0800d3;
        public static final int umeng_socialize_text_authorize = 0x7f0800b6;
        public static final int umeng_socialize_text_choose_account = 0x7f0800b5;
        public static final int umeng_socialize_text_comment_hint = 0x7f0800ba;
        public static final int umeng_socialize_text_douban_key = 0x7f0800d0;
        public static final int umeng_socialize_text_friend_list = 0x7f0800bb;
        public static final int umeng_socialize_text_loading_message = 0x7f0800ca;
        public static final int umeng_socialize_text_login_fail = 0x7f0800b9;
        public static final int umeng_socialize_text_qq_key = 0x7f0800cd;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f0800ce;
        public static final int umeng_socialize_text_renren_key = 0x7f0800cf;
        public static final int umeng_socialize_text_sina_key = 0x7f0800cc;
        public static final int umeng_socialize_text_tencent_key = 0x7f0800cb;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f0800bd;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f0800c0;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0800be;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0800bf;
        public static final int umeng_socialize_text_ucenter = 0x7f0800b8;
        public static final int umeng_socialize_text_unauthorize = 0x7f0800b7;
        public static final int umeng_socialize_text_visitor = 0x7f0800bc;
        public static final int umeng_socialize_text_waitting = 0x7f0800c1;
        public static final int umeng_socialize_text_waitting_message = 0x7f0800c9;
        public static final int umeng_socialize_text_waitting_qq = 0x7f0800c6;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f0800c7;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f0800c8;
        public static final int umeng_socialize_text_waitting_share = 0x7f0800d5;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f0800c2;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0800c3;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f0800c4;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0800c5;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0800d2;
        public static final int umeng_socialize_text_weixin_key = 0x7f0800d1;
        public static final int umeng_socialize_tip_blacklist = 0x7f0800ab;
        public static final int umeng_socialize_tip_loginfailed = 0x7f0800ac;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0800b0;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0800b1;
        public static final int widget_name = 0x7f080000;
        public static final int xlistview_footer_hint_normal = 0x7f08006b;
        public static final int xlistview_footer_hint_ready = 0x7f08006c;
        public static final int xlistview_header_hint_loading = 0x7f080069;
        public static final int xlistview_header_hint_normal = 0x7f080067;
        public static final int xlistview_header_hint_ready = 0x7f080068;
        public static final int xlistview_header_last_time = 0x7f08006a;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int Theme_UMDefault = 0x7f09000d;
        public static final int Theme_UMDialog = 0x7f09000c;
        public static final int UmengFBSpeechStyle = 0x7f090003;
        public static final int dialog = 0x7f090002;
        public static final int umeng_socialize_action_bar_item_im = 0x7f090005;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f090006;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f090004;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f09000a;
        public static final int umeng_socialize_dialog_animations = 0x7f090009;
        public static final int umeng_socialize_divider = 0x7f09000e;
        public static final int umeng_socialize_edit_padding = 0x7f090010;
        public static final int umeng_socialize_list_item = 0x7f09000f;
        public static final int umeng_socialize_popup_dialog = 0x7f090008;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f090007;
        public static final int umeng_socialize_shareboard_animation = 0x7f09000b;
    }

    public static final class xml {
        public static final int widget_onceshi = 0x7f050000;
    }
}
