package com.github.zackratos.ultimatebar;

public final class R {
  private R() {}

  public static final class styleable {
    private styleable() {}

    public static final int[] CoordinatorLayout = {
      2130968802, 2130969060
    };

    public static final int[] CoordinatorLayout_Layout = {
      16842931, 2130968806, 2130968807, 2130968808, 2130968852, 2130968864, 2130968865
    };

    public static final int CoordinatorLayout_keylines = 0;

    public static final int CoordinatorLayout_statusBarBackground = 1;

    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static final int CoordinatorLayout_Layout_layout_anchor = 1;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static final int CoordinatorLayout_Layout_layout_behavior = 3;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static final int CoordinatorLayout_Layout_layout_keyline = 6;

    public static final int[] FontFamily = {
      2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762
    };

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 2130968755, 2130968763, 2130968764
    };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_font = 3;

    public static final int FontFamilyFont_fontStyle = 4;

    public static final int FontFamilyFont_fontWeight = 5;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 2131755257;

    public static final int TextAppearance_Compat_Notification_Info = 2131755258;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131755259;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131755260;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755261;

    public static final int TextAppearance_Compat_Notification_Media = 2131755262;

    public static final int TextAppearance_Compat_Notification_Time = 2131755263;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131755264;

    public static final int TextAppearance_Compat_Notification_Title = 2131755265;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131755266;

    public static final int Widget_Compat_NotificationActionContainer = 2131755385;

    public static final int Widget_Compat_NotificationActionText = 2131755386;

    public static final int Widget_Support_CoordinatorLayout = 2131755398;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 2131689566;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 2131492941;

    public static final int notification_action_tombstone = 2131492942;

    public static final int notification_media_action = 2131492943;

    public static final int notification_media_cancel_action = 2131492944;

    public static final int notification_template_big_media = 2131492945;

    public static final int notification_template_big_media_custom = 2131492946;

    public static final int notification_template_big_media_narrow = 2131492947;

    public static final int notification_template_big_media_narrow_custom = 2131492948;

    public static final int notification_template_custom_big = 2131492949;

    public static final int notification_template_icon_group = 2131492950;

    public static final int notification_template_lines_media = 2131492951;

    public static final int notification_template_media = 2131492952;

    public static final int notification_template_media_custom = 2131492953;

    public static final int notification_template_part_chronometer = 2131492954;

    public static final int notification_template_part_time = 2131492955;
  }

  public static final class integer {
    private integer() {}

    public static final int cancel_button_image_alpha = 2131361796;

    public static final int status_bar_notification_info_maxnum = 2131361801;
  }

  public static final class id {
    private id() {}

    public static final int action0 = 2131296267;

    public static final int action_container = 2131296275;

    public static final int action_divider = 2131296277;

    public static final int action_image = 2131296278;

    public static final int action_text = 2131296284;

    public static final int actions = 2131296285;

    public static final int async = 2131296292;

    public static final int blocking = 2131296303;

    public static final int bottom = 2131296304;

    public static final int cancel_action = 2131296316;

    public static final int chronometer = 2131296324;

    public static final int end = 2131296356;

    public static final int end_padder = 2131296357;

    public static final int forever = 2131296384;

    public static final int icon = 2131296395;

    public static final int icon_group = 2131296396;

    public static final int info = 2131296399;

    public static final int italic = 2131296401;

    public static final int left = 2131296411;

    public static final int line1 = 2131296413;

    public static final int line3 = 2131296414;

    public static final int media_actions = 2131296457;

    public static final int none = 2131296469;

    public static final int normal = 2131296470;

    public static final int notification_background = 2131296471;

    public static final int notification_main_column = 2131296472;

    public static final int notification_main_column_container = 2131296473;

    public static final int right = 2131296494;

    public static final int right_icon = 2131296495;

    public static final int right_side = 2131296496;

    public static final int start = 2131296553;

    public static final int status_bar_latest_event_content = 2131296554;

    public static final int tag_transition_group = 2131296561;

    public static final int text = 2131296562;

    public static final int text2 = 2131296563;

    public static final int time = 2131296576;

    public static final int title = 2131296577;

    public static final int top = 2131296582;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 2131230863;

    public static final int notification_bg = 2131230864;

    public static final int notification_bg_low = 2131230865;

    public static final int notification_bg_low_normal = 2131230866;

    public static final int notification_bg_low_pressed = 2131230867;

    public static final int notification_bg_normal = 2131230868;

    public static final int notification_bg_normal_pressed = 2131230869;

    public static final int notification_icon_background = 2131230870;

    public static final int notification_template_icon_bg = 2131230871;

    public static final int notification_template_icon_low_bg = 2131230872;

    public static final int notification_tile_bg = 2131230873;

    public static final int notify_panel_notification_icon_bg = 2131230874;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 2131165265;

    public static final int compat_button_inset_vertical_material = 2131165266;

    public static final int compat_button_padding_horizontal_material = 2131165267;

    public static final int compat_button_padding_vertical_material = 2131165268;

    public static final int compat_control_corner_material = 2131165269;

    public static final int notification_action_icon_size = 2131165375;

    public static final int notification_action_text_size = 2131165376;

    public static final int notification_big_circle_margin = 2131165377;

    public static final int notification_content_margin_start = 2131165378;

    public static final int notification_large_icon_height = 2131165379;

    public static final int notification_large_icon_width = 2131165380;

    public static final int notification_main_column_padding_top = 2131165381;

    public static final int notification_media_narrow_margin = 2131165382;

    public static final int notification_right_icon_size = 2131165383;

    public static final int notification_right_side_padding_top = 2131165384;

    public static final int notification_small_icon_background_padding = 2131165385;

    public static final int notification_small_icon_size_as_large = 2131165386;

    public static final int notification_subtext_size = 2131165387;

    public static final int notification_top_pad = 2131165388;

    public static final int notification_top_pad_large_text = 2131165389;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 2131099775;

    public static final int notification_icon_bg_color = 2131099776;

    public static final int notification_material_background_media_default_color = 2131099777;

    public static final int primary_text_default_material_dark = 2131099784;

    public static final int ripple_material_light = 2131099796;

    public static final int secondary_text_default_material_dark = 2131099807;

    public static final int secondary_text_default_material_light = 2131099808;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class attr {
    private attr() {}

    public static final int coordinatorLayoutStyle = 2130968708;

    public static final int font = 2130968755;

    public static final int fontProviderAuthority = 2130968757;

    public static final int fontProviderCerts = 2130968758;

    public static final int fontProviderFetchStrategy = 2130968759;

    public static final int fontProviderFetchTimeout = 2130968760;

    public static final int fontProviderPackage = 2130968761;

    public static final int fontProviderQuery = 2130968762;

    public static final int fontStyle = 2130968763;

    public static final int fontWeight = 2130968764;

    public static final int keylines = 2130968802;

    public static final int layout_anchor = 2130968806;

    public static final int layout_anchorGravity = 2130968807;

    public static final int layout_behavior = 2130968808;

    public static final int layout_dodgeInsetEdges = 2130968852;

    public static final int layout_insetEdge = 2130968864;

    public static final int layout_keyline = 2130968865;

    public static final int statusBarBackground = 2130969060;
  }
}
