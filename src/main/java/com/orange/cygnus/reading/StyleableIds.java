/*
 * Pairs each styleable attribute array with constants that give each attribute's position within
 * it, for reading styled attribute values by index.
 */
package com.orange.cygnus.reading;

public final class StyleableIds {

	public static final int[] DropdownSpinner = { 0x7f010000, 0x7f010001,
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
	public static final int DropdownSpinner_dropDownListWidth = 0;
	public static final int DropdownSpinner_dropDownBackground = 1;
	public static final int DropdownSpinner_dropDownHorizontalOffset = 2;
	public static final int DropdownSpinner_dropDownVerticalOffset = 3;
	public static final int DropdownSpinner_dropDownListDividerHeight = 5;
	public static final int DropdownSpinner_dropDownListSelector = 6;
	/**
	 * This constant is declared after the index 5 and 6 constants yet equals 4, so the value
	 * decides the slot, not the line order; it reads the fifth entry of DropdownSpinner.
	 */
	public static final int DropdownSpinner_dropDownListDivider = 4;
	public static final int[] PopupWindow = { 0x7f010007, 0x7f010008,
			0x7f010009 };
	public static final int PopupWindow_autoCompleteTextViewStyle = 0;
	public static final int PopupWindow_popupBackground = 1;
	public static final int PopupWindow_popupAnimationStyle = 2;
}
