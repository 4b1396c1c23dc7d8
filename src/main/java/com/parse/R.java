package com.parse;

public final class R {

	public static final class drawable {
		public static final int notification_action_background = 0x7f08039b;
		public static final int notification_bg = 0x7f08039c;
		public static final int notification_bg_low = 0x7f08039d;
		public static final int notification_bg_low_normal = 0x7f08039e;
		public static final int notification_bg_low_pressed = 0x7f08039f;
		public static final int notification_bg_normal = 0x7f0803a0;
		public static final int notification_bg_normal_pressed = 0x7f0803a1;
		public static final int notification_icon_background = 0x7f0803a2;
		public static final int notification_template_icon_bg = 0x7f0803a3;
		public static final int notification_template_icon_low_bg = 0x7f0803a4;
		public static final int notification_tile_bg = 0x7f0803a5;
		public static final int notify_panel_notification_icon_bg = 0x7f0803a6;
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f07008c;
		public static final int compat_button_inset_vertical_material = 0x7f07008d;
		public static final int compat_button_padding_horizontal_material = 0x7f07008e;
		public static final int compat_button_padding_vertical_material = 0x7f07008f;
		public static final int compat_control_corner_material = 0x7f070090;
		public static final int notification_action_icon_size = 0x7f070197;
		public static final int notification_action_text_size = 0x7f070198;
		public static final int notification_big_circle_margin = 0x7f070199;
		public static final int notification_content_margin_start = 0x7f07019a;
		public static final int notification_large_icon_height = 0x7f07019b;
		public static final int notification_large_icon_width = 0x7f07019c;
		public static final int notification_main_column_padding_top = 0x7f07019d;
		public static final int notification_media_narrow_margin = 0x7f07019e;
		public static final int notification_right_icon_size = 0x7f07019f;
		public static final int notification_right_side_padding_top = 0x7f0701a0;
		public static final int notification_small_icon_background_padding = 0x7f0701a1;
		public static final int notification_small_icon_size_as_large = 0x7f0701a2;
		public static final int notification_subtext_size = 0x7f0701a3;
		public static final int notification_top_pad = 0x7f0701a4;
		public static final int notification_top_pad_large_text = 0x7f0701a5;
	}

	public static final class color {
		public static final int notification_action_color_filter = 0x7f0601fc;
		public static final int notification_icon_bg_color = 0x7f0601fd;
		public static final int ripple_material_light = 0x7f06020b;
		public static final int secondary_text_default_material_light = 0x7f06020f;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f050000;

	}

	public static final class attr {
		public static final int font = 0x7f0400f0;
		public static final int fontProviderAuthority = 0x7f0400f2;
		public static final int fontProviderCerts = 0x7f0400f3;
		public static final int fontProviderFetchStrategy = 0x7f0400f4;
		public static final int fontProviderFetchTimeout = 0x7f0400f5;
		public static final int fontProviderPackage = 0x7f0400f6;
		public static final int fontProviderQuery = 0x7f0400f7;
		public static final int fontStyle = 0x7f0400f8;
		public static final int fontWeight = 0x7f0400f9;
	}

	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 0x7f0b000f;
	}

	public static final class layout {
		public static final int notification_action = 0x7f0c0288;
		public static final int notification_action_tombstone = 0x7f0c0289;
		public static final int notification_template_custom_big = 0x7f0c0290;
		public static final int notification_template_icon_group = 0x7f0c0291;
		public static final int notification_template_part_chronometer = 0x7f0c0295;
		public static final int notification_template_part_time = 0x7f0c0296;

	}

	public static final class id {
		public static final int action_container = 0x7f0a001e;
		public static final int action_divider = 0x7f0a0020;
		public static final int action_image = 0x7f0a0025;
		public static final int action_text = 0x7f0a0030;
		public static final int actions = 0x7f0a0032;
		public static final int async = 0x7f0a0040;
		public static final int blocking = 0x7f0a0046;
		public static final int chronometer = 0x7f0a0142;
		public static final int forever = 0x7f0a03c4;
		public static final int icon = 0x7f0a041b;
		public static final int icon_group = 0x7f0a0420;
		public static final int info = 0x7f0a04b7;
		public static final int italic = 0x7f0a04bb;
		public static final int line1 = 0x7f0a056a;
		public static final int line3 = 0x7f0a056b;
		public static final int normal = 0x7f0a0656;
		public static final int notification_background = 0x7f0a0657;
		public static final int notification_main_column = 0x7f0a0658;
		public static final int notification_main_column_container = 0x7f0a0659;
		public static final int right_icon = 0x7f0a06d9;
		public static final int right_side = 0x7f0a06da;
		public static final int tag_transition_group = 0x7f0a076f;
		public static final int text = 0x7f0a0772;
		public static final int text2 = 0x7f0a0773;
		public static final int time = 0x7f0a07e6;
		public static final int title = 0x7f0a07ea;
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 0x7f100122;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f100123;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100125;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f100128;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f10012a;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f1001b7;
		public static final int Widget_Compat_NotificationActionText = 0x7f1001b8;
	}

	public static final class string {
		public static final int status_bar_notification_info_overflow = 0x7f0f01f0;
	}

	public static final class styleable {

		public static final int[] FontFamily = { 0x7f0400f2, 0x7f0400f3, 0x7f0400f4,
				0x7f0400f5, 0x7f0400f6, 0x7f0400f7 };
		public static final int[] FontFamilyFont = { 0x01010532, 0x01010533,
				0x0101053f, 0x7f0400f0, 0x7f0400f8, 0x7f0400f9 };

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

}
