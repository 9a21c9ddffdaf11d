package com.alrevel.topdesconto;

/**
 * Resource IDs for the app's style entries, held as compile-time constants. Other classes keep a
 * copied value and pick up changes only after recompiling. The values must match the packaged
 * resource table.
 */
public final class R$style
{
  /**
   * This style sits at 2131623938, ahead of the two ActionBar_ styles below it (2131623936 and
   * 2131623937). The listing order here is not the ID order.
   */
  public static final int ActionBarTabStyle_Topdesconto2 = 2131623938;
  /**
   * The lowest style ID is 2131623936, which is 0x7F0E0000: package 0x7F, type byte 0x0E, entry 0.
   * Type 0x0E differs from the 0x0D used by string IDs, so a style ID never equals a string ID. A
   * style ID passed to a string lookup does not name a string entry.
   */
  public static final int ActionBar_Solid_Topdesconto2 = 2131623936;
  public static final int ActionBar_Transparent_Topdesconto2 = 2131623937;
  public static final int ActionButton_CloseMode_Topdesconto2 = 2131623939;
  public static final int Animation_MyDialog = 2131623940;
  public static final int AutoCompleteTextViewTopDesconto = 2131623941;
  public static final int ButtonTopDesconto = 2131623942;
  public static final int CheckBoxTopDesconto = 2131623943;
  public static final int DropDownListView_Topdesconto2 = 2131623944;
  public static final int DropDownNav_Topdesconto2 = 2131623945;
  public static final int EditTextTopDesconto = 2131623946;
  public static final int ImageButtonTopDesconto = 2131623947;
  public static final int ListViewTopDesconto = 2131623948;
  public static final int ListViewTopDesconto_White = 2131623949;
  public static final int MyTabPageIndicator = 2131623950;
  public static final int MyTabPageIndicator_Text = 2131623951;
  public static final int MyTheme = 2131623952;
  public static final int PopupMenu_Topdesconto2 = 2131623953;
  /**
   * ProgressBarTopDesconto (2131623955) comes one after ProgressBar_Topdesconto2 (2131623954),
   * although it is listed first.
   */
  public static final int ProgressBarTopDesconto = 2131623955;
  public static final int ProgressBar_Topdesconto2 = 2131623954;
  public static final int RadioButtonTopDesconto = 2131623956;
  public static final int RatingBarBigTopDesconto = 2131623957;
  public static final int RatingBarSmallTopDesconto = 2131623958;
  public static final int RatingBarTopDesconto = 2131623959;
  public static final int SeekBarTopDesconto = 2131623960;
  /**
   * The Sherlock___ styles use triple underscores and take the consecutive IDs 2131623961 through
   * 2131623973. They are distinct names from the TextAppearance_Sherlock and Widget_Sherlock
   * styles further down.
   */
  public static final int Sherlock___TextAppearance_Small = 2131623961;
  public static final int Sherlock___Theme = 2131623962;
  public static final int Sherlock___Theme_DarkActionBar = 2131623963;
  public static final int Sherlock___Theme_Light = 2131623964;
  public static final int Sherlock___Widget_ActionBar = 2131623965;
  public static final int Sherlock___Widget_ActionMode = 2131623966;
  public static final int Sherlock___Widget_ActivityChooserView = 2131623967;
  public static final int Sherlock___Widget_Holo_DropDownItem = 2131623968;
  public static final int Sherlock___Widget_Holo_ListView = 2131623969;
  public static final int Sherlock___Widget_Holo_Spinner = 2131623970;
  public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131623971;
  public static final int SpinnerDropDownItemTopDesconto = 2131623972;
  public static final int SpinnerItemTopDesconto = 2131623973;
  public static final int SpinnerTopDesconto = 2131623974;
  public static final int SpinnerTopDesconto_DropDown = 2131623975;
  public static final int TabTextTopDesconto = 2131623976;
  public static final int TabTopDesconto = 2131623977;
  /**
   * This style holds 2131624071, the highest style ID at entry index 135 (0x7F0E0087), even though
   * it is listed in the middle. The entry after it, TextAppearance_Sherlock, continues from
   * 2131623977 at 2131623978.
   */
  public static final int TabWidgetTopDesconto = 2131624071;
  public static final int TextAppearance_Sherlock = 2131623978;
  public static final int TextAppearance_Sherlock_Light_SearchResult = 2131623979;
  public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131623980;
  public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131623981;
  public static final int TextAppearance_Sherlock_Light_Small = 2131623982;
  public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131623983;
  public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131623984;
  public static final int TextAppearance_Sherlock_SearchResult = 2131623985;
  public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131623986;
  public static final int TextAppearance_Sherlock_SearchResult_Title = 2131623987;
  public static final int TextAppearance_Sherlock_Small = 2131623988;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131623989;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131623990;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131623991;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131623992;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131623993;
  public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131623994;
  public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131623995;
  public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131623996;
  public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131623997;
  public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131623998;
  public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131623999;
  public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131624000;
  public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131624001;
  public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131624002;
  public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131624003;
  public static final int TextAppearance_TabPageIndicator = 2131624004;
  /**
   * The Theme_ styles take the contiguous IDs 2131624005 through 2131624013.
   * Theme_Topdesconto2_Widget follows Theme_Topdesconto2 directly.
   */
  public static final int Theme_IAPTheme = 2131624005;
  public static final int Theme_PageIndicatorDefaults = 2131624006;
  public static final int Theme_Sherlock = 2131624007;
  public static final int Theme_Sherlock_Light = 2131624008;
  public static final int Theme_Sherlock_Light_DarkActionBar = 2131624009;
  public static final int Theme_Sherlock_Light_NoActionBar = 2131624010;
  public static final int Theme_Sherlock_NoActionBar = 2131624011;
  public static final int Theme_Topdesconto2 = 2131624012;
  public static final int Theme_Topdesconto2_Widget = 2131624013;
  public static final int ToggleTopDesconto = 2131624014;
  /**
   * The four WalletFragmentDefault styles take 2131624015 through 2131624018 in the order listed.
   */
  public static final int WalletFragmentDefaultButtonTextAppearance = 2131624015;
  public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131624016;
  public static final int WalletFragmentDefaultDetailsTextAppearance = 2131624017;
  public static final int WalletFragmentDefaultStyle = 2131624018;
  public static final int Widget = 2131624019;
  public static final int Widget_IconPageIndicator = 2131624020;
  /**
   * From here to Widget_TabPageIndicator the IDs are consecutive, 2131624021 through 2131624067,
   * matching the listing order.
   */
  public static final int Widget_Sherlock_ActionBar = 2131624021;
  public static final int Widget_Sherlock_ActionBar_Solid = 2131624022;
  public static final int Widget_Sherlock_ActionBar_TabBar = 2131624023;
  public static final int Widget_Sherlock_ActionBar_TabText = 2131624024;
  public static final int Widget_Sherlock_ActionBar_TabView = 2131624025;
  public static final int Widget_Sherlock_ActionButton = 2131624026;
  public static final int Widget_Sherlock_ActionButton_CloseMode = 2131624027;
  public static final int Widget_Sherlock_ActionButton_Overflow = 2131624028;
  public static final int Widget_Sherlock_ActionMode = 2131624029;
  public static final int Widget_Sherlock_ActivityChooserView = 2131624030;
  public static final int Widget_Sherlock_Button_Small = 2131624031;
  public static final int Widget_Sherlock_DropDownItem_Spinner = 2131624032;
  public static final int Widget_Sherlock_Light_ActionBar = 2131624033;
  public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131624034;
  public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131624035;
  public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131624036;
  public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131624037;
  public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131624038;
  public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131624039;
  public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131624040;
  public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131624041;
  public static final int Widget_Sherlock_Light_ActionButton = 2131624042;
  public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131624043;
  public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131624044;
  public static final int Widget_Sherlock_Light_ActionMode = 2131624045;
  public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131624046;
  public static final int Widget_Sherlock_Light_ActivityChooserView = 2131624047;
  public static final int Widget_Sherlock_Light_Button_Small = 2131624048;
  public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131624049;
  public static final int Widget_Sherlock_Light_ListPopupWindow = 2131624050;
  public static final int Widget_Sherlock_Light_ListView_DropDown = 2131624051;
  public static final int Widget_Sherlock_Light_PopupMenu = 2131624052;
  public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131624053;
  public static final int Widget_Sherlock_Light_ProgressBar = 2131624054;
  public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131624055;
  public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131624056;
  public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131624057;
  public static final int Widget_Sherlock_ListPopupWindow = 2131624058;
  public static final int Widget_Sherlock_ListView_DropDown = 2131624059;
  public static final int Widget_Sherlock_PopupMenu = 2131624060;
  public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131624061;
  public static final int Widget_Sherlock_ProgressBar = 2131624062;
  public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131624063;
  public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131624064;
  public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131624065;
  public static final int Widget_Sherlock_TextView_SpinnerItem = 2131624066;
  public static final int Widget_TabPageIndicator = 2131624067;
  /**
   * The two com_facebook_loginview_ styles take 2131624068 and 2131624069, and tooltip_bubble_text
   * takes 2131624070. Entry 2131624071 belongs to TabWidgetTopDesconto, listed above.
   */
  public static final int com_facebook_loginview_default_style = 2131624068;
  public static final int com_facebook_loginview_silver_style = 2131624069;
  public static final int tooltip_bubble_text = 2131624070;
}
