/*
 * Declares int identifiers for colours, one constant per colour or UI role name, for other code to
 * pass where a colour identifier is expected. There is no state or logic. All 46 values are
 * distinct and together fill the unbroken run 2131361792 to 2131361837. Declaration order does not
 * follow value order, so a new constant needs a value outside that run or a check against every
 * existing one.
 */
package com.orange.cygnus.reading;

public final class ColorRes {
    /**
     * Declared first but holds 2131361832, near the top of the run. Values rise in declaration
     * order only in stretches.
     */
    public static final int actbar_bottom_button =
                    2131361832;

    public static final int android_blue = 2131361803;

    public static final int black = 2131361793;

    public static final int dark_gray = 2131361794;

    public static final int gray = 2131361795;

    public static final int green = 2131361798;

    public static final int royal_blue = 2131361799;

    public static final int orange = 2131361796;

    public static final int secondary_text_dark = 2131361836;

    /**
     * Holds the lowest value of the run, 2131361792.
     */
    public static final int transparent = 2131361792;

    public static final int white = 2131361797;

    public static final int light_white = 2131361804;

    public static final int light_gray = 2131361805;

    public static final int light_black = 2131361806;

    public static final int highlight_green = 2131361807;

    public static final int highlight_blue = 2131361808;

    /**
     * From here the role-named constants run consecutively down to the dim constant, 2131361809 to
     * 2131361829. The exception is 2131361820, which belongs to the favicon background constant
     * declared at the end.
     */
    public static final int day_background = 2131361809;

    public static final int night_background = 2131361810;

    public static final int action_bar_text_color =
        2131361811;

    public static final int action_bar_text_disable_color =
        2131361812;

    public static final int action_bar_bg_color =
        2131361813;

    public static final int alert_dialog_divider_color =
        2131361814;

    public static final int reading_list_background =
        2131361815;

    public static final int reading_item_unread_color =
        2131361816;

    public static final int reading_item_read_color =
        2131361817;

    public static final int prompt_orig_page_bg_color =
        2131361818;

    public static final int help_background_color =
        2131361819;

    public static final int guide_background =
        2131361821;

    public static final int cygnus_background =
        2131361822;

    public static final int cygnus_background_popup =
        2131361823;

    public static final int cygnus_normal =
        2131361824;

    public static final int cygnus_inverse =
        2131361825;

    public static final int cygnus_disabled =
        2131361826;

    public static final int cygnus_focused =
        2131361827;

    public static final int cygnus_focused_faint =
        2131361828;

    public static final int cygnus_dim =
        2131361829;

    /**
     * The three primary text constants are declared in falling value order, 2131361835,
     * 2131361834, 2131361833.
     */
    public static final int primary_text_light =
        2131361835;

    public static final int primary_text_dark =
            2131361834;

    public static final int primary_text_clickable_dark =
            2131361833;

    /**
     * Holds the highest value of the run, 2131361837.
     */
    public static final int text_inverse_clickable =
            2131361837;

    public static final int ssl_text_label =
            2131361830;

    public static final int ssl_text_value =
            2131361831;

    public static final int gold_yellow =
            2131361801;

    public static final int tomato_red =
            2131361800;

    public static final int see_green =
            2131361802;

    /**
     * Fills the one gap left in the middle run, 2131361820, between the help and guide background
     * constants.
     */
    public static final int bookmarkListFaviconBackground =
            2131361820;

}
