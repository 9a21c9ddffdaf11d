package com.alrevel.topdesconto;

/**
 * Resource IDs for the app's string entries. Each field is a static final int with a literal
 * value, so javac copies the number into every class that reads it. Editing a value here has no
 * effect on classes compiled earlier until they are recompiled. The numbers must also match the
 * resource table packaged with the app, or lookups hit the wrong entry or fail.
 */
public final class R$string
{
  /**
   * IDs follow the Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
   * For example, 2131558400 is 0x7F0D0000, so package 0x7F, type 0x0D and entry 0. Every field in
   * this class shares the 0x7F0D prefix, and only the low 16 bits differ.
   */
  public static final int abs__action_bar_home_description = 2131558400;
  public static final int abs__action_bar_up_description = 2131558401;
  public static final int abs__action_menu_overflow_description = 2131558402;
  public static final int abs__action_mode_done = 2131558403;
  public static final int abs__activity_chooser_view_see_all = 2131558404;
  public static final int abs__activitychooserview_choose_application = 2131558405;
  public static final int abs__searchview_description_clear = 2131558406;
  public static final int abs__searchview_description_query = 2131558407;
  public static final int abs__searchview_description_search = 2131558408;
  public static final int abs__searchview_description_submit = 2131558409;
  public static final int abs__searchview_description_voice = 2131558410;
  public static final int abs__shareactionprovider_share_with = 2131558411;
  public static final int abs__shareactionprovider_share_with_application = 2131558412;
  /**
   * The abs__ block ends at entry 12. App-level names start at 2131558413 and continue in the same
   * numbering, with no separate range.
   */
  public static final int accept = 2131558413;
  public static final int action_settings = 2131558414;
  public static final int app_id = 2131558415;
  public static final int app_name = 2131558416;
  public static final int btnClearImage = 2131558417;
  public static final int btnLoadImage = 2131558418;
  public static final int btnSend = 2131558419;
  public static final int btn_applyChanges = 2131558420;
  public static final int btn_facebook = 2131558421;
  public static final int btn_tryAgain = 2131558422;
  public static final int btn_tutorialend = 2131558423;
  public static final int btn_tutorialnext = 2131558424;
  public static final int btn_tutorialprevious = 2131558425;
  public static final int btn_viewDiscount = 2131558426;
  public static final int chooseBrand = 2131558427;
  public static final int chooseBrandTitle = 2131558428;
  /**
   * The com_facebook_ entries take the contiguous IDs 2131558429 through 2131558457. Adding or
   * removing a name in this block shifts the IDs of every later entry.
   */
  public static final int com_facebook_choose_friends = 2131558429;
  public static final int com_facebook_dialogloginactivity_ok_button = 2131558430;
  public static final int com_facebook_image_download_unknown_error = 2131558431;
  public static final int com_facebook_internet_permission_error_message = 2131558432;
  public static final int com_facebook_internet_permission_error_title = 2131558433;
  public static final int com_facebook_like_button_liked = 2131558434;
  public static final int com_facebook_like_button_not_liked = 2131558435;
  public static final int com_facebook_loading = 2131558436;
  public static final int com_facebook_loginview_cancel_action = 2131558437;
  public static final int com_facebook_loginview_log_in_button = 2131558438;
  public static final int com_facebook_loginview_log_out_action = 2131558439;
  public static final int com_facebook_loginview_log_out_button = 2131558440;
  public static final int com_facebook_loginview_logged_in_as = 2131558441;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131558442;
  public static final int com_facebook_logo_content_description = 2131558443;
  public static final int com_facebook_nearby = 2131558444;
  public static final int com_facebook_picker_done_button_text = 2131558445;
  public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131558446;
  public static final int com_facebook_placepicker_subtitle_format = 2131558447;
  public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131558448;
  public static final int com_facebook_requesterror_password_changed = 2131558449;
  public static final int com_facebook_requesterror_permissions = 2131558450;
  public static final int com_facebook_requesterror_reconnect = 2131558451;
  public static final int com_facebook_requesterror_relogin = 2131558452;
  public static final int com_facebook_requesterror_web_login = 2131558453;
  public static final int com_facebook_tooltip_default = 2131558454;
  public static final int com_facebook_usersettingsfragment_log_in_button = 2131558455;
  public static final int com_facebook_usersettingsfragment_logged_in = 2131558456;
  public static final int com_facebook_usersettingsfragment_not_logged_in = 2131558457;
  /**
   * The common_ entries run from 2131558458 to 2131558485 without gaps.
   */
  public static final int common_android_wear_notification_needs_update_text = 2131558458;
  public static final int common_android_wear_update_text = 2131558459;
  public static final int common_android_wear_update_title = 2131558460;
  public static final int common_google_play_services_enable_button = 2131558461;
  public static final int common_google_play_services_enable_text = 2131558462;
  public static final int common_google_play_services_enable_title = 2131558463;
  public static final int common_google_play_services_error_notification_requested_by_msg = 2131558464;
  public static final int common_google_play_services_install_button = 2131558465;
  public static final int common_google_play_services_install_text_phone = 2131558466;
  public static final int common_google_play_services_install_text_tablet = 2131558467;
  public static final int common_google_play_services_install_title = 2131558468;
  public static final int common_google_play_services_invalid_account_text = 2131558469;
  public static final int common_google_play_services_invalid_account_title = 2131558470;
  public static final int common_google_play_services_needs_enabling_title = 2131558471;
  public static final int common_google_play_services_network_error_text = 2131558472;
  public static final int common_google_play_services_network_error_title = 2131558473;
  public static final int common_google_play_services_notification_needs_installation_title = 2131558474;
  public static final int common_google_play_services_notification_needs_update_title = 2131558475;
  public static final int common_google_play_services_notification_ticker = 2131558476;
  public static final int common_google_play_services_unknown_issue = 2131558477;
  public static final int common_google_play_services_unsupported_text = 2131558478;
  public static final int common_google_play_services_unsupported_title = 2131558479;
  public static final int common_google_play_services_update_button = 2131558480;
  public static final int common_google_play_services_update_text = 2131558481;
  public static final int common_google_play_services_update_title = 2131558482;
  public static final int common_open_on_phone = 2131558483;
  public static final int common_signin_button_text = 2131558484;
  public static final int common_signin_button_text_long = 2131558485;
  public static final int create_calendar_message = 2131558486;
  public static final int create_calendar_title = 2131558487;
  public static final int decline = 2131558488;
  public static final int dialog_title = 2131558489;
  public static final int dialog_title_registerFailed = 2131558490;
  public static final int dialog_title_registerSuccess = 2131558491;
  public static final int drawer_close = 2131558492;
  public static final int drawer_open = 2131558493;
  public static final int endSession = 2131558494;
  public static final int errorEmptyField = 2131558495;
  public static final int hello_world = 2131558496;
  public static final int imageChooser = 2131558497;
  public static final int later = 2131558498;
  /**
   * The lbl entries are not numbered in the order they appear here. After lblTitle (2131558511),
   * the next ID goes to lbl_Loading (2131558512), while lblendsAt and lblstartsAt sit much later.
   * Never assume that neighbouring lines hold consecutive IDs.
   */
  public static final int lblCity = 2131558499;
  public static final int lblDescription = 2131558500;
  /**
   * lblEndsAt (2131558501) and lblendsAt (2131558551) differ only in the case of one letter. They
   * are separate entries with separate IDs, and picking the wrong one yields a different string.
   */
  public static final int lblEndsAt = 2131558501;
  public static final int lblEndsAtHours = 2131558502;
  public static final int lblLink = 2131558503;
  public static final int lblNational = 2131558504;
  public static final int lblNewBrand = 2131558505;
  public static final int lblNotSpecified = 2131558506;
  public static final int lblProvidedBy = 2131558507;
  public static final int lblRegion = 2131558508;
  public static final int lblRegions = 2131558509;
  /**
   * lblStartsAt (2131558510) and lblstartsAt (2131558552) are likewise two distinct entries that
   * differ only by case.
   */
  public static final int lblStartsAt = 2131558510;
  public static final int lblTitle = 2131558511;
  /**
   * This ID comes after lbl_register_username (2131558550), not after lblTitle. That placement is
   * why login_required_message resumes at 2131558553.
   */
  public static final int lblendsAt = 2131558551;
  public static final int lblstartsAt = 2131558552;
  /**
   * lbl_Loading (2131558512) and lbl_loading (2131558524) are two entries whose names differ only
   * by case. Each resolves to its own string.
   */
  public static final int lbl_Loading = 2131558512;
  public static final int lbl_brands_selected_none = 2131558513;
  public static final int lbl_brands_selected_plural = 2131558514;
  public static final int lbl_brands_selected_single = 2131558515;
  public static final int lbl_brochure = 2131558516;
  public static final int lbl_brochure_short = 2131558517;
  public static final int lbl_category = 2131558518;
  public static final int lbl_category_all = 2131558519;
  public static final int lbl_district = 2131558520;
  public static final int lbl_emptyResult = 2131558521;
  public static final int lbl_itemsCount = 2131558522;
  public static final int lbl_loadFailed = 2131558523;
  public static final int lbl_loading = 2131558524;
  public static final int lbl_login = 2131558525;
  public static final int lbl_login_button = 2131558526;
  public static final int lbl_login_title = 2131558527;
  public static final int lbl_noaccount = 2131558528;
  public static final int lbl_pref_general = 2131558529;
  public static final int lbl_pref_push = 2131558530;
  public static final int lbl_pref_push_active = 2131558531;
  public static final int lbl_pref_push_sound = 2131558532;
  public static final int lbl_pref_push_summary_sound = 2131558533;
  public static final int lbl_pref_summary_brands = 2131558534;
  public static final int lbl_pref_summary_cleanDB = 2131558535;
  public static final int lbl_pref_summary_push = 2131558536;
  public static final int lbl_pref_title_brands = 2131558537;
  public static final int lbl_pref_title_cleanDB = 2131558538;
  public static final int lbl_pref_title_push = 2131558539;
  public static final int lbl_region = 2131558540;
  public static final int lbl_register_SurName = 2131558541;
  public static final int lbl_register_button = 2131558542;
  public static final int lbl_register_email = 2131558543;
  public static final int lbl_register_firstName = 2131558544;
  public static final int lbl_register_password = 2131558545;
  public static final int lbl_register_title = 2131558546;
  public static final int lbl_register_type_company = 2131558547;
  public static final int lbl_register_type_personal = 2131558548;
  public static final int lbl_register_type_profile = 2131558549;
  public static final int lbl_register_username = 2131558550;
  /**
   * The numbering resumes here after the two out-of-place lbl entries took 2131558551 and
   * 2131558552.
   */
  public static final int login_required_message = 2131558553;
  public static final int login_required_title = 2131558554;
  public static final int menu_account = 2131558555;
  public static final int menu_action_mode_cancel = 2131558556;
  public static final int menu_brands_edit = 2131558557;
  public static final int menu_navigate = 2131558558;
  public static final int menu_recommend = 2131558559;
  public static final int menu_settings = 2131558560;
  public static final int menu_share = 2131558561;
  public static final int menu_sort = 2131558562;
  public static final int menu_sort_newest = 2131558563;
  public static final int menu_sort_popularity = 2131558564;
  public static final int menu_voteNo = 2131558565;
  public static final int menu_voteYes = 2131558566;
  public static final int msg_NoDeviceId = 2131558567;
  public static final int msg_Recommend = 2131558568;
  public static final int msg_content_clearDB = 2131558569;
  public static final int msg_getEntriesError = 2131558570;
  public static final int msg_getEntryDetailError = 2131558571;
  public static final int msg_loading_brands = 2131558572;
  public static final int msg_saving_brands = 2131558573;
  public static final int msg_title_clearDB = 2131558574;
  public static final int no_thanks = 2131558575;
  public static final int option_citiesViewAll = 2131558576;
  public static final int option_onlyNational = 2131558577;
  public static final int option_viewAll = 2131558578;
  /**
   * The six pull_to_refresh_ entries take the consecutive IDs 2131558579 through 2131558584.
   */
  public static final int pull_to_refresh_from_bottom_pull_label = 2131558579;
  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131558580;
  public static final int pull_to_refresh_from_bottom_release_label = 2131558581;
  public static final int pull_to_refresh_pull_label = 2131558582;
  public static final int pull_to_refresh_refreshing_label = 2131558583;
  public static final int pull_to_refresh_release_label = 2131558584;
  public static final int rate = 2131558585;
  public static final int rate_message = 2131558586;
  public static final int ringtone_silent = 2131558587;
  public static final int sidemenu_account = 2131558588;
  public static final int sidemenu_homepage = 2131558589;
  public static final int sidemenu_promote = 2131558590;
  public static final int sidemenu_region = 2131558591;
  public static final int sidemenu_suggest = 2131558592;
  public static final int store_picture_message = 2131558593;
  public static final int store_picture_title = 2131558594;
  public static final int title_activity_brochure = 2131558595;
  public static final int title_activity_main = 2131558596;
  public static final int title_entryDetails = 2131558597;
  public static final int title_viewimage = 2131558598;
  public static final int toast_alreadyVoted = 2131558599;
  /**
   * The tutorial_1 to tutorial_4 and tutorial_title_1 to tutorial_title_4 IDs are each
   * consecutive. For example, tutorial_1 is 2131558600 and tutorial_4 is 2131558603.
   */
  public static final int tutorial_1 = 2131558600;
  public static final int tutorial_2 = 2131558601;
  public static final int tutorial_3 = 2131558602;
  public static final int tutorial_4 = 2131558603;
  public static final int tutorial_message = 2131558604;
  public static final int tutorial_title = 2131558605;
  public static final int tutorial_title_1 = 2131558606;
  public static final int tutorial_title_2 = 2131558607;
  public static final int tutorial_title_3 = 2131558608;
  public static final int tutorial_title_4 = 2131558609;
  public static final int txtVotes = 2131558610;
  public static final int uploadErrorMessage = 2131558611;
  public static final int uploadErrorTitle = 2131558612;
  public static final int uploadErrorToken = 2131558613;
  public static final int uploadHint = 2131558614;
  public static final int uploadResultError = 2131558615;
  public static final int uploadResultOk = 2131558616;
  public static final int uploadResultSubtitle = 2131558617;
  public static final int uploadResultTitle = 2131558618;
  public static final int uploadSendMessage = 2131558619;
  public static final int uploadSendingMessage = 2131558620;
  public static final int uploadSent = 2131558621;
  public static final int uploadStartedMessage = 2131558622;
  public static final int uploadSuccessMessage = 2131558623;
  public static final int uploadSuccessTitle = 2131558624;
  /**
   * This is the highest string ID in the class, at entry index 225 (0x7F0D00E1). The table
   * therefore holds 226 entries, indexed 0 to 225.
   */
  public static final int wallet_buy_button_place_holder = 2131558625;
}
