/*
 * Defines a flat table of 1348 public int constants with no methods, no instance state and nothing
 * mutable, so there is no call order or shared state to respect. Values run consecutively from
 * 2131361792 to 2131363139 in the same order as the field names sorted by Java String comparison,
 * so each constant is exactly one more than the one declared above it. Each field is a constant
 * variable, so javac copies its value into every class that names it. A changed value therefore
 * reaches those classes only after they are recompiled.
 */
package com.mibeza;

/**
 * The class is final and declares nothing but constants. Every field is public static final int
 * with a literal initializer, so each is a constant expression that can serve as a switch case
 * label. Reading one does not trigger initialization of this class. Two rules hold over the whole
 * list: names ascend in String.compareTo order, and values ascend by exactly one per field. So the
 * field at zero-based index k equals 2131361792 + k. Inserting a name in sorted position without
 * renumbering every later field would leave a duplicated or out-of-order value.
 */
public final class ViewIds {
  /**
   * ALT holds the lowest value and is the base of the index rule. BOTTOM_END at index 1 is
   * 2131361792 + 1 = 2131361793, and zoom at index 1347 is 2131361792 + 1347 = 2131363139.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  /**
   * CTRL precedes CropOverlayView because names are compared by UTF-16 code unit, not
   * case-insensitively. At the second character 'T' (84) is smaller than 'r' (114). The same rule
   * places every name that starts with an uppercase letter ahead of all names that start with a
   * lowercase one.
   */
  public static final int CropOverlayView = 2131361796;

  public static final int CropProgressBar = 2131361797;

  public static final int FUNCTION = 2131361798;

  /**
   * Only the first differing character decides the order. ImageView_image sits between FUNCTION
   * and META because 'F' < 'I' < 'M', whatever case its later letters take.
   */
  public static final int ImageView_image = 2131361799;

  public static final int META = 2131361800;

  public static final int NO_DEBUG = 2131361801;

  public static final int SHIFT = 2131361802;

  public static final int SHOW_ALL = 2131361803;

  public static final int SHOW_PATH = 2131361804;

  public static final int SHOW_PROGRESS = 2131361805;

  public static final int SYM = 2131361806;

  public static final int TOP_END = 2131361807;

  public static final int TOP_START = 2131361808;

  /**
   * accelerate is the first lowercase-initial name. Seventeen uppercase-initial fields (ALT
   * through TOP_START) precede it, so its value is 2131361792 + 17 = 2131361809.
   */
  public static final int accelerate = 2131361809;

  public static final int accessibility_action_clickable_span = 2131361810;

  /**
   * The 32 accessibility_custom_action_ fields occupy the contiguous block 2131361811 (_0) to
   * 2131361842 (_9). Their order within the block follows the text of the suffix, not its number.
   */
  public static final int accessibility_custom_action_0 = 2131361811;

  public static final int accessibility_custom_action_1 = 2131361812;

  /**
   * Because suffixes compare as text, _10 follows _1 and precedes _2. _1 is 2131361812, _10
   * through _19 are 2131361813 to 2131361822, and only then does _2 get 2131361823. The value for
   * action N is therefore not accessibility_custom_action_0 + N; for N = 2 that sum gives
   * 2131361813, which is _10.
   */
  public static final int accessibility_custom_action_10 = 2131361813;

  public static final int accessibility_custom_action_11 = 2131361814;

  public static final int accessibility_custom_action_12 = 2131361815;

  public static final int accessibility_custom_action_13 = 2131361816;

  public static final int accessibility_custom_action_14 = 2131361817;

  public static final int accessibility_custom_action_15 = 2131361818;

  public static final int accessibility_custom_action_16 = 2131361819;

  public static final int accessibility_custom_action_17 = 2131361820;

  public static final int accessibility_custom_action_18 = 2131361821;

  public static final int accessibility_custom_action_19 = 2131361822;

  public static final int accessibility_custom_action_2 = 2131361823;

  public static final int accessibility_custom_action_20 = 2131361824;

  public static final int accessibility_custom_action_21 = 2131361825;

  public static final int accessibility_custom_action_22 = 2131361826;

  public static final int accessibility_custom_action_23 = 2131361827;

  public static final int accessibility_custom_action_24 = 2131361828;

  public static final int accessibility_custom_action_25 = 2131361829;

  public static final int accessibility_custom_action_26 = 2131361830;

  public static final int accessibility_custom_action_27 = 2131361831;

  public static final int accessibility_custom_action_28 = 2131361832;

  public static final int accessibility_custom_action_29 = 2131361833;

  /**
   * _3 gets 2131361834 only after _20 through _29 (2131361824 to 2131361833). _30 and _31 follow
   * at 2131361835 and 2131361836, and only then does _4 get 2131361837.
   */
  public static final int accessibility_custom_action_3 = 2131361834;

  public static final int accessibility_custom_action_30 = 2131361835;

  public static final int accessibility_custom_action_31 = 2131361836;

  public static final int accessibility_custom_action_4 = 2131361837;

  public static final int accessibility_custom_action_5 = 2131361838;

  public static final int accessibility_custom_action_6 = 2131361839;

  public static final int accessibility_custom_action_7 = 2131361840;

  public static final int accessibility_custom_action_8 = 2131361841;

  public static final int accessibility_custom_action_9 = 2131361842;

  /**
   * action0 heads its group because digits (48–57) sort before uppercase letters (65–90). So
   * action0 (2131361843) precedes actionDown (2131361844), which precedes actionDownUp as its
   * prefix.
   */
  public static final int action0 = 2131361843;

  public static final int actionDown = 2131361844;

  public static final int actionDownUp = 2131361845;

  public static final int actionUp = 2131361846;

  /**
   * action_bar follows actionUp because '_' (95) sorts after every uppercase letter but before
   * every lowercase one. So the action_ names (2131361847 to 2131361863) come before actions
   * (2131361864), where 's' (115) outranks '_'.
   */
  public static final int action_bar = 2131361847;

  public static final int action_bar_activity_content = 2131361848;

  public static final int action_bar_container = 2131361849;

  public static final int action_bar_root = 2131361850;

  public static final int action_bar_spinner = 2131361851;

  public static final int action_bar_subtitle = 2131361852;

  public static final int action_bar_title = 2131361853;

  public static final int action_container = 2131361854;

  public static final int action_context_bar = 2131361855;

  public static final int action_divider = 2131361856;

  public static final int action_image = 2131361857;

  public static final int action_menu_divider = 2131361858;

  public static final int action_menu_presenter = 2131361859;

  public static final int action_mode_bar = 2131361860;

  public static final int action_mode_bar_stub = 2131361861;

  public static final int action_mode_close_button = 2131361862;

  public static final int action_text = 2131361863;

  public static final int actions = 2131361864;

  public static final int activity_chooser_view_content = 2131361865;

  public static final int ad_frame = 2131361866;

  public static final int add = 2131361867;

  public static final int adjust_height = 2131361868;

  public static final int adjust_width = 2131361869;

  public static final int alertTitle = 2131361870;

  public static final int aligned = 2131361871;

  public static final int all = 2131361872;

  public static final int allStates = 2131361873;

  public static final int always = 2131361874;

  public static final int androidx_window_activity_scope = 2131361875;

  public static final int anim_toolbar = 2131361876;

  public static final int animateToEnd = 2131361877;

  public static final int animateToStart = 2131361878;

  public static final int antiClockwise = 2131361879;

  public static final int anticipate = 2131361880;

  public static final int appbar = 2131361881;

  public static final int arc = 2131361882;

  public static final int arrow = 2131361883;

  public static final int asConfigured = 2131361884;

  public static final int async = 2131361885;

  public static final int audioTracksGroup = 2131361886;

  public static final int audioTracksTitle = 2131361887;

  public static final int audio_tracks = 2131361888;

  public static final int auto = 2131361889;

  public static final int autoComplete = 2131361890;

  public static final int autoCompleteToEnd = 2131361891;

  public static final int autoCompleteToStart = 2131361892;

  public static final int automatic = 2131361893;

  public static final int b_continue = 2131361894;

  public static final int bannerimage = 2131361895;

  public static final int barrier = 2131361896;

  public static final int baseline = 2131361897;

  public static final int beginOnFirstDraw = 2131361898;

  public static final int beginning = 2131361899;

  public static final int bestChoice = 2131361900;

  public static final int blocking = 2131361901;

  public static final int bottom = 2131361902;

  public static final int bottom_nav_view = 2131361903;

  public static final int bounce = 2131361904;

  public static final int bounceBoth = 2131361905;

  public static final int bounceEnd = 2131361906;

  public static final int bounceStart = 2131361907;

  public static final int box_count = 2131361908;

  public static final int brightcove_control_bar = 2131361909;

  public static final int brightcove_video_view = 2131361910;

  public static final int brightnessImageView = 2131361911;

  public static final int brightnessProgressBar = 2131361912;

  public static final int brightnessRelativeLayout = 2131361913;

  public static final int browser_actions_header_text = 2131361914;

  public static final int browser_actions_menu_item_icon = 2131361915;

  public static final int browser_actions_menu_item_text = 2131361916;

  public static final int browser_actions_menu_items = 2131361917;

  public static final int browser_actions_menu_view = 2131361918;

  public static final int bs_cancel_payment = 2131361919;

  public static final int bt_save = 2131361920;

  public static final int btnCancel = 2131361921;

  public static final int btnContinue = 2131361922;

  public static final int btnContinueShopping = 2131361923;

  public static final int btnLoginDialog = 2131361924;

  public static final int btnNegative = 2131361925;

  public static final int btnNo = 2131361926;

  public static final int btnPay = 2131361927;

  public static final int btnPayBy = 2131361928;

  public static final int btnPaylayout = 2131361929;

  public static final int btnPositive = 2131361930;

  public static final int btnProceedToPay = 2131361931;

  public static final int btnSkip = 2131361932;

  public static final int btnSubmitOtpCollapsed = 2131361933;

  public static final int btnSubmitOtpManual = 2131361934;

  public static final int btnSubmitPasswordManual = 2131361935;

  public static final int btnSubmittingOtpTapToPause = 2131361936;

  public static final int btnSubscribe = 2131361937;

  public static final int btnYes = 2131361938;

  public static final int btn_email_login = 2131361939;

  public static final int btn_facebook = 2131361940;

  public static final int btn_google = 2131361941;

  public static final int btn_live = 2131361942;

  public static final int btn_otp = 2131361943;

  public static final int btn_reset_password = 2131361944;

  public static final int btn_signup_email = 2131361945;

  public static final int btn_submit = 2131361946;

  public static final int btn_to_login = 2131361947;

  public static final int button = 2131361948;

  public static final int buttonPanel = 2131361949;

  public static final int button_cancel_transaction = 2131361950;

  public static final int button_go_back_snooze = 2131361951;

  public static final int button_open = 2131361952;

  public static final int button_retry = 2131361953;

  public static final int button_retry_anyway = 2131361954;

  public static final int button_retry_transaction = 2131361955;

  public static final int button_snooze_transaction = 2131361956;

  public static final int buttoncancel = 2131361957;

  public static final int buttonsendfeedback = 2131361958;

  public static final int cache_measures = 2131361959;

  public static final int callMeasure = 2131361960;

  public static final int cancel = 2131361961;

  public static final int cancel_action = 2131361962;

  public static final int cancel_button = 2131361963;

  public static final int caption_block = 2131361964;

  public static final int caption_prefs_frag = 2131361965;

  public static final int captions = 2131361966;

  public static final int captionsGroup = 2131361967;

  public static final int captionsTitle = 2131361968;

  public static final int card_view = 2131361969;

  public static final int carryVelocity = 2131361970;

  public static final int cb_blank_overlay = 2131361971;

  public static final int cb_progressbar = 2131361972;

  public static final int center = 2131361973;

  public static final int centerCrop = 2131361974;

  public static final int centerInside = 2131361975;

  public static final int center_horizontal = 2131361976;

  public static final int center_vertical = 2131361977;

  public static final int chain = 2131361978;

  /**
   * A name that is a prefix of a longer one sorts first. chain is 2131361978, chain2 is
   * 2131361979, and chains is 2131361980, since '2' (50) < 's' (115).
   */
  public static final int chain2 = 2131361979;

  public static final int chains = 2131361980;

  public static final int changeOfferButton = 2131361981;

  public static final int changeOfferOption = 2131361982;

  public static final int checkbox = 2131361983;

  public static final int checked = 2131361984;

  public static final int chip = 2131361985;

  public static final int chip1 = 2131361986;

  public static final int chip2 = 2131361987;

  public static final int chip3 = 2131361988;

  public static final int chip_group = 2131361989;

  public static final int chronometer = 2131361990;

  public static final int circle_center = 2131361991;

  public static final int clCheckout = 2131361992;

  public static final int cl_otp_box = 2131361993;

  public static final int cl_reset_password_form = 2131361994;

  public static final int cl_reset_password_success = 2131361995;

  public static final int clear_text = 2131361996;

  public static final int clip_drawable = 2131361997;

  public static final int clip_horizontal = 2131361998;

  public static final int clip_vertical = 2131361999;

  public static final int clockwise = 2131362000;

  public static final int closest = 2131362001;

  public static final int code = 2131362002;

  public static final int coil_request_manager = 2131362003;

  public static final int collapseActionView = 2131362004;

  public static final int collapsing_toolbar = 2131362005;

  public static final int color_preview = 2131362006;

  public static final int color_swatch = 2131362007;

  public static final int com_facebook_body_frame = 2131362008;

  public static final int com_facebook_button_xout = 2131362009;

  public static final int com_facebook_device_auth_instructions = 2131362010;

  public static final int com_facebook_fragment_container = 2131362011;

  public static final int com_facebook_login_fragment_progress_bar = 2131362012;

  public static final int com_facebook_smart_instructions_0 = 2131362013;

  public static final int com_facebook_smart_instructions_or = 2131362014;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362015;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362016;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362017;

  public static final int compress = 2131362018;

  public static final int confirm_button = 2131362019;

  public static final int confirmation_code = 2131362020;

  public static final int constraint = 2131362021;

  public static final int container = 2131362022;

  public static final int content = 2131362023;

  public static final int contentPanel = 2131362024;

  public static final int contiguous = 2131362025;

  public static final int continue_watching_more = 2131362026;

  public static final int continuousVelocity = 2131362027;

  public static final int coordinator = 2131362028;

  public static final int cos = 2131362029;

  public static final int counterclockwise = 2131362030;

  public static final int cropImageView = 2131362031;

  public static final int crop_image_menu_crop = 2131362032;

  public static final int crop_image_menu_flip = 2131362033;

  public static final int crop_image_menu_flip_horizontally = 2131362034;

  public static final int crop_image_menu_flip_vertically = 2131362035;

  public static final int crop_image_menu_rotate_left = 2131362036;

  public static final int crop_image_menu_rotate_right = 2131362037;

  public static final int currentState = 2131362038;

  public static final int current_time = 2131362039;

  public static final int custom = 2131362040;

  public static final int customPanel = 2131362041;

  public static final int cut = 2131362042;

  public static final int cvDownload = 2131362043;

  public static final int cvMerchantLogo = 2131362044;

  public static final int cvParentExoplayer = 2131362045;

  public static final int cvShare = 2131362046;

  public static final int cvWatchlist = 2131362047;

  public static final int dark = 2131362048;

  public static final int dashBoardActivity = 2131362049;

  public static final int dataBinding = 2131362050;

  public static final int date_picker_actions = 2131362051;

  public static final int decelerate = 2131362052;

  public static final int decelerateAndComplete = 2131362053;

  public static final int decor_content_parent = 2131362054;

  public static final int default_activity_button = 2131362055;

  public static final int deltaRelative = 2131362056;

  public static final int dependency_ordering = 2131362057;

  public static final int des_header = 2131362058;

  public static final int description = 2131362059;

  public static final int design_bottom_sheet = 2131362060;

  public static final int design_menu_item_action_area = 2131362061;

  public static final int design_menu_item_action_area_stub = 2131362062;

  public static final int design_menu_item_text = 2131362063;

  public static final int design_navigation_view = 2131362064;

  public static final int dialog_button = 2131362065;

  public static final int dialog_desc = 2131362066;

  public static final int dialog_title = 2131362067;

  public static final int dimensions = 2131362068;

  public static final int direct = 2131362069;

  public static final int disableHome = 2131362070;

  public static final int disableIntraAutoTransition = 2131362071;

  public static final int disablePostScroll = 2131362072;

  public static final int disableScroll = 2131362073;

  public static final int disjoint = 2131362074;

  public static final int display_always = 2131362075;

  public static final int dragAnticlockwise = 2131362076;

  public static final int dragClockwise = 2131362077;

  public static final int dragDown = 2131362078;

  public static final int dragEnd = 2131362079;

  public static final int dragLeft = 2131362080;

  public static final int dragRight = 2131362081;

  public static final int dragStart = 2131362082;

  public static final int dragUp = 2131362083;

  public static final int drawer_layout = 2131362084;

  public static final int dropdown_editable = 2131362085;

  public static final int dropdown_menu = 2131362086;

  public static final int dropdown_noneditable = 2131362087;

  public static final int duration = 2131362088;

  public static final int easeIn = 2131362089;

  public static final int easeInOut = 2131362090;

  public static final int easeOut = 2131362091;

  public static final int east = 2131362092;

  public static final int edit = 2131362093;

  public static final int edit_query = 2131362094;

  public static final int edit_vpa = 2131362095;

  public static final int editfeedback = 2131362096;

  public static final int editlayout = 2131362097;

  public static final int edittext_dropdown_editable = 2131362098;

  public static final int edittext_dropdown_noneditable = 2131362099;

  public static final int edt_confirm_password = 2131362100;

  public static final int edt_email = 2131362101;

  /**
   * With single-digit suffixes, text order matches numeric order. edt_otp_char_1 through
   * edt_otp_char_6 hold 2131362102 to 2131362107, so char N is edt_otp_char_1 + (N − 1); for N = 4
   * that is 2131362105. This does not carry over to a run that reaches two digits, as the
   * accessibility_custom_action_ block shows.
   */
  public static final int edt_otp_char_1 = 2131362102;

  public static final int edt_otp_char_2 = 2131362103;

  public static final int edt_otp_char_3 = 2131362104;

  public static final int edt_otp_char_4 = 2131362105;

  public static final int edt_otp_char_5 = 2131362106;

  public static final int edt_otp_char_6 = 2131362107;

  public static final int edt_password = 2131362108;

  public static final int edt_username = 2131362109;

  public static final int elastic = 2131362110;

  public static final int email_number = 2131362111;

  public static final int emailheading = 2131362112;

  public static final int end = 2131362113;

  public static final int endToStart = 2131362114;

  public static final int end_padder = 2131362115;

  public static final int end_time = 2131362116;

  public static final int enterAlways = 2131362117;

  public static final int enterAlwaysCollapsed = 2131362118;

  public static final int etCvv = 2131362119;

  public static final int etEnterOtpEditTextSubmitOtp = 2131362120;

  public static final int etEnterOtpEditTextSubmitPassword = 2131362121;

  public static final int etExpiry = 2131362122;

  public static final int etIfsc = 2131362123;

  public static final int etMobileNumber = 2131362124;

  public static final int etNameOnCard = 2131362125;

  public static final int etPhone = 2131362126;

  public static final int et_account_holder_name = 2131362127;

  public static final int et_account_number = 2131362128;

  public static final int et_account_type = 2131362129;

  public static final int et_add_card = 2131362130;

  public static final int et_bajaj_card_no = 2131362131;

  public static final int et_country = 2131362132;

  public static final int et_email = 2131362133;

  public static final int et_fullname = 2131362134;

  public static final int et_mobileno = 2131362135;

  public static final int et_verification_mode = 2131362136;

  public static final int exitUntilCollapsed = 2131362137;

  public static final int exo_ad_overlay = 2131362138;

  public static final int exo_artwork = 2131362139;

  public static final int exo_audio_track = 2131362140;

  public static final int exo_basic_controls = 2131362141;

  public static final int exo_bottom_bar = 2131362142;

  public static final int exo_buffering = 2131362143;

  public static final int exo_center_controls = 2131362144;

  public static final int exo_check = 2131362145;

  public static final int exo_content_frame = 2131362146;

  public static final int exo_controller = 2131362147;

  public static final int exo_controller_placeholder = 2131362148;

  public static final int exo_controls_background = 2131362149;

  public static final int exo_duration = 2131362150;

  public static final int exo_error_message = 2131362151;

  public static final int exo_extra_controls = 2131362152;

  public static final int exo_extra_controls_scroll_view = 2131362153;

  public static final int exo_ffwd = 2131362154;

  public static final int exo_ffwd_with_amount = 2131362155;

  public static final int exo_fullscreen = 2131362156;

  public static final int exo_fullscreen_button = 2131362157;

  public static final int exo_fullscreen_icon = 2131362158;

  public static final int exo_icon = 2131362159;

  public static final int exo_main_text = 2131362160;

  public static final int exo_minimal_controls = 2131362161;

  public static final int exo_minimal_fullscreen = 2131362162;

  public static final int exo_next = 2131362163;

  public static final int exo_overflow_hide = 2131362164;

  public static final int exo_overflow_show = 2131362165;

  public static final int exo_overlay = 2131362166;

  public static final int exo_pause = 2131362167;

  public static final int exo_play = 2131362168;

  public static final int exo_play_pause = 2131362169;

  public static final int exo_playback_speed = 2131362170;

  public static final int exo_position = 2131362171;

  public static final int exo_prev = 2131362172;

  public static final int exo_progress = 2131362173;

  public static final int exo_progress_placeholder = 2131362174;

  public static final int exo_relmain_header = 2131362175;

  public static final int exo_repeat_toggle = 2131362176;

  public static final int exo_rew = 2131362177;

  public static final int exo_rew_with_amount = 2131362178;

  public static final int exo_settings = 2131362179;

  public static final int exo_settings_listview = 2131362180;

  public static final int exo_shuffle = 2131362181;

  public static final int exo_shutter = 2131362182;

  public static final int exo_sub_text = 2131362183;

  public static final int exo_subtitle = 2131362184;

  public static final int exo_subtitles = 2131362185;

  public static final int exo_text = 2131362186;

  public static final int exo_time = 2131362187;

  public static final int exo_track_selection_view = 2131362188;

  public static final int exo_vr = 2131362189;

  public static final int exoplayer = 2131362190;

  public static final int exoplayerActivity = 2131362191;

  public static final int expand_activities_button = 2131362192;

  public static final int expanded_menu = 2131362193;

  public static final int fade = 2131362194;

  public static final int fast_forward = 2131362195;

  public static final int fill = 2131362196;

  public static final int fill_horizontal = 2131362197;

  public static final int fill_vertical = 2131362198;

  public static final int filled = 2131362199;

  public static final int fit = 2131362200;

  public static final int fitCenter = 2131362201;

  public static final int fitEnd = 2131362202;

  public static final int fitStart = 2131362203;

  public static final int fitToContents = 2131362204;

  public static final int fitXY = 2131362205;

  public static final int fixed = 2131362206;

  public static final int fixed_height = 2131362207;

  public static final int fixed_width = 2131362208;

  public static final int flFullScreenLoader = 2131362209;

  public static final int flParent = 2131362210;

  public static final int flPdfThumb = 2131362211;

  public static final int flTableRow = 2131362212;

  public static final int flVideThumb = 2131362213;

  public static final int flip = 2131362214;

  public static final int floating = 2131362215;

  public static final int forever = 2131362216;

  public static final int fragment_container = 2131362217;

  public static final int fragment_container_view_tag = 2131362218;

  public static final int frame1 = 2131362219;

  public static final int frost = 2131362220;

  public static final int full_screen = 2131362221;

  public static final int fullscreen_header = 2131362222;

  public static final int ghost_view = 2131362223;

  public static final int ghost_view_holder = 2131362224;

  public static final int gone = 2131362225;

  public static final int graph = 2131362226;

  public static final int graph_wrap = 2131362227;

  public static final int group_divider = 2131362228;

  public static final int grouping = 2131362229;

  public static final int groups = 2131362230;

  public static final int guideline = 2131362231;

  public static final int header_title = 2131362232;

  public static final int help_view = 2131362233;

  public static final int hideable = 2131362234;

  public static final int home = 2131362235;

  public static final int homeAsUp = 2131362236;

  public static final int homeFragment = 2131362237;

  public static final int honorRequest = 2131362238;

  public static final int horizontal_only = 2131362239;

  public static final int icon = 2131362240;

  public static final int icon_group = 2131362241;

  public static final int icon_only = 2131362242;

  public static final int ifRoom = 2131362243;

  public static final int ignore = 2131362244;

  public static final int ignoreRequest = 2131362245;

  public static final int image = 2131362246;

  public static final int imageView = 2131362247;

  public static final int imageViewMain = 2131362248;

  public static final int image_logo = 2131362249;

  public static final int image_view = 2131362250;

  public static final int imgThumbNail = 2131362251;

  public static final int img_app_logo = 2131362252;

  public static final int img_app_menu = 2131362253;

  public static final int img_conf_password = 2131362254;

  public static final int img_country_name = 2131362255;

  public static final int img_email = 2131362256;

  public static final int img_merchant_logo = 2131362257;

  public static final int img_pager_item = 2131362258;

  public static final int img_password = 2131362259;

  public static final int img_phone_number = 2131362260;

  public static final int img_reset_password_success = 2131362261;

  public static final int img_thumb_nail = 2131362262;

  public static final int img_username = 2131362263;

  public static final int img_view = 2131362264;

  public static final int imgexpend = 2131362265;

  public static final int immediateStop = 2131362266;

  public static final int included = 2131362267;

  public static final int indicator = 2131362268;

  public static final int info = 2131362269;

  public static final int inline = 2131362270;

  public static final int invisible = 2131362271;

  public static final int inward = 2131362272;

  public static final int italic = 2131362273;

  public static final int item_touch_helper_previous_elevation = 2131362274;

  public static final int ivAddIcon = 2131362275;

  /**
   * ivBack (2131362276) and iv_back (2131362319) are separate constants with different values,
   * although their names differ only in case and an underscore. Every camel-case iv name, from
   * ivAddIcon (2131362275) to ivWatchList (2131362318), sorts ahead of the iv_ names because '_'
   * (95) is larger than any uppercase letter.
   */
  public static final int ivBack = 2131362276;

  public static final int ivBank = 2131362277;

  public static final int ivCardIssuerIcon = 2131362278;

  public static final int ivCheck = 2131362279;

  public static final int ivChipIon = 2131362280;

  public static final int ivCloseIcon = 2131362281;

  public static final int ivCross = 2131362282;

  public static final int ivDelete = 2131362283;

  public static final int ivDownload = 2131362284;

  public static final int ivEmiCircle = 2131362285;

  public static final int ivEmiIcon = 2131362286;

  public static final int ivGpay = 2131362287;

  public static final int ivImgCirlce = 2131362288;

  public static final int ivLeftArrow = 2131362289;

  public static final int ivLogoLogout = 2131362290;

  /**
   * ivLogo_Top_Left follows ivLogoLogout because, after the shared prefix ivLogo, 'L' (76) < '_'
   * (95). The two values are 2131362290 and 2131362291.
   */
  public static final int ivLogo_Top_Left = 2131362291;

  public static final int ivLogo_Top_Right = 2131362292;

  public static final int ivOfferDetails = 2131362293;

  public static final int ivOfferPaymentOptionIcon = 2131362294;

  public static final int ivOrderDetails = 2131362295;

  public static final int ivOrderDetailsCollapsed = 2131362296;

  public static final int ivPaymentOptionIcon = 2131362297;

  public static final int ivPayuLogo = 2131362298;

  public static final int ivPlay = 2131362299;

  public static final int ivPremium = 2131362300;

  public static final int ivResult = 2131362301;

  public static final int ivRightArrow = 2131362302;

  public static final int ivSetting = 2131362303;

  public static final int ivShare = 2131362304;

  public static final int ivSnackBarClose = 2131362305;

  public static final int ivSnackBarIcon = 2131362306;

  public static final int ivSubscribe = 2131362307;

  public static final int ivThumb = 2131362308;

  public static final int ivToolTipCvv = 2131362309;

  public static final int ivToolTipExpiry = 2131362310;

  public static final int ivToolTipImage = 2131362311;

  public static final int ivVerified = 2131362312;

  public static final int ivVerifyError = 2131362313;

  public static final int ivVidThumbnail = 2131362314;

  public static final int ivVideothumb = 2131362315;

  public static final int ivVpaSuccess = 2131362316;

  public static final int ivWallet = 2131362317;

  public static final int ivWatchList = 2131362318;

  public static final int iv_back = 2131362319;

  public static final int iv_bank_image = 2131362320;

  public static final int iv_delete = 2131362321;

  public static final int iv_edit = 2131362322;

  public static final int iv_issuer_image = 2131362323;

  public static final int iv_left_menu_icon = 2131362324;

  public static final int iv_logout = 2131362325;

  public static final int iv_pdfthumb = 2131362326;

  public static final int iv_play = 2131362327;

  public static final int iv_premium = 2131362328;

  public static final int iv_profile_image = 2131362329;

  public static final int iv_thumbnail = 2131362330;

  public static final int iv_videothumb = 2131362331;

  public static final int jumpToEnd = 2131362332;

  public static final int jumpToStart = 2131362333;

  public static final int l_nativebutton = 2131362334;

  public static final int labeled = 2131362335;

  public static final int large = 2131362336;

  public static final int layout = 2131362337;

  public static final int left = 2131362338;

  public static final int leftToRight = 2131362339;

  public static final int legacy = 2131362340;

  public static final int light = 2131362341;

  /**
   * Values go only to names that exist. line3 (2131362343) directly follows line1 (2131362342),
   * with no value held back between them, so values cannot be used to infer that a name is absent.
   */
  public static final int line1 = 2131362342;

  public static final int line3 = 2131362343;

  public static final int linear = 2131362344;

  public static final int linearbottomdes = 2131362345;

  public static final int linearbottomrelated = 2131362346;

  public static final int linearcast = 2131362347;

  public static final int linearmid = 2131362348;

  public static final int linearotp = 2131362349;

  public static final int listMode = 2131362350;

  public static final int list_item = 2131362351;

  public static final int live = 2131362352;

  public static final int llAddBank = 2131362353;

  public static final int llAddCard = 2131362354;

  public static final int llBottomLayout = 2131362355;

  public static final int llCardNotRegisteredForPin = 2131362356;

  public static final int llCloseTransparent = 2131362357;

  public static final int llCustomToast = 2131362358;

  public static final int llCvvExpiry = 2131362359;

  public static final int llDeleteHeader = 2131362360;

  public static final int llEMItFooter = 2131362361;

  public static final int llManualOtp = 2131362362;

  public static final int llManualPassword = 2131362363;

  public static final int llMerchantDetails = 2131362364;

  public static final int llNameOnCard = 2131362365;

  public static final int llNbOptions = 2131362366;

  public static final int llOfferAndOrderDetails = 2131362367;

  public static final int llOfferText = 2131362368;

  public static final int llOptionForFasterPayment = 2131362369;

  public static final int llOrderDetails = 2131362370;

  public static final int llOtherOptions = 2131362371;

  public static final int llOtpFetched = 2131362372;

  public static final int llPayment = 2131362373;

  public static final int llPaymentSection = 2131362374;

  public static final int llPlayerLayout = 2131362375;

  public static final int llProgressScreen = 2131362376;

  public static final int llSearchError = 2131362377;

  public static final int llSiOrderDetails = 2131362378;

  public static final int llSlider = 2131362379;

  public static final int llToolTip = 2131362380;

  public static final int llVerificationMode = 2131362381;

  public static final int llWalletFooter = 2131362382;

  /**
   * The ll names fall into three bands by the character after ll. Uppercase runs from llAddBank up
   * to llWalletFooter (2131362382), underscore runs from ll_Expiry (2131362383) to ll_vpa
   * (2131362399), and lowercase begins with lltop (2131362400).
   */
  public static final int ll_Expiry = 2131362383;

  public static final int ll_OrderId = 2131362384;

  public static final int ll_OrderStatus = 2131362385;

  public static final int ll_PlanName = 2131362386;

  public static final int ll_TransactionDate = 2131362387;

  public static final int ll_action_container = 2131362388;

  public static final int ll_app_selector = 2131362389;

  public static final int ll_exo_control = 2131362390;

  public static final int ll_header = 2131362391;

  public static final int ll_info = 2131362392;

  public static final int ll_other_options = 2131362393;

  public static final int ll_parent = 2131362394;

  public static final int ll_prnt = 2131362395;

  public static final int ll_quick_options = 2131362396;

  public static final int ll_separator = 2131362397;

  public static final int ll_user_detail = 2131362398;

  public static final int ll_vpa = 2131362399;

  public static final int lltop = 2131362400;

  public static final int ln_parent = 2131362401;

  public static final int locale = 2131362402;

  public static final int ltr = 2131362403;

  public static final int lvOfferDiscountView = 2131362404;

  public static final int lvTotalamtView = 2131362405;

  public static final int magic_retry_container = 2131362406;

  public static final int main_frame = 2131362407;

  public static final int main_layout = 2131362408;

  public static final int main_nav_graph = 2131362409;

  public static final int masked = 2131362410;

  public static final int match_constraint = 2131362411;

  public static final int match_parent = 2131362412;

  public static final int material_clock_display = 2131362413;

  public static final int material_clock_face = 2131362414;

  public static final int material_clock_hand = 2131362415;

  public static final int material_clock_period_am_button = 2131362416;

  public static final int material_clock_period_pm_button = 2131362417;

  public static final int material_clock_period_toggle = 2131362418;

  public static final int material_hour_text_input = 2131362419;

  public static final int material_hour_tv = 2131362420;

  public static final int material_label = 2131362421;

  public static final int material_minute_text_input = 2131362422;

  public static final int material_minute_tv = 2131362423;

  public static final int material_textinput_timepicker = 2131362424;

  public static final int material_timepicker_cancel_button = 2131362425;

  public static final int material_timepicker_container = 2131362426;

  public static final int material_timepicker_edit_text = 2131362427;

  public static final int material_timepicker_mode_button = 2131362428;

  public static final int material_timepicker_ok_button = 2131362429;

  public static final int material_timepicker_view = 2131362430;

  public static final int material_value_index = 2131362431;

  public static final int matrix = 2131362432;

  public static final int media_actions = 2131362433;

  public static final int media_controller_compat_view_tag = 2131362434;

  public static final int message = 2131362435;

  public static final int messenger_send_button = 2131362436;

  public static final int middle = 2131362437;

  public static final int mini = 2131362438;

  public static final int mobile_number_instruction = 2131362439;

  public static final int mobileheading = 2131362440;

  public static final int month_grid = 2131362441;

  public static final int month_navigation_bar = 2131362442;

  public static final int month_navigation_fragment_toggle = 2131362443;

  public static final int month_navigation_next = 2131362444;

  public static final int month_navigation_previous = 2131362445;

  public static final int month_title = 2131362446;

  public static final int motion_base = 2131362447;

  public static final int mtrl_anchor_parent = 2131362448;

  public static final int mtrl_calendar_day_selector_frame = 2131362449;

  public static final int mtrl_calendar_days_of_week = 2131362450;

  public static final int mtrl_calendar_frame = 2131362451;

  public static final int mtrl_calendar_main_pane = 2131362452;

  public static final int mtrl_calendar_months = 2131362453;

  public static final int mtrl_calendar_selection_frame = 2131362454;

  public static final int mtrl_calendar_text_input_frame = 2131362455;

  public static final int mtrl_calendar_year_selector_frame = 2131362456;

  public static final int mtrl_card_checked_layer_id = 2131362457;

  public static final int mtrl_child_content_container = 2131362458;

  public static final int mtrl_internal_children_alpha_tag = 2131362459;

  public static final int mtrl_motion_snapshot_view = 2131362460;

  public static final int mtrl_picker_fullscreen = 2131362461;

  public static final int mtrl_picker_header = 2131362462;

  public static final int mtrl_picker_header_selection_text = 2131362463;

  public static final int mtrl_picker_header_title_and_selection = 2131362464;

  public static final int mtrl_picker_header_toggle = 2131362465;

  public static final int mtrl_picker_text_input_date = 2131362466;

  public static final int mtrl_picker_text_input_range_end = 2131362467;

  public static final int mtrl_picker_text_input_range_start = 2131362468;

  public static final int mtrl_picker_title_text = 2131362469;

  public static final int mtrl_view_tag_bottom_padding = 2131362470;

  public static final int multiply = 2131362471;

  public static final int myAccountFragmnet = 2131362472;

  public static final int name = 2131362473;

  public static final int nav_controller_view_tag = 2131362474;

  public static final int nav_host_fragment = 2131362475;

  public static final int nav_host_fragment_container = 2131362476;

  public static final int navigationDrawer = 2131362477;

  public static final int navigation_bar_item_active_indicator_view = 2131362478;

  public static final int navigation_bar_item_icon_container = 2131362479;

  public static final int navigation_bar_item_icon_view = 2131362480;

  public static final int navigation_bar_item_labels_group = 2131362481;

  public static final int navigation_bar_item_large_label_view = 2131362482;

  public static final int navigation_bar_item_small_label_view = 2131362483;

  public static final int navigation_header_container = 2131362484;

  public static final int never = 2131362485;

  public static final int neverCompleteToEnd = 2131362486;

  public static final int neverCompleteToStart = 2131362487;

  public static final int never_display = 2131362488;

  public static final int noScroll = 2131362489;

  public static final int noState = 2131362490;

  public static final int none = 2131362491;

  public static final int normal = 2131362492;

  public static final int north = 2131362493;

  public static final int notification_background = 2131362494;

  public static final int notification_main_column = 2131362495;

  public static final int notification_main_column_container = 2131362496;

  public static final int off = 2131362497;

  public static final int offersContainer = 2131362498;

  public static final int ok = 2131362499;

  public static final int on = 2131362500;

  public static final int onAttachStateChangeListener = 2131362501;

  public static final int onDateChanged = 2131362502;

  public static final int onInterceptTouchReturnSwipe = 2131362503;

  public static final int onTouch = 2131362504;

  public static final int one = 2131362505;

  public static final int one_line_spacer = 2131362506;

  public static final int open_graph = 2131362507;

  public static final int outline = 2131362508;

  public static final int outward = 2131362509;

  public static final int oval = 2131362510;

  public static final int overshoot = 2131362511;

  public static final int packed = 2131362512;

  public static final int page = 2131362513;

  public static final int parallax = 2131362514;

  public static final int parent = 2131362515;

  public static final int parentPanel = 2131362516;

  /**
   * parentRelative (2131362517) precedes parent_card (2131362518) because 'R' (82) < '_' (95).
   * parentPanel precedes both, since 'P' (80) < 'R'.
   */
  public static final int parentRelative = 2131362517;

  public static final int parent_card = 2131362518;

  public static final int parent_matrix = 2131362519;

  public static final int password_toggle = 2131362520;

  public static final int path = 2131362521;

  public static final int pathRelative = 2131362522;

  public static final int payUOtpProgressBar = 2131362523;

  public static final int payuBottomSheetCollapsed = 2131362524;

  public static final int payu_custom_menu = 2131362525;

  public static final int payu_review_order = 2131362526;

  public static final int pbDownload = 2131362527;

  public static final int pbMobileNumber = 2131362528;

  public static final int pbVerify = 2131362529;

  public static final int pb_Live_Player = 2131362530;

  public static final int pb_exo = 2131362531;

  public static final int pbar = 2131362532;

  public static final int pbfetchIfsc = 2131362533;

  public static final int pdfActivity = 2131362534;

  public static final int peekHeight = 2131362535;

  public static final int percent = 2131362536;

  public static final int pin = 2131362537;

  public static final int play = 2131362538;

  public static final int playerItemGroup = 2131362539;

  public static final int playerItemTitle = 2131362540;

  public static final int playerOptions = 2131362541;

  public static final int player_options = 2131362542;

  public static final int player_view = 2131362543;

  public static final int playicon = 2131362544;

  public static final int position = 2131362545;

  public static final int postLayout = 2131362546;

  public static final int preview = 2131362547;

  public static final int preview_text = 2131362548;

  public static final int preview_viewport = 2131362549;

  public static final int progress = 2131362550;

  public static final int progressBar = 2131362551;

  public static final int progress_bar = 2131362552;

  public static final int progress_circular = 2131362553;

  public static final int progress_horizontal = 2131362554;

  public static final int properties_fragment = 2131362555;

  public static final int r_payu_review_order = 2131362556;

  public static final int radio = 2131362557;

  public static final int radiobusiness = 2131362558;

  public static final int radiocontactus = 2131362559;

  public static final int radiofeedback = 2131362560;

  public static final int radiogroup = 2131362561;

  public static final int ratio = 2131362562;

  public static final int rb_current_account = 2131362563;

  public static final int rb_debit_card = 2131362564;

  public static final int rb_net_banking = 2131362565;

  public static final int rb_saving_account = 2131362566;

  public static final int rcvCardDetails = 2131362567;

  public static final int rcvSavedCards = 2131362568;

  public static final int rectangle = 2131362569;

  public static final int rectangles = 2131362570;

  public static final int recycler_view = 2131362571;

  public static final int rel1 = 2131362572;

  public static final int relmain_header = 2131362573;

  public static final int removeOfferButton = 2131362574;

  public static final int resentOtp = 2131362575;

  public static final int reverseSawtooth = 2131362576;

  public static final int rewind = 2131362577;

  public static final int rg_account_type = 2131362578;

  public static final int rg_mode_of_verification = 2131362579;

  public static final int right = 2131362580;

  public static final int rightToLeft = 2131362581;

  public static final int right_icon = 2131362582;

  public static final int right_side = 2131362583;

  public static final int rlAccessSavedCardHeader = 2131362584;

  public static final int rlAccountHolderName = 2131362585;

  public static final int rlAccountNumber = 2131362586;

  public static final int rlAccountType = 2131362587;

  public static final int rlCancelLayout = 2131362588;

  public static final int rlCardNumber = 2131362589;

  public static final int rlCheckout = 2131362590;

  public static final int rlCheckoutOptions = 2131362591;

  public static final int rlContent = 2131362592;

  public static final int rlCvv = 2131362593;

  public static final int rlDrawerLayout = 2131362594;

  public static final int rlEmiInstallment = 2131362595;

  public static final int rlEmiTenuresLayout = 2131362596;

  public static final int rlExpiry = 2131362597;

  public static final int rlGpayMessage = 2131362598;

  public static final int rlHeader = 2131362599;

  public static final int rlHeaderAddNewCard = 2131362600;

  public static final int rlHeaderLayout = 2131362601;

  public static final int rlHeading = 2131362602;

  public static final int rlIfsc = 2131362603;

  public static final int rlInputVpa = 2131362604;

  public static final int rlItem = 2131362605;

  public static final int rlList = 2131362606;

  public static final int rlManageSavedOptions = 2131362607;

  public static final int rlManualOtpCollapsed = 2131362608;

  public static final int rlManualOtpSubmit = 2131362609;

  public static final int rlManualPasswordSubmit = 2131362610;

  public static final int rlMobileNumber = 2131362611;

  public static final int rlNameLabel = 2131362612;

  public static final int rlNameOnCard = 2131362613;

  public static final int rlOfferSiError = 2131362614;

  public static final int rlOfferToolbar = 2131362615;

  public static final int rlOptionDetail = 2131362616;

  public static final int rlOtherOption = 2131362617;

  public static final int rlOtpCardNotRegistered = 2131362618;

  public static final int rlOtpFaster = 2131362619;

  public static final int rlOtpSectionFaster = 2131362620;

  public static final int rlOtpSectionForCardNotRegistered = 2131362621;

  public static final int rlOtpSubmission = 2131362622;

  public static final int rlParent = 2131362623;

  public static final int rlPasswordFaster = 2131362624;

  public static final int rlPasswordSectionFaster = 2131362625;

  public static final int rlPhoneNumber = 2131362626;

  public static final int rlPlayerView = 2131362627;

  public static final int rlQuickOptions = 2131362628;

  public static final int rlRegisterCardNotRegistered = 2131362629;

  public static final int rlRegisterSectorForCardNotRegistered = 2131362630;

  public static final int rlResultText = 2131362631;

  public static final int rlSavedCardBottomSheet = 2131362632;

  public static final int rlSavedCardsHeader = 2131362633;

  public static final int rlSearchView = 2131362634;

  public static final int rlSnackBar = 2131362635;

  public static final int rlSpinner = 2131362636;

  public static final int rlSubmittingOtpTapToPause = 2131362637;

  public static final int rlThumb = 2131362638;

  public static final int rlTitle = 2131362639;

  public static final int rlToolTip = 2131362640;

  public static final int rlToolbar = 2131362641;

  public static final int rlUnlockSavedOptions = 2131362642;

  public static final int rlVerificationMode = 2131362643;

  public static final int rlVerifyError = 2131362644;

  public static final int rlVerifyNumber = 2131362645;

  public static final int rlWaitingForOtpCollapsed = 2131362646;

  public static final int rl_amount_breakup_order_details = 2131362647;

  public static final int rl_amount_header = 2131362648;

  public static final int rl_app_bar = 2131362649;

  public static final int rl_bottom_ads = 2131362650;

  public static final int rl_bottom_bar = 2131362651;

  public static final int rl_bottom_view = 2131362652;

  public static final int rl_card = 2131362653;

  public static final int rl_cvv = 2131362654;

  public static final int rl_main = 2131362655;

  public static final int rl_player_layout = 2131362656;

  public static final int rl_profile_pic = 2131362657;

  public static final int rl_test = 2131362658;

  public static final int rl_visi = 2131362659;

  public static final int rounded = 2131362660;

  public static final int row_index_key = 2131362661;

  public static final int rtl = 2131362662;

  public static final int rvAllBanks = 2131362663;

  public static final int rvApps = 2131362664;

  public static final int rvContinueWatching = 2131362665;

  public static final int rvEmiTenures = 2131362666;

  public static final int rvFragmnetView1TypeVertical = 2131362667;

  public static final int rvFragmnetViewTypeVertical = 2131362668;

  public static final int rvNavigation = 2131362669;

  public static final int rvPlans = 2131362670;

  public static final int rvRelatedVideo = 2131362671;

  public static final int rvSeason = 2131362672;

  public static final int rvSeasonChild = 2131362673;

  public static final int rvSeasonsMore = 2131362674;

  public static final int rvTransparent = 2131362675;

  public static final int rvViewTypeHoriazonal = 2131362676;

  public static final int rvViewtype2 = 2131362677;

  public static final int rv_Plans_Item = 2131362678;

  public static final int rv_other_options = 2131362679;

  public static final int rv_quick_options = 2131362680;

  public static final int rv_seach = 2131362681;

  public static final int rv_ticket = 2131362682;

  public static final int rv_transaction_history = 2131362683;

  public static final int rv_watchlist = 2131362684;

  public static final int save_non_transition_alpha = 2131362685;

  public static final int save_overlay_view = 2131362686;

  public static final int sawtooth = 2131362687;

  public static final int scale = 2131362688;

  public static final int screen = 2131362689;

  public static final int scroll = 2131362690;

  public static final int scrollIndicatorDown = 2131362691;

  public static final int scrollIndicatorUp = 2131362692;

  public static final int scrollView = 2131362693;

  public static final int scrollViewActivity = 2131362694;

  public static final int scrollViewAddCard = 2131362695;

  public static final int scrollViewAddNBDetails = 2131362696;

  public static final int scrollViewSavedCard = 2131362697;

  public static final int scrollable = 2131362698;

  public static final int searchFragment = 2131362699;

  public static final int searchView = 2131362700;

  public static final int search_badge = 2131362701;

  public static final int search_bar = 2131362702;

  public static final int search_button = 2131362703;

  public static final int search_close_btn = 2131362704;

  public static final int search_edit_frame = 2131362705;

  public static final int search_go_btn = 2131362706;

  public static final int search_mag_icon = 2131362707;

  public static final int search_plate = 2131362708;

  public static final int search_src_text = 2131362709;

  public static final int search_voice_btn = 2131362710;

  public static final int seek_bar = 2131362711;

  public static final int select_dialog_listview = 2131362712;

  public static final int selected = 2131362713;

  public static final int selection_type = 2131362714;

  public static final int sharedValueSet = 2131362715;

  public static final int sharedValueUnset = 2131362716;

  public static final int shortcut = 2131362717;

  public static final int showCustom = 2131362718;

  public static final int showHome = 2131362719;

  public static final int showTitle = 2131362720;

  public static final int siSummary = 2131362721;

  /**
   * si_summary_title lands between siSummary (2131362721) and sin (2131362723), taking 2131362722.
   * '_' sorts after 'S' but before 'n'.
   */
  public static final int si_summary_title = 2131362722;

  public static final int sin = 2131362723;

  public static final int skipCollapsed = 2131362724;

  public static final int skipped = 2131362725;

  public static final int slide = 2131362726;

  public static final int slider = 2131362727;

  public static final int sliding_pane_detail_container = 2131362728;

  public static final int sliding_pane_layout = 2131362729;

  public static final int small = 2131362730;

  public static final int snackbar_action = 2131362731;

  public static final int snackbar_text = 2131362732;

  public static final int snap = 2131362733;

  public static final int snapMargins = 2131362734;

  public static final int snooze_header_txt = 2131362735;

  public static final int snooze_loader_view = 2131362736;

  public static final int snooze_status_icon = 2131362737;

  public static final int south = 2131362738;

  public static final int spCountry = 2131362739;

  public static final int spacer = 2131362740;

  public static final int special_effects_controller_view_tag = 2131362741;

  public static final int spherical_gl_surface_view = 2131362742;

  public static final int spline = 2131362743;

  public static final int split_action_bar = 2131362744;

  public static final int spread = 2131362745;

  public static final int spread_inside = 2131362746;

  public static final int spring = 2131362747;

  public static final int square = 2131362748;

  public static final int src_atop = 2131362749;

  public static final int src_in = 2131362750;

  public static final int src_over = 2131362751;

  public static final int standard = 2131362752;

  public static final int start = 2131362753;

  public static final int startHorizontal = 2131362754;

  public static final int startToEnd = 2131362755;

  public static final int startVertical = 2131362756;

  public static final int staticLayout = 2131362757;

  public static final int staticPostLayout = 2131362758;

  public static final int status_bar_latest_event_content = 2131362759;

  public static final int stop = 2131362760;

  public static final int stretch = 2131362761;

  public static final int submenuarrow = 2131362762;

  public static final int submit_area = 2131362763;

  public static final int subscriptionActivity = 2131362764;

  public static final int summary = 2131362765;

  public static final int supportScrollUp = 2131362766;

  public static final int surface_view = 2131362767;

  public static final int svCheckoutOptions = 2131362768;

  public static final int svNbOptions = 2131362769;

  public static final int switchSaveCard = 2131362770;

  public static final int switchSaveWallet = 2131362771;

  public static final int t_confirm = 2131362772;

  public static final int t_nconfirm = 2131362773;

  public static final int t_payu_review_order = 2131362774;

  public static final int tabLayoutUser = 2131362775;

  public static final int tabMode = 2131362776;

  public static final int tablayout_home = 2131362777;

  public static final int tag_accessibility_actions = 2131362778;

  public static final int tag_accessibility_clickable_spans = 2131362779;

  public static final int tag_accessibility_heading = 2131362780;

  public static final int tag_accessibility_pane_title = 2131362781;

  public static final int tag_on_apply_window_listener = 2131362782;

  public static final int tag_on_receive_content_listener = 2131362783;

  public static final int tag_on_receive_content_mime_types = 2131362784;

  public static final int tag_screen_reader_focusable = 2131362785;

  public static final int tag_state_description = 2131362786;

  public static final int tag_transition_group = 2131362787;

  public static final int tag_unhandled_key_event_manager = 2131362788;

  public static final int tag_unhandled_key_listeners = 2131362789;

  public static final int tag_window_insets_animation_callback = 2131362790;

  public static final int test_checkbox_android_button_tint = 2131362791;

  public static final int test_checkbox_app_button_tint = 2131362792;

  public static final int test_radiobutton_android_button_tint = 2131362793;

  public static final int test_radiobutton_app_button_tint = 2131362794;

  /**
   * text (2131362795) precedes text2 (2131362796) as its prefix. Then the uppercase-initial
   * suffixes textEnd through textWatcher follow, before text_click (2131362803).
   */
  public static final int text = 2131362795;

  public static final int text2 = 2131362796;

  public static final int textEnd = 2131362797;

  public static final int textSpacerNoButtons = 2131362798;

  public static final int textSpacerNoTitle = 2131362799;

  public static final int textStart = 2131362800;

  public static final int textTop = 2131362801;

  public static final int textWatcher = 2131362802;

  public static final int text_click = 2131362803;

  public static final int text_input_end_icon = 2131362804;

  public static final int text_input_error_icon = 2131362805;

  public static final int text_input_start_icon = 2131362806;

  public static final int text_view_ac_debited_twice = 2131362807;

  public static final int text_view_cancel_snooze_window = 2131362808;

  public static final int text_view_empty = 2131362809;

  public static final int text_view_error = 2131362810;

  public static final int text_view_retry_message_detail = 2131362811;

  public static final int text_view_snooze_header = 2131362812;

  public static final int text_view_snooze_message = 2131362813;

  public static final int text_view_snooze_slow_user_header = 2131362814;

  public static final int text_view_transaction_snoozed_message1 = 2131362815;

  public static final int text_view_user_name = 2131362816;

  public static final int textinput_counter = 2131362817;

  public static final int textinput_error = 2131362818;

  public static final int textinput_helper_text = 2131362819;

  public static final int textinput_placeholder = 2131362820;

  public static final int textinput_prefix_text = 2131362821;

  public static final int textinput_suffix_text = 2131362822;

  public static final int texture_view = 2131362823;

  public static final int thumb = 2131362824;

  public static final int thumbs_up = 2131362825;

  public static final int tilEmail = 2131362826;

  public static final int til_login_email = 2131362827;

  public static final int til_reset_confirm_password = 2131362828;

  public static final int til_reset_password = 2131362829;

  public static final int til_reset_password_email = 2131362830;

  public static final int til_signup_confirm_password = 2131362831;

  public static final int til_signup_email = 2131362832;

  public static final int til_signup_password = 2131362833;

  public static final int til_signup_username = 2131362834;

  public static final int time = 2131362835;

  public static final int time_separator = 2131362836;

  public static final int title = 2131362837;

  public static final int titleDividerNoCustom = 2131362838;

  public static final int title_template = 2131362839;

  public static final int toggle = 2131362840;

  public static final int toolbar = 2131362841;

  public static final int toolbar_bottom_boundary_view = 2131362842;

  public static final int toolbar_title = 2131362843;

  public static final int top = 2131362844;

  public static final int topPanel = 2131362845;

  public static final int touch_outside = 2131362846;

  public static final int track_selection_dialog_cancel_button = 2131362847;

  public static final int track_selection_dialog_ok_button = 2131362848;

  public static final int track_selection_dialog_tab_layout = 2131362849;

  public static final int track_selection_dialog_view_pager = 2131362850;

  public static final int trans_overlay = 2131362851;

  public static final int transactionHistoryActivity = 2131362852;

  public static final int transitionToEnd = 2131362853;

  public static final int transitionToStart = 2131362854;

  public static final int transition_current_scene = 2131362855;

  public static final int transition_layout_save = 2131362856;

  public static final int transition_position = 2131362857;

  public static final int transition_scene_layoutid_cache = 2131362858;

  public static final int transition_transform = 2131362859;

  public static final int transparentView = 2131362860;

  public static final int triangle = 2131362861;

  public static final int tvAccessSavedOption = 2131362862;

  public static final int tvAccessSavedOptionDetails = 2131362863;

  public static final int tvAccessSavedOptionSkip = 2131362864;

  public static final int tvAccountHolderLabel = 2131362865;

  public static final int tvAccountNumberLabel = 2131362866;

  public static final int tvAccountNumberMinLengthError = 2131362867;

  public static final int tvAccountTypeLabel = 2131362868;

  public static final int tvAddNewCard = 2131362869;

  public static final int tvAllBanks = 2131362870;

  public static final int tvAmount = 2131362871;

  public static final int tvAuthenticationComplete = 2131362872;

  public static final int tvBalance = 2131362873;

  public static final int tvBankDown = 2131362874;

  public static final int tvBankName = 2131362875;

  public static final int tvBasic = 2131362876;

  public static final int tvBasicDownload = 2131362877;

  public static final int tvBasicScreen = 2131362878;

  public static final int tvCancelPaymentTitleText = 2131362879;

  public static final int tvCardNumber = 2131362880;

  public static final int tvCardNumberLabel = 2131362881;

  public static final int tvCardScheme = 2131362882;

  public static final int tvCast = 2131362883;

  public static final int tvCatName = 2131362884;

  public static final int tvCollapsedOtp = 2131362885;

  public static final int tvCollapsedOtpText = 2131362886;

  public static final int tvConvenienceFee = 2131362887;

  public static final int tvConvenienceFeeValue = 2131362888;

  public static final int tvConvenienceFeeView = 2131362889;

  public static final int tvDescription = 2131362890;

  public static final int tvDetails = 2131362891;

  public static final int tvDirector = 2131362892;

  public static final int tvDoNotCloseThisWindow = 2131362893;

  public static final int tvDoYouWantToCancel = 2131362894;

  public static final int tvDownload = 2131362895;

  public static final int tvDuartion = 2131362896;

  public static final int tvEmail = 2131362897;

  public static final int tvEmiInterest = 2131362898;

  public static final int tvErrorCvv = 2131362899;

  public static final int tvErrorExpiry = 2131362900;

  public static final int tvErrorMsg = 2131362901;

  public static final int tvErrorMsgPassword = 2131362902;

  public static final int tvExpiryDate = 2131362903;

  public static final int tvFooterEmiName = 2131362904;

  public static final int tvFooterWalletName = 2131362905;

  public static final int tvGST = 2131362906;

  public static final int tvGSTValue = 2131362907;

  public static final int tvGpayTextMessage = 2131362908;

  public static final int tvGstView = 2131362909;

  public static final int tvHeading = 2131362910;

  public static final int tvIfscError = 2131362911;

  public static final int tvIfscLabel = 2131362912;

  public static final int tvInterestCharged = 2131362913;

  public static final int tvLiveFeedName = 2131362914;

  public static final int tvLogout = 2131362915;

  public static final int tvLowBalance = 2131362916;

  public static final int tvManage = 2131362917;

  public static final int tvManageSavedOption = 2131362918;

  public static final int tvMobileNumberError = 2131362919;

  public static final int tvMobileNumberLabel = 2131362920;

  public static final int tvMore = 2131362921;

  public static final int tvNameOnCard = 2131362922;

  public static final int tvNo = 2131362923;

  public static final int tvNoData = 2131362924;

  public static final int tvNowYouCanStartSavedPayment = 2131362925;

  public static final int tvOffer = 2131362926;

  public static final int tvOfferAndDiscount = 2131362927;

  public static final int tvOfferAndDiscounts = 2131362928;

  public static final int tvOfferAppliedView = 2131362929;

  public static final int tvOfferDetails = 2131362930;

  public static final int tvOfferDiscountValue = 2131362931;

  public static final int tvOfferError = 2131362932;

  public static final int tvOfferText = 2131362933;

  public static final int tvOfferTitle = 2131362934;

  public static final int tvOffererrordesc = 2131362935;

  public static final int tvOrderId = 2131362936;

  public static final int tvOrderKey = 2131362937;

  public static final int tvOrderValue = 2131362938;

  public static final int tvPackName = 2131362939;

  public static final int tvPayEmiAmount = 2131362940;

  public static final int tvPayText = 2131362941;

  public static final int tvPayableAmount = 2131362942;

  public static final int tvPaymentOption = 2131362943;

  public static final int tvPaymentOptionDetail = 2131362944;

  public static final int tvPaymentOptionDetails = 2131362945;

  public static final int tvPaymentOptionName = 2131362946;

  public static final int tvPaymentOptionType = 2131362947;

  public static final int tvPhoneNumberLabel = 2131362948;

  public static final int tvPlanname = 2131362949;

  public static final int tvPremium = 2131362950;

  public static final int tvPremiumDownload = 2131362951;

  public static final int tvPremiumScreen = 2131362952;

  public static final int tvPrivacyPolicy = 2131362953;

  public static final int tvProgressDialogSubText = 2131362954;

  public static final int tvProgressPleaseWait = 2131362955;

  public static final int tvQuickOptions = 2131362956;

  public static final int tvRemainingTime = 2131362957;

  public static final int tvRemoveSavedOption = 2131362958;

  /**
   * tvResendOTP (2131362959) and tvResendOtp (2131362960) differ only in the case of their last
   * two letters. Java names are case-sensitive, so both exist, and 'T' (84) < 't' (116) fixes
   * their order. Naming the wrong one yields the neighbouring value, not a compile error.
   */
  public static final int tvResendOTP = 2131362959;

  public static final int tvResendOtp = 2131362960;

  public static final int tvResultStatus = 2131362961;

  public static final int tvResultText = 2131362962;

  public static final int tvSavedCardName = 2131362963;

  public static final int tvSavedCardNumber = 2131362964;

  public static final int tvSavedCardTxt = 2131362965;

  public static final int tvSearchErrorText = 2131362966;

  public static final int tvSearchItem = 2131362967;

  public static final int tvSelectEmiInstallment = 2131362968;

  public static final int tvSelectInstallment = 2131362969;

  public static final int tvShare = 2131362970;

  public static final int tvSnackBarMessage = 2131362971;

  public static final int tvStandard = 2131362972;

  public static final int tvStandardDownload = 2131362973;

  public static final int tvStandardScreen = 2131362974;

  public static final int tvStatus = 2131362975;

  public static final int tvSubTitle = 2131362976;

  public static final int tvSubtotalAmount = 2131362977;

  public static final int tvSubtotalAmountValue = 2131362978;

  public static final int tvSuccessFail = 2131362979;

  public static final int tvTicket = 2131362980;

  public static final int tvTime = 2131362981;

  public static final int tvTitle = 2131362982;

  public static final int tvTitleText = 2131362983;

  public static final int tvToolTipContent = 2131362984;

  public static final int tvToolTiptitle = 2131362985;

  public static final int tvTotalAmt = 2131362986;

  public static final int tvTotalAmtValue = 2131362987;

  public static final int tvTrack = 2131362988;

  public static final int tvTransactionDate = 2131362989;

  public static final int tvTxn = 2131362990;

  public static final int tvUseAnotherOffer = 2131362991;

  public static final int tvVerificationMode = 2131362992;

  public static final int tvVerificationModeDescription = 2131362993;

  public static final int tvVerificationModeNetbankingDescription = 2131362994;

  public static final int tvVerificationModeNetbankingTitle = 2131362995;

  public static final int tvVerificationModeTitle = 2131362996;

  public static final int tvVerifiedText = 2131362997;

  public static final int tvVerifyError = 2131362998;

  public static final int tvVerifyNumber = 2131362999;

  public static final int tvVerifyOtpTitleText = 2131363000;

  public static final int tvVerifyVpa = 2131363001;

  public static final int tvVideoName = 2131363002;

  public static final int tvViewAll = 2131363003;

  public static final int tvVpaName = 2131363004;

  public static final int tvWaitingForOtp = 2131363005;

  public static final int tvWalletName = 2131363006;

  public static final int tvWatchList = 2131363007;

  public static final int tvYes = 2131363008;

  public static final int tvYouWantToDeleteSavedOption = 2131363009;

  /**
   * tv_ads_banner (2131363010) follows tvYouWantToDeleteSavedOption (2131363009) because '_'
   * outranks every uppercase letter. Lowercase continuations such as tvmanageSavedOptionSubHeading
   * (2131363041) come after the whole tv_ band.
   */
  public static final int tv_ads_banner = 2131363010;

  public static final int tv_amount = 2131363011;

  public static final int tv_amount_breakup_txt = 2131363012;

  public static final int tv_amount_txt = 2131363013;

  public static final int tv_amount_value = 2131363014;

  public static final int tv_card_error = 2131363015;

  public static final int tv_consent_text = 2131363016;

  public static final int tv_cvv = 2131363017;

  public static final int tv_duration = 2131363018;

  public static final int tv_duration1 = 2131363019;

  public static final int tv_end_date_txt = 2131363020;

  public static final int tv_end_date_value = 2131363021;

  public static final int tv_episode_name = 2131363022;

  public static final int tv_language = 2131363023;

  public static final int tv_left_menu = 2131363024;

  public static final int tv_logout = 2131363025;

  public static final int tv_name = 2131363026;

  public static final int tv_offer_Applied = 2131363027;

  public static final int tv_order_details = 2131363028;

  public static final int tv_pay_text = 2131363029;

  public static final int tv_prem = 2131363030;

  public static final int tv_show_name = 2131363031;

  public static final int tv_si_summary_title = 2131363032;

  public static final int tv_si_summary_title_layout = 2131363033;

  public static final int tv_start_date_txt = 2131363034;

  public static final int tv_start_date_value = 2131363035;

  public static final int tv_subscription_details_txt = 2131363036;

  public static final int tv_title = 2131363037;

  public static final int tv_version = 2131363038;

  public static final int tv_vpa_submit = 2131363039;

  public static final int tv_your_information_heading = 2131363040;

  public static final int tvmanageSavedOptionSubHeading = 2131363041;

  public static final int tvquery = 2131363042;

  public static final int tvreadingOtp = 2131363043;

  public static final int tvremoveOffer = 2131363044;

  public static final int tvtnc = 2131363045;

  public static final int two_line_spacer = 2131363046;

  /**
   * txtCast (2131363047) follows two_line_spacer (2131363046) because the second character
   * decides: 'w' (119) < 'x' (120).
   */
  public static final int txtCast = 2131363047;

  public static final int txtViewMore = 2131363048;

  public static final int txt_continue_with = 2131363049;

  public static final int txt_email = 2131363050;

  public static final int txt_heading = 2131363051;

  public static final int txt_heading_edit_number = 2131363052;

  public static final int txt_heading_email_signup = 2131363053;

  public static final int txt_heading_enter_recovery_code = 2131363054;

  public static final int txt_heading_forgot_password = 2131363055;

  public static final int txt_heading_login_phone_number = 2131363056;

  public static final int txt_heading_phone_number = 2131363057;

  public static final int txt_heading_reset_password_success = 2131363058;

  public static final int txt_heading_verify_phone_number = 2131363059;

  public static final int txt_heading_waiting = 2131363060;

  public static final int txt_login_email = 2131363061;

  public static final int txt_login_phone_number = 2131363062;

  public static final int txt_phone_number_country_code = 2131363063;

  public static final int txt_policies = 2131363064;

  public static final int txt_register = 2131363065;

  public static final int txt_reset_password_success_message = 2131363066;

  public static final int txt_sub_heading_forgot_password = 2131363067;

  public static final int txt_sub_heading_social_media = 2131363068;

  public static final int txt_sub_heading_waiting_counter = 2131363069;

  public static final int txt_subheading_verify_phone_number = 2131363070;

  public static final int txt_terms = 2131363071;

  public static final int txtcastdetails = 2131363072;

  public static final int txtcrew = 2131363073;

  public static final int txtname = 2131363074;

  public static final int txtproducer = 2131363075;

  public static final int txtwriter = 2131363076;

  public static final int unchecked = 2131363077;

  public static final int underline = 2131363078;

  public static final int uniform = 2131363079;

  public static final int unknown = 2131363080;

  public static final int unlabeled = 2131363081;

  public static final int up = 2131363082;

  public static final int upi_progressBar = 2131363083;

  public static final int useLogo = 2131363084;

  public static final int useOfferButton = 2131363085;

  public static final int userProfileFragment = 2131363086;

  public static final int v_payu_review_line = 2131363087;

  public static final int vertical_only = 2131363088;

  public static final int video_decoder_gl_surface_view = 2131363089;

  public static final int view = 2131363090;

  public static final int viewHandle = 2131363091;

  public static final int viewMoreActivity = 2131363092;

  public static final int viewMoreCards = 2131363093;

  public static final int viewMoreCardsText = 2131363094;

  public static final int viewOpenBottomSheet = 2131363095;

  public static final int viewPagerUser = 2131363096;

  public static final int viewType1Fragment = 2131363097;

  public static final int viewType7Fragment = 2131363098;

  public static final int viewType8Fragment = 2131363099;

  public static final int view_conf_password = 2131363100;

  public static final int view_country_name = 2131363101;

  public static final int view_email = 2131363102;

  public static final int view_login_email = 2131363103;

  public static final int view_login_phone_number = 2131363104;

  public static final int view_login_username = 2131363105;

  public static final int view_offset_helper = 2131363106;

  public static final int view_password = 2131363107;

  public static final int view_reset_password_email = 2131363108;

  public static final int view_transition = 2131363109;

  public static final int view_tree_lifecycle_owner = 2131363110;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363111;

  public static final int view_tree_saved_state_registry_owner = 2131363112;

  public static final int view_tree_view_model_store_owner = 2131363113;

  public static final int viewall = 2131363114;

  public static final int viewpagerSlider = 2131363115;

  public static final int viewpager_home = 2131363116;

  public static final int visible = 2131363117;

  public static final int visible_removing_fragment_view_tag = 2131363118;

  public static final int volumeImageView = 2131363119;

  public static final int volumeProgressBar = 2131363120;

  public static final int volumeRelativeLayout = 2131363121;

  public static final int vr_mode = 2131363122;

  public static final int waitingForOtp = 2131363123;

  public static final int watchListFragment = 2131363124;

  /**
   * webVieww (2131363125) precedes webview (2131363126) because 'V' (86) < 'v' (118). They are
   * distinct constants, one apart.
   */
  public static final int webVieww = 2131363125;

  public static final int webview = 2131363126;

  public static final int west = 2131363127;

  public static final int when_playing = 2131363128;

  public static final int wide = 2131363129;

  public static final int withText = 2131363130;

  public static final int withinBounds = 2131363131;

  public static final int wrap = 2131363132;

  public static final int wrap_content = 2131363133;

  public static final int wrap_content_constrained = 2131363134;

  public static final int wvCollect = 2131363135;

  public static final int x_left = 2131363136;

  public static final int x_right = 2131363137;

  public static final int zero_corner_chip = 2131363138;

  /**
   * zoom is the last name in sort order and holds the highest value, 2131361792 + 1347 =
   * 2131363139. A name that sorts after zoom could take 2131363140 without shifting any existing
   * field, whereas any other insertion moves every value after it.
   */
  public static final int zoom = 2131363139;
}
