package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 2130968635;
    
    public static final int font = 2130969162;
    
    public static final int fontProviderAuthority = 2130969164;
    
    public static final int fontProviderCerts = 2130969165;
    
    public static final int fontProviderFetchStrategy = 2130969167;
    
    public static final int fontProviderFetchTimeout = 2130969168;
    
    public static final int fontProviderPackage = 2130969169;
    
    public static final int fontProviderQuery = 2130969170;
    
    public static final int fontStyle = 2130969172;
    
    public static final int fontVariationSettings = 2130969173;
    
    public static final int fontWeight = 2130969174;
    
    public static final int ttcIndex = 2130969963;
    
    private attr() {}
  }
  
  public static final class color {
    public static final int notification_action_color_filter = 2131100709;
    
    public static final int notification_icon_bg_color = 2131100712;
    
    public static final int ripple_material_light = 2131100835;
    
    public static final int secondary_text_default_material_light = 2131100857;
    
    private color() {}
  }
  
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165418;
    
    public static final int compat_button_inset_vertical_material = 2131165419;
    
    public static final int compat_button_padding_horizontal_material = 2131165420;
    
    public static final int compat_button_padding_vertical_material = 2131165421;
    
    public static final int compat_control_corner_material = 2131165422;
    
    public static final int compat_notification_large_icon_max_height = 2131165423;
    
    public static final int compat_notification_large_icon_max_width = 2131165424;
    
    public static final int notification_action_icon_size = 2131166898;
    
    public static final int notification_action_text_size = 2131166899;
    
    public static final int notification_big_circle_margin = 2131166900;
    
    public static final int notification_content_margin_start = 2131166901;
    
    public static final int notification_large_icon_height = 2131166902;
    
    public static final int notification_large_icon_width = 2131166903;
    
    public static final int notification_main_column_padding_top = 2131166904;
    
    public static final int notification_media_narrow_margin = 2131166905;
    
    public static final int notification_right_icon_size = 2131166915;
    
    public static final int notification_right_side_padding_top = 2131166916;
    
    public static final int notification_small_icon_background_padding = 2131166917;
    
    public static final int notification_small_icon_size_as_large = 2131166918;
    
    public static final int notification_subtext_size = 2131166919;
    
    public static final int notification_top_pad = 2131166920;
    
    public static final int notification_top_pad_large_text = 2131166921;
    
    private dimen() {}
  }
  
  public static final class drawable {
    public static final int notification_action_background = 2131231531;
    
    public static final int notification_bg = 2131231532;
    
    public static final int notification_bg_low = 2131231533;
    
    public static final int notification_bg_low_normal = 2131231534;
    
    public static final int notification_bg_low_pressed = 2131231535;
    
    public static final int notification_bg_normal = 2131231536;
    
    public static final int notification_bg_normal_pressed = 2131231537;
    
    public static final int notification_icon_background = 2131231539;
    
    public static final int notification_template_icon_bg = 2131231548;
    
    public static final int notification_template_icon_low_bg = 2131231549;
    
    public static final int notification_tile_bg = 2131231550;
    
    public static final int notify_panel_notification_icon_bg = 2131231551;
    
    private drawable() {}
  }
  
  public static final class id {
    public static final int action_container = 2131361861;
    
    public static final int action_divider = 2131361863;
    
    public static final int action_image = 2131361864;
    
    public static final int action_text = 2131361870;
    
    public static final int actions = 2131361871;
    
    public static final int async = 2131361938;
    
    public static final int blocking = 2131362007;
    
    public static final int chronometer = 2131362130;
    
    public static final int forever = 2131362528;
    
    public static final int icon = 2131362607;
    
    public static final int icon_group = 2131362610;
    
    public static final int info = 2131362626;
    
    public static final int italic = 2131362634;
    
    public static final int line1 = 2131362669;
    
    public static final int line3 = 2131362670;
    
    public static final int normal = 2131362938;
    
    public static final int notification_background = 2131362945;
    
    public static final int notification_main_column = 2131362952;
    
    public static final int notification_main_column_container = 2131362953;
    
    public static final int right_icon = 2131363162;
    
    public static final int right_side = 2131363163;
    
    public static final int tag_transition_group = 2131363407;
    
    public static final int tag_unhandled_key_event_manager = 2131363408;
    
    public static final int tag_unhandled_key_listeners = 2131363409;
    
    public static final int text = 2131363446;
    
    public static final int text2 = 2131363447;
    
    public static final int time = 2131363486;
    
    public static final int title = 2131363495;
    
    private id() {}
  }
  
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131427399;
    
    private integer() {}
  }
  
  public static final class layout {
    public static final int notification_action = 2131558885;
    
    public static final int notification_action_tombstone = 2131558886;
    
    public static final int notification_template_custom_big = 2131558893;
    
    public static final int notification_template_icon_group = 2131558894;
    
    public static final int notification_template_part_chronometer = 2131558898;
    
    public static final int notification_template_part_time = 2131558899;
    
    private layout() {}
  }
  
  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131887022;
    
    private string() {}
  }
  
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131952415;
    
    public static final int TextAppearance_Compat_Notification_Info = 2131952416;
    
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952418;
    
    public static final int TextAppearance_Compat_Notification_Time = 2131952421;
    
    public static final int TextAppearance_Compat_Notification_Title = 2131952423;
    
    public static final int Widget_Compat_NotificationActionContainer = 2131952798;
    
    public static final int Widget_Compat_NotificationActionText = 2131952799;
    
    private style() {}
  }
  
  public static final class styleable {
    public static final int ColorStateListItem_alpha = 3;
    
    public static final int ColorStateListItem_android_alpha = 1;
    
    public static final int ColorStateListItem_android_color = 0;
    
    public static final int ColorStateListItem_android_lStar = 2;
    
    public static final int ColorStateListItem_lStar = 4;
    
    public static final int FontFamilyFont_android_font = 0;
    
    public static final int FontFamilyFont_android_fontStyle = 2;
    
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    
    public static final int FontFamilyFont_android_fontWeight = 1;
    
    public static final int FontFamilyFont_android_ttcIndex = 3;
    
    public static final int FontFamilyFont_font = 5;
    
    public static final int FontFamilyFont_fontStyle = 6;
    
    public static final int FontFamilyFont_fontVariationSettings = 7;
    
    public static final int FontFamilyFont_fontWeight = 8;
    
    public static final int FontFamilyFont_ttcIndex = 9;
    
    public static final int FontFamily_fontProviderAuthority = 0;
    
    public static final int FontFamily_fontProviderCerts = 1;
    
    public static final int FontFamily_fontProviderFallbackQuery = 2;
    
    public static final int FontFamily_fontProviderFetchStrategy = 3;
    
    public static final int FontFamily_fontProviderFetchTimeout = 4;
    
    public static final int FontFamily_fontProviderPackage = 5;
    
    public static final int FontFamily_fontProviderQuery = 6;
    
    public static final int FontFamily_fontProviderSystemFontFamily = 7;
    
    public static final int GradientColorItem_android_color = 0;
    
    public static final int GradientColorItem_android_offset = 1;
    
    public static final int GradientColor_android_centerColor = 7;
    
    public static final int GradientColor_android_centerX = 3;
    
    public static final int GradientColor_android_centerY = 4;
    
    public static final int GradientColor_android_endColor = 1;
    
    public static final int GradientColor_android_endX = 10;
    
    public static final int GradientColor_android_endY = 11;
    
    public static final int GradientColor_android_gradientRadius = 5;
    
    public static final int GradientColor_android_startColor = 0;
    
    public static final int GradientColor_android_startX = 8;
    
    public static final int GradientColor_android_startY = 9;
    
    public static final int GradientColor_android_tileMode = 6;
    
    public static final int GradientColor_android_type = 2;
    
    public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968635, 2130969282 };
    
    public static final int[] FontFamily = new int[] { 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171 };
    
    public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969162, 2130969172, 2130969173, 2130969174, 2130969963 };
    
    public static final int[] GradientColor = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
        16844050, 16844051 };
    
    public static final int[] GradientColorItem = new int[] { 16843173, 16844052 };
    
    private styleable() {}
  }
}
