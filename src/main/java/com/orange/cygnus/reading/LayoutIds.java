/*
 * Holds integer ids for the app's layout resources, one static final constant per layout, with no
 * methods or state. Code passes these ids to calls such as setContentView: in the shown code
 * BaseReadingPagerActivity inflates activity_reading_mode_pager and LoginActivity inflates
 * activity_login. Each field is a compile-time constant, so Java copies its value into every class
 * that reads it. A changed value therefore reaches callers only after they are recompiled.
 */
package com.orange.cygnus.reading;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

	/**
	 * Values rise by exactly one per line, from here down to window_manager, in the same
	 * alphabetical order as the names, so no two layouts share an id.
	 */
	public static final int action_bar_login = 0x7f040000;
	public static final int action_bar_reading_list_bottom = 0x7f040001;
	public static final int action_bar_reading_list_edit = 0x7f040002;
	public static final int action_bar_reading_list_normal = 0x7f040003;
	public static final int action_bar_reading_mode = 0x7f040004;
	/**
	 * Inflated by LoginActivity.onCreate; the id must name a real layout in the package, or
	 * setContentView fails at run time.
	 */
	public static final int activity_login = 0x7f040005;
	public static final int activity_reading_list = 0x7f040006;
	public static final int activity_reading_mode = 0x7f040007;
	/**
	 * Inflated by BaseReadingPagerActivity.onCreate just before setupPager, which looks up
	 * ViewIds.pager in this layout and casts the result to ViewPager. The layout must therefore
	 * contain a ViewPager with that id, or setupPager fails on its first call on the pager.
	 */
	public static final int activity_reading_mode_pager = 0x7f040008;
	public static final int activity_web_interface_test = 0x7f040009;
	public static final int add_new_bookmark = 0x7f04000a;
	public static final int add_to_bookmark_homescreen = 0x7f04000b;
	public static final int base_help = 0x7f04000c;
	public static final int batchmode_title_bar = 0x7f04000d;
	public static final int bookmark_thumbnail = 0x7f04000e;
	public static final int bottom_bar = 0x7f04000f;
	public static final int bottom_bar_nav = 0x7f040010;
	public static final int browser_add_bookmark = 0x7f040011;
	public static final int browser_find = 0x7f040012;
	public static final int browser_menu = 0x7f040013;
	public static final int browser_subwindow = 0x7f040014;
	public static final int combined_bookmark_history_layout = 0x7f040015;
	public static final int context_menu = 0x7f040016;
	public static final int context_menu_dialog_item = 0x7f040017;
	public static final int context_menu_item = 0x7f040018;
	public static final int context_menu_layout = 0x7f040019;
	public static final int custom_screen = 0x7f04001a;
	public static final int customdialog = 0x7f04001b;
	public static final int dialog_about_view = 0x7f04001c;
	public static final int dialog_list_item = 0x7f04001d;
	public static final int download_item = 0x7f04001e;
	public static final int downloads_page = 0x7f04001f;
	public static final int empty_history = 0x7f040020;
	public static final int error_console = 0x7f040021;
	public static final int filter_dropdown_item = 0x7f040022;
	public static final int filter_item = 0x7f040023;
	public static final int font_size_adjustment = 0x7f040024;
	public static final int fragment_login = 0x7f040025;
	public static final int fragment_reading_list_view = 0x7f040026;
	public static final int fragment_reading_mode = 0x7f040027;
	public static final int function_map = 0x7f040028;
	public static final int geolocation_permissions_prompt = 0x7f040029;
	public static final int help_layout = 0x7f04002a;
	public static final int help_reading_articles = 0x7f04002b;
	public static final int help_reading_highlights = 0x7f04002c;
	public static final int history_header = 0x7f04002d;
	public static final int history_item = 0x7f04002e;
	public static final int homelink_dialog = 0x7f04002f;
	public static final int http_authentication = 0x7f040030;
	public static final int menu_page_1 = 0x7f040031;
	public static final int menu_page_2 = 0x7f040032;
	public static final int no_downloads = 0x7f040033;
	public static final int page_info = 0x7f040034;
	public static final int reading_item = 0x7f040035;
	public static final int readingmode_confirmdialog_item = 0x7f040036;
	public static final int reding_guide_item = 0x7f040037;
	public static final int simple_alert_dialog = 0x7f040038;
	public static final int ssl_certificate = 0x7f040039;
	public static final int ssl_success = 0x7f04003a;
	public static final int ssl_warning = 0x7f04003b;
	public static final int status_bar_ongoing_event_progress_bar = 0x7f04003c;
	public static final int suggestion_item = 0x7f04003d;
	public static final int tab = 0x7f04003e;
	public static final int tabs = 0x7f04003f;
	public static final int tip_efficient_read = 0x7f040040;
	public static final int tip_fullscreen = 0x7f040041;
	public static final int tip_select_articles = 0x7f040042;
	public static final int title_bar = 0x7f040043;
	public static final int title_bar_nav = 0x7f040044;
	public static final int video_loading_progress = 0x7f040045;
	public static final int website_settings_row = 0x7f040046;
	public static final int window_layout = 0x7f040047;
	/**
	 * This is the last and highest id in the run, 0x48 above the first, which gives 73 constants
	 * in all.
	 */
	public static final int window_manager = 0x7f040048;
}
