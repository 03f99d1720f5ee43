package com.orange.cygnus.reading;

/**
 * View and menu resource ids.
 */
public final class ViewIds {
	/**
	 * Fields run in code-point order of their names, so every upper-case name comes before
	 * "about_email". Keep that order when adding one, so that a name is easy to find and a second
	 * declaration of it stands out.
	 */
	public static final int ADD_MENU = 2131296545;
	public static final int ANCHOR_MENU = 2131296604;
	public static final int COMBO_MENU = 2131296568;
	public static final int CONTEXT_MENU = 2131296546;
	public static final int EMAIL_MENU = 2131296598;
	public static final int GEO_MENU = 2131296601;
	public static final int HOME_MENU = 2131296615;
	public static final int IMAGE_MENU = 2131296609;
	public static final int LIVE_MENU = 2131296561;
	public static final int MAIN_MENU = 2131296554;
	public static final int MAIN_SHORTCUT_MENU = 2131296575;
	public static final int NAV_MENU = 2131296555;
	/**
	 * OK sits among the menu names only because of the sort order. Its value 2131296333 lies
	 * outside the 2131296545 to 2131296615 span that the upper-case menu ids use.
	 */
	public static final int OK = 2131296333;
	public static final int PHONE_MENU = 2131296594;
	public static final int SELECT_TEXT_MENU = 2131296613;
	public static final int SNAPSHOT_MENU = 2131296566;
	public static final int about_email = 2131296377;
	public static final int about_version_textview = 2131296376;
	public static final int actbar_chooselink_left_space = 2131296314;
	/**
	 * This field has no initializer and gets its value, 2131296267, in the static block. It is
	 * therefore not a constant expression: each read fetches the field at run time, the first read
	 * initializes this class, and it cannot be a switch case label.
	 */
	public static final int actbar_delete_button;
	public static final int actbar_edit_button;
	public static final int actbar_edit_separator = 2131296271;
	public static final int actbar_filter;
	public static final int actbar_login_done = 2131296263;
	public static final int actbar_login_sep_left_space = 2131296264;
	public static final int actbar_mark_read_button;
	public static final int actbar_normal_separator = 2131296276;
	public static final int actbar_reading_mode = 2131296298;
	public static final int actbar_rlist_edit_sep_left_space = 2131296270;
	public static final int actbar_rlist_edit_spacer = 2131296272;
	public static final int actbar_rlist_icon_spacer = 2131296280;
	public static final int actbar_rlist_normal_name;
	public static final int actbar_rlist_normal_sep_left_space = 2131296275;
	public static final int actbar_rlist_normal_sep_right_space = 2131296277;
	public static final int actbar_rmode_controlls = 2131296286;
	public static final int actbar_rmode_day_night_btn;
	public static final int actbar_rmode_exit_btn;
	public static final int actbar_rmode_font_size_adjustment;
	public static final int actbar_rmode_font_size_btn;
	public static final int actbar_rmode_left_spacer = 2131296284;
	public static final int actbar_rmode_line_separator;
	public static final int actbar_rmode_list_btn;
	public static final int actbar_rmode_right_spacer = 2131296285;
	public static final int actbar_rmode_share_btn;
	public static final int actbar_select_button;
	public static final int actbar_selection_count;
	public static final int actbar_separator = 2131296265;
	public static final int actbar_sync_button;
	public static final int add_bookmark_menu_id = 2131296560;
	public static final int add_contact_context_menu_id = 2131296596;
	public static final int add_dialog_item_label;
	/**
	 * address (2131296329) and addressText (2131296328) are separate ids, one apart.
	 */
	public static final int address = 2131296329;
	public static final int addressText = 2131296328;
	public static final int address_header = 2131296466;
	public static final int alertIcon = 2131296475;
	public static final int alertMessage;
	public static final int alertTitle;
	public static final int already_selected = 2131296310;
	public static final int already_selected_layout = 2131296311;
	public static final int already_text_line1 = 2131296312;
	public static final int already_text_line2 = 2131296313;
	public static final int animation_view = 2131296542;
	public static final int appIcon = 2131296505;
	public static final int arrow = 2131296517;
	public static final int back_menu_id = 2131296588;
	public static final int batch_notification_bar = 2131296361;
	public static final int batchmode_title_bar = 2131296522;
	public static final int bookmark = 2131296346;
	public static final int bookmark_context_menu_id = 2131296606;
	public static final int bookmarks_menu_id = 2131296591;
	/**
	 * bottom is 2131296357 and is not part of the bottom_button_* run below.
	 */
	public static final int bottom = 2131296357;
	public static final int bottom_bar_nav = 2131296320;
	/**
	 * The five bottom_button_* ids are consecutive in name order: backward 2131296321, forward
	 * 322, function 323, home 324, window 325.
	 */
	public static final int bottom_button_backward = 2131296321;
	public static final int bottom_button_forward = 2131296322;
	public static final int bottom_button_function = 2131296323;
	public static final int bottom_button_home = 2131296324;
	public static final int bottom_button_window = 2131296325;
	/**
	 * button1, button2 and button3 are set in the static block, and their numbers do not follow
	 * the digits: button2 is 2131296478, button3 is 480 and button1 is 482. None of them can be
	 * computed from another.
	 */
	public static final int button1;
	public static final int button2;
	public static final int button3;
	public static final int buttonPanel = 2131296330;
	public static final int buttonPanelDivider;
	public static final int button_divider = 2131296332;
	public static final int button_separator_left;
	public static final int button_separator_right;
	public static final int by_common = 2131296493;
	public static final int by_common_header = 2131296492;
	public static final int by_org = 2131296495;
	public static final int by_org_header = 2131296494;
	public static final int by_org_unit = 2131296497;
	public static final int by_org_unit_header = 2131296496;
	/**
	 * cancel (2131296331) and cancle (2131296374) are different ids. Putting one in place of the
	 * other targets a different view.
	 */
	public static final int cancel = 2131296331;
	public static final int cancle = 2131296374;
	public static final int carousel = 2131296341;
	public static final int child_id = 2131296261;
	public static final int child_position = 2131296260;
	public static final int clear_history_menu_id = 2131296625;
	public static final int close = 2131296515;
	public static final int close_guide = 2131296474;
	public static final int close_menu_id = 2131296590;
	/**
	 * The download dialog ids run from download_icon 2131296378 to download_progress 2131296383.
	 * Their numeric order is icon, title, domain, complete_date, complete_text, progress, which is
	 * not their name order.
	 */
	public static final int complete_date = 2131296381;
	public static final int complete_text = 2131296382;
	public static final int confirm = 2131296375;
	public static final int confirm_btn = 2131296316;
	public static final int confirm_layout = 2131296315;
	public static final int container = 2131296350;
	public static final int contentPanel;
	public static final int context_menu_lv;
	public static final int copy_geo_context_menu_id = 2131296603;
	public static final int copy_link_context_menu_id = 2131296608;
	public static final int copy_mail_context_menu_id = 2131296600;
	public static final int copy_phone_context_menu_id = 2131296597;
	public static final int copy_url_context_menu_id = 2131296552;
	public static final int custom = 2131296373;
	public static final int customPanel;
	public static final int delete_context_menu_id = 2131296553;
	public static final int description = 2131296506;
	public static final int dial_context_menu_id = 2131296595;
	public static final int domain = 2131296380;
	public static final int done = 2131296340;
	public static final int dont_share_button = 2131296426;
	public static final int download_context_menu_id = 2131296610;
	public static final int download_icon = 2131296378;
	/**
	 * The download_menu_* numbers follow a different order from the names: cancel_all 618, clear
	 * 619, open 620, delete 621, cancel 622, pause 623, resume 624, each added to 2131296000.
	 */
	public static final int download_menu_cancel = 2131296622;
	public static final int download_menu_cancel_all = 2131296618;
	public static final int download_menu_clear = 2131296619;
	public static final int download_menu_delete = 2131296621;
	public static final int download_menu_open = 2131296620;
	public static final int download_menu_pause = 2131296623;
	public static final int download_menu_resume = 2131296624;
	public static final int download_progress = 2131296383;
	public static final int download_title = 2131296379;
	public static final int dump_counters_menu_id = 2131296574;
	public static final int dump_nav_menu_id = 2131296573;
	public static final int edit = 2131296337;
	public static final int edit_context_menu_id = 2131296549;
	public static final int email_context_menu_id = 2131296599;
	public static final int empty = 2131296385;
	public static final int empty_view = 2131296386;
	public static final int error_console = 2131296356;
	/**
	 * The error_console ids fill 2131296387 to 2131296392: view_group 387, header 388, list 389,
	 * eval_view_group 390, eval_text 391, eval_button 392.
	 */
	public static final int error_console_eval_button_id = 2131296392;
	public static final int error_console_eval_text_id = 2131296391;
	public static final int error_console_eval_view_group_id = 2131296390;
	public static final int error_console_header_id = 2131296388;
	public static final int error_console_list_id = 2131296389;
	public static final int error_console_view_group_id = 2131296387;
	public static final int expires_on = 2131296502;
	public static final int expires_on_header = 2131296501;
	public static final int fake_fs_adj_spacer;
	public static final int favicon = 2131296302;
	public static final int feature_icon = 2131296533;
	public static final int features = 2131296530;
	/**
	 * fill_parent, match_parent and wrap_content hold the three lowest numbers in this class,
	 * 2131296256 to 2131296258. group_position (259), child_position (260) and child_id (261)
	 * follow directly.
	 */
	public static final int fill_parent = 2131296256;
	public static final int findControls = 2131296334;
	public static final int find_menu_id = 2131296563;
	public static final int fm_bottom = 2131296411;
	/**
	 * The fm_bt_* ids do not follow their name order. For example, fm_bt_history is 2131296406,
	 * fm_bt_dm is 407 and fm_bt_quit is 423, so a range check over these names would be wrong.
	 */
	public static final int fm_bt_add = 2131296417;
	public static final int fm_bt_bookmark = 2131296420;
	public static final int fm_bt_dm = 2131296407;
	public static final int fm_bt_find = 2131296413;
	public static final int fm_bt_help = 2131296408;
	public static final int fm_bt_history = 2131296406;
	public static final int fm_bt_pageinfo = 2131296415;
	public static final int fm_bt_quit = 2131296423;
	public static final int fm_bt_readlist = 2131296421;
	public static final int fm_bt_save = 2131296419;
	public static final int fm_bt_screen_mode = 2131296414;
	public static final int fm_bt_setting = 2131296409;
	public static final int fm_bt_share = 2131296418;
	public static final int fm_bt_wm = 2131296422;
	public static final int fm_center = 2131296410;
	public static final int fm_left = 2131296412;
	public static final int fm_right = 2131296416;
	public static final int fm_screenshot = 2131296424;
	public static final int fm_top = 2131296405;
	public static final int forward_menu_id = 2131296557;
	public static final int fs_adj_dec_btn;
	public static final int fs_adj_inc_btn;
	public static final int fs_adj_seek;
	public static final int fullscreen_switcher = 2131296360;
	public static final int geolocation_permissions_prompt = 2131296513;
	public static final int goto_menu_id = 2131296589;
	public static final int group_position = 2131296259;
	public static final int hand = 2131296516;
	public static final int help_arrow_left = 2131296431;
	public static final int help_arrow_right = 2131296432;
	public static final int help_arrow_spacer = 2131296430;
	public static final int help_close_button;
	public static final int help_content;
	public static final int help_hand = 2131296429;
	public static final int help_reading_highlights_arrow = 2131296439;
	public static final int help_reading_highlights_blue_frame = 2131296435;
	public static final int help_reading_highlights_final = 2131296438;
	public static final int help_reading_highlights_image_spacer = 2131296437;
	public static final int help_reading_highlights_orig = 2131296434;
	public static final int help_reading_highlights_text = 2131296436;
	public static final int help_reading_highlights_text_simple = 2131296440;
	public static final int help_root = 2131296307;
	public static final int help_text_spacer = 2131296433;
	public static final int history = 2131296348;
	public static final int history_menu_id = 2131296569;
	public static final int holder = 2131296318;
	public static final int home_clear_id = 2131296617;
	public static final int home_edit_id = 2131296616;
	public static final int homelink_title_input = 2131296449;
	/**
	 * homelink_url_input (2131296446) is numbered below homelink_title_input (2131296449), the
	 * reverse of their name order.
	 */
	public static final int homelink_url_input = 2131296446;
	public static final int homepage_menu_id = 2131296577;
	public static final int icon = 2131296366;
	public static final int icon1 = 2131296510;
	public static final int icon2 = 2131296511;
	public static final int incognito_menu_id = 2131296559;
	public static final int indicator = 2131296349;
	public static final int inner_container = 2131296344;
	public static final int issued_on = 2131296500;
	public static final int issued_on_header = 2131296499;
	/**
	 * issued_to_header (2131296485) has no matching issued_to field. The to_* and by_* pairs that
	 * follow it run from 2131296486 to 2131296497.
	 */
	public static final int issued_to_header = 2131296485;
	public static final int itemlist = 2131296371;
	public static final int label = 2131296319;
	public static final int layout_root = 2131296443;
	public static final int linearLayout1 = 2131296444;
	public static final int linearLayout2 = 2131296447;
	public static final int loading_progress;
	public static final int location_icon = 2131296531;
	public static final int login_action_bar_layout = 2131296396;
	public static final int login_fragment = 2131296292;
	public static final int login_frame = 2131296397;
	public static final int login_hori_sep = 2131296398;
	public static final int login_link_forgot = 2131296399;
	public static final int login_link_sign_up = 2131296400;
	public static final int main_content = 2131296358;
	public static final int main_page_animation_view = 2131296359;
	public static final int map_context_menu_id = 2131296602;
	public static final int match_parent = 2131296257;
	public static final int matches = 2131296339;
	public static final int matches_view = 2131296338;
	public static final int menu_add_to_readlist = 2131296454;
	public static final int menu_bookmark = 2131296452;
	public static final int menu_download = 2131296458;
	public static final int menu_exit = 2131296459;
	public static final int menu_find = 2131296461;
	public static final int menu_help = 2131296464;
	public static final int menu_history = 2131296455;
	public static final int menu_in_fullscreen = 2131296457;
	public static final int menu_indicator = 2131296342;
	public static final int menu_item = 2131296353;
	public static final int menu_list = 2131296354;
	public static final int menu_pageinfo = 2131296463;
	public static final int menu_read = 2131296453;
	public static final int menu_save = 2131296462;
	public static final int menu_setting = 2131296460;
	public static final int menu_share = 2131296456;
	public static final int menu_stub = 2131296465;
	public static final int message = 2131296370;
	public static final int new_context_menu_id = 2131296543;
	public static final int new_tab_menu_id = 2131296558;
	public static final int new_window_context_menu_id = 2131296548;
	public static final int next = 2131296336;
	public static final int open_context_menu_id = 2131296547;
	public static final int open_newtab_context_menu_id = 2131296605;
	public static final int page_info_menu_id = 2131296571;
	public static final int pager;
	public static final int parentPanel = 2131296363;
	public static final int password_edit = 2131296451;
	public static final int paused_text = 2131296508;
	public static final int placeholder = 2131296483;
	public static final int preferences_menu_id = 2131296572;
	public static final int previous = 2131296335;
	public static final int progress = 2131296523;
	public static final int progress_bar = 2131296507;
	public static final int progress_indicator = 2131296529;
	public static final int progress_text = 2131296384;
	public static final int prompt_orig_page;
	public static final int reading = 2131296524;
	public static final int reading_guide_image = 2131296473;
	public static final int reading_host_root;
	public static final int recently = 2131296347;
	public static final int reload_menu_id = 2131296593;
	public static final int remember = 2131296425;
	public static final int ritem_check_box;
	public static final int ritem_day_separator;
	public static final int ritem_day_title;
	public static final int ritem_icon;
	public static final int ritem_item_separator;
	public static final int ritem_item_title;
	public static final int rl_help_guide = 2131296518;
	public static final int rlist_action_bar_layout_bottom;
	public static final int rlist_action_bar_layout_bottom_spacer;
	public static final int rlist_action_bar_layout_edit;
	public static final int rlist_action_bar_layout_normal;
	public static final int rlist_empty;
	public static final int rlist_fragment;
	public static final int rmode_fragment;
	public static final int save_link_context_menu_id = 2131296607;
	public static final int save_snapshot_menu_id = 2131296565;
	public static final int save_to_bookmarks_menu_id = 2131296626;
	public static final int scrollView = 2131296369;
	public static final int select_article = 2131296520;
	public static final int select_text_menu_id = 2131296614;
	public static final int set_wallpaper_context_menu_id = 2131296612;
	public static final int share_button = 2131296427;
	public static final int share_link_context_menu_id = 2131296551;
	public static final int share_page_menu_id = 2131296562;
	public static final int shortcut_context_menu_id = 2131296550;
	public static final int snapshot_go_live = 2131296567;
	public static final int snapshots_menu_id = 2131296570;
	public static final int star = 2131296442;
	public static final int star_divide_line = 2131296526;
	public static final int stop_menu_id = 2131296592;
	public static final int stop_reload_menu_id = 2131296556;
	public static final int subtitle = 2131296534;
	public static final int subwindow_close = 2131296345;
	public static final int subwindow_container = 2131296343;
	public static final int success = 2131296503;
	public static final int suggestion = 2131296509;
	public static final int sunlight = 2131296519;
	public static final int switch_mode_menu_id = 2131296544;
	public static final int tab_view = 2131296262;
	public static final int taburlbar = 2131296521;
	public static final int textView1 = 2131296445;
	public static final int textView2 = 2131296448;
	public static final int textview = 2131296441;
	public static final int thumb = 2131296317;
	public static final int title = 2131296303;
	public static final int titleDivider = 2131296326;
	public static final int titleText = 2131296327;
	public static final int title_separator = 2131296484;
	public static final int title_template = 2131296365;
	/**
	 * Each *_header id is one below the field it heads. For example, to_common_header is
	 * 2131296486 and to_common is 2131296487. The to_org, to_org_unit, by_*, issued_on and
	 * expires_on pairs follow the same rule.
	 */
	public static final int to_common = 2131296487;
	public static final int to_common_header = 2131296486;
	public static final int to_org = 2131296489;
	public static final int to_org_header = 2131296488;
	public static final int to_org_unit = 2131296491;
	public static final int to_org_unit_header = 2131296490;
	public static final int topPanel;
	public static final int tv_add_to_bookmark = 2131296305;
	public static final int tv_add_to_homescreen = 2131296306;
	public static final int ua_desktop_menu_id = 2131296564;
	public static final int url = 2131296304;
	public static final int url_container = 2131296525;
	public static final int usage_icon = 2131296532;
	public static final int user_guide_efficient_read = 2131296514;
	public static final int username_edit = 2131296450;
	public static final int validity_header = 2131296498;
	public static final int version = 2131296428;
	public static final int vertical_layout = 2131296355;
	public static final int view_downloads_menu_id = 2131296576;
	public static final int view_image_context_menu_id = 2131296611;
	public static final int voice = 2131296528;
	public static final int voice_divide_line = 2131296527;
	public static final int warning = 2131296504;
	public static final int website_settings_menu_clear_all = 2131296627;
	public static final int webview;
	public static final int webview_wrapper = 2131296512;
	public static final int window_close = 2131296536;
	/**
	 * The eight window menu ids are consecutive: window n is 2131296580 + (n - 1), so five is
	 * 2131296584 and eight is 2131296587. Alphabetical placement scatters them here, so their line
	 * order is not their numeric order.
	 */
	public static final int window_eight_menu_id = 2131296587;
	public static final int window_five_menu_id = 2131296584;
	public static final int window_four_menu_id = 2131296583;
	public static final int window_manager_container = 2131296362;
	public static final int window_one_menu_id = 2131296580;
	public static final int window_seven_menu_id = 2131296586;
	public static final int window_six_menu_id = 2131296585;
	public static final int window_three_menu_id = 2131296582;
	public static final int window_thumbnail = 2131296535;
	public static final int window_two_menu_id = 2131296581;
	/**
	 * The wm_* numbers run title 2131296537, url 538, gallery 539, dot 540, new 541, which is not
	 * their name order.
	 */
	public static final int wm_dot = 2131296540;
	public static final int wm_gallery = 2131296539;
	public static final int wm_new = 2131296541;
	public static final int wm_title = 2131296537;
	public static final int wm_url = 2131296538;
	public static final int wrap_content = 2131296258;
	public static final int zoom_in_menu_id = 2131296578;
	public static final int zoom_out_menu_id = 2131296579;

	static {
		// This block runs once, when the class is initialized. Each field declared above without a
		// value gets its only assignment here, and Java rejects a missing or repeated assignment
		// at compile time. The entries repeat the declaration order.
		actbar_delete_button = 2131296267;
		actbar_edit_button = 2131296281;
		actbar_filter = 2131296278;
		actbar_mark_read_button = 2131296268;
		actbar_rlist_normal_name = 2131296274;
		actbar_rmode_day_night_btn = 2131296289;
		actbar_rmode_exit_btn = 2131296291;
		actbar_rmode_font_size_adjustment = 2131296283;
		actbar_rmode_font_size_btn = 2131296288;
		actbar_rmode_line_separator = 2131296282;
		actbar_rmode_list_btn = 2131296287;
		actbar_rmode_share_btn = 2131296290;
		actbar_select_button = 2131296273;
		actbar_selection_count = 2131296269;
		actbar_sync_button = 2131296279;
		add_dialog_item_label = 2131296352;
		// alertMessage (2131296476) and alertTitle (2131296367) are far apart in number despite
		// their related names.
		alertMessage = 2131296476;
		alertTitle = 2131296367;
		button1 = 2131296482;
		button2 = 2131296478;
		button3 = 2131296480;
		buttonPanelDivider = 2131296477;
		button_separator_left = 2131296479;
		button_separator_right = 2131296481;
		contentPanel = 2131296368;
		context_menu_lv = 2131296351;
		customPanel = 2131296372;
		fake_fs_adj_spacer = 2131296402;
		fs_adj_dec_btn = 2131296393;
		fs_adj_inc_btn = 2131296394;
		fs_adj_seek = 2131296395;
		help_close_button = 2131296308;
		help_content = 2131296309;
		loading_progress = 2131296403;
		pager = 2131296300;
		prompt_orig_page = 2131296404;
		reading_host_root = 2131296299;
		// The six ritem_* ids fill 2131296467 to 2131296472: check_box 467, icon 468, day_title
		// 469, item_title 470, day_separator 471, item_separator 472.
		ritem_check_box = 2131296467;
		ritem_day_separator = 2131296471;
		ritem_day_title = 2131296469;
		ritem_icon = 2131296468;
		ritem_item_separator = 2131296472;
		ritem_item_title = 2131296470;
		// rlist_action_bar_layout_bottom (2131296266) is numbered among the actbar ids, apart from
		// the other rlist_* layout ids at 2131296293 to 2131296296.
		rlist_action_bar_layout_bottom = 2131296266;
		rlist_action_bar_layout_bottom_spacer = 2131296295;
		rlist_action_bar_layout_edit = 2131296294;
		rlist_action_bar_layout_normal = 2131296293;
		rlist_empty = 2131296401;
		rlist_fragment = 2131296296;
		rmode_fragment = 2131296297;
		topPanel = 2131296364;
		webview = 2131296301;
	}
}
