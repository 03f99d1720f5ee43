package com.orange.cygnus.reading;

/**
 * Resource IDs of the application's drawables.
 */
public final class DrawableIds {	
	/**
	 * Each value follows the usual Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type
	 * byte 0x02 (shared by every entry in this class) and a 16-bit entry index. This first entry
	 * has index 0x0000. As a worked example, hand below is 0x7f02005a: package 0x7f, type 0x02,
	 * entry 0x005a = 90, so it is the 91st name in the list. Since the package byte is 0x7f, every
	 * value is a positive int, and none equals 0, which Android treats as "no resource". All
	 * fields are static final ints set from constant literals, so Java treats them as compile-time
	 * constants. Every class that reads one copies the number into its own class file, so a
	 * changed value here reaches such a class only when that class is compiled again; a stale copy
	 * keeps pointing at whatever drawable now holds the old index. Because they are constants,
	 * they may also serve as case labels in a switch.
	 */
	public static final int actbar_button                         = 0x7f020000;
	public static final int actbar_check                          = 0x7f020001;
	public static final int actbar_vert_separator                 = 0x7f020002;
	public static final int add_to_bookmark_selector              = 0x7f020003;
	public static final int add_to_bookmrak_icon                  = 0x7f020004;
	public static final int add_to_readlist_disable               = 0x7f020005;
	public static final int add_to_readlist_normal                = 0x7f020006;
	public static final int add_to_readlist_press                 = 0x7f020007;
	public static final int app_web_browser_sm                    = 0x7f020008;
	public static final int arrow_down                            = 0x7f020009;
	public static final int arrow_left                            = 0x7f02000a;
	public static final int arrow_oblique                         = 0x7f02000b;
	public static final int arrow_right                           = 0x7f02000c;
	/**
	 * Names run in byte order with no gaps in the indices. '_' sorts before any lowercase letter,
	 * and a name sorts before any longer name it begins, which is why batch_bg_normal (0x0d)
	 * precedes batchmode_confirm_btn_disable (0x0f) and btn_backward precedes
	 * btn_backward_disabled. If the pattern is kept, a new name takes the slot of its sort
	 * position and every later value moves up by one. So inserting a name near the top renumbers
	 * nearly all 314 entries, while one sorting after wm_ic_not_currentpage leaves them unchanged.
	 */
	public static final int batch_bg_normal                       = 0x7f02000d;
	public static final int batch_bg_press                        = 0x7f02000e;
	public static final int batchmode_confirm_btn_disable         = 0x7f02000f;
	public static final int batchmode_confirm_btn_normal          = 0x7f020010;
	public static final int batchmode_confirm_btn_press           = 0x7f020011;
	public static final int batchmode_confirm_btn_selector        = 0x7f020012;
	public static final int batchmode_confirm_selector            = 0x7f020013;
	/**
	 * bg_pattern_day_200 (0x15) sorts between bg_pattern_day (0x14) and bg_pattern_night (0x16),
	 * so the day and night patterns are not adjacent. The same holds for bg_pattern_night (0x16)
	 * and bg_pattern_night_200 (0x17), which are adjacent only because no other name sorts between
	 * them.
	 */
	public static final int bg_pattern_day                        = 0x7f020014;
	public static final int bg_pattern_day_200                    = 0x7f020015;
	public static final int bg_pattern_night                      = 0x7f020016;
	public static final int bg_pattern_night_200                  = 0x7f020017;
	public static final int bookmark_big                          = 0x7f020018;
	public static final int bookmark_default                      = 0x7f020019;
	public static final int bookmark_fram                         = 0x7f02001a;
	public static final int bookmark_fram_click                   = 0x7f02001b;
	public static final int bookmark_itme_selector                = 0x7f02001c;
	public static final int bookmark_list_favicon_bg              = 0x7f02001d;
	public static final int bookmark_normal                       = 0x7f02001e;
	public static final int bookmark_press                        = 0x7f02001f;
	public static final int bookmark_small                        = 0x7f020020;
	public static final int bottom_window_normal                  = 0x7f020021;
	public static final int bottom_window_press                   = 0x7f020022;
	public static final int btn_backward                          = 0x7f020023;
	public static final int btn_backward_disabled                 = 0x7f020024;
	public static final int btn_backward_pressed                  = 0x7f020025;
	public static final int btn_backward_regist                   = 0x7f020026;
	public static final int btn_forward                           = 0x7f020027;
	public static final int btn_forward_disabled                  = 0x7f020028;
	public static final int btn_forward_pressed                   = 0x7f020029;
	public static final int btn_forward_regist                    = 0x7f02002a;
	public static final int btn_home                              = 0x7f02002b;
	public static final int btn_home_disabled                     = 0x7f02002c;
	public static final int btn_home_pressed                      = 0x7f02002d;
	public static final int btn_home_regist                       = 0x7f02002e;
	public static final int btn_more                              = 0x7f02002f;
	public static final int btn_more_pressed                      = 0x7f020030;
	public static final int btn_more_regist                       = 0x7f020031;
	public static final int btn_open_dark                         = 0x7f020032;
	public static final int btn_open_disabled                     = 0x7f020033;
	public static final int btn_open_light                        = 0x7f020034;
	public static final int btn_star_pressed                      = 0x7f020035;
	public static final int btn_star_regist                       = 0x7f020036;
	public static final int btn_star_unpressed                    = 0x7f020037;
	public static final int btn_window_regist                     = 0x7f020038;
	public static final int bulb                                  = 0x7f020039;
	public static final int button_divider                        = 0x7f02003a;
	public static final int check_background                      = 0x7f02003b;
	public static final int check_off_dark                        = 0x7f02003c;
	public static final int check_off_light                       = 0x7f02003d;
	public static final int check_on                              = 0x7f02003e;
	public static final int content_background                    = 0x7f02003f;
	public static final int content_background_pattern            = 0x7f020040;
	public static final int context_menu_selector                 = 0x7f020041;
	public static final int cover_bg                              = 0x7f020042;
	public static final int default_favicon                       = 0x7f020043;
	public static final int default_video_poster                  = 0x7f020044;
	public static final int df_popup_dialog_alert                 = 0x7f020045;
	public static final int dialog_button_selector                = 0x7f020046;
	public static final int download_press                        = 0x7f020047;
	public static final int downlod_normal                        = 0x7f020048;
	public static final int dropdown_background                   = 0x7f020049;
	public static final int dropdown_list_divider                 = 0x7f02004a;
	public static final int edittext_bg                           = 0x7f02004b;
	public static final int exit_normal                           = 0x7f02004c;
	public static final int exit_press                            = 0x7f02004d;
	public static final int expander_group                        = 0x7f02004e;
	public static final int expander_ic_close_normal              = 0x7f02004f;
	public static final int expander_ic_open_normal               = 0x7f020050;
	public static final int fav_icn_background                    = 0x7f020051;
	public static final int find_disable                          = 0x7f020052;
	public static final int find_normal                           = 0x7f020053;
	public static final int find_press                            = 0x7f020054;
	public static final int frame_gallery_thumb_selected          = 0x7f020055;
	public static final int fs_adj_background_day                 = 0x7f020056;
	public static final int fs_adj_background_night               = 0x7f020057;
	public static final int gallery_thumb                         = 0x7f020058;
	public static final int geolocation_permissions_prompt_background = 0x7f020059;
	public static final int hand                                  = 0x7f02005a;
	public static final int hand_notice_efficient_read            = 0x7f02005b;
	public static final int help_arrow_down                       = 0x7f02005c;
	public static final int help_arrow_left                       = 0x7f02005d;
	public static final int help_arrow_right                      = 0x7f02005e;
	public static final int help_arrow_right_bottom               = 0x7f02005f;
	public static final int help_articles_bg                      = 0x7f020060;
	public static final int help_blue_arrow_r                     = 0x7f020061;
	public static final int help_blue_arrow_rt                    = 0x7f020062;
	public static final int help_blue_frame                       = 0x7f020063;
	public static final int help_close                            = 0x7f020064;
	public static final int help_close_normal                     = 0x7f020065;
	public static final int help_close_pressed                    = 0x7f020066;
	/**
	 * The four numbered guide images are consecutive, 0x7f020067 to 0x7f02006a, so
	 * help_guide_content_0 + i gives entry i for i from 0 to 3. The next index, 0x7f02006b, is
	 * help_guide_content_animation, not a fifth image. A two-digit suffix like _10 would sort
	 * between _1 and _2 and shift the run.
	 */
	public static final int help_guide_content_0                  = 0x7f020067;
	public static final int help_guide_content_1                  = 0x7f020068;
	public static final int help_guide_content_2                  = 0x7f020069;
	public static final int help_guide_content_3                  = 0x7f02006a;
	public static final int help_guide_content_animation          = 0x7f02006b;
	public static final int help_hand                             = 0x7f02006c;
	public static final int help_light                            = 0x7f02006d;
	public static final int help_reading_articles                 = 0x7f02006e;
	public static final int help_reading_highlights_final         = 0x7f02006f;
	public static final int help_reading_highlights_orig          = 0x7f020070;
	public static final int help_replay_noramal                   = 0x7f020071;
	public static final int help_replay_pressed                   = 0x7f020072;
	public static final int help_trans_circle                     = 0x7f020073;
	public static final int history_item_regist                   = 0x7f020074;
	public static final int history_item_selected                 = 0x7f020075;
	public static final int history_item_un_selected              = 0x7f020076;
	public static final int history_normal                        = 0x7f020077;
	public static final int history_press                         = 0x7f020078;
	public static final int ic_btn_close_panel                    = 0x7f020079;
	public static final int ic_btn_find_next                      = 0x7f02007a;
	public static final int ic_btn_find_prev                      = 0x7f02007b;
	public static final int ic_dialog_browser_certificate_partially_secure = 0x7f02007c;
	public static final int ic_dialog_browser_certificate_secure  = 0x7f02007d;
	public static final int ic_dialog_browser_security_bad        = 0x7f02007e;
	public static final int ic_dialog_browser_security_good       = 0x7f02007f;
	public static final int ic_edit                               = 0x7f020080;
	public static final int ic_edit_disabled                      = 0x7f020081;
	public static final int ic_edit_normal                        = 0x7f020082;
	public static final int ic_edit_pressed                       = 0x7f020083;
	/**
	 * Day and night variants share no fixed distance. Here ic_exit_day is 0x84 and ic_exit_night
	 * is 0x87, a gap of 3, because the day name's _normal and _pressed entries sort between them.
	 * ic_fs_dec_day (0x90) to ic_fs_dec_night (0x92) is a gap of 2, and line_day (0xd7) to
	 * line_night (0xd8) is a gap of 1. Picking a variant by mode therefore needs both names, not a
	 * computed offset.
	 */
	public static final int ic_exit_day                           = 0x7f020084;
	public static final int ic_exit_day_normal                    = 0x7f020085;
	public static final int ic_exit_day_pressed                   = 0x7f020086;
	public static final int ic_exit_night                         = 0x7f020087;
	public static final int ic_exit_night_normal                  = 0x7f020088;
	public static final int ic_exit_night_pressed                 = 0x7f020089;
	public static final int ic_font_size_day                      = 0x7f02008a;
	public static final int ic_font_size_day_normal               = 0x7f02008b;
	public static final int ic_font_size_day_pressed              = 0x7f02008c;
	public static final int ic_font_size_night                    = 0x7f02008d;
	public static final int ic_font_size_night_normal             = 0x7f02008e;
	public static final int ic_font_size_night_pressed            = 0x7f02008f;
	public static final int ic_fs_dec_day                         = 0x7f020090;
	public static final int ic_fs_dec_day_normal                  = 0x7f020091;
	public static final int ic_fs_dec_night                       = 0x7f020092;
	public static final int ic_fs_dec_night_normal               = 0x7f020093;
	public static final int ic_fs_inc_day                         = 0x7f020094;
	public static final int ic_fs_inc_day_normal                  = 0x7f020095;
	public static final int ic_fs_inc_night                       = 0x7f020096;
	public static final int ic_fs_inc_night_normal                = 0x7f020097;
	public static final int ic_help_close                         = 0x7f020098;
	public static final int ic_help_close_normal                  = 0x7f020099;
	public static final int ic_help_close_pressed                 = 0x7f02009a;
	public static final int ic_launcher                           = 0x7f02009b;
	public static final int ic_launcher_shortcut_browser_bookmark = 0x7f02009c;
	public static final int ic_launcher_shortcut_browser_bookmark_icon = 0x7f02009d;
	public static final int ic_list_data_large                    = 0x7f02009e;
	public static final int ic_list_data_off                      = 0x7f02009f;
	public static final int ic_list_data_small                    = 0x7f0200a0;
	public static final int ic_list_gps_denied                    = 0x7f0200a1;
	public static final int ic_list_gps_on                        = 0x7f0200a2;
	public static final int ic_menu_add_bookmark                  = 0x7f0200a3;
	public static final int ic_menu_close_clear_cancel            = 0x7f0200a4;
	public static final int ic_menu_list                          = 0x7f0200a5;
	public static final int ic_menu_refresh                       = 0x7f0200a6;
	public static final int ic_menu_thumbnail                     = 0x7f0200a7;
	public static final int ic_mode_day                           = 0x7f0200a8;
	public static final int ic_mode_day_normal                    = 0x7f0200a9;
	public static final int ic_mode_day_pressed                   = 0x7f0200aa;
	public static final int ic_mode_night                         = 0x7f0200ab;
	public static final int ic_mode_night_normal                  = 0x7f0200ac;
	public static final int ic_mode_night_pressed                 = 0x7f0200ad;
	public static final int ic_popup_sync                         = 0x7f0200ae;
	/**
	 * ic_popup_sync and its numbered variants are adjacent: base 0x7f0200ae, then _1 through _6 at
	 * 0x7f0200af to 0x7f0200b4. So ic_popup_sync + n equals ic_popup_sync_n for n from 1 to 6.
	 * That holds only while name order keeps them together. Index 7 lands on ic_querybuilder
	 * (0x7f0200b5), and a name such as ic_popup_sync_10 would sort between _1 and _2 and break the
	 * run.
	 */
	public static final int ic_popup_sync_1                       = 0x7f0200af;
	public static final int ic_popup_sync_2                       = 0x7f0200b0;
	public static final int ic_popup_sync_3                       = 0x7f0200b1;
	public static final int ic_popup_sync_4                       = 0x7f0200b2;
	public static final int ic_popup_sync_5                       = 0x7f0200b3;
	public static final int ic_popup_sync_6                       = 0x7f0200b4;
	public static final int ic_querybuilder                       = 0x7f0200b5;
	public static final int ic_querybuilder_disabled              = 0x7f0200b6;
	public static final int ic_querybuilder_normal                = 0x7f0200b7;
	public static final int ic_querybuilder_pressed               = 0x7f0200b8;
	public static final int ic_read_list_day                      = 0x7f0200b9;
	public static final int ic_read_list_day_normal               = 0x7f0200ba;
	public static final int ic_read_list_day_pressed              = 0x7f0200bb;
	public static final int ic_read_list_night                    = 0x7f0200bc;
	public static final int ic_read_list_night_normal             = 0x7f0200bd;
	public static final int ic_read_list_night_pressed            = 0x7f0200be;
	public static final int ic_refresh                            = 0x7f0200bf;
	public static final int ic_search_category_bookmark           = 0x7f0200c0;
	public static final int ic_search_category_browser            = 0x7f0200c1;
	public static final int ic_search_category_history            = 0x7f0200c2;
	public static final int ic_search_category_suggest            = 0x7f0200c3;
	public static final int ic_select_all                         = 0x7f0200c4;
	public static final int ic_select_all_normal                  = 0x7f0200c5;
	public static final int ic_select_all_pressed                 = 0x7f0200c6;
	public static final int ic_share_day                          = 0x7f0200c7;
	public static final int ic_share_day_normal                   = 0x7f0200c8;
	public static final int ic_share_day_pressed                  = 0x7f0200c9;
	public static final int ic_share_night                        = 0x7f0200ca;
	public static final int ic_share_night_normal                 = 0x7f0200cb;
	public static final int ic_share_night_pressed                = 0x7f0200cc;
	public static final int ic_stop                               = 0x7f0200cd;
	public static final int ic_sync                               = 0x7f0200ce;
	public static final int ic_sync_normal                        = 0x7f0200cf;
	public static final int ic_sync_pressed                       = 0x7f0200d0;
	public static final int ic_voice_search                       = 0x7f0200d1;
	public static final int ic_voice_search_pressed               = 0x7f0200d2;
	public static final int ic_voice_search_regist                = 0x7f0200d3;
	public static final int in_fullscreen_disable                 = 0x7f0200d4;
	public static final int in_fullscreen_normal                  = 0x7f0200d5;
	public static final int in_fullscreen_press                   = 0x7f0200d6;
	public static final int line_day                              = 0x7f0200d7;
	public static final int line_night                            = 0x7f0200d8;
	public static final int list_divider_holo_light               = 0x7f0200d9;
	public static final int list_item_focused                     = 0x7f0200da;
	public static final int list_item_focused_transparent         = 0x7f0200db;
	public static final int list_line                             = 0x7f0200dc;
	public static final int list_selector                         = 0x7f0200dd;
	public static final int list_selector_green                   = 0x7f0200de;
	public static final int list_selector_pressed                 = 0x7f0200df;
	public static final int list_selector_transparent             = 0x7f0200e0;
	public static final int magnifying_glass                      = 0x7f0200e1;
	public static final int menu_about                            = 0x7f0200e2;
	public static final int menu_about_normal                     = 0x7f0200e3;
	public static final int menu_about_press                      = 0x7f0200e4;
	public static final int menu_add_to_readlist                  = 0x7f0200e5;
	public static final int menu_bookmark                         = 0x7f0200e6;
	public static final int menu_download                         = 0x7f0200e7;
	public static final int menu_exit                             = 0x7f0200e8;
	public static final int menu_find                             = 0x7f0200e9;
	public static final int menu_history                          = 0x7f0200ea;
	public static final int menu_in_fullscreen                    = 0x7f0200eb;
	public static final int menu_out_fullscreen                   = 0x7f0200ec;
	public static final int menu_pageinfo                         = 0x7f0200ed;
	public static final int menu_read                             = 0x7f0200ee;
	public static final int menu_read_normal                      = 0x7f0200ef;
	public static final int menu_read_press                       = 0x7f0200f0;
	public static final int menu_save                             = 0x7f0200f1;
	public static final int menu_setting                          = 0x7f0200f2;
	public static final int menu_share                            = 0x7f0200f3;
	public static final int out_fullscreen_normal                 = 0x7f0200f4;
	public static final int out_fullscreen_press                  = 0x7f0200f5;
	public static final int pageinfo_disable                      = 0x7f0200f6;
	public static final int pageinfo_normal                       = 0x7f0200f7;
	public static final int pageinfo_press                        = 0x7f0200f8;
	public static final int pager_flip_left                       = 0x7f0200f9;
	public static final int pager_flip_right                      = 0x7f0200fa;
	public static final int panel_background                      = 0x7f0200fb;
	public static final int popup_window_bg                       = 0x7f0200fc;
	public static final int progress                              = 0x7f0200fd;
	public static final int progress_drawable                     = 0x7f0200fe;
	public static final int progress_medium_holo                  = 0x7f0200ff;
	/**
	 * The numbered pairs read_guide_step_1/2 (0x100, 0x101) and read_length_1/2 (0x102, 0x103) are
	 * each adjacent. The two groups touch only because "read_g" sorts just before "read_l" and no
	 * name falls between them. reading_button_flick follows at 0x104, since '_' sorts before 'i'.
	 */
	public static final int read_guide_step_1                     = 0x7f020100;
	public static final int read_guide_step_2                     = 0x7f020101;
	public static final int read_length_1                         = 0x7f020102;
	public static final int read_length_2                         = 0x7f020103;
	public static final int reading_button_flick                  = 0x7f020104;
	public static final int reading_mode_bg_day                   = 0x7f020105;
	public static final int reading_mode_bg_night                 = 0x7f020106;
	public static final int reading_mode_bg_pattern_day           = 0x7f020107;
	public static final int reading_mode_bg_pattern_night         = 0x7f020108;
	public static final int replay_pressed                        = 0x7f020109;
	public static final int replay_regist                         = 0x7f02010a;
	public static final int replay_unpressed                      = 0x7f02010b;
	public static final int ritem_day_separator                   = 0x7f02010c;
	public static final int ritem_separator                       = 0x7f02010d;
	public static final int rlist_bg                              = 0x7f02010e;
	public static final int rlist_check                           = 0x7f02010f;
	public static final int save_disable                          = 0x7f020110;
	public static final int save_normal                           = 0x7f020111;
	public static final int save_press                            = 0x7f020112;
	public static final int scrollbar_handle                      = 0x7f020113;
	public static final int seek_progress_background_day          = 0x7f020114;
	public static final int seek_progress_background_night        = 0x7f020115;
	public static final int seek_progress_day                     = 0x7f020116;
	public static final int seek_progress_night                   = 0x7f020117;
	public static final int seek_progress_thumb_day               = 0x7f020118;
	public static final int seek_progress_thumb_night             = 0x7f020119;
	public static final int seek_thumb_day                        = 0x7f02011a;
	public static final int seek_thumb_day_normal                 = 0x7f02011b;
	public static final int seek_thumb_night                      = 0x7f02011c;
	public static final int seek_thumb_night_normal               = 0x7f02011d;
	public static final int select_link_bg                        = 0x7f02011e;
	public static final int setting_normal                        = 0x7f02011f;
	public static final int setting_press                         = 0x7f020120;
	public static final int share_disable                         = 0x7f020121;
	public static final int share_normal                          = 0x7f020122;
	public static final int share_press                           = 0x7f020123;
	public static final int simple_alert_dialog_bg                = 0x7f020124;
	public static final int spinner_48_inner_holo                 = 0x7f020125;
	public static final int spinner_48_outer_holo                 = 0x7f020126;
	public static final int spinner_background                    = 0x7f020127;
	public static final int spinner_default                       = 0x7f020128;
	public static final int spinner_disabled                      = 0x7f020129;
	public static final int spinner_focused                       = 0x7f02012a;
	public static final int spinner_pressed                       = 0x7f02012b;
	public static final int sunlight                              = 0x7f02012c;
	public static final int tab_selector                          = 0x7f02012d;
	public static final int title_bar_divide_line                 = 0x7f02012e;
	public static final int title_divider                         = 0x7f02012f;
	public static final int vertical_separator                    = 0x7f020130;
	public static final int wm_bg                                 = 0x7f020131;
	public static final int wm_ic_add                             = 0x7f020132;
	public static final int wm_ic_add_normal                      = 0x7f020133;
	public static final int wm_ic_add_press                       = 0x7f020134;
	public static final int wm_ic_currentpage                     = 0x7f020135;
	public static final int wm_ic_delete_normal                   = 0x7f020136;
	public static final int wm_ic_delete_pressed                  = 0x7f020137;
	public static final int wm_ic_delete_regist                   = 0x7f020138;
	/**
	 * This is the last entry, index 0x139 = 313, so the table holds 314 drawables, indices 0 to
	 * 313. A name sorting after this one would, under the same numbering, take 0x7f02013a. The
	 * 16-bit entry field leaves room up to index 0xffff.
	 */
	public static final int wm_ic_not_currentpage                 = 0x7f020139;
}
