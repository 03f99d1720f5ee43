/*
 * Holds the integer ids of dimension resources as named compile-time constants, so code can refer
 * to a size by name instead of by a raw number. Every constant shares the upper half 0x7f0d and
 * differs only in the low 16 bits. Taken together, the low halves run from 0x0000 to 0x009b with
 * no gap and no repeat, 156 ids in all. The class keeps no state and has no methods; callers just
 * read the fields. Each is a static final int with a constant initializer, so javac copies the
 * value into every class that uses it, and a changed value reaches a caller only after that caller
 * is recompiled.
 */
package com.orange.cygnus.reading;

/**
 * Dimension resource ids.
 */
public final class DimenResIds {

	/**
	 * The low halves start at zero here and rise by one per line through 0x0045 at
	 * article_css_span_bottom_margin. After that, declaration order and numeric order part ways,
	 * so position in the file says nothing about which ids are free.
	 */
	public static final int default_font_size = 0x7f0d0000;
    public static final int lv_item_font_size = 0x7f0d0001;
    public static final int lv_item_padding = 0x7f0d0002;
    public static final int fs_adjustment_height = 0x7f0d0003;
	
    public static final int fs_adj_seek_padding_hori = 0x7f0d0004;
    public static final int fs_adj_seek_offset = 0x7f0d0005;
        
    public static final int reading_list_padding_vert = 0x7f0d0006;
    public static final int reading_list_padding_hori = 0x7f0d0007;    
    
    public static final int reading_item_icon_size = 0x7f0d0008;
    public static final int reading_item_icon_padding = 0x7f0d0009;
    public static final int reading_item_title_font_size = 0x7f0d000a;
    public static final int reading_day_title_font_size = 0x7f0d000b;
    public static final int reading_day_title_padding_left = 0x7f0d000c;
    public static final int reading_item_day_separator_height = 0x7f0d000d;
    public static final int reading_item_item_separator_height = 0x7f0d000e;    
        
    public static final int reading_mode_top_margin = 0x7f0d000f;
    public static final int reading_mode_padding_hori = 0x7f0d0010;
    public static final int reading_mode_alert_orig_web_font_size = 0x7f0d0011;
    public static final int reading_mode_alert_orig_web_padding = 0x7f0d0012;
    public static final int reading_mode_alert_orig_web_height = 0x7f0d0013;    
    
    public static final int action_bar_text_size = 0x7f0d0014;
    public static final int action_bar_padding = 0x7f0d0015;
    public static final int action_bar_height = 0x7f0d0016;

    public static final int actbar_separator_padding_hori = 0x7f0d0017;
    public static final int actbar_separator_width = 0x7f0d0018;
    public static final int actbar_icon_spacer_width = 0x7f0d0019;
    public static final int actbar_rlist_edit_spacer_width = 0x7f0d001a;
    public static final int actbar_spinner_text_size = 0x7f0d001b;
    public static final int actbar_spinner_width = 0x7f0d001c;
    public static final int actbar_dropdown_vert_offset = 0x7f0d001d;
    public static final int actbar_dropdown_hori_offset = 0x7f0d001e;
    public static final int actbar_dropdown_list_width = 0x7f0d001f;
    public static final int actbar_dropdown_item_padding = 0x7f0d0020;
    public static final int actbar_rmode_spacer_width = 0x7f0d0021;
       
    public static final int alert_dialog_title_font_size = 0x7f0d0022;
    public static final int alert_dialog_title_padding_hori = 0x7f0d0023;
    public static final int alert_dialog_title_padding_vert = 0x7f0d0024;
    
    public static final int alert_dialog_button_font_size = 0x7f0d0025;
    public static final int alert_dialog_button_padding = 0x7f0d0026;

    public static final int alert_dialog_content_font_size = 0x7f0d0027;
    public static final int alert_dialog_content_padding_hori = 0x7f0d0028;
    public static final int alert_dialog_content_padding_vert = 0x7f0d0029;
    
    public static final int context_menu_dialog_item_hpadding = 0x7f0d002a;
    public static final int context_menu_dialog_item_vpadding = 0x7f0d002b;
    public static final int context_menu_dialog_item_text_size = 0x7f0d002c;
    
    /**
     * The help_ block takes 0x002d through 0x003d, seventeen ids, one per line and in order.
     */
    public static final int help_close_button_right_margin = 0x7f0d002d;
    public static final int help_close_button_bottom_margin = 0x7f0d002e;
    public static final int help_arrow_hmargin = 0x7f0d002f;
    public static final int help_text_size = 0x7f0d0030;
    public static final int help_text_hmargin = 0x7f0d0031;
    public static final int help_text_articles_spacer_height = 0x7f0d0032;
    public static final int help_arrow_spacer_height = 0x7f0d0033;
    public static final int help_articles_hand_margin_left = 0x7f0d0034;
    public static final int help_articles_hand_margin_top = 0x7f0d0035;
    public static final int help_highlighs_image_hmargin = 0x7f0d0036;
    public static final int help_highlighs_image_top_margin_left = 0x7f0d0037;
    public static final int help_highlighs_image_top_margin_right = 0x7f0d0038;
    public static final int help_highlighs_image_spacer_height = 0x7f0d0039;
    public static final int help_highlighs_blue_frame_margin_top = 0x7f0d003a;
    public static final int help_reading_highlights_arrow_margin_left = 0x7f0d003b;
    public static final int help_reading_highlights_frame_width = 0x7f0d003c;
    public static final int help_reading_highlights_frame_height = 0x7f0d003d;
    
    public static final int empty_text_size = 0x7f0d003e;
    
    public static final int login_font_size = 0x7f0d003f;
    public static final int login_label_font_size = 0x7f0d0040;
    public static final int login_frame_padding = 0x7f0d0041;
    public static final int login_row_padding_vert = 0x7f0d0042;
    public static final int login_item_padding = 0x7f0d0043;

    public static final int article_css_image_vmargin = 0x7f0d0044;
    public static final int article_css_span_bottom_margin = 0x7f0d0045;
    
    /**
     * Numbering resumes at 0x004e here, not at 0x0046. The eight values 0x0046 to 0x004d belong to
     * the browser_ entries declared last in the class.
     */
    public static final int batchmode_confirm_btn_padding_right = 0x7f0d004e;
    public static final int batchmode_confirm_btn_padding_left = 0x7f0d004f;
    public static final int batchmode_already_selected_margin_left = 0x7f0d0050;
    public static final int customdialog_margin_left = 0x7f0d0051;
    public static final int dialog_width = 0x7f0d0052;
    /**
     * efficient_read_y_offset holds 0x0056 while readingbutton_margin_right on the next line holds
     * 0x0055. The ids are matched by value, so this order has no effect.
     */
    public static final int efficient_read_y_offset = 0x7f0d0056;
    public static final int readingbutton_margin_right = 0x7f0d0055;
    
    /**
     * These two take 0x0053 and 0x0054, the values skipped by the group above, and
     * help_offset_center_vertical then takes 0x0057.
     */
    public static final int help_guide_read_dismiss_x = 0x7f0d0053;
    public static final int help_guide_read_dismiss_y = 0x7f0d0054;
    
    public static final int help_offset_center_vertical = 0x7f0d0057;
   
    /**
     * tab_height is 0x0059 and tab_width is 0x0058, the reverse of their declaration order.
     * Swapping the two values would silently swap the two sizes for every caller.
     */
    public static final int tab_height = 0x7f0d0059;
    public static final int tab_width = 0x7f0d0058;
    /**
     * Uppercase 0x7F and lowercase 0x7f are the same int in Java, so these constants share the
     * 0x7f0d upper half with the rest. For example, 0x7F0d005a is 2131558490 in decimal, which is
     * 32525 × 65536 + 90.
     */
    public static final int tab_overlap = 0x7F0d005a;
    public static final int tab_addoverlap = 0x7F0d005b;
    public static final int tab_slice = 0x7F0d005c;
    public static final int tab_focus_stroke = 0x7F0d005d;
    public static final int max_tab_width = 0x7F0d005e;
    
    /**
     * The qc_ block jumps to 0x0065 through 0x006c and skips 0x005f through 0x0064. The bookmark,
     * favicon, widgetItemMinHeight and folder_selector_height entries below fill that range in
     * mixed order.
     */
    public static final int qc_radius_start = 0x7F0d0065;
    public static final int qc_radius_increment = 0x7F0d0066;
    public static final int qc_slop = 0x7F0d0067;
    public static final int qc_touch_offset = 0x7F0d0068;
    public static final int qc_tab_title_height = 0x7F0d0069;
    public static final int qc_thumb_width = 0x7F0d006a;
    public static final int qc_thumb_height = 0x7F0d006b;
    public static final int qc_item_size = 0x7F0d006c;
    
    public static final int bookmarkThumbnailWidth = 0x7f0d005f;
    public static final int bookmarkThumbnailHeight =	0x7f0d0060;
    
    public static final int favicon_size =	0x7f0d0063;
    public static final int favicon_padded_size =	0x7f0d0064;
    
    public static final int widgetItemMinHeight = 0x7F0d0062;
    
    public static final int folder_selector_height = 0x7F0d0061;
    
    /**
     * The mv_ block takes 0x006f through 0x0072. The two bookmark_widget_ entries after it take
     * 0x006d and 0x006e, closing the gap left above qc_item_size at 0x006c.
     */
    public static final int mv_max_width = 0x7f0d006f;
    public static final int mv_item_width = 0x7f0d0070;
    public static final int mv_item_width_portrait = 0x7f0d0071;
    public static final int mv_border_width = 0x7f0d0072;
    
    public static final int bookmark_widget_thumb_size = 0x7f0d006d;
    public static final int bookmark_widget_favicon_size = 0x7f0d006e;
    
    /**
     * From here through tab_favicon_corner_radius, the values 0x0073 through 0x0079 are handed out
     * roughly in reverse. For example, widgetHorizontalSpacing holds 0x0079 and tab_padding_top
     * holds 0x0073.
     */
    public static final int widgetHorizontalSpacing = 0x7F0d0079;
    public static final int widgetThumbnailHeight = 0x7F0d0078;
    public static final int list_favicon_corner_radius = 0x7F0d0076;
    public static final int list_favicon_padding = 0x7F0d0075;
    
    public static final int tab_first_padding_left = 0x7F0d0074;
    public static final int tab_padding_top = 0x7F0d0073;
    public static final int tab_favicon_corner_radius = 0x7F0d0077;
    
    public static final int widgetVerticalSpacing = 0x7F0d007a;
    public static final int widgetColumnWidth = 0x7F0d007b;
    /**
     * combo_horizontalSpacing is 0x007d and combo_paddingTop is 0x007c, again the reverse of
     * declaration order.
     */
    public static final int combo_horizontalSpacing = 0x7F0d007d;
	public static final int combo_paddingTop = 0x7F0d007c;
    public static final int tab_view_thumbnail_height = 0x7F0d007e;
	/**
	 * From preference_screen_side_margin at 0x007f, the values again rise by one per line. They
	 * run through menu, toolbar, nav_tab and suggest entries up to
	 * bottom_bar_window_button_text_size at 0x0096.
	 */
	public static final int preference_screen_side_margin = 0x7f0d007f;
	public static final int preference_screen_side_margin_negative = 0x7f0d0080;
	public static final int preference_widget_width = 0x7f0d0081;
	public static final int nav_tab_spacing = 0x7f0d0082;
	
	public static final int menu_width = 0x7f0d0083;
	public static final int menu_height = 0x7f0d0084;

	public static final int toolbar_height = 0x7f0d0085;
	public static final int tab_thumbnail_width = 0x7f0d0086;
	public static final int tab_thumbnail_height = 0x7f0d0087;
	
	public static final int nav_tab_width = 0x7f0d0088;
	public static final int nav_tab_height = 0x7f0d0089;
	public static final int nav_tab_titleheight = 0x7f0d008a;
	
	public static final int nav_tab_text_normal = 0x7f0d008b;
	public static final int nav_tab_text_small = 0x7f0d008c;
	
	public static final int suggest_item_icon1_marginleft = 0x7f0d008d;
	public static final int suggest_item_icon1_marginright = 0x7f0d008e;
	public static final int suggest_item_padding = 0x7f0d008f;
	public static final int help_close_bottom_padding = 0x7f0d0090;
	public static final int help_close_bottom_padding_land = 0x7f0d0091;
	public static final int help_close_right_padding = 0x7f0d0092;
	public static final int progress_bar_margin = 0x7f0d0093;
	public static final int fm_screenshot_width = 0x7f0d0094;
	public static final int fm_screenshot_height = 0x7f0d0095;
	public static final int bottom_bar_window_button_text_size = 0x7f0d0096;
	/**
	 * divider_width takes 0x0099, and the list_view_ pair takes 0x009a and 0x009b, the highest ids
	 * in the class. The two window_indicator_ entries declared after them fill 0x0097 and 0x0098.
	 */
	public static final int divider_width = 0x7f0d0099;
	
	public static final int list_view_padding_left = 0x7f0d009a;
	public static final int list_view_item_size = 0x7f0d009b;
	public static final int window_indicator_space = 0x7f0d0097;
	public static final int window_indicator_text_size = 0x7f0d0098;
	
	
	/**
	 * The browser_ entries fill 0x0046 through 0x004d, the range skipped between
	 * article_css_span_bottom_margin and batchmode_confirm_btn_padding_right, so with them every
	 * id is contiguous. The first value not used anywhere in the class is 0x7f0d009c.
	 */
	public static final int browser_action_bar_text_size = 0x7f0d0049;
	public static final int browser_menu_text_size = 0x7f0d004a;
	public static final int browser_actbar_separator_padding_hori = 0x7f0d0048;
	public static final int browser_action_bar_height = 0x7f0d0046;
	public static final int browser_action_bar_padding = 0x7f0d0047;
	public static final int browser_action_bar_text_size_global = 0x7f0d004b;
	public static final int browser_action_bar_text_size_line1 = 0x7f0d004c;
	public static final int browser_action_bar_text_size_line2 = 0x7f0d004d;
	
}
