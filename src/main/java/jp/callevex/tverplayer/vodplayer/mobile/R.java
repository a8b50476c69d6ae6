package jp.callevex.tverplayer.vodplayer.mobile;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int bounce = 2130771980;

        private anim() {
        }
    }

    public static final class animator {
        public static final int overlay_fade_in = 2130837538;
        public static final int overlay_fade_out = 2130837539;

        private animator() {
        }
    }

    public static final class bool {
        public static final int is_tablet = 2131034122;

        private bool() {
        }
    }

    public static final class color {
        public static final int background = 2131099682;
        public static final int background_black = 2131099683;
        public static final int bc_clear = 2131099701;
        public static final int black = 2131099716;
        public static final int black_30 = 2131099717;
        public static final int black_50 = 2131099718;
        public static final int black_60 = 2131099719;
        public static final int black_80 = 2131099720;
        public static final int black_90 = 2131099721;
        public static final int blackblue = 2131099724;
        public static final int blue = 2131099727;
        public static final int blue_20 = 2131099731;
        public static final int blue_60 = 2131099735;
        public static final int cast_icon_color = 2131099800;
        public static final int cast_mini_background_color = 2131099806;
        public static final int cast_mini_seekbar_above_line = 2131099808;
        public static final int cast_mini_subtitle_text_color = 2131099809;
        public static final int cast_progress_bar_color = 2131099810;
        public static final int cast_seekbar_progress_color = 2131099811;
        public static final int colorAccent = 2131099827;
        public static final int colorPrimary = 2131099828;
        public static final int colorPrimaryDark = 2131099829;
        public static final int colorSurface = 2131099830;
        public static final int dark_gray = 2131099933;
        public static final int dark_sky_transparent_blue_introduction = 2131099934;
        public static final int darkorange = 2131099935;
        public static final int deepskyblue = 2131099936;
        public static final int default_background_color = 2131099937;
        public static final int default_divider_color = 2131099938;
        public static final int default_sub_text_color = 2131099940;
        public static final int default_text_color = 2131099941;
        public static final int detail_negative_button_color = 2131099984;
        public static final int detail_negative_button_stroke_color = 2131099985;
        public static final int detail_negative_button_text_color = 2131099986;
        public static final int detail_positive_button_color = 2131099987;
        public static final int detail_positive_button_text_color = 2131099988;
        public static final int dialog_background_color = 2131099989;
        public static final int epg_onair_cover = 2131100017;
        public static final int epg_section_text_color = 2131100019;
        public static final int event_season_are_background_color = 2131100040;
        public static final int gray2 = 2131100081;
        public static final int gray_00 = 2131100082;
        public static final int gray_20 = 2131100103;
        public static final int gray_90 = 2131100112;
        public static final int gray_page = 2131100122;
        public static final int landscape_content_divider_color = 2131100144;
        public static final int limegreen = 2131100171;
        public static final int list_cover_color = 2131100175;
        public static final int list_dvr_text_color = 2131100177;
        public static final int list_realtime_text_color = 2131100183;
        public static final int list_relation_text_color = 2131100184;
        public static final int main_blue = 2131100513;
        public static final int player_ad_background = 2131100763;
        public static final int player_background = 2131100764;
        public static final int player_icon_tint = 2131100766;
        public static final int player_live_type_frame = 2131100767;
        public static final int player_overlay = 2131100769;
        public static final int player_overlay_background = 2131100770;
        public static final int player_text_color = 2131100772;
        public static final int player_thumbnailscrub_background = 2131100773;
        public static final int player_watch_button_frame = 2131100774;
        public static final int purple_200 = 2131100799;
        public static final int purple_500 = 2131100800;
        public static final int purple_700 = 2131100801;
        public static final int red = 2131100805;
        public static final int repeatable_seek_ripple_color = 2131100818;
        public static final int seek_bar_color = 2131100862;
        public static final int teal_200 = 2131100979;
        public static final int teal_700 = 2131100980;
        public static final int text_default_color = 2131100984;
        public static final int transparent = 2131100999;
        public static final int vod_player_background_modal = 2131101013;
        public static final int vod_player_background_primary = 2131101014;
        public static final int vod_player_background_secondary = 2131101015;
        public static final int vod_player_background_tertiary = 2131101016;
        public static final int vod_player_border_accent = 2131101017;
        public static final int vod_player_border_attention = 2131101018;
        public static final int vod_player_border_disabled = 2131101019;
        public static final int vod_player_border_function_focused = 2131101020;
        public static final int vod_player_border_primary = 2131101021;
        public static final int vod_player_border_secondary = 2131101022;
        public static final int vod_player_cast_icon_color = 2131101023;
        public static final int vod_player_content_assistance = 2131101025;
        public static final int vod_player_content_attention = 2131101026;
        public static final int vod_player_content_chase_play = 2131101027;
        public static final int vod_player_content_disabled = 2131101028;
        public static final int vod_player_content_primary = 2131101030;
        public static final int vod_player_content_realtime = 2131101031;
        public static final int vod_player_content_secondary = 2131101032;
        public static final int vod_player_content_tertiary = 2131101033;
        public static final int vod_player_gradation_modal_0 = 2131101034;
        public static final int vod_player_gradation_modal_100 = 2131101035;
        public static final int vod_player_gradation_primary_0 = 2131101036;
        public static final int vod_player_gradation_primary_100 = 2131101037;
        public static final int vod_player_highlight_primary = 2131101038;
        public static final int vod_player_highlight_secondary = 2131101039;
        public static final int vod_player_order_inverse = 2131101040;
        public static final int vod_player_overlay_disabled = 2131101041;
        public static final int vod_player_overlay_primary = 2131101042;
        public static final int vod_player_overlay_secondary = 2131101043;
        public static final int vod_player_surface_accent = 2131101044;
        public static final int vod_player_surface_accent_bg = 2131101045;
        public static final int vod_player_surface_assistance = 2131101046;
        public static final int vod_player_surface_attention = 2131101047;
        public static final int vod_player_surface_attention_bg = 2131101048;
        public static final int vod_player_surface_default = 2131101049;
        public static final int vod_player_surface_disabled = 2131101050;
        public static final int vod_player_surface_function_hover = 2131101051;
        public static final int vod_player_surface_inverse = 2131101052;
        public static final int vod_player_surface_sp_live = 2131101053;
        public static final int white = 2131101057;
        public static final int whitesmoke = 2131101061;
        public static final int whitesmoke_70 = 2131101062;
        public static final int background_color = 2131099687;
        public static final int tver_dark = 2131101002;
        public static final int vod_player_content_accent = 2131101024;
        public static final int vod_player_content_inverse = 2131101029;

        private color() {
        }
    }

    public static final class dimen {
        public static final int app_logo_size = 2131165291;
        public static final int home_tag_height = 2131166004;
        public static final int player_controller_icon_size = 2131167195;
        public static final int player_controller_side_margin = 2131167196;
        public static final int player_setting_dialog_radius = 2131167256;
        public static final int player_top_icon_margin = 2131167278;
        public static final int player_top_icon_padding = 2131167279;
        public static final int player_top_icon_size = 2131167280;
        public static final int svod_link_button_padding_vertical = 2131167908;
        public static final int svod_link_button_text_size = 2131167909;
        public static final int vod_player_ad_close_button_frame_size = 2131168455;
        public static final int vod_player_ad_controller_layout_margin_end = 2131168458;
        public static final int vod_player_ad_controller_layout_margin_end_fullscreen = 2131168459;
        public static final int vod_player_ad_controller_layout_margin_start = 2131168460;
        public static final int vod_player_ad_controller_layout_margin_start_fullscreen = 2131168461;
        public static final int vod_player_ad_controller_layout_margin_top = 2131168462;
        public static final int vod_player_ad_controller_layout_margin_top_fullscreen = 2131168463;
        public static final int vod_player_ad_link_margin_end = 2131168464;
        public static final int vod_player_ad_link_margin_top = 2131168465;
        public static final int vod_player_ad_position_margin_start = 2131168466;
        public static final int vod_player_ad_position_text_size = 2131168467;
        public static final int vod_player_ad_position_text_size_fullscreen = 2131168468;
        public static final int vod_player_ad_shadow_bottom_height_min = 2131168469;
        public static final int vod_player_ad_shadow_top_height_min = 2131168470;
        public static final int vod_player_before_play_close_button_start_margin = 2131168471;
        public static final int vod_player_before_play_close_button_top_margin = 2131168472;
        public static final int vod_player_before_play_play_size = 2131168473;
        public static final int vod_player_body_medium = 2131168474;
        public static final int vod_player_bottom_margin = 2131168475;
        public static final int vod_player_button_frame_size = 2131168476;
        public static final int vod_player_button_icon_size = 2131168477;
        public static final int vod_player_button_large = 2131168478;
        public static final int vod_player_button_medium = 2131168479;
        public static final int vod_player_button_small = 2131168480;
        public static final int vod_player_caption_medium = 2131168481;
        public static final int vod_player_caption_small = 2131168482;
        public static final int vod_player_caption_xsmall = 2131168483;
        public static final int vod_player_cast_margin_end = 2131168484;
        public static final int vod_player_clickable_area_margin_top = 2131168485;
        public static final int vod_player_close_button_frame_size = 2131168486;
        public static final int vod_player_close_button_icon_size = 2131168487;
        public static final int vod_player_close_button_size = 2131168488;
        public static final int vod_player_close_height = 2131168489;
        public static final int vod_player_close_margin_start = 2131168490;
        public static final int vod_player_close_margin_start_land = 2131168491;
        public static final int vod_player_close_margin_top = 2131168492;
        public static final int vod_player_close_width = 2131168493;
        public static final int vod_player_embed_seek_bar_thumb_size = 2131168494;
        public static final int vod_player_episode_title_end_margin = 2131168495;
        public static final int vod_player_favorite_animation_size = 2131168496;
        public static final int vod_player_favorite_margin_bottom = 2131168497;
        public static final int vod_player_forward_forward_margin_start = 2131168498;
        public static final int vod_player_forward_rewind_margin_end = 2131168499;
        public static final int vod_player_forward_size = 2131168500;
        public static final int vod_player_full_screen_seek_bar_horizontal_margin = 2131168501;
        public static final int vod_player_full_screen_seek_bar_thumb_size = 2131168502;
        public static final int vod_player_good_animation_size = 2131168503;
        public static final int vod_player_good_margin_bottom = 2131168504;
        public static final int vod_player_good_margin_vertical = 2131168505;
        public static final int vod_player_horizontal_margin = 2131168506;
        public static final int vod_player_horizontal_padding = 2131168507;
        public static final int vod_player_label_medium = 2131168508;
        public static final int vod_player_label_small = 2131168509;
        public static final int vod_player_link_text_size = 2131168510;
        public static final int vod_player_operation_button_horizontal_margin = 2131168511;
        public static final int vod_player_operation_button_size = 2131168512;
        public static final int vod_player_padding_top = 2131168513;
        public static final int vod_player_play_pause_size = 2131168514;
        public static final int vod_player_play_time_text_size_port = 2131168515;
        public static final int vod_player_position_margin_bottom = 2131168516;
        public static final int vod_player_position_margin_bottom_land = 2131168517;
        public static final int vod_player_position_margin_start = 2131168518;
        public static final int vod_player_position_margin_start_land = 2131168519;
        public static final int vod_player_position_text_size = 2131168520;
        public static final int vod_player_position_text_size_land = 2131168521;
        public static final int vod_player_quality_margin_end = 2131168522;
        public static final int vod_player_quality_margin_top = 2131168523;
        public static final int vod_player_quality_setting_close_button_margin_horizontal = 2131168524;
        public static final int vod_player_quality_setting_close_button_size = 2131168525;
        public static final int vod_player_quality_setting_padding = 2131168526;
        public static final int vod_player_quality_setting_padding_bottom = 2131168527;
        public static final int vod_player_quality_setting_padding_land = 2131168528;
        public static final int vod_player_quality_setting_select_area_margin_top = 2131168529;
        public static final int vod_player_quality_setting_title_padding_top = 2131168530;
        public static final int vod_player_quality_setting_video_quality_cell_padding_horizontal = 2131168531;
        public static final int vod_player_quality_setting_video_quality_cell_padding_vertical = 2131168532;
        public static final int vod_player_quality_setting_video_quality_check_size = 2131168533;
        public static final int vod_player_quality_text_size = 2131168534;
        public static final int vod_player_resize_margin_bottom = 2131168535;
        public static final int vod_player_resize_margin_bottom_land = 2131168536;
        public static final int vod_player_resize_margin_end = 2131168537;
        public static final int vod_player_rewind_size = 2131168538;
        public static final int vod_player_right_side_button_frame_size = 2131168539;
        public static final int vod_player_seek_bar_line_height = 2131168540;
        public static final int vod_player_setting_button_horizontal_margin = 2131168542;
        public static final int vod_player_share_margin_end = 2131168543;
        public static final int vod_player_speed_margin_end = 2131168544;
        public static final int vod_player_speed_setting_close_button_margin_horizontal = 2131168545;
        public static final int vod_player_speed_setting_close_button_size = 2131168546;
        public static final int vod_player_speed_setting_padding = 2131168547;
        public static final int vod_player_speed_setting_padding_bottom = 2131168548;
        public static final int vod_player_speed_setting_padding_land = 2131168549;
        public static final int vod_player_speed_setting_select_area_margin_top = 2131168550;
        public static final int vod_player_speed_setting_title_padding_top = 2131168551;
        public static final int vod_player_speed_setting_video_quality_cell_padding_horizontal = 2131168552;
        public static final int vod_player_speed_setting_video_quality_cell_padding_vertical = 2131168553;
        public static final int vod_player_speed_setting_video_quality_check_size = 2131168554;
        public static final int vod_player_speed_text_size = 2131168555;
        public static final int vod_player_subtitle_margin_end = 2131168556;
        public static final int vod_player_subtitle_medium = 2131168557;
        public static final int vod_player_title_large = 2131168558;
        public static final int vod_player_title_margin_start = 2131168559;
        public static final int vod_player_title_medium = 2131168560;
        public static final int vod_player_title_small = 2131168561;
        public static final int vod_player_title_text_size = 2131168562;
        public static final int vod_player_top_margin = 2131168563;
        public static final int vod_player_video_length_margin_bottom = 2131168564;
        public static final int vod_player_video_length_margin_end = 2131168565;
        public static final int vod_player_video_length_min_height = 2131168566;
        public static final int vod_player_video_length_padding_horizontal = 2131168567;
        public static final int vod_player_video_length_padding_vertical = 2131168568;
        public static final int vod_player_video_length_text_size = 2131168569;
        public static final int vod_player_video_loading_size = 2131168570;
        public static final int vod_player_vod_ad_playback_controller_button_height = 2131168571;
        public static final int vod_player_vod_ad_playback_controller_button_width = 2131168572;
        public static final int vod_player_vod_video_playback_controller_button_frame_size = 2131168573;
        public static final int vod_player_vod_video_playback_controller_button_frame_size_land = 2131168574;
        public static final int vod_player_vod_video_playback_controller_button_height = 2131168575;
        public static final int vod_player_vod_video_playback_controller_button_width = 2131168576;
        public static final int vod_player_ad_controller_layout_margin_bottom = 2131168456;
        public static final int vod_player_ad_controller_layout_margin_bottom_fullscreen = 2131168457;
        public static final int vod_player_seekbar_scrubber_size_long_pressed = 2131168541;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_rounded4dp_opacity80 = 2131230848;
        public static final int baseline_article_24 = 2131230859;
        public static final int baseline_close_24 = 2131230860;
        public static final int baseline_fast_forward_24 = 2131230861;
        public static final int baseline_fast_rewind_24 = 2131230862;
        public static final int baseline_fullscreen_24 = 2131230863;
        public static final int baseline_fullscreen_exit_24 = 2131230864;
        public static final int baseline_pause_circle_filled_24 = 2131230865;
        public static final int baseline_play_circle_filled_24 = 2131230866;
        public static final int baseline_push_pin_24 = 2131230867;
        public static final int baseline_replay_24 = 2131230868;
        public static final int baseline_settings_24 = 2131230869;
        public static final int baseline_share_24 = 2131230870;
        public static final int baseline_thumb_up_24 = 2131230871;
        public static final int bottom_sheet_dialog_title_background = 2131230936;
        public static final int dialog_background = 2131231100;
        public static final int ic_broadcast = 2131231221;
        public static final int ic_video_seek_bar_thumb_16dp = 2131231422;
        public static final int ic_video_seek_bar_thumb_24dp = 2131231423;
        public static final int img_200_logo = 2131231436;
        public static final int loading_anim = 2131231466;
        public static final int player_ff_button = 2131231571;
        public static final int player_fullscreen_button = 2131231572;
        public static final int player_fullscreen_exit_button = 2131231573;
        public static final int player_icon_ripple = 2131231574;
        public static final int player_live_type_background = 2131231576;
        public static final int player_pause_button = 2131231586;
        public static final int player_play_button = 2131231587;
        public static final int player_replay_button = 2131231588;
        public static final int player_rewind_button = 2131231589;
        public static final int player_setting_button = 2131231590;
        public static final int player_watch_live_button_background = 2131231592;
        public static final int player_watch_zero_button_background = 2131231593;
        public static final int splash = 2131231692;
        public static final int vod_ad_bottom_shadow = 2131231752;
        public static final int vod_ad_top_shadow = 2131231753;
        public static final int vod_player_arrow_down_fill = 2131231754;
        public static final int vod_player_background_player_close_button = 2131231755;
        public static final int vod_player_background_video_length = 2131231756;
        public static final int vod_player_before_play = 2131231757;
        public static final int vod_player_close_outline = 2131231760;
        public static final int vod_player_radio_button_check_off = 2131231766;
        public static final int vod_player_radio_button_check_on = 2131231767;
        public static final int vod_player_share_outline = 2131231769;
        public static final int vod_player_ten_back_fill = 2131231770;
        public static final int vod_player_ten_progress_fill = 2131231771;
        public static final int vod_player_cc_fill = 2131231758;
        public static final int vod_player_cc_outline = 2131231759;
        public static final int vod_player_expantion_outline = 2131231761;
        public static final int vod_player_heart_fill = 2131231762;
        public static final int vod_player_heart_outline = 2131231763;
        public static final int vod_player_pause = 2131231764;
        public static final int vod_player_play_fill = 2131231765;
        public static final int vod_player_reduction_outline = 2131231768;
        public static final int vod_player_thumb_up_fill = 2131231772;
        public static final int vod_player_thumb_up_outline = 2131231773;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_controller_layout = 2131361882;
        public static final int bar = 2131361975;
        public static final int circle = 2131362131;
        public static final int gesture_area = 2131362556;
        public static final int playback_controller_parent = 2131363033;
        public static final int qualityFrame = 2131363106;
        public static final int quality_text = 2131363107;
        public static final int separator = 2131363246;
        public static final int shadow_bottom = 2131363265;
        public static final int shadow_top = 2131363269;
        public static final int speedFrame = 2131363318;
        public static final int speed_text = 2131363319;
        public static final int player_companionAdFrame = 2131363044;
        public static final int loading_layout = 2131362716;
        public static final int video_controller_layout = 2131363612;
        public static final int aspect_layout = 2131361937;
        public static final int clickable_area = 2131362137;
        public static final int before_play_layout = 2131361984;
        public static final int repeatable_parent = 2131363136;
        public static final int cast = 2131362069;
        public static final int good = 2131362561;
        public static final int share = 2131363270;
        public static final int resize = 2131363145;
        public static final int controller_group = 2131362300;
        public static final int close = 2131362141;
        public static final int position = 2131363055;
        public static final int rewind_repeatable = 2131363158;
        public static final int play_pause = 2131363029;
        public static final int forward_repeatable = 2131362532;
        public static final int favorite = 2131362486;
        public static final int favoriteFrame = 2131362487;
        public static final int playback_controller = 2131363032;
        public static final int vod_video_length = 2131363676;
        public static final int before_play_parent = 2131361985;
        public static final int before_close = 2131361983;
        public static final int good_animation = 2131362563;
        public static final int favorite_animation = 2131362490;
        public static final int guideline_rewind_area = 2131362578;
        public static final int guideline_forward_area = 2131362577;
        public static final int resizeFrame = 2131363146;
        public static final int rewind = 2131363155;
        public static final int rewind_count = 2131363157;
        public static final int play = 2131363019;
        public static final int forward = 2131362530;
        public static final int forward_count = 2131362531;
        public static final int episode_title = 2131362412;
        public static final int ad_controller = 2131361879;
        public static final int duration = 2131362377;
        public static final int loading_thumbnail = 2131362718;
        public static final int position_group = 2131363056;
        public static final int pr = 2131363070;
        public static final int ad_link = 2131361890;
        public static final int video_controller = 2131363609;
        public static final int loading_parent = 2131362717;
        public static final int subtitle_icon = 2131363359;
        public static final int controllers = 2131362302;
        public static final int player_frame = 2131363046;
        public static final int ad_layout = 2131361889;
        public static final int ad_number = 2131361891;
        public static final int thumbnail = 2131363477;
        public static final int tp_player = 2131363546;
        public static final int shareFrame = 2131363271;
        public static final int goodFrame = 2131362562;
        public static final int repeatable_bg = 2131363135;
        public static final int subtitleFrame = 2131363358;
        public static final int title = 2131363677;
        public static final int video_quality_auto = 2131363678;
        public static final int video_quality_auto_check = 2131363679;
        public static final int video_quality_high = 2131363680;
        public static final int video_quality_high_check = 2131363681;
        public static final int video_quality_low = 2131363682;
        public static final int video_quality_low_check = 2131363683;
        public static final int video_quality_medium = 2131363684;
        public static final int video_quality_medium_check = 2131363685;

        private id() {
        }
    }

    public static final class layout {
        public static final int lib_list_item_video_top_player_companion_ad_frame = 2131558646;
        public static final int lib_view_video_loading = 2131558647;
        public static final int lib_view_vod_ad_playback_controller = 2131558648;
        public static final int lib_view_vod_playback_controller = 2131558649;
        public static final int lib_view_vod_video_playback_controller_land = 2131558650;
        public static final int lib_view_vod_video_playback_controller_port = 2131558651;
        public static final int view_vod_player_close_button = 2131559013;
        public static final int fragment_player = 2131558556;
        public static final int fragment_tp_player = 2131558599;
        public static final int fragment_quality_setting = 2131559014;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int cc_mini_pause_mono = 2131689479;
        public static final int cc_mini_play_mono = 2131689480;
        public static final int ic_32_loading = 2131689566;
        public static final int ic_40_10back_wh = 2131689594;
        public static final int ic_40_10progress_wh = 2131689595;
        public static final int ic_80_pause = 2131689617;
        public static final int ic_80_play = 2131689618;
        public static final int img_episode_noimage_medium = 2131689663;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int favorite_animation = 2131820546;
        public static final int like_animation = 2131820552;

        private raw() {
        }
    }

    public static final class string {
        public static final int vod_player_play_speed = 2131887210;
        public static final int vod_player_video_ad_label = 2131887212;
        public static final int vod_player_video_ad_link = 2131887213;
        public static final int vod_player_video_progress_separator_with_space = 2131887216;
        public static final int vod_player_video_quality_settings = 2131887222;
        public static final int vod_player_cancel = 2131887208;
        public static final int vod_player_ok = 2131887209;
        public static final int vod_player_seconds = 2131887211;
        public static final int vod_player_video_cast_not_allowed = 2131887214;
        public static final int vod_player_video_length_ribbon_format = 2131887215;
        public static final int vod_player_video_quality_auto = 2131887217;
        public static final int vod_player_video_quality_high = 2131887218;
        public static final int vod_player_video_quality_label = 2131887219;
        public static final int vod_player_video_quality_low = 2131887220;
        public static final int vod_player_video_quality_medium = 2131887221;
        public static final int vod_player_video_speed_label_10 = 2131887223;
        public static final int vod_player_video_speed_label_125 = 2131887224;
        public static final int vod_player_video_speed_label_15 = 2131887225;
        public static final int vod_player_video_speed_label_175 = 2131887226;
        public static final int vod_player_video_speed_label_20 = 2131887227;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogTheme = 2131951618;
        public static final int AppModalStyle = 2131951626;
        public static final int AppTheme = 2131951628;
        public static final int DialogButtonStyle = 2131952147;
        public static final int PlayerControllerImageButtonStyle = 2131952233;
        public static final int PlayerControllerTextStyle = 2131952234;
        public static final int PlayerLiveTextViewStyle = 2131952235;
        public static final int PlayerTitleTextStyle = 2131952237;
        public static final int svod_link_button_theme = 2131953092;
        public static final int RepeatableSeekRipple = 2131952273;
        public static final int Theme_RoundedBottomSheetDialog = 2131952596;
        public static final int VodPlayerBodyMedium = 2131952710;
        public static final int VodPlayerButtonLarge = 2131952711;
        public static final int VodPlayerButtonMedium = 2131952712;
        public static final int VodPlayerButtonSmall = 2131952713;
        public static final int VodPlayerCaptionMedium = 2131952714;
        public static final int VodPlayerCaptionSmall = 2131952715;
        public static final int VodPlayerCaptionXSmall = 2131952716;
        public static final int VodPlayerLabelMedium = 2131952717;
        public static final int VodPlayerLabelSmall = 2131952718;
        public static final int VodPlayerPlayTimePort = 2131952719;
        public static final int VodPlayerSubtitleMedium = 2131952720;
        public static final int VodPlayerTitleLarge = 2131952721;
        public static final int VodPlayerTitleMedium = 2131952722;
        public static final int VodPlayerTitleSmall = 2131952723;
        public static final int WhiteRipple = 2131952724;

        private style() {
        }
    }

    public static final class attr {
        public static final int ad_duration_threshold = 2130968621;
        public static final int bar_height = 2130968680;
        public static final int long_ad_marker_color = 2130969384;
        public static final int played_color = 2130969571;
        public static final int scrubber_bar_disabled_width = 2130969639;
        public static final int scrubber_bar_enabled_width = 2130969640;
        public static final int scrubber_color = 2130969641;
        public static final int scrubber_disabled_size = 2130969642;
        public static final int scrubber_dragged_size = 2130969643;
        public static final int scrubber_enabled_size = 2130969645;
        public static final int scrubber_form = 2130969646;
        public static final int short_ad_marker_color = 2130969687;
        public static final int svodLinkButtonStyle = 2130969786;
        public static final int touch_target_height = 2130969944;
        public static final int unplayed_color = 2130969964;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int PositionBar_ad_duration_threshold = 0;
        public static final int PositionBar_bar_height = 1;
        public static final int PositionBar_long_ad_marker_color = 2;
        public static final int PositionBar_played_color = 3;
        public static final int PositionBar_scrubber_bar_disabled_width = 4;
        public static final int PositionBar_scrubber_bar_enabled_width = 5;
        public static final int PositionBar_scrubber_color = 6;
        public static final int PositionBar_scrubber_disabled_size = 7;
        public static final int PositionBar_scrubber_dragged_size = 8;
        public static final int PositionBar_scrubber_enabled_size = 9;
        public static final int PositionBar_scrubber_form = 10;
        public static final int PositionBar_short_ad_marker_color = 11;
        public static final int PositionBar_touch_target_height = 12;
        public static final int PositionBar_unplayed_color = 13;
        public static final int[] PositionBar = {R.attr.ad_duration_threshold, R.attr.bar_height, R.attr.long_ad_marker_color, R.attr.played_color, R.attr.scrubber_bar_disabled_width, R.attr.scrubber_bar_enabled_width, R.attr.scrubber_color, R.attr.scrubber_disabled_size, R.attr.scrubber_dragged_size, R.attr.scrubber_enabled_size, R.attr.scrubber_form, R.attr.short_ad_marker_color, R.attr.touch_target_height, R.attr.unplayed_color};

        private styleable() {
        }
    }
}
