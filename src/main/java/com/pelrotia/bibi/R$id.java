/*
 * Holds the integer identifiers that name individual views, one public static final int per name,
 * with no methods and no state beyond these constants. Every value shares the upper half 0x7f0e,
 * and the lower half runs from 0x0000 up to 0x01b0. Code passes these numbers to platform view
 * lookups or compares them against a view's id to tell widgets apart. The class does no work at
 * runtime; its only job is to give each name a fixed number that matches the id carried by the
 * corresponding view.
 */
package com.pelrotia.bibi;

/**
 * Declared final, so no subclass can add or shadow entries. Each field is a compile-time constant,
 * so Java copies its value into every class that references it, and a changed value only takes
 * effect in callers that are recompiled. Because the fields are constant expressions, they can
 * also serve as case labels in a switch over a clicked view's id.
 */
public final class R$id {
  /**
   * Fields are ordered by name, not by value. action0 here is 0x7f0e0190, the next entry
   * action_bar is 0x7f0e0063, and action_bar_activity_content just after it is 0x7f0e0000, the
   * lowest index in the class. A name's value can never be inferred from its position in this
   * list.
   */
  public static final int action0 = 0x7f0e0190;
  public static final int action_bar = 0x7f0e0063;
  public static final int action_bar_activity_content = 0x7f0e0000;
  public static final int action_bar_container = 0x7f0e0062;
  public static final int action_bar_root = 0x7f0e005e;
  public static final int action_bar_spinner = 0x7f0e0001;
  public static final int action_bar_subtitle = 0x7f0e0047;
  public static final int action_bar_title = 0x7f0e0046;
  public static final int action_btn = 0x7f0e0107;
  public static final int action_context_bar = 0x7f0e0064;
  public static final int action_divider = 0x7f0e0194;
  public static final int action_menu_divider = 0x7f0e0002;
  public static final int action_menu_presenter = 0x7f0e0003;
  public static final int action_mode_bar = 0x7f0e0060;
  public static final int action_mode_bar_stub = 0x7f0e005f;
  public static final int action_mode_close_button = 0x7f0e0048;
  public static final int action_wrap = 0x7f0e0143;
  public static final int activity_chooser_view_content = 0x7f0e0049;
  public static final int activity_content = 0x7f0e0076;
  /**
   * add_text, add_sticker and add_draw take neighbouring indices 0x0094, 0x0095 and 0x0096, while
   * add_draw_bg sits apart at 0x008b. Only equality with the id on a view matters; the numbers
   * form no grouping that code may rely on.
   */
  public static final int add_draw = 0x7f0e0096;
  public static final int add_draw_bg = 0x7f0e008b;
  public static final int add_sticker = 0x7f0e0095;
  public static final int add_text = 0x7f0e0094;
  public static final int album = 0x7f0e007e;
  public static final int albums_adapter_image = 0x7f0e0148;
  public static final int albums_adapter_name = 0x7f0e0149;
  public static final int albums_adapter_number = 0x7f0e014a;
  public static final int alertTitle = 0x7f0e0053;
  public static final int allow = 0x7f0e01a7;
  /**
   * Entries such as always, beginning, bottom, center and never read like option words rather than
   * widget names. They are still plain id ints in the same 0x7f0e range and compare against view
   * ids like any other entry.
   */
  public static final int always = 0x7f0e0034;
  public static final int animate_content = 0x7f0e00a3;
  public static final int background = 0x7f0e00af;
  public static final int base_tool_bar = 0x7f0e0072;
  public static final int beginning = 0x7f0e0032;
  public static final int bg = 0x7f0e0122;
  public static final int bg_content = 0x7f0e0147;
  public static final int bg_save = 0x7f0e0170;
  public static final int block_user = 0x7f0e0145;
  public static final int bottom = 0x7f0e0021;
  public static final int bottom_action_content = 0x7f0e0098;
  public static final int bottom_content = 0x7f0e007b;
  public static final int btn = 0x7f0e015b;
  /**
   * btn1 is 0x7f0e00b1 and btn2 is 0x7f0e00b3, and line takes 0x00b2 between them. Adding one to
   * btn1 therefore does not reach btn2.
   */
  public static final int btn1 = 0x7f0e00b1;
  public static final int btn2 = 0x7f0e00b3;
  public static final int btn_addfriend = 0x7f0e013b;
  public static final int btn_close = 0x7f0e00ed;
  public static final int btn_del_friend = 0x7f0e013d;
  public static final int btn_login_msg = 0x7f0e00f5;
  public static final int btn_mute = 0x7f0e00ee;
  public static final int btn_n = 0x7f0e018c;
  public static final int btn_p = 0x7f0e018d;
  public static final int btn_phone_profile = 0x7f0e0139;
  public static final int btn_photo = 0x7f0e00aa;
  public static final int btn_record = 0x7f0e00e3;
  public static final int btn_remark_name = 0x7f0e013c;
  public static final int btn_report = 0x7f0e013f;
  public static final int btn_sent_image = 0x7f0e00ca;
  public static final int btn_shield = 0x7f0e013e;
  public static final int btn_tips = 0x7f0e011a;
  public static final int btn_warp = 0x7f0e0167;
  public static final int buttonLayout = 0x7f0e018b;
  public static final int buttonPanel = 0x7f0e0059;
  public static final int buttons = 0x7f0e0093;
  public static final int cam = 0x7f0e007d;
  public static final int cam_position = 0x7f0e0085;
  public static final int cam_switch = 0x7f0e007a;
  public static final int cancel = 0x7f0e007f;
  public static final int cancel_action = 0x7f0e0191;
  public static final int capture_container = 0x7f0e008a;
  public static final int capture_crop_view = 0x7f0e00d3;
  public static final int capture_preview = 0x7f0e00d2;
  public static final int center = 0x7f0e0022;
  public static final int center_btn = 0x7f0e0157;
  public static final int center_btn_wrap = 0x7f0e0152;
  public static final int center_horizontal = 0x7f0e0023;
  public static final int center_vertical = 0x7f0e0024;
  public static final int changeServer = 0x7f0e00bb;
  public static final int change_code = 0x7f0e019f;
  public static final int chat_tips_text = 0x7f0e011b;
  public static final int checkbox = 0x7f0e005b;
  public static final int chronometer = 0x7f0e0196;
  /**
   * circle_1 through circle_4 hold four consecutive values, 0x7f0e0153 to 0x7f0e0156. An offset
   * from circle_1 reaches them in order only while these exact values hold.
   */
  public static final int circle_1 = 0x7f0e0153;
  public static final int circle_2 = 0x7f0e0154;
  public static final int circle_3 = 0x7f0e0155;
  public static final int circle_4 = 0x7f0e0156;
  public static final int clip_horizontal = 0x7f0e0025;
  public static final int clip_vertical = 0x7f0e0026;
  public static final int code = 0x7f0e019e;
  public static final int collapseActionView = 0x7f0e0035;
  /**
   * color_bar sits at 0x7f0e0128, just below the colour entries. Each colour has an outer _wrap id
   * and an inner id, and in every pair the wrap value is one below the inner one; for example,
   * color_purple_wrap is 0x0129 and color_purple is 0x012a. The four pairs fill 0x0129 through
   * 0x0130 without gaps.
   */
  public static final int color_bar = 0x7f0e0128;
  public static final int color_green = 0x7f0e012c;
  public static final int color_green_wrap = 0x7f0e012b;
  public static final int color_masic = 0x7f0e0130;
  public static final int color_masic_wrap = 0x7f0e012f;
  public static final int color_purple = 0x7f0e012a;
  public static final int color_purple_wrap = 0x7f0e0129;
  public static final int color_red = 0x7f0e012e;
  public static final int color_red_wrap = 0x7f0e012d;
  public static final int confirm_friend = 0x7f0e0144;
  public static final int contacts = 0x7f0e010f;
  public static final int container = 0x7f0e0089;
  public static final int container_fragment_content = 0x7f0e00b7;
  public static final int container_fragment_list = 0x7f0e00b6;
  public static final int content = 0x7f0e009f;
  public static final int contentPanel = 0x7f0e0054;
  public static final int contentView = 0x7f0e0187;
  public static final int content_notice = 0x7f0e0102;
  public static final int contenttv = 0x7f0e01a6;
  public static final int country_code = 0x7f0e00d6;
  public static final int create_group_chat = 0x7f0e00a0;
  public static final int custom = 0x7f0e0058;
  public static final int customPanel = 0x7f0e0057;
  /**
   * decode, decode_failed and decode_succeeded take the consecutive low indices 0x0004, 0x0005 and
   * 0x0006, next to other low entries such as quit at 0x000b and restart_preview at 0x000c. As
   * plain ints they fit wherever an int value is accepted, not only in view lookups.
   */
  public static final int decode = 0x7f0e0004;
  public static final int decode_failed = 0x7f0e0005;
  public static final int decode_succeeded = 0x7f0e0006;
  public static final int decor_content_parent = 0x7f0e0061;
  public static final int default_activity_button = 0x7f0e004c;
  public static final int delete_btn = 0x7f0e008f;
  public static final int delete_voice = 0x7f0e0158;
  public static final int desc = 0x7f0e0150;
  public static final int dialog = 0x7f0e003a;
  public static final int disableHome = 0x7f0e0014;
  public static final int donut_progress = 0x7f0e00a6;
  public static final int download = 0x7f0e0092;
  public static final int dropdown = 0x7f0e003b;
  public static final int edit = 0x7f0e019d;
  public static final int edit_back = 0x7f0e0127;
  public static final int edit_content = 0x7f0e0090;
  public static final int edit_content_input = 0x7f0e019a;
  public static final int edit_query = 0x7f0e0065;
  public static final int edit_search = 0x7f0e00b9;
  public static final int edit_text = 0x7f0e019c;
  public static final int edit_text_view = 0x7f0e019b;
  public static final int editer = 0x7f0e00a8;
  public static final int editname = 0x7f0e0121;
  public static final int emotion = 0x7f0e0116;
  public static final int emotion_content = 0x7f0e011c;
  public static final int empty_text = 0x7f0e0100;
  public static final int end = 0x7f0e0027;
  public static final int end_date = 0x7f0e01a2;
  public static final int end_padder = 0x7f0e0199;
  public static final int enterAlways = 0x7f0e001b;
  public static final int enterAlwaysCollapsed = 0x7f0e001c;
  public static final int error_text = 0x7f0e0101;
  public static final int exitUntilCollapsed = 0x7f0e001d;
  public static final int expand_activities_button = 0x7f0e004a;
  public static final int expanded_menu = 0x7f0e005a;
  public static final int fill = 0x7f0e0028;
  public static final int fill_horizontal = 0x7f0e0029;
  public static final int fill_vertical = 0x7f0e002a;
  /**
   * finsh holds 0x7f0e01b0, the highest index in the class, one above profile at 0x7f0e01af. The
   * 433 fields from action0 to wrap_content span indices 0x0000 to 0x01b0, which is exactly 433
   * slots.
   */
  public static final int finsh = 0x7f0e01b0;
  public static final int fixed = 0x7f0e003c;
  public static final int flash = 0x7f0e0079;
  public static final int focus = 0x7f0e0084;
  public static final int folowlayout = 0x7f0e0131;
  public static final int footer_blank = 0x7f0e0108;
  public static final int friend = 0x7f0e0160;
  public static final int friends = 0x7f0e015e;
  public static final int gender_female = 0x7f0e00f2;
  public static final int gender_male = 0x7f0e00f1;
  public static final int go_back = 0x7f0e00da;
  public static final int go_next = 0x7f0e00ba;
  public static final int grid_view = 0x7f0e0074;
  public static final int group = 0x7f0e0161;
  public static final int group_info = 0x7f0e0165;
  public static final int group_name = 0x7f0e0164;
  public static final int header_blank = 0x7f0e0103;
  public static final int header_name = 0x7f0e014d;
  public static final int hideemotion = 0x7f0e0123;
  public static final int home = 0x7f0e0007;
  public static final int homeAsUp = 0x7f0e0015;
  public static final int icon = 0x7f0e004e;
  public static final int ifRoom = 0x7f0e0036;
  /**
   * image, imageView and imageview are three different constants: 0x7f0e004b, 0x7f0e00a4 and
   * 0x7f0e017a. Java names are case-sensitive, so imageView and imageview refer to different
   * views, and swapping one for the other looks up a different id.
   */
  public static final int image = 0x7f0e004b;
  public static final int imageView = 0x7f0e00a4;
  public static final int image_preview = 0x7f0e0078;
  public static final int imageview = 0x7f0e017a;
  public static final int img = 0x7f0e00ce;
  public static final int img_icon = 0x7f0e0181;
  public static final int img_lightnting = 0x7f0e00ac;
  public static final int img_photo = 0x7f0e00ab;
  public static final int img_qr = 0x7f0e00d4;
  public static final int img_qr_code = 0x7f0e00d0;
  public static final int img_top = 0x7f0e00f4;
  public static final int indicator = 0x7f0e00c9;
  public static final int info = 0x7f0e0142;
  public static final int input = 0x7f0e0124;
  public static final int input_text = 0x7f0e00f3;
  public static final int intro = 0x7f0e00a7;
  public static final int intro_desc = 0x7f0e00cd;
  public static final int intro_title = 0x7f0e00cc;
  public static final int is_select_image = 0x7f0e014c;
  public static final int item_album_image = 0x7f0e014b;
  public static final int item_ckview_recommend = 0x7f0e0180;
  public static final int item_line = 0x7f0e017c;
  public static final int item_touch_helper_previous_elevation = 0x7f0e0008;
  public static final int item_tvview_pinyin = 0x7f0e017d;
  public static final int item_tvview_user_desc = 0x7f0e017f;
  public static final int item_tvview_user_name = 0x7f0e017e;
  public static final int jumpover = 0x7f0e00cf;
  public static final int keyboard_start_edit = 0x7f0e0088;
  public static final int largeview = 0x7f0e00e4;
  public static final int layout_action = 0x7f0e00d9;
  public static final int layout_maintab_send = 0x7f0e00cb;
  public static final int layout_normal = 0x7f0e015f;
  public static final int layout_photo = 0x7f0e00a9;
  public static final int layout_record = 0x7f0e00df;
  public static final int layout_search = 0x7f0e010d;
  public static final int layout_settings = 0x7f0e0138;
  public static final int layout_tips = 0x7f0e00e5;
  public static final int layout_unread = 0x7f0e0162;
  public static final int layout_videostatus = 0x7f0e00ea;
  public static final int left = 0x7f0e002b;
  public static final int left_count = 0x7f0e00a5;
  public static final int left_line = 0x7f0e016e;
  public static final int left_line_2 = 0x7f0e0174;
  public static final int line = 0x7f0e00b2;
  public static final int line1 = 0x7f0e0195;
  public static final int line3 = 0x7f0e0198;
  public static final int line_margin = 0x7f0e016c;
  public static final int list = 0x7f0e0087;
  public static final int listMode = 0x7f0e0011;
  public static final int list_content = 0x7f0e0112;
  public static final int list_item = 0x7f0e004d;
  public static final int list_view = 0x7f0e0073;
  public static final int loading = 0x7f0e0109;
  /**
   * ltr and rtl are the adjacent ids 0x7f0e0030 and 0x7f0e0031. Like left, right, start and end,
   * they are ordinary id ints in this class and carry no layout-direction meaning of their own.
   */
  public static final int ltr = 0x7f0e0030;
  public static final int maskView = 0x7f0e0126;
  public static final int material_background = 0x7f0e0186;
  public static final int media_actions = 0x7f0e0193;
  public static final int media_bg = 0x7f0e0177;
  public static final int menu = 0x7f0e010b;
  public static final int message = 0x7f0e018a;
  public static final int message_content = 0x7f0e0172;
  public static final int message_content_root = 0x7f0e0188;
  public static final int message_content_view = 0x7f0e0189;
  public static final int message_sep = 0x7f0e014e;
  public static final int message_time = 0x7f0e016b;
  public static final int middle = 0x7f0e0033;
  public static final int mini = 0x7f0e002f;
  public static final int mobile_text = 0x7f0e00d7;
  public static final int more_msg_tips = 0x7f0e0118;
  public static final int msg_line_1 = 0x7f0e0105;
  public static final int msg_line_2 = 0x7f0e0106;
  public static final int multiply = 0x7f0e0041;
  public static final int myemotion = 0x7f0e011f;
  public static final int name = 0x7f0e014f;
  public static final int name_content = 0x7f0e00ef;
  public static final int name_text = 0x7f0e00f0;
  public static final int names = 0x7f0e00db;
  public static final int network_status = 0x7f0e017b;
  public static final int never = 0x7f0e0037;
  public static final int new_count_tips = 0x7f0e0117;
  /**
   * pre_page, next_page, stop_page, refresh_page and share_page form the consecutive run 0x00fb to
   * 0x00ff, directly after web_menu at 0x00fa and webview_fragment_view at 0x00f9. The run is
   * listed in a different order here because the listing goes by name.
   */
  public static final int next_page = 0x7f0e00fc;
  public static final int none = 0x7f0e0016;
  public static final int normal = 0x7f0e0012;
  public static final int notice_icon = 0x7f0e0104;
  public static final int notice_text = 0x7f0e0179;
  public static final int pact = 0x7f0e00d8;
  public static final int page_indicator = 0x7f0e00b4;
  public static final int paintView = 0x7f0e0125;
  public static final int parallax = 0x7f0e001f;
  public static final int parentPanel = 0x7f0e0050;
  public static final int phonenumber = 0x7f0e013a;
  public static final int picker = 0x7f0e00dd;
  public static final int pin = 0x7f0e0020;
  public static final int pinyin = 0x7f0e0132;
  public static final int playButton = 0x7f0e0168;
  public static final int play_time = 0x7f0e0169;
  public static final int pre_page = 0x7f0e00fb;
  public static final int present_action_bar = 0x7f0e01a0;
  public static final int profile = 0x7f0e01af;
  public static final int progress = 0x7f0e00f8;
  public static final int progress_circular = 0x7f0e0009;
  public static final int progress_horizontal = 0x7f0e000a;
  public static final int progress_icon = 0x7f0e010a;
  public static final int progressbar = 0x7f0e0140;
  public static final int ptr = 0x7f0e0086;
  public static final int qq = 0x7f0e0111;
  public static final int qrcode = 0x7f0e010e;
  public static final int quit = 0x7f0e000b;
  public static final int radial = 0x7f0e0039;
  public static final int radio = 0x7f0e005d;
  /**
   * record_time (0x7f0e0083) and recorder_time (0x7f0e0159) differ by only a few letters but are
   * separate ids. Passing one where the other is meant targets a different view. recorder_view at
   * 0x0075 and recorder_surface_parent at 0x0077 are likewise distinct numbers.
   */
  public static final int record_time = 0x7f0e0083;
  public static final int recorder_progress = 0x7f0e007c;
  public static final int recorder_surface_parent = 0x7f0e0077;
  public static final int recorder_time = 0x7f0e0159;
  public static final int recorder_view = 0x7f0e0075;
  public static final int refresh_page = 0x7f0e00fe;
  public static final int relation_header = 0x7f0e0113;
  public static final int replay = 0x7f0e00a2;
  public static final int reset_guild = 0x7f0e0119;
  public static final int restart_preview = 0x7f0e000c;
  public static final int return_scan_result = 0x7f0e000d;
  public static final int right = 0x7f0e002c;
  public static final int ripples_effect_activity_root = 0x7f0e00ae;
  public static final int root = 0x7f0e00b8;
  public static final int round = 0x7f0e0151;
  /**
   * round1 through round5 run consecutively from 0x7f0e01a8 to 0x7f0e01ac. The bare round entry
   * stands apart at 0x7f0e0151, so it is not the start of that sequence.
   */
  public static final int round1 = 0x7f0e01a8;
  public static final int round2 = 0x7f0e01a9;
  public static final int round3 = 0x7f0e01aa;
  public static final int round4 = 0x7f0e01ab;
  public static final int round5 = 0x7f0e01ac;
  public static final int rtl = 0x7f0e0031;
  public static final int save = 0x7f0e0171;
  public static final int save_state = 0x7f0e0176;
  public static final int save_tips = 0x7f0e0097;
  public static final int screen = 0x7f0e0042;
  public static final int scroll = 0x7f0e001e;
  public static final int scrollView = 0x7f0e0055;
  public static final int scrollable = 0x7f0e003d;
  /**
   * search, at 0x7f0e01ad, is separate from the search_ run. That run holds search_bar at 0x0066
   * through search_voice_btn at 0x0070, with submit_area at 0x006e inside it and edit_query just
   * below at 0x0065.
   */
  public static final int search = 0x7f0e01ad;
  public static final int search_badge = 0x7f0e0067;
  public static final int search_bar = 0x7f0e0066;
  public static final int search_button = 0x7f0e0068;
  public static final int search_close_btn = 0x7f0e006d;
  public static final int search_edit_frame = 0x7f0e0069;
  public static final int search_go_btn = 0x7f0e006f;
  public static final int search_mag_icon = 0x7f0e006a;
  public static final int search_plate = 0x7f0e006b;
  public static final int search_src_text = 0x7f0e006c;
  public static final int search_voice_btn = 0x7f0e0070;
  public static final int select_dialog_listview = 0x7f0e0071;
  public static final int send = 0x7f0e009a;
  public static final int send_fail_view = 0x7f0e0173;
  public static final int send_state = 0x7f0e016a;
  public static final int send_to = 0x7f0e0099;
  public static final int sent = 0x7f0e01ae;
  public static final int setting_help = 0x7f0e0135;
  public static final int setting_pic_view_count = 0x7f0e0133;
  public static final int setting_wrap = 0x7f0e0136;
  public static final int share_page = 0x7f0e00ff;
  public static final int shortcut = 0x7f0e005c;
  public static final int showCustom = 0x7f0e0017;
  public static final int showHome = 0x7f0e0018;
  public static final int showTitle = 0x7f0e0019;
  public static final int sliding_pane_layout_container = 0x7f0e00b5;
  public static final int smallview = 0x7f0e00e8;
  public static final int snackbar_action = 0x7f0e018f;
  public static final int snackbar_text = 0x7f0e018e;
  public static final int spam = 0x7f0e0146;
  public static final int split_action_bar = 0x7f0e000e;
  public static final int src_atop = 0x7f0e0043;
  public static final int src_in = 0x7f0e0044;
  public static final int src_over = 0x7f0e0045;
  public static final int start = 0x7f0e002d;
  public static final int start_date = 0x7f0e01a1;
  public static final int state_text = 0x7f0e0178;
  public static final int statues_image = 0x7f0e015c;
  public static final int status = 0x7f0e0166;
  public static final int status_bar_latest_event_content = 0x7f0e0192;
  public static final int status_bg = 0x7f0e00bd;
  public static final int sticker_container = 0x7f0e008d;
  public static final int sticker_text = 0x7f0e0082;
  public static final int stickers_container = 0x7f0e008c;
  public static final int stop_page = 0x7f0e00fd;
  public static final int stub_view = 0x7f0e0175;
  public static final int sub_title = 0x7f0e0185;
  public static final int submit_area = 0x7f0e006e;
  public static final int swip_tips = 0x7f0e009b;
  public static final int swip_tips_icon1 = 0x7f0e009c;
  public static final int swip_tips_icon2 = 0x7f0e009d;
  public static final int swipe = 0x7f0e016f;
  /**
   * tab1 to tab3 each pair with a _imge id one above them: 0x00be and 0x00bf, 0x00c2 and 0x00c3,
   * 0x00c6 and 0x00c7. The gaps between hold the unread badge ids 0x00c0 to 0x00c1 and 0x00c4 to
   * 0x00c5, and tab_search follows at 0x00c8.
   */
  public static final int tab1 = 0x7f0e00be;
  public static final int tab1_imge = 0x7f0e00bf;
  public static final int tab2 = 0x7f0e00c2;
  public static final int tab2_imge = 0x7f0e00c3;
  public static final int tab3 = 0x7f0e00c6;
  public static final int tab3_imge = 0x7f0e00c7;
  public static final int tabMode = 0x7f0e0013;
  public static final int tab_search = 0x7f0e00c8;
  public static final int takephoto = 0x7f0e00ad;
  public static final int text = 0x7f0e010c;
  public static final int text2 = 0x7f0e0197;
  public static final int textSpacerNoButtons = 0x7f0e0056;
  public static final int text_desc = 0x7f0e0183;
  public static final int text_location = 0x7f0e01a4;
  public static final int text_time = 0x7f0e01a5;
  public static final int text_title = 0x7f0e0182;
  public static final int text_unread = 0x7f0e0163;
  public static final int text_videostatus_desc = 0x7f0e00ec;
  public static final int time = 0x7f0e015d;
  public static final int tips_bottom = 0x7f0e0080;
  public static final int tips_record = 0x7f0e0081;
  public static final int title = 0x7f0e004f;
  public static final int title_template = 0x7f0e0052;
  public static final int toolbar = 0x7f0e00bc;
  public static final int toolbar_wrapper = 0x7f0e009e;
  public static final int top = 0x7f0e002e;
  public static final int topPanel = 0x7f0e0051;
  public static final int top_action_bar = 0x7f0e0091;
  public static final int triangle = 0x7f0e003f;
  public static final int tv = 0x7f0e01a3;
  public static final int tv_code = 0x7f0e00e0;
  /**
   * tv_name (0x7f0e00d1) and tvname (0x7f0e00f6) are different constants, as are tv_time and time,
   * and name and names. Each pair looks up different views despite the similar spelling.
   */
  public static final int tv_name = 0x7f0e00d1;
  public static final int tv_name_id = 0x7f0e0137;
  public static final int tv_qr = 0x7f0e00d5;
  public static final int tv_record_status = 0x7f0e00e1;
  public static final int tv_time = 0x7f0e00dc;
  public static final int tv_title = 0x7f0e00de;
  public static final int tv_watch_count = 0x7f0e0134;
  public static final int tvname = 0x7f0e00f6;
  public static final int tvphone = 0x7f0e00f7;
  public static final int txt_smallView_tips = 0x7f0e00e9;
  public static final int txt_tips_desc = 0x7f0e00e7;
  public static final int txt_tips_title = 0x7f0e00e6;
  public static final int underline = 0x7f0e0040;
  public static final int unread_count = 0x7f0e00c5;
  public static final int unread_count_add_friends = 0x7f0e00c1;
  public static final int unread_count_add_friends_bg = 0x7f0e00c0;
  public static final int unread_count_bg = 0x7f0e00c4;
  public static final int up = 0x7f0e000f;
  public static final int useLogo = 0x7f0e001a;
  public static final int user_name = 0x7f0e015a;
  public static final int user_wrap = 0x7f0e016d;
  public static final int userlist = 0x7f0e0114;
  public static final int videoView = 0x7f0e00a1;
  public static final int view_above = 0x7f0e0120;
  public static final int view_below = 0x7f0e011d;
  public static final int view_bg = 0x7f0e011e;
  public static final int view_liveing_round = 0x7f0e00eb;
  public static final int view_offset_helper = 0x7f0e0010;
  public static final int view_pager_1 = 0x7f0e008e;
  public static final int view_ripple = 0x7f0e00e2;
  public static final int view_switch = 0x7f0e0184;
  public static final int viewpager = 0x7f0e00b0;
  public static final int wave_mask = 0x7f0e0115;
  public static final int web = 0x7f0e0141;
  public static final int web_menu = 0x7f0e00fa;
  public static final int webview_fragment_view = 0x7f0e00f9;
  public static final int wechat = 0x7f0e0110;
  public static final int withText = 0x7f0e0038;
  /**
   * wrap_content here is only the id value 0x7f0e003e. It is unrelated to the platform
   * LayoutParams size constant of the same name, which is a negative int. The two must not be
   * mixed when setting a view's width or height.
   */
  public static final int wrap_content = 0x7f0e003e;
}
