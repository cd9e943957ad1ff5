package ru.lanviza.roadsigns;

/**
 * Holds int identifiers as public static final fields, with no instance state and no methods.
 * Callers only read the fields. The class is final, so it cannot be subclassed. Most fields get
 * their value inline and are compile-time constants, which the Java compiler copies into the code
 * that uses them. The blank finals further down are set in the static block and are read from this
 * class at run time instead.
 */
public final class ResourceIds {

	/**
	 * Values run in declaration order from 0x7f080000 here to 0x7f080127 on the last field, one
	 * apart, so each field has its own value. Fields are sorted by plain character code, which
	 * puts the upper-case names before all lower-case ones. A new or renamed field must keep both
	 * the order and the unbroken sequence, or the values shift or collide.
	 */
	public static final int ALT = 0x7f080000;

	public static final int CTRL = 0x7f080001;

	public static final int FUNCTION = 0x7f080002;

	public static final int META = 0x7f080003;

	public static final int SHIFT = 0x7f080004;

	public static final int SYM = 0x7f080005;

	/**
	 * The numbered fields below are in string order, not numeric order. So _1 is followed by _10
	 * through _19 (0x7f080009 to 0x7f080012), and _2 only comes next at 0x7f080013. _3 follows _29
	 * at 0x7f08001e.
	 */
	public static final int accessibility_action_clickable_span = 0x7f080006;

	public static final int accessibility_custom_action_0 = 0x7f080007;

	public static final int accessibility_custom_action_1 = 0x7f080008;

	public static final int accessibility_custom_action_10 = 0x7f080009;

	public static final int accessibility_custom_action_11 = 0x7f08000a;

	public static final int accessibility_custom_action_12 = 0x7f08000b;

	public static final int accessibility_custom_action_13 = 0x7f08000c;

	public static final int accessibility_custom_action_14 = 0x7f08000d;

	public static final int accessibility_custom_action_15 = 0x7f08000e;

	public static final int accessibility_custom_action_16 = 0x7f08000f;

	public static final int accessibility_custom_action_17 = 0x7f080010;

	public static final int accessibility_custom_action_18 = 0x7f080011;

	public static final int accessibility_custom_action_19 = 0x7f080012;

	public static final int accessibility_custom_action_2 = 0x7f080013;

	public static final int accessibility_custom_action_20 = 0x7f080014;

	public static final int accessibility_custom_action_21 = 0x7f080015;

	public static final int accessibility_custom_action_22 = 0x7f080016;

	public static final int accessibility_custom_action_23 = 0x7f080017;

	public static final int accessibility_custom_action_24 = 0x7f080018;

	public static final int accessibility_custom_action_25 = 0x7f080019;

	public static final int accessibility_custom_action_26 = 0x7f08001a;

	public static final int accessibility_custom_action_27 = 0x7f08001b;

	public static final int accessibility_custom_action_28 = 0x7f08001c;

	public static final int accessibility_custom_action_29 = 0x7f08001d;

	public static final int accessibility_custom_action_3 = 0x7f08001e;

	public static final int accessibility_custom_action_30 = 0x7f08001f;

	public static final int accessibility_custom_action_31 = 0x7f080020;

	public static final int accessibility_custom_action_4 = 0x7f080021;

	public static final int accessibility_custom_action_5 = 0x7f080022;

	public static final int accessibility_custom_action_6 = 0x7f080023;

	public static final int accessibility_custom_action_7 = 0x7f080024;

	public static final int accessibility_custom_action_8 = 0x7f080025;

	public static final int accessibility_custom_action_9 = 0x7f080026;

	public static final int action_bar = 0x7f080027;

	public static final int action_bar_activity_content = 0x7f080028;

	public static final int action_bar_container = 0x7f080029;

	public static final int action_bar_root = 0x7f08002a;

	public static final int action_bar_spinner = 0x7f08002b;

	public static final int action_bar_subtitle = 0x7f08002c;

	public static final int action_bar_title = 0x7f08002d;

	public static final int action_container = 0x7f08002e;

	public static final int action_context_bar = 0x7f08002f;

	public static final int action_divider = 0x7f080030;

	public static final int action_group_1 = 0x7f080031;

	public static final int action_group_2 = 0x7f080032;

	public static final int action_group_3 = 0x7f080033;

	public static final int action_group_4 = 0x7f080034;

	public static final int action_group_5 = 0x7f080035;

	public static final int action_group_6 = 0x7f080036;

	public static final int action_group_7 = 0x7f080037;

	public static final int action_group_8 = 0x7f080038;

	public static final int action_image = 0x7f080039;

	public static final int action_info = 0x7f08003a;

	public static final int action_menu_divider = 0x7f08003b;

	public static final int action_menu_presenter = 0x7f08003c;

	public static final int action_mode_bar = 0x7f08003d;

	public static final int action_mode_bar_stub = 0x7f08003e;

	public static final int action_mode_close_button = 0x7f08003f;

	public static final int action_share = 0x7f080040;

	public static final int action_text = 0x7f080041;

	public static final int actions = 0x7f080042;

	public static final int activity_chooser_view_content = 0x7f080043;

	/**
	 * Upper-case letters sort before lower-case ones, so adLabel and adView come before add. The
	 * values 0x7f080044, 0x7f080045 and 0x7f080046 follow that order.
	 */
	public static final int adLabel = 0x7f080044;

	public static final int adView = 0x7f080045;

	public static final int add = 0x7f080046;

	public static final int adjust_height = 0x7f080047;

	public static final int adjust_width = 0x7f080048;

	public static final int alertTitle = 0x7f080049;

	public static final int all = 0x7f08004a;

	public static final int always = 0x7f08004b;

	/**
	 * A blank final with no initializer. The static block gives it 0x7f08004c, which fills the gap
	 * between always (0x7f08004b) and async (0x7f08004d). Because it is not a compile-time
	 * constant, it cannot be a case label in a switch statement. Reading it also makes sure this
	 * class has been initialized.
	 */
	public static final int appVersionTextView;

	public static final int async = 0x7f08004d;

	public static final int auto = 0x7f08004e;

	public static final int beginning = 0x7f08004f;

	public static final int blocking = 0x7f080050;

	public static final int bottom = 0x7f080051;

	public static final int browser_actions_header_text = 0x7f080052;

	public static final int browser_actions_menu_item_icon = 0x7f080053;

	public static final int browser_actions_menu_item_text = 0x7f080054;

	public static final int browser_actions_menu_items = 0x7f080055;

	public static final int browser_actions_menu_view = 0x7f080056;

	/**
	 * The first of a run of blank finals with no value here. btnAllSigns, btnEmail and btnFacebook
	 * get 0x7f080057 to 0x7f080059 in the static block, and btnFalse keeps its inline 0x7f08005a.
	 * An inline field and a blank one can sit next to each other while the sequence stays
	 * unbroken.
	 */
	public static final int btnAllSigns;

	public static final int btnEmail;

	public static final int btnFacebook;

	public static final int btnFalse = 0x7f08005a;

	/**
	 * btnLearnSigns, btnRateApp and btnTesting are assigned 0x7f08005b to 0x7f08005d below. That
	 * places them between btnFalse and btnTrue (0x7f08005e).
	 */
	public static final int btnLearnSigns;

	public static final int btnRateApp;

	public static final int btnTesting;

	public static final int btnTrue = 0x7f08005e;

	/**
	 * btnTrueOrFalse, btnTwitter and btnVk take 0x7f08005f to 0x7f080061 in the static block. This
	 * closes the gap before buttonPanel at 0x7f080062.
	 */
	public static final int btnTrueOrFalse;

	public static final int btnTwitter;

	public static final int btnVk;

	public static final int buttonPanel = 0x7f080062;

	public static final int buttonsContainer = 0x7f080063;

	public static final int center = 0x7f080064;

	public static final int center_horizontal = 0x7f080065;

	public static final int center_vertical = 0x7f080066;

	public static final int checkbox = 0x7f080067;

	public static final int checked = 0x7f080068;

	public static final int chronometer = 0x7f080069;

	public static final int clip_horizontal = 0x7f08006a;

	public static final int clip_vertical = 0x7f08006b;

	public static final int collapseActionView = 0x7f08006c;

	public static final int container = 0x7f08006d;

	public static final int content = 0x7f08006e;

	public static final int contentPanel = 0x7f08006f;

	public static final int coordinator = 0x7f080070;

	public static final int custom = 0x7f080071;

	public static final int customPanel = 0x7f080072;

	public static final int dark = 0x7f080073;

	public static final int decor_content_parent = 0x7f080074;

	public static final int default_activity_button = 0x7f080075;

	public static final int design_bottom_sheet = 0x7f080076;

	public static final int design_menu_item_action_area = 0x7f080077;

	public static final int design_menu_item_action_area_stub = 0x7f080078;

	public static final int design_menu_item_text = 0x7f080079;

	public static final int design_navigation_view = 0x7f08007a;

	public static final int dialog_button = 0x7f08007b;

	public static final int disableHome = 0x7f08007c;

	public static final int edit_query = 0x7f08007d;

	public static final int end = 0x7f08007e;

	public static final int enterAlways = 0x7f08007f;

	public static final int enterAlwaysCollapsed = 0x7f080080;

	public static final int exitUntilCollapsed = 0x7f080081;

	public static final int expand_activities_button = 0x7f080082;

	public static final int expanded_menu = 0x7f080083;

	public static final int fill = 0x7f080084;

	public static final int fill_horizontal = 0x7f080085;

	public static final int fill_vertical = 0x7f080086;

	public static final int filled = 0x7f080087;

	public static final int fixed = 0x7f080088;

	/**
	 * Set to 0x7f080089 in the static block, between fixed (0x7f080088) and forever (0x7f08008a).
	 */
	public static final int floatingActionButton;

	public static final int forever = 0x7f08008a;

	public static final int ghost_view = 0x7f08008b;

	public static final int group_divider = 0x7f08008c;

	public static final int home = 0x7f08008d;

	public static final int homeAsUp = 0x7f08008e;

	public static final int icon = 0x7f08008f;

	public static final int icon_group = 0x7f080090;

	public static final int icon_only = 0x7f080091;

	public static final int ifRoom = 0x7f080092;

	public static final int image = 0x7f080093;

	public static final int imageSwitcher = 0x7f080094;

	public static final int imageView = 0x7f080095;

	public static final int imageViewA = 0x7f080096;

	public static final int imageViewB = 0x7f080097;

	public static final int imageViewC = 0x7f080098;

	public static final int imageViewD = 0x7f080099;

	public static final int imageViewE = 0x7f08009a;

	public static final int info = 0x7f08009b;

	public static final int italic = 0x7f08009c;

	public static final int item_touch_helper_previous_elevation = 0x7f08009d;

	public static final int labeled = 0x7f08009e;

	public static final int largeLabel = 0x7f08009f;

	public static final int left = 0x7f0800a0;

	public static final int light = 0x7f0800a1;

	public static final int line1 = 0x7f0800a2;

	public static final int line3 = 0x7f0800a3;

	public static final int listMode = 0x7f0800a4;

	/**
	 * Set to 0x7f0800a5 in the static block. That value sits between listMode (0x7f0800a4) and
	 * list_item (0x7f0800a6), because upper-case V sorts before the underscore.
	 */
	public static final int listView;

	public static final int list_item = 0x7f0800a6;

	public static final int masked = 0x7f0800a7;

	public static final int message = 0x7f0800a8;

	public static final int middle = 0x7f0800a9;

	public static final int mini = 0x7f0800aa;

	public static final int mtrl_child_content_container = 0x7f0800ab;

	public static final int mtrl_internal_children_alpha_tag = 0x7f0800ac;

	public static final int multiply = 0x7f0800ad;

	public static final int navigation_header_container = 0x7f0800ae;

	public static final int never = 0x7f0800af;

	public static final int none = 0x7f0800b0;

	public static final int normal = 0x7f0800b1;

	public static final int notification_background = 0x7f0800b2;

	public static final int notification_main_column = 0x7f0800b3;

	public static final int notification_main_column_container = 0x7f0800b4;

	public static final int off = 0x7f0800b5;

	public static final int on = 0x7f0800b6;

	public static final int option = 0x7f0800b7;

	/**
	 * optionsContainer and the two otherAppBtn fields get 0x7f0800b8 to 0x7f0800ba below. The
	 * otherAppDesc and otherAppTitle fields keep their inline values from 0x7f0800bb.
	 */
	public static final int optionsContainer;

	public static final int otherAppBtnABM;

	public static final int otherAppBtnCD;

	public static final int otherAppDescABM = 0x7f0800bb;

	public static final int otherAppDescCD = 0x7f0800bc;

	public static final int otherAppTitleABM = 0x7f0800bd;

	public static final int otherAppTitleCD = 0x7f0800be;

	public static final int outline = 0x7f0800bf;

	public static final int parallax = 0x7f0800c0;

	public static final int parentPanel = 0x7f0800c1;

	public static final int parent_matrix = 0x7f0800c2;

	public static final int pin = 0x7f0800c3;

	public static final int progress_circular = 0x7f0800c4;

	public static final int progress_horizontal = 0x7f0800c5;

	public static final int radio = 0x7f0800c6;

	public static final int right = 0x7f0800c7;

	public static final int rightAnswerTextView = 0x7f0800c8;

	public static final int rightAnswerTitle = 0x7f0800c9;

	public static final int right_icon = 0x7f0800ca;

	public static final int right_side = 0x7f0800cb;

	public static final int save_image_matrix = 0x7f0800cc;

	public static final int save_non_transition_alpha = 0x7f0800cd;

	public static final int save_scale_type = 0x7f0800ce;

	public static final int screen = 0x7f0800cf;

	public static final int scroll = 0x7f0800d0;

	public static final int scrollIndicatorDown = 0x7f0800d1;

	public static final int scrollIndicatorUp = 0x7f0800d2;

	public static final int scrollView = 0x7f0800d3;

	public static final int scrollable = 0x7f0800d4;

	public static final int search_badge = 0x7f0800d5;

	public static final int search_bar = 0x7f0800d6;

	public static final int search_button = 0x7f0800d7;

	public static final int search_close_btn = 0x7f0800d8;

	public static final int search_edit_frame = 0x7f0800d9;

	public static final int search_go_btn = 0x7f0800da;

	public static final int search_mag_icon = 0x7f0800db;

	public static final int search_plate = 0x7f0800dc;

	public static final int search_src_text = 0x7f0800dd;

	public static final int search_voice_btn = 0x7f0800de;

	public static final int select_dialog_listview = 0x7f0800df;

	public static final int selected = 0x7f0800e0;

	public static final int shortcut = 0x7f0800e1;

	public static final int showCustom = 0x7f0800e2;

	public static final int showHome = 0x7f0800e3;

	public static final int showTitle = 0x7f0800e4;

	public static final int signDescription = 0x7f0800e5;

	public static final int signTitle = 0x7f0800e6;

	public static final int smallLabel = 0x7f0800e7;

	public static final int snackbar_action = 0x7f0800e8;

	public static final int snackbar_text = 0x7f0800e9;

	public static final int snap = 0x7f0800ea;

	public static final int snapMargins = 0x7f0800eb;

	public static final int spacer = 0x7f0800ec;

	public static final int split_action_bar = 0x7f0800ed;

	public static final int src_atop = 0x7f0800ee;

	public static final int src_in = 0x7f0800ef;

	public static final int src_over = 0x7f0800f0;

	public static final int standard = 0x7f0800f1;

	public static final int start = 0x7f0800f2;

	public static final int stretch = 0x7f0800f3;

	public static final int submenuarrow = 0x7f0800f4;

	public static final int submit_area = 0x7f0800f5;

	public static final int tabMode = 0x7f0800f6;

	public static final int tag_accessibility_actions = 0x7f0800f7;

	public static final int tag_accessibility_clickable_spans = 0x7f0800f8;

	public static final int tag_accessibility_heading = 0x7f0800f9;

	public static final int tag_accessibility_pane_title = 0x7f0800fa;

	public static final int tag_screen_reader_focusable = 0x7f0800fb;

	public static final int tag_transition_group = 0x7f0800fc;

	public static final int tag_unhandled_key_event_manager = 0x7f0800fd;

	public static final int tag_unhandled_key_listeners = 0x7f0800fe;

	public static final int text = 0x7f0800ff;

	public static final int text2 = 0x7f080100;

	public static final int textSpacerNoButtons = 0x7f080101;

	public static final int textSpacerNoTitle = 0x7f080102;

	public static final int textStart = 0x7f080103;

	public static final int textView = 0x7f080104;

	public static final int textViewAppTitle = 0x7f080105;

	public static final int textViewSubCaption = 0x7f080106;

	public static final int text_input_password_toggle = 0x7f080107;

	public static final int textinput_counter = 0x7f080108;

	public static final int textinput_error = 0x7f080109;

	public static final int textinput_helper_text = 0x7f08010a;

	public static final int time = 0x7f08010b;

	public static final int title = 0x7f08010c;

	public static final int titleDividerNoCustom = 0x7f08010d;

	/**
	 * Set to 0x7f08010e in the static block, between titleDividerNoCustom and title_template.
	 */
	public static final int titleTextView;

	public static final int title_template = 0x7f08010f;

	public static final int toast_icon = 0x7f080110;

	public static final int toast_root = 0x7f080111;

	public static final int toast_text = 0x7f080112;

	/**
	 * Set to 0x7f080113 in the static block, between toast_text (0x7f080112) and top (0x7f080114).
	 */
	public static final int toolbar;

	public static final int top = 0x7f080114;

	public static final int topPanel = 0x7f080115;

	public static final int touch_outside = 0x7f080116;

	public static final int transition_current_scene = 0x7f080117;

	public static final int transition_layout_save = 0x7f080118;

	public static final int transition_position = 0x7f080119;

	public static final int transition_scene_layoutid_cache = 0x7f08011a;

	public static final int transition_transform = 0x7f08011b;

	public static final int unchecked = 0x7f08011c;

	public static final int uniform = 0x7f08011d;

	public static final int unlabeled = 0x7f08011e;

	public static final int up = 0x7f08011f;

	/**
	 * urlTextView and viewPager are blank finals assigned 0x7f080120 and 0x7f080122 below. The
	 * inline useLogo (0x7f080121) sits between them.
	 */
	public static final int urlTextView;

	public static final int useLogo = 0x7f080121;

	public static final int viewPager;

	public static final int view_offset_helper = 0x7f080123;

	public static final int visible = 0x7f080124;

	public static final int wide = 0x7f080125;

	public static final int withText = 0x7f080126;

	/**
	 * The highest value in the class. A field added after it in sort order would take 0x7f080128.
	 */
	public static final int wrap_content = 0x7f080127;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Each blank final declared above must be assigned here exactly once, or the class does
		// not compile. The same holds if an inline value is also given for one of them. Every
		// value here falls into the gap its field leaves in the inline sequence, so together with
		// the inline fields the whole range stays consecutive. The assignments run once, when the
		// class is first initialized, and no field is read between them, so their order here does
		// not affect the result.
		appVersionTextView = 0x7f08004c;
		btnAllSigns = 0x7f080057;
		btnEmail = 0x7f080058;
		btnFacebook = 0x7f080059;
		btnLearnSigns = 0x7f08005b;
		btnRateApp = 0x7f08005c;
		btnTesting = 0x7f08005d;
		btnTrueOrFalse = 0x7f08005f;
		btnTwitter = 0x7f080060;
		btnVk = 0x7f080061;
		floatingActionButton = 0x7f080089;
		listView = 0x7f0800a5;
		optionsContainer = 0x7f0800b8;
		otherAppBtnABM = 0x7f0800b9;
		otherAppBtnCD = 0x7f0800ba;
		titleTextView = 0x7f08010e;
		toolbar = 0x7f080113;
		urlTextView = 0x7f080120;
		viewPager = 0x7f080122;
	}

}
