/*
 * Holds one named int constant per string resource, so code can refer to a piece of text by a
 * checked Java name rather than by a raw number. The class has no methods and no mutable state;
 * callers read a field and pass the int to an Android resource lookup, which turns it into the
 * text for the current configuration. Every value shares the top bytes 0x7f07 and differs only in
 * its low 16 bits, which run from 0x0000 to 0x0218. Fields are listed in name order, but the
 * values are not in that order, so a value cannot be inferred from a field's position.
 */
package com.pelrotia.bibi;

/**
 * Each field is a public static final int set to a literal, which makes it a compile-time constant
 * that Java copies into the bytecode of every class that reads it. Changing a value here therefore
 * has no effect on already compiled callers until they are rebuilt, and a stale copy would
 * silently point at different text. The class declares no constructor, so Java gives it a default
 * public one, but an instance carries no data; all use is through the static fields.
 */
public final class R$string {
	/**
	 * The COUNTRY_CODE_ fields form one unbroken run of values that rise by one in the same order
	 * as their two-letter suffixes. This first entry has low bits 0x002c, which is 44, so exactly
	 * 44 lower values, 0x0000 to 0x002b, are held by fields further down the file.
	 */
	public static final int COUNTRY_CODE_AC = 0x7f07002c;
	public static final int COUNTRY_CODE_AD = 0x7f07002d;
	public static final int COUNTRY_CODE_AE = 0x7f07002e;
	public static final int COUNTRY_CODE_AF = 0x7f07002f;
	public static final int COUNTRY_CODE_AG = 0x7f070030;
	public static final int COUNTRY_CODE_AI = 0x7f070031;
	public static final int COUNTRY_CODE_AL = 0x7f070032;
	public static final int COUNTRY_CODE_AM = 0x7f070033;
	public static final int COUNTRY_CODE_AO = 0x7f070034;
	public static final int COUNTRY_CODE_AQ = 0x7f070035;
	public static final int COUNTRY_CODE_AR = 0x7f070036;
	public static final int COUNTRY_CODE_AS = 0x7f070037;
	public static final int COUNTRY_CODE_AT = 0x7f070038;
	public static final int COUNTRY_CODE_AU = 0x7f070039;
	public static final int COUNTRY_CODE_AW = 0x7f07003a;
	public static final int COUNTRY_CODE_AX = 0x7f07003b;
	public static final int COUNTRY_CODE_AZ = 0x7f07003c;
	/**
	 * The run keeps its step of one across letter boundaries: COUNTRY_CODE_AZ just above is 0x3c
	 * and this field is 0x3d, even though several two-letter suffixes between them have no field.
	 */
	public static final int COUNTRY_CODE_BA = 0x7f07003d;
	public static final int COUNTRY_CODE_BB = 0x7f07003e;
	public static final int COUNTRY_CODE_BD = 0x7f07003f;
	public static final int COUNTRY_CODE_BE = 0x7f070040;
	public static final int COUNTRY_CODE_BF = 0x7f070041;
	public static final int COUNTRY_CODE_BG = 0x7f070042;
	public static final int COUNTRY_CODE_BH = 0x7f070043;
	public static final int COUNTRY_CODE_BI = 0x7f070044;
	public static final int COUNTRY_CODE_BJ = 0x7f070045;
	public static final int COUNTRY_CODE_BL = 0x7f070046;
	public static final int COUNTRY_CODE_BM = 0x7f070047;
	public static final int COUNTRY_CODE_BN = 0x7f070048;
	public static final int COUNTRY_CODE_BO = 0x7f070049;
	public static final int COUNTRY_CODE_BQ = 0x7f07004a;
	public static final int COUNTRY_CODE_BR = 0x7f07004b;
	public static final int COUNTRY_CODE_BS = 0x7f07004c;
	public static final int COUNTRY_CODE_BT = 0x7f07004d;
	public static final int COUNTRY_CODE_BW = 0x7f07004e;
	public static final int COUNTRY_CODE_BY = 0x7f07004f;
	public static final int COUNTRY_CODE_BZ = 0x7f070050;
	/**
	 * Worked position check: 0x51 minus the run's start 0x2c is 0x25, which is 37, so this field
	 * is the 38th COUNTRY_CODE_ entry counted from COUNTRY_CODE_AC.
	 */
	public static final int COUNTRY_CODE_CA = 0x7f070051;
	public static final int COUNTRY_CODE_CC = 0x7f070052;
	public static final int COUNTRY_CODE_CD = 0x7f070053;
	public static final int COUNTRY_CODE_CF = 0x7f070054;
	public static final int COUNTRY_CODE_CG = 0x7f070055;
	public static final int COUNTRY_CODE_CH = 0x7f070056;
	public static final int COUNTRY_CODE_CI = 0x7f070057;
	public static final int COUNTRY_CODE_CK = 0x7f070058;
	public static final int COUNTRY_CODE_CL = 0x7f070059;
	public static final int COUNTRY_CODE_CM = 0x7f07005a;
	public static final int COUNTRY_CODE_CN = 0x7f07005b;
	public static final int COUNTRY_CODE_CO = 0x7f07005c;
	public static final int COUNTRY_CODE_CR = 0x7f07005d;
	public static final int COUNTRY_CODE_CU = 0x7f07005e;
	public static final int COUNTRY_CODE_CV = 0x7f07005f;
	public static final int COUNTRY_CODE_CW = 0x7f070060;
	public static final int COUNTRY_CODE_CX = 0x7f070061;
	public static final int COUNTRY_CODE_CY = 0x7f070062;
	public static final int COUNTRY_CODE_CZ = 0x7f070063;
	public static final int COUNTRY_CODE_DE = 0x7f070064;
	public static final int COUNTRY_CODE_DG = 0x7f070065;
	public static final int COUNTRY_CODE_DJ = 0x7f070066;
	public static final int COUNTRY_CODE_DK = 0x7f070067;
	public static final int COUNTRY_CODE_DM = 0x7f070068;
	public static final int COUNTRY_CODE_DO = 0x7f070069;
	public static final int COUNTRY_CODE_DZ = 0x7f07006a;
	public static final int COUNTRY_CODE_EA = 0x7f07006b;
	public static final int COUNTRY_CODE_EC = 0x7f07006c;
	public static final int COUNTRY_CODE_EE = 0x7f07006d;
	public static final int COUNTRY_CODE_EG = 0x7f07006e;
	public static final int COUNTRY_CODE_EH = 0x7f07006f;
	public static final int COUNTRY_CODE_ER = 0x7f070070;
	public static final int COUNTRY_CODE_ES = 0x7f070071;
	public static final int COUNTRY_CODE_ET = 0x7f070072;
	public static final int COUNTRY_CODE_FI = 0x7f070073;
	public static final int COUNTRY_CODE_FJ = 0x7f070074;
	public static final int COUNTRY_CODE_FK = 0x7f070075;
	public static final int COUNTRY_CODE_FM = 0x7f070076;
	public static final int COUNTRY_CODE_FO = 0x7f070077;
	public static final int COUNTRY_CODE_FR = 0x7f070078;
	public static final int COUNTRY_CODE_GA = 0x7f070079;
	/**
	 * A field added to or removed from the middle of this run would shift the values of every
	 * later entry only if the numbers were reassigned. Since callers hold copied constants, any
	 * such renumbering must be paired with a rebuild of all readers.
	 */
	public static final int COUNTRY_CODE_GB = 0x7f07007a;
	public static final int COUNTRY_CODE_GD = 0x7f07007b;
	public static final int COUNTRY_CODE_GE = 0x7f07007c;
	public static final int COUNTRY_CODE_GF = 0x7f07007d;
	public static final int COUNTRY_CODE_GG = 0x7f07007e;
	public static final int COUNTRY_CODE_GH = 0x7f07007f;
	public static final int COUNTRY_CODE_GI = 0x7f070080;
	public static final int COUNTRY_CODE_GL = 0x7f070081;
	public static final int COUNTRY_CODE_GM = 0x7f070082;
	public static final int COUNTRY_CODE_GN = 0x7f070083;
	public static final int COUNTRY_CODE_GP = 0x7f070084;
	public static final int COUNTRY_CODE_GQ = 0x7f070085;
	public static final int COUNTRY_CODE_GR = 0x7f070086;
	public static final int COUNTRY_CODE_GS = 0x7f070087;
	public static final int COUNTRY_CODE_GT = 0x7f070088;
	public static final int COUNTRY_CODE_GU = 0x7f070089;
	public static final int COUNTRY_CODE_GW = 0x7f07008a;
	public static final int COUNTRY_CODE_GY = 0x7f07008b;
	public static final int COUNTRY_CODE_HK = 0x7f07008c;
	public static final int COUNTRY_CODE_HN = 0x7f07008d;
	public static final int COUNTRY_CODE_HR = 0x7f07008e;
	public static final int COUNTRY_CODE_HT = 0x7f07008f;
	public static final int COUNTRY_CODE_HU = 0x7f070090;
	public static final int COUNTRY_CODE_IC = 0x7f070091;
	public static final int COUNTRY_CODE_ID = 0x7f070092;
	public static final int COUNTRY_CODE_IE = 0x7f070093;
	public static final int COUNTRY_CODE_IL = 0x7f070094;
	public static final int COUNTRY_CODE_IM = 0x7f070095;
	public static final int COUNTRY_CODE_IN = 0x7f070096;
	public static final int COUNTRY_CODE_IO = 0x7f070097;
	public static final int COUNTRY_CODE_IQ = 0x7f070098;
	public static final int COUNTRY_CODE_IR = 0x7f070099;
	public static final int COUNTRY_CODE_IS = 0x7f07009a;
	public static final int COUNTRY_CODE_IT = 0x7f07009b;
	public static final int COUNTRY_CODE_JE = 0x7f07009c;
	public static final int COUNTRY_CODE_JM = 0x7f07009d;
	public static final int COUNTRY_CODE_JO = 0x7f07009e;
	public static final int COUNTRY_CODE_JP = 0x7f07009f;
	public static final int COUNTRY_CODE_KE = 0x7f0700a0;
	public static final int COUNTRY_CODE_KG = 0x7f0700a1;
	public static final int COUNTRY_CODE_KH = 0x7f0700a2;
	public static final int COUNTRY_CODE_KI = 0x7f0700a3;
	public static final int COUNTRY_CODE_KM = 0x7f0700a4;
	public static final int COUNTRY_CODE_KN = 0x7f0700a5;
	public static final int COUNTRY_CODE_KP = 0x7f0700a6;
	public static final int COUNTRY_CODE_KR = 0x7f0700a7;
	public static final int COUNTRY_CODE_KW = 0x7f0700a8;
	public static final int COUNTRY_CODE_KY = 0x7f0700a9;
	public static final int COUNTRY_CODE_KZ = 0x7f0700aa;
	public static final int COUNTRY_CODE_LA = 0x7f0700ab;
	public static final int COUNTRY_CODE_LB = 0x7f0700ac;
	public static final int COUNTRY_CODE_LC = 0x7f0700ad;
	public static final int COUNTRY_CODE_LI = 0x7f0700ae;
	public static final int COUNTRY_CODE_LK = 0x7f0700af;
	public static final int COUNTRY_CODE_LR = 0x7f0700b0;
	public static final int COUNTRY_CODE_LS = 0x7f0700b1;
	public static final int COUNTRY_CODE_LT = 0x7f0700b2;
	public static final int COUNTRY_CODE_LU = 0x7f0700b3;
	public static final int COUNTRY_CODE_LV = 0x7f0700b4;
	public static final int COUNTRY_CODE_LY = 0x7f0700b5;
	public static final int COUNTRY_CODE_MA = 0x7f0700b6;
	public static final int COUNTRY_CODE_MC = 0x7f0700b7;
	public static final int COUNTRY_CODE_MD = 0x7f0700b8;
	/**
	 * The suffix ME is an ordinary field name in this run, with value 0x7f0700b9, one above
	 * COUNTRY_CODE_MD at 0xb8.
	 */
	public static final int COUNTRY_CODE_ME = 0x7f0700b9;
	public static final int COUNTRY_CODE_MF = 0x7f0700ba;
	public static final int COUNTRY_CODE_MG = 0x7f0700bb;
	public static final int COUNTRY_CODE_MH = 0x7f0700bc;
	public static final int COUNTRY_CODE_MK = 0x7f0700bd;
	public static final int COUNTRY_CODE_ML = 0x7f0700be;
	public static final int COUNTRY_CODE_MM = 0x7f0700bf;
	public static final int COUNTRY_CODE_MN = 0x7f0700c0;
	public static final int COUNTRY_CODE_MO = 0x7f0700c1;
	public static final int COUNTRY_CODE_MP = 0x7f0700c2;
	public static final int COUNTRY_CODE_MQ = 0x7f0700c3;
	public static final int COUNTRY_CODE_MR = 0x7f0700c4;
	public static final int COUNTRY_CODE_MS = 0x7f0700c5;
	public static final int COUNTRY_CODE_MT = 0x7f0700c6;
	public static final int COUNTRY_CODE_MU = 0x7f0700c7;
	public static final int COUNTRY_CODE_MV = 0x7f0700c8;
	public static final int COUNTRY_CODE_MW = 0x7f0700c9;
	public static final int COUNTRY_CODE_MX = 0x7f0700ca;
	public static final int COUNTRY_CODE_MY = 0x7f0700cb;
	public static final int COUNTRY_CODE_MZ = 0x7f0700cc;
	public static final int COUNTRY_CODE_NA = 0x7f0700cd;
	public static final int COUNTRY_CODE_NC = 0x7f0700ce;
	public static final int COUNTRY_CODE_NE = 0x7f0700cf;
	public static final int COUNTRY_CODE_NF = 0x7f0700d0;
	public static final int COUNTRY_CODE_NG = 0x7f0700d1;
	public static final int COUNTRY_CODE_NI = 0x7f0700d2;
	public static final int COUNTRY_CODE_NL = 0x7f0700d3;
	public static final int COUNTRY_CODE_NO = 0x7f0700d4;
	public static final int COUNTRY_CODE_NP = 0x7f0700d5;
	public static final int COUNTRY_CODE_NR = 0x7f0700d6;
	public static final int COUNTRY_CODE_NU = 0x7f0700d7;
	public static final int COUNTRY_CODE_NZ = 0x7f0700d8;
	public static final int COUNTRY_CODE_OM = 0x7f0700d9;
	public static final int COUNTRY_CODE_PA = 0x7f0700da;
	public static final int COUNTRY_CODE_PE = 0x7f0700db;
	public static final int COUNTRY_CODE_PF = 0x7f0700dc;
	public static final int COUNTRY_CODE_PG = 0x7f0700dd;
	public static final int COUNTRY_CODE_PH = 0x7f0700de;
	public static final int COUNTRY_CODE_PK = 0x7f0700df;
	public static final int COUNTRY_CODE_PL = 0x7f0700e0;
	public static final int COUNTRY_CODE_PM = 0x7f0700e1;
	public static final int COUNTRY_CODE_PN = 0x7f0700e2;
	public static final int COUNTRY_CODE_PR = 0x7f0700e3;
	public static final int COUNTRY_CODE_PS = 0x7f0700e4;
	public static final int COUNTRY_CODE_PT = 0x7f0700e5;
	public static final int COUNTRY_CODE_PW = 0x7f0700e6;
	public static final int COUNTRY_CODE_PY = 0x7f0700e7;
	public static final int COUNTRY_CODE_QA = 0x7f0700e8;
	public static final int COUNTRY_CODE_RE = 0x7f0700e9;
	public static final int COUNTRY_CODE_RO = 0x7f0700ea;
	public static final int COUNTRY_CODE_RS = 0x7f0700eb;
	/**
	 * Values here still follow the one-per-field step: COUNTRY_CODE_RS is 0xeb, this one is 0xec,
	 * and COUNTRY_CODE_RW below is 0xed.
	 */
	public static final int COUNTRY_CODE_RU = 0x7f0700ec;
	public static final int COUNTRY_CODE_RW = 0x7f0700ed;
	public static final int COUNTRY_CODE_SA = 0x7f0700ee;
	public static final int COUNTRY_CODE_SB = 0x7f0700ef;
	public static final int COUNTRY_CODE_SC = 0x7f0700f0;
	public static final int COUNTRY_CODE_SD = 0x7f0700f1;
	public static final int COUNTRY_CODE_SE = 0x7f0700f2;
	public static final int COUNTRY_CODE_SG = 0x7f0700f3;
	public static final int COUNTRY_CODE_SH = 0x7f0700f4;
	public static final int COUNTRY_CODE_SI = 0x7f0700f5;
	public static final int COUNTRY_CODE_SJ = 0x7f0700f6;
	public static final int COUNTRY_CODE_SK = 0x7f0700f7;
	public static final int COUNTRY_CODE_SL = 0x7f0700f8;
	public static final int COUNTRY_CODE_SM = 0x7f0700f9;
	public static final int COUNTRY_CODE_SN = 0x7f0700fa;
	public static final int COUNTRY_CODE_SO = 0x7f0700fb;
	public static final int COUNTRY_CODE_SR = 0x7f0700fc;
	public static final int COUNTRY_CODE_SS = 0x7f0700fd;
	public static final int COUNTRY_CODE_ST = 0x7f0700fe;
	public static final int COUNTRY_CODE_SV = 0x7f0700ff;
	public static final int COUNTRY_CODE_SX = 0x7f070100;
	public static final int COUNTRY_CODE_SY = 0x7f070101;
	public static final int COUNTRY_CODE_SZ = 0x7f070102;
	public static final int COUNTRY_CODE_TA = 0x7f070103;
	public static final int COUNTRY_CODE_TC = 0x7f070104;
	public static final int COUNTRY_CODE_TD = 0x7f070105;
	public static final int COUNTRY_CODE_TF = 0x7f070106;
	public static final int COUNTRY_CODE_TG = 0x7f070107;
	public static final int COUNTRY_CODE_TH = 0x7f070108;
	public static final int COUNTRY_CODE_TJ = 0x7f070109;
	public static final int COUNTRY_CODE_TK = 0x7f07010a;
	public static final int COUNTRY_CODE_TL = 0x7f07010b;
	public static final int COUNTRY_CODE_TM = 0x7f07010c;
	public static final int COUNTRY_CODE_TN = 0x7f07010d;
	/**
	 * The suffix TO is likewise just a field name; its value 0x10e sits between COUNTRY_CODE_TN at
	 * 0x10d and COUNTRY_CODE_TR at 0x10f.
	 */
	public static final int COUNTRY_CODE_TO = 0x7f07010e;
	public static final int COUNTRY_CODE_TR = 0x7f07010f;
	public static final int COUNTRY_CODE_TT = 0x7f070110;
	public static final int COUNTRY_CODE_TV = 0x7f070111;
	public static final int COUNTRY_CODE_TW = 0x7f070112;
	public static final int COUNTRY_CODE_TZ = 0x7f070113;
	public static final int COUNTRY_CODE_UA = 0x7f070114;
	public static final int COUNTRY_CODE_UG = 0x7f070115;
	public static final int COUNTRY_CODE_UM = 0x7f070116;
	public static final int COUNTRY_CODE_US = 0x7f070117;
	public static final int COUNTRY_CODE_UY = 0x7f070118;
	public static final int COUNTRY_CODE_UZ = 0x7f070119;
	public static final int COUNTRY_CODE_VA = 0x7f07011a;
	public static final int COUNTRY_CODE_VC = 0x7f07011b;
	public static final int COUNTRY_CODE_VE = 0x7f07011c;
	public static final int COUNTRY_CODE_VG = 0x7f07011d;
	public static final int COUNTRY_CODE_VI = 0x7f07011e;
	public static final int COUNTRY_CODE_VN = 0x7f07011f;
	public static final int COUNTRY_CODE_VU = 0x7f070120;
	public static final int COUNTRY_CODE_WF = 0x7f070121;
	public static final int COUNTRY_CODE_WS = 0x7f070122;
	/**
	 * The run stays contiguous up to here: 0x123 is reached after 0x122 for COUNTRY_CODE_WS, with
	 * no value skipped.
	 */
	public static final int COUNTRY_CODE_XK = 0x7f070123;
	public static final int COUNTRY_CODE_YE = 0x7f070124;
	public static final int COUNTRY_CODE_YT = 0x7f070125;
	public static final int COUNTRY_CODE_ZA = 0x7f070126;
	public static final int COUNTRY_CODE_ZM = 0x7f070127;
	/**
	 * Last entry of the run at 0x128. From 0x2c to 0x128 inclusive is 0xfd values, which is 253,
	 * matching the 253 COUNTRY_CODE_ fields above, so no value inside the run is left unused or
	 * used twice.
	 */
	public static final int COUNTRY_CODE_ZW = 0x7f070128;
	/**
	 * This field's value 0x129 continues straight on from the country run. The field is only the
	 * identifier of a string resource; the text it names lives in the resource data, not in this
	 * class. It sorts after the COUNTRY_CODE_ fields and before every lowercase name because
	 * uppercase letters come first in character order.
	 */
	public static final int CyvaBexCloud_AppKey = 0x7f070129;
	/**
	 * This is the lowest value in the class, 0x0000, yet the next field by name jumps to 0x012a.
	 * The low block 0x0000 to 0x002b is spread over a subset of fields scattered through the
	 * alphabetical list, such as this one, app_name and the time_ago_ group.
	 */
	public static final int abc_action_bar_home_description = 0x7f070000;
	/**
	 * Value 0x12a is one above CyvaBexCloud_AppKey, so the high block of values begins right after
	 * the country run and the lowercase fields that lie outside the low block take 0x12a upward in
	 * name order.
	 */
	public static final int abc_action_bar_home_description_format = 0x7f07012a;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f07012b;
	/**
	 * The next five abc_ fields return to the low block with values 0x0001 to 0x0005, showing that
	 * neighbouring names can sit far apart in value.
	 */
	public static final int abc_action_bar_up_description = 0x7f070001;
	public static final int abc_action_menu_overflow_description = 0x7f070002;
	public static final int abc_action_mode_done = 0x7f070003;
	public static final int abc_activity_chooser_view_see_all = 0x7f070004;
	public static final int abc_activitychooserview_choose_application = 0x7f070005;
	/**
	 * abc_search_hint breaks the low abc_ sequence with 0x12c, the next free high value after
	 * abc_action_bar_home_subtitle_description_format at 0x12b.
	 */
	public static final int abc_search_hint = 0x7f07012c;
	/**
	 * The five abc_searchview_description_ fields take consecutive low values 0x0006 to 0x000a,
	 * then the two abc_shareactionprovider_ fields continue with 0x000b and 0x000c.
	 */
	public static final int abc_searchview_description_clear = 0x7f070006;
	public static final int abc_searchview_description_query = 0x7f070007;
	public static final int abc_searchview_description_search = 0x7f070008;
	public static final int abc_searchview_description_submit = 0x7f070009;
	public static final int abc_searchview_description_voice = 0x7f07000a;
	public static final int abc_shareactionprovider_share_with = 0x7f07000b;
	public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
	/**
	 * abc_toolbar_collapse_description takes 0x12d, and account_help on the next line continues at
	 * 0x12e, so the high block keeps strict name order among the fields it holds.
	 */
	public static final int abc_toolbar_collapse_description = 0x7f07012d;
	public static final int account_help = 0x7f07012e;
	public static final int account_pact = 0x7f07012f;
	public static final int action_settings = 0x7f070130;
	public static final int activity_cell_addfriend = 0x7f070131;
	public static final int activity_cell_del_friend = 0x7f070132;
	public static final int activity_cell_phonefriend = 0x7f070133;
	public static final int activity_cell_remarkname = 0x7f070134;
	public static final int activity_cell_report = 0x7f070135;
	public static final int activity_cell_shield = 0x7f070136;
	public static final int activity_dialog_remarkname = 0x7f070137;
	public static final int activity_dialog_report = 0x7f070138;
	public static final int activity_editemotion_cell_title = 0x7f070139;
	public static final int activity_editemotion_title = 0x7f07013a;
	public static final int activity_editname_empty = 0x7f07013b;
	public static final int activity_item_contacts = 0x7f07013c;
	/**
	 * activity_item_qq and activity_item_wechat are separate constants with their own values,
	 * 0x13d and 0x13f, with activity_item_qrcode at 0x13e between them.
	 */
	public static final int activity_item_qq = 0x7f07013d;
	public static final int activity_item_qrcode = 0x7f07013e;
	public static final int activity_item_wechat = 0x7f07013f;
	/**
	 * The name spells selectfirend as written; callers must use that exact spelling, and
	 * activity_selectfirend_title_count on the next line is a different identifier, 0x141.
	 */
	public static final int activity_selectfirend_title = 0x7f070140;
	public static final int activity_selectfirend_title_count = 0x7f070141;
	public static final int activity_title_editname = 0x7f070142;
	public static final int activity_toast_remarkname_null = 0x7f070143;
	public static final int activity_userprofile_inactive = 0x7f070144;
	public static final int activity_userprofile_official = 0x7f070145;
	public static final int activity_userprofile_title = 0x7f070146;
	public static final int add = 0x7f070147;
	public static final int add_friend = 0x7f070148;
	public static final int add_group_chat_memember = 0x7f070149;
	public static final int add_user_friend_info = 0x7f07014a;
	public static final int add_you_friend = 0x7f07014b;
	public static final int add_you_friend_info = 0x7f07014c;
	public static final int addcount = 0x7f07014d;
	public static final int addfirend_uninstall_wechat = 0x7f07014e;
	public static final int agree = 0x7f07014f;
	public static final int album_image = 0x7f070150;
	/**
	 * app_name is in the low block at 0x000d, directly after
	 * abc_shareactionprovider_share_with_application at 0x000c, even though many fields lie
	 * between them by name.
	 */
	public static final int app_name = 0x7f07000d;
	public static final int appbar_scrolling_view_behavior = 0x7f070151;
	public static final int apply_friend_hint = 0x7f070152;
	public static final int apply_friend_introduction_isfollowed = 0x7f070153;
	public static final int apply_friend_introduction_unfriend = 0x7f070154;
	public static final int apply_friend_take_photo_introduction = 0x7f070155;
	/**
	 * bibi_name (0x156) and bibi_name_dev (0x157) are two distinct identifiers; which one is shown
	 * is decided by the code that reads them, not here.
	 */
	public static final int bibi_name = 0x7f070156;
	public static final int bibi_name_dev = 0x7f070157;
	public static final int block_user = 0x7f070158;
	public static final int btn_tip = 0x7f070159;
	public static final int call_phone = 0x7f07015a;
	public static final int camera_image = 0x7f07015b;
	public static final int cancel = 0x7f07015c;
	public static final int cancel_exit = 0x7f07015d;
	public static final int change_code = 0x7f07015e;
	public static final int chat_msg_unread = 0x7f07015f;
	public static final int check_net_work = 0x7f070160;
	public static final int close = 0x7f070161;
	/**
	 * This field is an ordinary string identifier at 0x162; like every other field it holds a
	 * number, and the text it names is stored in the resource data.
	 */
	public static final int com_crashlytics_android_build_id = 0x7f070162;
	public static final int confirm = 0x7f070163;
	public static final int confirm_to_remove_conversation = 0x7f070164;
	public static final int confirm_to_remove_user = 0x7f070165;
	/**
	 * could_not_connect_internet is in the low block at 0x000e, while the similar check_net_work
	 * above and network_fail below are high-block values 0x160 and 0x1a6, so the three are
	 * separate texts.
	 */
	public static final int could_not_connect_internet = 0x7f07000e;
	public static final int could_not_talk_to_self = 0x7f070166;
	public static final int create = 0x7f070167;
	public static final int create_group_chat = 0x7f070168;
	public static final int dialog_captcha_title = 0x7f070169;
	public static final int dialog_disturb_time_change = 0x7f07016a;
	public static final int dialog_disturb_time_same = 0x7f07016b;
	public static final int disagree = 0x7f07016c;
	public static final int dummy_button = 0x7f07016d;
	public static final int dummy_content = 0x7f07016e;
	public static final int edit_group_name = 0x7f07016f;
	public static final int edit_name_qrcode = 0x7f070170;
	public static final int empty_black_list_title = 0x7f070171;
	public static final int empty_chat_desc = 0x7f070172;
	public static final int empty_chat_title = 0x7f070173;
	public static final int empty_code = 0x7f070174;
	public static final int empty_conversation = 0x7f070175;
	public static final int empty_friends_list_title = 0x7f070176;
	public static final int empty_group_list_title = 0x7f070177;
	public static final int empty_select_friends_list_title = 0x7f070178;
	public static final int error_msg_data_error = 0x7f070179;
	public static final int error_msg_network_https_certificate = 0x7f07017a;
	public static final int error_msg_ssl = 0x7f07017b;
	public static final int error_msg_unknow = 0x7f07017c;
	public static final int error_nullpointer_exception = 0x7f07017d;
	public static final int error_outtime_exception = 0x7f07017e;
	public static final int error_unknownhost_exception = 0x7f07017f;
	public static final int exit_chat = 0x7f070180;
	public static final int exit_group = 0x7f070181;
	public static final int expression_name = 0x7f070182;
	public static final int finish = 0x7f070183;
	/**
	 * gender_ ends in an underscore and is a field of its own at 0x000f. Together with
	 * gender_female, gender_male, gender_null and gender_unknown it fills five consecutive low
	 * values, 0x000f to 0x0013.
	 */
	public static final int gender_ = 0x7f07000f;
	public static final int gender_female = 0x7f070010;
	public static final int gender_male = 0x7f070011;
	public static final int gender_null = 0x7f070012;
	public static final int gender_unknown = 0x7f070013;
	public static final int go_next = 0x7f070184;
	public static final int group_chat = 0x7f070185;
	public static final int group_chat_list = 0x7f070186;
	public static final int group_dismiss = 0x7f070187;
	public static final int group_edit = 0x7f070188;
	public static final int group_edit_title = 0x7f070189;
	public static final int group_manger = 0x7f07018a;
	public static final int group_member = 0x7f07018b;
	public static final int group_memember_add = 0x7f07018c;
	public static final int group_name_edit = 0x7f07018d;
	public static final int hello_blank_fragment = 0x7f07018e;
	public static final int hello_world = 0x7f07018f;
	public static final int input_code = 0x7f070190;
	public static final int input_name = 0x7f070191;
	public static final int intro_desc = 0x7f070192;
	public static final int intro_go = 0x7f070193;
	public static final int intro_title = 0x7f070194;
	public static final int invalid_mobile_code = 0x7f070195;
	public static final int invalid_verify_code = 0x7f070196;
	public static final int jumpover = 0x7f070197;
	/**
	 * just_now (0x0014) and time_ago_just_now (0x001b) are different identifiers, so replacing one
	 * in calling code does not change the text shown through the other.
	 */
	public static final int just_now = 0x7f070014;
	public static final int live_answer_tips_desc = 0x7f070198;
	public static final int live_answer_tips_title = 0x7f070199;
	public static final int live_call_tips_desc = 0x7f07019a;
	public static final int live_call_tips_title = 0x7f07019b;
	public static final int live_desc = 0x7f07019c;
	public static final int live_init_desc = 0x7f07019d;
	public static final int live_small_view_tips = 0x7f07019e;
	/**
	 * load_failed_and_try_again takes 0x0015 in the low block, next to just_now at 0x0014, despite
	 * the many names between them.
	 */
	public static final int load_failed_and_try_again = 0x7f070015;
	/**
	 * The name has a double trailing underscore, loading__, and must be referenced with both
	 * characters; its value is 0x19f.
	 */
	public static final int loading__ = 0x7f07019f;
	public static final int login_by_msg = 0x7f0701a0;
	public static final int login_or_register = 0x7f0701a1;
	public static final int long_tap_to_view = 0x7f0701a2;
	public static final int long_tap_to_view_video = 0x7f0701a3;
	public static final int maintab_header_add_friend_desc = 0x7f0701a4;
	public static final int mask_name = 0x7f0701a5;
	public static final int network_fail = 0x7f0701a6;
	public static final int new_msg = 0x7f0701a7;
	public static final int notice = 0x7f0701a8;
	public static final int notice_add_contactfriend_to_you = 0x7f0701a9;
	public static final int notice_add_friend_to_you = 0x7f0701aa;
	public static final int online_tips = 0x7f0701ab;
	public static final int open_contact_finsh = 0x7f0701ac;
	public static final int opencontacts_dialog_info = 0x7f0701ad;
	public static final int opencontacts_intro_green = 0x7f0701ae;
	public static final int opencontacts_intro_info = 0x7f0701af;
	public static final int opencontacts_intro_title = 0x7f0701b0;
	public static final int opencontacts_title = 0x7f0701b1;
	public static final int push = 0x7f0701b2;
	public static final int qr_code_empty = 0x7f0701b3;
	public static final int qr_code_intro = 0x7f0701b4;
	public static final int quick_shot_send_video = 0x7f0701b5;
	public static final int re_send = 0x7f0701b6;
	public static final int read_time_error = 0x7f0701b7;
	public static final int read_to_talk_with_you = 0x7f0701b8;
	public static final int recommend = 0x7f0701b9;
	public static final int recording_voice = 0x7f0701ba;
	public static final int registereuser = 0x7f0701bb;
	public static final int release_to_finish_record = 0x7f0701bc;
	public static final int remain_count_number = 0x7f0701bd;
	public static final int screen_shot_tips = 0x7f0701be;
	public static final int search = 0x7f0701bf;
	public static final int search_empty_toast = 0x7f0701c0;
	public static final int search_friend = 0x7f0701c1;
	public static final int search_friend_edit_hint_text = 0x7f0701c2;
	public static final int search_user_empty = 0x7f0701c3;
	public static final int send_will_save = 0x7f0701c4;
	public static final int sending = 0x7f0701c5;
	public static final int sent = 0x7f0701c6;
	public static final int sent_fail = 0x7f0701c7;
	public static final int sent_success = 0x7f0701c8;
	public static final int senting = 0x7f0701c9;
	public static final int serach_friend_error_self = 0x7f0701ca;
	/**
	 * server_error is in the low block at 0x0016, whereas the related error_msg_ and
	 * error_*_exception fields above all sit in the high block from 0x179 to 0x17f.
	 */
	public static final int server_error = 0x7f070016;
	public static final int setting_blocklist_unbloack_dialog_desc = 0x7f0701cb;
	public static final int setting_cell_about = 0x7f0701cc;
	public static final int setting_cell_app_notice = 0x7f0701cd;
	public static final int setting_cell_disturb_time = 0x7f0701ce;
	public static final int setting_cell_feedback = 0x7f0701cf;
	public static final int setting_cell_logout = 0x7f0701d0;
	public static final int setting_cell_notice = 0x7f0701d1;
	public static final int setting_cell_personal_setting = 0x7f0701d2;
	public static final int setting_cell_phone_number = 0x7f0701d3;
	public static final int setting_cell_pic_wactch_count = 0x7f0701d4;
	public static final int setting_cell_receive_msg = 0x7f0701d5;
	public static final int setting_cell_rovision = 0x7f0701d6;
	public static final int setting_cell_shielding_list = 0x7f0701d7;
	public static final int setting_cell_sound = 0x7f0701d8;
	/**
	 * setting_cell_sound_password (0x1d9) and the setting_cell_voice_password_child_ fields below
	 * (0x1e4 to 0x1ea) are distinct identifiers even where their texts may be related.
	 */
	public static final int setting_cell_sound_password = 0x7f0701d9;
	public static final int setting_cell_sub_disturb_time = 0x7f0701da;
	public static final int setting_cell_title_app_notice = 0x7f0701db;
	public static final int setting_cell_title_help = 0x7f0701dc;
	public static final int setting_cell_title_newnotice = 0x7f0701dd;
	public static final int setting_cell_title_notice = 0x7f0701de;
	public static final int setting_cell_title_security = 0x7f0701df;
	public static final int setting_cell_update = 0x7f0701e0;
	public static final int setting_cell_user_help = 0x7f0701e1;
	public static final int setting_cell_version = 0x7f0701e2;
	public static final int setting_cell_vibration = 0x7f0701e3;
	public static final int setting_cell_voice_password_child_cell_relogin = 0x7f0701e4;
	public static final int setting_cell_voice_password_child_cell_resetting = 0x7f0701e5;
	public static final int setting_cell_voice_password_child_desc = 0x7f0701e6;
	public static final int setting_cell_voice_password_child_record_desc = 0x7f0701e7;
	public static final int setting_cell_voice_password_child_record_desc_again = 0x7f0701e8;
	public static final int setting_cell_voice_password_child_title_not_setting = 0x7f0701e9;
	public static final int setting_cell_voice_password_child_title_setting = 0x7f0701ea;
	public static final int setting_notsetting = 0x7f0701eb;
	public static final int setting_use_help = 0x7f0701ec;
	public static final int spam = 0x7f0701ed;
	public static final int status_bar_notification_info_overflow = 0x7f0701ee;
	public static final int swip_left_to_change_filter = 0x7f0701ef;
	public static final int take_self_pic = 0x7f0701f0;
	public static final int tap_to_view_video = 0x7f0701f1;
	public static final int the_before_minute = 0x7f0701f2;
	/**
	 * The sixteen time_ago_ fields take an unbroken low run from 0x0017 to 0x0026 in name order.
	 * Worked example: time_ago_minutes_ago is the ninth of them, so its value is 0x17 + 8 = 0x1f.
	 */
	public static final int time_ago_a_minute_ago = 0x7f070017;
	public static final int time_ago_an_hour_ago = 0x7f070018;
	public static final int time_ago_days_ago = 0x7f070019;
	public static final int time_ago_hours_ago = 0x7f07001a;
	public static final int time_ago_just_now = 0x7f07001b;
	public static final int time_ago_last_month = 0x7f07001c;
	public static final int time_ago_last_week = 0x7f07001d;
	public static final int time_ago_last_year = 0x7f07001e;
	public static final int time_ago_minutes_ago = 0x7f07001f;
	public static final int time_ago_months_ago = 0x7f070020;
	public static final int time_ago_prefix = 0x7f070021;
	public static final int time_ago_second_ago = 0x7f070022;
	public static final int time_ago_suffix = 0x7f070023;
	public static final int time_ago_weeks_ago = 0x7f070024;
	public static final int time_ago_years_ago = 0x7f070025;
	public static final int time_ago_yesterday = 0x7f070026;
	/**
	 * time_out_error follows the time_ago_ run at 0x0027, one above time_ago_yesterday at 0x0026.
	 */
	public static final int time_out_error = 0x7f070027;
	/**
	 * tips_1 to tips_9 hold consecutive values 0x1f3 to 0x1fb, so tips_n equals 0x7f0701f2 plus n
	 * here; for example tips_5 is 0x1f2 + 5 = 0x1f7. The next two fields, tips_header and
	 * tips_header_2, continue at 0x1fc and 0x1fd.
	 */
	public static final int tips_1 = 0x7f0701f3;
	public static final int tips_2 = 0x7f0701f4;
	public static final int tips_3 = 0x7f0701f5;
	public static final int tips_4 = 0x7f0701f6;
	public static final int tips_5 = 0x7f0701f7;
	public static final int tips_6 = 0x7f0701f8;
	public static final int tips_7 = 0x7f0701f9;
	public static final int tips_8 = 0x7f0701fa;
	public static final int tips_9 = 0x7f0701fb;
	public static final int tips_header = 0x7f0701fc;
	public static final int tips_header_2 = 0x7f0701fd;
	/**
	 * The title_activity_ fields run consecutively from 0x1fe to 0x207 in name order;
	 * title_dialog_wechat_select_text and title_sound_login continue at 0x208 and 0x209.
	 */
	public static final int title_activity_activity_restart = 0x7f0701fe;
	public static final int title_activity_activity_single_chat = 0x7f0701ff;
	public static final int title_activity_activity_video = 0x7f070200;
	public static final int title_activity_addfriend = 0x7f070201;
	public static final int title_activity_addfriend_count = 0x7f070202;
	public static final int title_activity_album = 0x7f070203;
	public static final int title_activity_intro = 0x7f070204;
	public static final int title_activity_request_code = 0x7f070205;
	public static final int title_activity_splash = 0x7f070206;
	public static final int title_activity_verify_code = 0x7f070207;
	public static final int title_dialog_wechat_select_text = 0x7f070208;
	public static final int title_sound_login = 0x7f070209;
	/**
	 * today is in the low block at 0x0028, while the nearby title_ fields are all high values.
	 */
	public static final int today = 0x7f070028;
	/**
	 * tommorrow (0x0029, low block) and tomorrow on the next line (0x020a, high block) are two
	 * separate identifiers; code that uses one will not pick up text from the other.
	 */
	public static final int tommorrow = 0x7f070029;
	public static final int tomorrow = 0x7f07020a;
	public static final int twice_press = 0x7f07020b;
	public static final int unpush = 0x7f07020c;
	public static final int update_user_info = 0x7f07020d;
	public static final int uploading = 0x7f07020e;
	public static final int user_self = 0x7f07020f;
	public static final int verification_failed = 0x7f070210;
	public static final int verify_info_desc = 0x7f070211;
	public static final int verify_info_title = 0x7f070212;
	/**
	 * The name spells vocie as written, and callers must match it exactly; the value is 0x213.
	 */
	public static final int vocie_login_phone = 0x7f070213;
	public static final int welcome_back = 0x7f070214;
	public static final int welcome_back_login = 0x7f070215;
	public static final int welcome_verify_code_new_user = 0x7f070216;
	public static final int welcome_verify_code_not_new_user = 0x7f070217;
	/**
	 * yesterday at 0x002a and yesterday_before at 0x002b close the low block; the next low value,
	 * 0x002c, is COUNTRY_CODE_AC.
	 */
	public static final int yesterday = 0x7f07002a;
	public static final int yesterday_before = 0x7f07002b;
	/**
	 * yesterday_befrore is a different field from yesterday_before, with its own value 0x218, the
	 * highest in the class. From 0x0000 to 0x0218 inclusive is 537 values, matching the 537 fields
	 * declared here, so the values form one range with no gaps and no repeats.
	 */
	public static final int yesterday_befrore = 0x7f070218;
}
