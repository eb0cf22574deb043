package com.example.administrator.jianai;

/**
 * Holds the integer IDs of the style resources, one constant per style. Each constant must equal
 * the ID recorded for that style in the resource table packaged with the app. A style is looked up
 * by this number, not by the field name, so a mismatch silently picks a different style or fails
 * the lookup. The class is final and has only static members, so it is never subclassed or
 * instantiated.
 */
public final class R$style {
    /**
     * Every value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. For example, 0x7f090086 splits into package 0x7f, type 0x09 and entry
     * 0x0086 (134). All fields here share the 0x7f09 prefix, so only the low 16 bits tell them
     * apart. These are static final int constants initialised with literals, so Java inlines them
     * into any class that reads them. Changing a value here does not update classes already built
     * against the old one; they keep the old number until they are rebuilt.
     */
    public static final int AlertDialog_AppCompat = 0x7f090086;
    public static final int AlertDialog_AppCompat_Light = 0x7f090087;
    public static final int Animation_AppCompat_Dialog = 0x7f090088;
    public static final int Animation_AppCompat_DropDownUp = 0x7f090089;
    /**
     * Names without a dotted parent, such as AppActivityStyle, map directly to the style of the
     * same name. Numbered siblings like AppActivityStyle2 are separate styles with their own IDs,
     * not variants resolved at run time.
     */
    public static final int AppActivityStyle = 0x7f09008a;
    public static final int AppActivityStyle2 = 0x7f09008b;
    public static final int AppAnimationStyle = 0x7f09008c;
    public static final int AppAnimationStyle2 = 0x7f09008d;
    public static final int AppBtnStyle = 0x7f09008e;
    public static final int AppBtnStyle2 = 0x7f09008f;
    public static final int AppBtnStyle3 = 0x7f090090;
    public static final int AppBtnStyle4 = 0x7f090091;
    public static final int AppBtnStyle5 = 0x7f090092;
    public static final int AppDialogFullscreenStyle = 0x7f090093;
    public static final int AppEditCaptchaStyle = 0x7f090094;
    public static final int AppEditPasswordStyle = 0x7f090095;
    public static final int AppEditPhoneStyle = 0x7f090096;
    public static final int AppEditStyle = 0x7f090097;
    public static final int AppEditTextStyle = 0x7f090098;
    public static final int AppFooterItemStyle = 0x7f090099;
    public static final int AppFooterItemStyle2 = 0x7f09009a;
    public static final int AppFooterStyle = 0x7f09009b;
    public static final int AppHeaderItemStyle = 0x7f09009c;
    public static final int AppHeaderItemStyle2 = 0x7f09009d;
    public static final int AppHeaderStyle = 0x7f09009e;
    public static final int AppImageStyle = 0x7f09009f;
    public static final int AppImageStyle10 = 0x7f0900a0;
    public static final int AppImageStyle2 = 0x7f0900a1;
    public static final int AppImageStyle3 = 0x7f0900a2;
    public static final int AppImageStyle4 = 0x7f0900a3;
    public static final int AppImageStyle5 = 0x7f0900a4;
    public static final int AppImageStyle6 = 0x7f0900a5;
    public static final int AppImageStyle7 = 0x7f0900a6;
    public static final int AppImageStyle8 = 0x7f0900a7;
    public static final int AppImageStyle9 = 0x7f0900a8;
    public static final int AppLineStyle = 0x7f0900a9;
    public static final int AppLineStyle2 = 0x7f0900aa;
    public static final int AppLineStyle3 = 0x7f0900ab;
    public static final int AppListStyle = 0x7f0900ac;
    public static final int AppListStyle2 = 0x7f0900ad;
    public static final int AppListStyle3 = 0x7f0900ae;
    public static final int AppRatingBarStyle = 0x7f0900af;
    public static final int AppRatingBarStyle2 = 0x7f0900b0;
    public static final int AppScrollStyle = 0x7f0900b1;
    public static final int AppScrollStyle2 = 0x7f0900b2;
    public static final int AppTextStyle = 0x7f0900b3;
    public static final int AppTextStyle10 = 0x7f0900b4;
    public static final int AppTextStyle11 = 0x7f0900b5;
    public static final int AppTextStyle12 = 0x7f0900b6;
    public static final int AppTextStyle13 = 0x7f0900b7;
    public static final int AppTextStyle14 = 0x7f0900b8;
    public static final int AppTextStyle2 = 0x7f0900b9;
    public static final int AppTextStyle3 = 0x7f0900ba;
    public static final int AppTextStyle4 = 0x7f0900bb;
    public static final int AppTextStyle5 = 0x7f0900bc;
    public static final int AppTextStyle6 = 0x7f0900bd;
    public static final int AppTextStyle7 = 0x7f0900be;
    public static final int AppTextStyle8 = 0x7f0900bf;
    public static final int AppTextStyle9 = 0x7f0900c0;
    /**
     * AppTheme is an ordinary entry like the others (entry 0x00c1). Nothing in this class marks it
     * as the default theme; which theme applies is decided wherever the ID is referenced.
     */
    public static final int AppTheme = 0x7f0900c1;
    public static final int AppTitleStyle = 0x7f0900c2;
    /**
     * The fields are sorted by name, but the IDs are not. BaseTheme sits between AppTitleStyle
     * (0x00c2) and Base_AlertDialog_AppCompat (0x00c3), yet its entry is 0x00ef. Do not renumber
     * fields to make them look sequential, because each number must match the resource table, not
     * its position in this file.
     */
    public static final int BaseTheme = 0x7f0900ef;
    public static final int Base_AlertDialog_AppCompat = 0x7f0900c3;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f0900c4;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f0900c5;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0900c6;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0900c8;
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f0900c7;
    /**
     * The Base_TextAppearance entries jump back to low indexes (0x0036 here, 0x000b for the
     * Inverse variant two lines later). Neighbouring names can therefore have IDs far apart. Never
     * derive one ID from another by adding offsets.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f090036;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f090037;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f090038;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f090020;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f090039;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f09003a;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f09003b;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f09003c;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f09003d;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f09003e;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f09000b;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f09003f;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f09000c;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f090040;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f090041;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f090042;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f09000d;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f090043;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0900c9;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f090044;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f090045;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f090046;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f09000e;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f090047;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f09000f;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f090048;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f090010;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f09007f;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f090049;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f09004a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f09004b;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f09004c;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f09004d;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f09004e;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f09004f;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f090080;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0900ca;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f090050;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f090051;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f090052;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f090053;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0900cb;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f090054;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f090055;
    public static final int Base_ThemeOverlay_AppCompat = 0x7f0900d4;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0900d5;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0900d6;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0900d7;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0900d8;
    public static final int Base_Theme_AppCompat = 0x7f090056;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0900cc;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f090011;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f090001;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0900cd;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0900ce;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0900cf;
    public static final int Base_Theme_AppCompat_Light = 0x7f090057;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0900d0;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f090012;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f090002;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0900d1;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0900d2;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0900d3;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f090013;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f090014;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f09001c;
    public static final int Base_V12_Widget_AppCompat_EditText = 0x7f09001d;
    public static final int Base_V21_Theme_AppCompat = 0x7f090058;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f090059;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f09005a;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f09005b;
    public static final int Base_V22_Theme_AppCompat = 0x7f09007d;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f09007e;
    public static final int Base_V23_Theme_AppCompat = 0x7f090081;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f090082;
    public static final int Base_V7_Theme_AppCompat = 0x7f0900d9;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0900da;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f0900db;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0900dc;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0900dd;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0900de;
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f0900df;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0900e0;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0900e1;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f09005c;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f09005d;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f09005e;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f09005f;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f090060;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f0900e2;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0900e3;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f09001e;
    public static final int Base_Widget_AppCompat_Button = 0x7f090061;
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f090065;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0900e5;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f090062;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f090063;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0900e4;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f090083;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f090064;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f090066;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f090067;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0900e6;
    /**
     * Entry index 0x0000 is a valid ID, so 0x7f090000 is a real style and must not be treated as
     * "no style". The value 0 as a whole int, without the 0x7f09 prefix, is the one that Android
     * resource APIs treat as "no resource".
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f090000;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0900e7;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f090068;
    public static final int Base_Widget_AppCompat_EditText = 0x7f09001f;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f090069;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0900e8;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0900e9;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0900ea;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f09006a;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f09006b;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f09006c;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f09006d;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f09006e;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f09006f;
    public static final int Base_Widget_AppCompat_ListView = 0x7f090070;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f090071;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f090072;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f090073;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f090074;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0900eb;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f090015;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f090016;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f090075;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f090084;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f090085;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f0900ec;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0900ed;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f090076;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f090077;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f090003;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f090078;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f0900ee;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f090079;
    public static final int BaselayoutStyle = 0x7f0900f0;
    public static final int BaselayoutStyle2 = 0x7f0900f1;
    public static final int BaselayoutStyle3 = 0x7f0900f2;
    public static final int BaselayoutStyle4 = 0x7f0900f3;
    public static final int BaselayoutStyle5 = 0x7f0900f4;
    public static final int BaselayoutStyle6 = 0x7f0900f5;
    public static final int BaselayoutStyle7 = 0x7f0900f6;
    public static final int BaselayoutStyle8 = 0x7f0900f7;
    public static final int BaselayoutStyle9 = 0x7f0900f8;
    public static final int Platform_AppCompat = 0x7f090017;
    public static final int Platform_AppCompat_Light = 0x7f090018;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f09007a;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f09007b;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f09007c;
    public static final int Platform_V11_AppCompat = 0x7f090019;
    public static final int Platform_V11_AppCompat_Light = 0x7f09001a;
    public static final int Platform_V14_AppCompat = 0x7f090021;
    public static final int Platform_V14_AppCompat_Light = 0x7f090022;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f09001b;
    /**
     * An underscore in a field name stands for a dot in the style name, because Java identifiers
     * cannot contain dots. RtlOverlay_Widget_AppCompat_PopupMenuItem is therefore the style
     * RtlOverlay.Widget.AppCompat.PopupMenuItem. Dotted names imply a parent chain for style
     * inheritance; the chain is resolved from the resource data, not from these constants.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f090028;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f090029;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f09002a;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f09002b;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f09002c;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f09002d;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f090033;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f09002e;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f09002f;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f090030;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f090031;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f090032;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f090034;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f090035;
    /**
     * TextAppearance_* and Base_TextAppearance_* are different styles with different IDs. For
     * example, Body1 is 0x00fa here but 0x0037 in the Base_ group. Swapping one for the other
     * changes which style is applied, even though the names look alike.
     */
    public static final int TextAppearance_AppCompat = 0x7f0900f9;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f0900fa;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f0900fb;
    public static final int TextAppearance_AppCompat_Button = 0x7f0900fc;
    public static final int TextAppearance_AppCompat_Caption = 0x7f0900fd;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f0900fe;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f0900ff;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f090100;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f090101;
    public static final int TextAppearance_AppCompat_Headline = 0x7f090102;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f090103;
    public static final int TextAppearance_AppCompat_Large = 0x7f090104;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f090105;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f090106;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f090107;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f090108;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f090109;
    public static final int TextAppearance_AppCompat_Medium = 0x7f09010a;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f09010b;
    public static final int TextAppearance_AppCompat_Menu = 0x7f09010c;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f09010d;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f09010e;
    public static final int TextAppearance_AppCompat_Small = 0x7f09010f;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f090110;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f090111;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f090112;
    public static final int TextAppearance_AppCompat_Title = 0x7f090113;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f090114;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f090115;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f090116;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f090117;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f090118;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f090119;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f09011a;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f09011b;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f09011c;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f09011d;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f09011e;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f09011f;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f090120;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f090121;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f090122;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f090123;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f090124;
    /**
     * The StatusBar_EventContent group occupies the consecutive entries 0x0023 to 0x0027. Their
     * order follows the name sort, but that adjacency is incidental and not a rule other code can
     * rely on.
     */
    public static final int TextAppearance_StatusBar_EventContent = 0x7f090023;
    public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f090024;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f090025;
    public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f090026;
    public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f090027;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f090125;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f090126;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f090127;
    public static final int ThemeOverlay_AppCompat = 0x7f090136;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f090137;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f090138;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f090139;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f09013a;
    /**
     * This is the style Theme.AppCompat (entry 0x0128). Its variants, such as
     * Theme_AppCompat_Light at 0x012e, have their own IDs. Passing one where the other is expected
     * gives a different theme, not an error.
     */
    public static final int Theme_AppCompat = 0x7f090128;
    public static final int Theme_AppCompat_CompactMenu = 0x7f090129;
    /**
     * The DayNight themes sit at low entries 0x0004 to 0x000a, apart from the other
     * Theme_AppCompat entries that start at 0x0128. Code matching themes by numeric range would
     * miss them.
     */
    public static final int Theme_AppCompat_DayNight = 0x7f090004;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f090005;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x7f090006;
    /**
     * Sorting by name puts DialogWhenLarge (0x0009) before Dialog_Alert (0x0007) and
     * Dialog_MinWidth (0x0008), because an underscore sorts after the capital letters. The IDs
     * themselves follow a different order.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f090009;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f090007;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f090008;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f09000a;
    public static final int Theme_AppCompat_Dialog = 0x7f09012a;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f09012d;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f09012b;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f09012c;
    public static final int Theme_AppCompat_Light = 0x7f09012e;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f09012f;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f090130;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f090133;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f090131;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f090132;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f090134;
    public static final int Theme_AppCompat_NoActionBar = 0x7f090135;
    /**
     * The Widget_AppCompat block runs from 0x013b up to the last field at 0x0180, mostly in name
     * order. Base_Widget_AppCompat styles of the same widget are elsewhere:
     * Base_Widget_AppCompat_ActionBar is 0x00df.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f09013b;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f09013c;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f09013d;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f09013e;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f09013f;
    public static final int Widget_AppCompat_ActionButton = 0x7f090140;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f090141;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f090142;
    public static final int Widget_AppCompat_ActionMode = 0x7f090143;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f090144;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f090145;
    public static final int Widget_AppCompat_Button = 0x7f090146;
    public static final int Widget_AppCompat_ButtonBar = 0x7f09014c;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f09014d;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f090147;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f090148;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f090149;
    public static final int Widget_AppCompat_Button_Colored = 0x7f09014a;
    public static final int Widget_AppCompat_Button_Small = 0x7f09014b;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f09014e;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f09014f;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f090150;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f090151;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f090152;
    public static final int Widget_AppCompat_EditText = 0x7f090153;
    public static final int Widget_AppCompat_ImageButton = 0x7f090154;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f090155;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f090156;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f090157;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f090158;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f090159;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f09015a;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f09015b;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f09015c;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f09015d;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f09015e;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f09015f;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f090160;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f090161;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f090162;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f090163;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f090164;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f090165;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f090166;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f090167;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f090168;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f090169;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f09016a;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f09016b;
    public static final int Widget_AppCompat_ListView = 0x7f09016c;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f09016d;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f09016e;
    public static final int Widget_AppCompat_PopupMenu = 0x7f09016f;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f090170;
    public static final int Widget_AppCompat_PopupWindow = 0x7f090171;
    public static final int Widget_AppCompat_ProgressBar = 0x7f090172;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f090173;
    public static final int Widget_AppCompat_RatingBar = 0x7f090174;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f090175;
    public static final int Widget_AppCompat_RatingBar_Small = 0x7f090176;
    public static final int Widget_AppCompat_SearchView = 0x7f090177;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f090178;
    public static final int Widget_AppCompat_SeekBar = 0x7f090179;
    public static final int Widget_AppCompat_Spinner = 0x7f09017a;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f09017b;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f09017c;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f09017d;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f09017e;
    public static final int Widget_AppCompat_Toolbar = 0x7f09017f;
    /**
     * This is the highest entry in the class, 0x0180 (384). With entries starting at 0x0000, any
     * style added to the resource set must get its own unused entry and a matching field here. Two
     * fields must never share a value, or a lookup by ID cannot tell the styles apart.
     */
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f090180;
}
