/*
 * Holds integer ids for the app's style and theme resources as static final constants, with no
 * methods or state, for code that applies a theme or style by id.
 */
package com.orange.cygnus.reading;

/**
 * Style resource ids.
 */
public final class StyleIds {

	/**
	 * Lines are ordered by name rather than by value. The values cover one unbroken run, from
	 * Theme at the lowest to Theme_Cygnus_Bookmark at the highest, with each value used once, so
	 * line order carries no meaning.
	 */
	public static final int ActionBarBottonButton = 0x7f0e000c;
	public static final int ActionBarGlobal = 0x7f0e001c;
	public static final int ActionBarLine1 = 0x7f0e001d;
	public static final int ActionBarLine2 = 0x7f0e001e;
	public static final int ActionBarNameText = 0x7f0e000b;
	public static final int ActionBarSpinnerDropDownText = 0x7f0e000e;
	public static final int ActionBarSpinnerText = 0x7f0e000d;
	public static final int AlertDialogButton = 0x7f0e0014;
	public static final int AlertDialogContent = 0x7f0e0013;
	public static final int AlertDialogTitle = 0x7f0e0012;
	public static final int AlertViewOrignalWebText = 0x7f0e0010;
	public static final int BrowserActionBarNameText = 0x7f0e001b;
	public static final int ContextMenuDialogItemText = 0x7f0e0015;
	public static final int Cygnus_Default = 0x7f0e0020;
	public static final int HelpText = 0x7f0e0017;
	public static final int HelpWindowInOutAnim = 0x7f0e0016;
	public static final int LoginLabel = 0x7f0e000f;
	public static final int MenuTextView = 0x7f0e001a;
	public static final int QuickTextViewStyle = 0x7f0e0004;
	public static final int SimpleAlertDialog = 0x7f0e0011;
	public static final int Suggestions = 0x7f0e0019;
	/**
	 * Underscores in names such as Theme_Cygnus_Dialog replace the dots of the dotted style names,
	 * following the way Android maps style names to field names.
	 */
	public static final int Theme = 0x7f0e0000;
	public static final int Theme_Cygnus = 0x7f0e0021;
	public static final int Theme_Cygnus_Bookmark = 0x7f0e0023;
	public static final int Theme_Cygnus_Dialog = 0x7f0e0022;
	public static final int Theme_DefaultActivity = 0x7f0e0001;
	public static final int Theme_DefaultActivity_QuickReadingList = 0x7f0e0003;
	public static final int Theme_ReadingPagerActivity = 0x7f0e0002;
	public static final int Theme_TransparentActivity = 0x7f0e0005;
	/**
	 * From here on the lines leave name order, so find a style by searching for its name, not by
	 * its position.
	 */
	public static final int DefaultText = 0x7f0e0006;
	public static final int DefaultListItemText = 0x7f0e0007;
	public static final int ReadingItemTitleText = 0x7f0e0009;
	public static final int EmptyText = 0x7f0e0008;
	public static final int ReadingDayTitleText = 0x7f0e000a;
	public static final int function_map_button = 0x7f0e0018;
	public static final int mydialog = 0x7f0e001f;
}
