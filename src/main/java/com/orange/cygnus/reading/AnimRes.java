/*
 * Declares int constants, one per animation-style name, for other code to pass wherever an
 * animation identifier is expected; the class holds no state and no logic. The twenty values are
 * distinct and consecutive, and they rise in declaration order, so the first constant has the
 * lowest value and the last has the highest.
 */
package com.orange.cygnus.reading;

public final class AnimRes {
    /**
     * Lowest value of the run, 2131034112; each later constant is exactly one higher than the one
     * before it.
     */
    public static final int actbar_bottom_in = 2131034112;

    public static final int actbar_bottom_out = 2131034113;

    public static final int actbar_center_in = 2131034114;

    public static final int actbar_left_in = 2131034115;

    public static final int actbar_right_in = 2131034116;

    public static final int autologin_enter = 2131034117;

    public static final int autologin_exit = 2131034118;

    public static final int dialog_enter = 2131034119;

    public static final int dialog_exit = 2131034120;

    public static final int fade = 2131034121;

    public static final int help_in = 2131034122;

    public static final int help_out = 2131034123;

    public static final int layout_reading_list = 2131034124;

    public static final int push_down_out = 2131034125;

    public static final int push_up_in = 2131034126;

    public static final int reading_item_slide_right =
                    2131034127;

    public static final int scale = 2131034128;

    public static final int scale_bigger = 2131034129;

    public static final int title_bar_enter = 2131034130;

    /**
     * Highest value of the run, 2131034131, twenty steps from the first, which matches the twenty
     * constants declared.
     */
    public static final int title_bar_exit = 2131034131;
}
