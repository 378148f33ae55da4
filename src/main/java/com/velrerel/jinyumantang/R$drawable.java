package com.velrerel.jinyumantang;

/**
 * Maps each drawable resource name to the int ID the Android resource system uses to look it up at
 * run time. Every value follows the packed 0xPPTTEEEE layout: a package byte, a type byte, then a
 * 16-bit entry index. Here the package byte is 0x7F and the type byte is 0x08 for every field, so
 * all IDs fall between 2131230720 (0x7F080000) and 2131296255 (0x7F08FFFF). Because the top bit is
 * clear, every ID is a positive int and none is 0. These values must match the table compiled into
 * the app's resources. A number edited by hand here would make a lookup return a different
 * drawable or throw a not-found error. The fields are compile-time constants, so Java copies their
 * values into the classes that use them. Changing a number here does not update classes already
 * compiled against the old one.
 */
public final class R$drawable {
    /**
     * Worked example: 2131230727 minus the base 2131230720 gives entry 7, so this ID is
     * 0x7F080007. Entries rise in the same order as the field names, which is why this
     * alphabetical list and the growing numbers line up.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    public static final int abc_vector_test = 2131230810;
    public static final int actionsheet_bottom_normal = 2131230811;
    public static final int actionsheet_bottom_pressed = 2131230812;
    public static final int actionsheet_bottom_selector = 2131230813;
    public static final int actionsheet_middle_normal = 2131230814;
    public static final int actionsheet_middle_pressed = 2131230815;
    public static final int actionsheet_middle_selector = 2131230816;
    public static final int actionsheet_single_normal = 2131230817;
    public static final int actionsheet_single_pressed = 2131230818;
    public static final int actionsheet_single_selector = 2131230819;
    public static final int actionsheet_top_normal = 2131230820;
    public static final int actionsheet_top_pressed = 2131230821;
    public static final int actionsheet_top_selector = 2131230822;
    public static final int alert_bg = 2131230823;
    public static final int alert_bottom_bottom2_selector = 2131230824;
    public static final int alert_bottom_bottom_selector = 2131230825;
    public static final int alert_bottom_btn = 2131230826;
    public static final int alert_bottom_btn_sel = 2131230827;
    public static final int alert_bottom_middle2_selector = 2131230828;
    public static final int alert_bottom_middle_selector = 2131230829;
    public static final int alert_bottom_selector = 2131230830;
    public static final int alert_bottom_single2_selector = 2131230831;
    public static final int alert_bottom_single_selector = 2131230832;
    public static final int alert_bottom_top2_selector = 2131230833;
    public static final int alert_bottom_top_selector = 2131230834;
    public static final int alert_btn_bottom = 2131230835;
    public static final int alert_btn_bottom_sel = 2131230836;
    public static final int alert_btn_bottom_selector = 2131230837;
    public static final int alert_btn_left = 2131230838;
    public static final int alert_btn_left_pressed = 2131230839;
    public static final int alert_btn_left_sel = 2131230840;
    public static final int alert_btn_left_selector = 2131230841;
    public static final int alert_btn_middle = 2131230842;
    public static final int alert_btn_middle_sel = 2131230843;
    public static final int alert_btn_right = 2131230844;
    public static final int alert_btn_right_pressed = 2131230845;
    public static final int alert_btn_right_sel = 2131230846;
    public static final int alert_btn_right_selector = 2131230847;
    public static final int alert_btn_single_pressed = 2131230848;
    public static final int alert_btn_top = 2131230849;
    public static final int alert_btn_top_sel = 2131230850;
    public static final int alert_line = 2131230851;
    public static final int alert_loading = 2131230852;
    public static final int alert_loading_bg = 2131230853;
    public static final int alertdialog_left_selector = 2131230854;
    public static final int alertdialog_right_selector = 2131230855;
    public static final int alertdialog_single_selector = 2131230856;
    public static final int apsts_tips = 2131230857;
    public static final int avd_hide_password = 2131230858;
    public static final int avd_show_password = 2131230859;
    public static final int baner_indicator_selected = 2131230860;
    public static final int baner_indicator_unselected = 2131230861;
    public static final int bg_btn_dis = 2131230862;
    public static final int bg_btn_nor = 2131230863;
    public static final int bg_btn_pre = 2131230864;
    public static final int bg_button_red_round = 2131230865;
    public static final int bg_comment_input = 2131230866;
    public static final int bg_folder_item = 2131230867;
    public static final int bg_image_folder = 2131230868;
    public static final int bg_rectangle_blue_corner = 2131230869;
    public static final int bg_rectangle_blue_small_corner = 2131230870;
    public static final int bg_rectangle_blue_small_corner_2 = 2131230871;
    public static final int bg_rectangle_corner_dialog = 2131230872;
    public static final int bg_rectangle_grey_corner = 2131230873;
    public static final int bg_toast = 2131230874;
    public static final int bind_bg = 2131230875;
    public static final int bottom_line_grey = 2131230876;
    public static final int btn_continue_drawable = 2131230877;
    public static final int checkbox_checked = 2131230878;
    public static final int checkbox_selector = 2131230879;
    public static final int checkbox_unchecked = 2131230880;
    public static final int design_bottom_navigation_item_background = 2131230881;
    public static final int design_fab_background = 2131230882;
    public static final int design_ic_visibility = 2131230883;
    public static final int design_ic_visibility_off = 2131230884;
    public static final int design_password_eye = 2131230885;
    public static final int design_snackbar_background = 2131230886;
    public static final int exo_bg_video_bottom = 2131230887;
    public static final int exo_bg_video_top = 2131230888;
    public static final int exo_controls_fastforward = 2131230889;
    public static final int exo_controls_fullscreen_enter = 2131230890;
    public static final int exo_controls_fullscreen_exit = 2131230891;
    public static final int exo_controls_next = 2131230892;
    public static final int exo_controls_pause = 2131230893;
    public static final int exo_controls_play = 2131230894;
    public static final int exo_controls_previous = 2131230895;
    public static final int exo_controls_repeat_all = 2131230896;
    public static final int exo_controls_repeat_off = 2131230897;
    public static final int exo_controls_repeat_one = 2131230898;
    public static final int exo_controls_rewind = 2131230899;
    public static final int exo_controls_shuffle = 2131230900;
    public static final int exo_edit_mode_logo = 2131230901;
    public static final int exo_error_bg = 2131230902;
    public static final int exo_icon_fastforward = 2131230903;
    public static final int exo_icon_next = 2131230904;
    public static final int exo_icon_pause = 2131230905;
    public static final int exo_icon_play = 2131230906;
    public static final int exo_icon_previous = 2131230907;
    public static final int exo_icon_rewind = 2131230908;
    public static final int exo_icon_stop = 2131230909;
    /**
     * The ID jumps here from 2131230909 to 2131230916, so entry numbers in this class are not
     * consecutive. Never derive one drawable's ID by adding an offset to a neighbour's ID. Always
     * refer to the named field.
     */
    public static final int exo_notification_small_icon = 2131230916;
    /**
     * Another jump, from 2131230916 to 2131230918. face_270 is entry 198 (2131230918 −
     * 2131230720), written 0x7F0800C6.
     */
    public static final int face_270 = 2131230918;
    public static final int face_s_270 = 2131230919;
    public static final int ic_arrow_back = 2131230920;
    public static final int ic_arrow_left_white = 2131230921;
    public static final int ic_black = 2131230922;
    public static final int ic_brightness_6_white_48px = 2131230923;
    public static final int ic_cover_shade = 2131230924;
    public static final int ic_default_image = 2131230925;
    public static final int ic_exo_back = 2131230926;
    public static final int ic_exo_pause = 2131230927;
    public static final int ic_exo_start = 2131230928;
    public static final int ic_fullscreen_exit_white = 2131230929;
    public static final int ic_fullscreen_selector = 2131230930;
    public static final int ic_fullscreen_white = 2131230931;
    public static final int ic_launcher = 2131230932;
    public static final int ic_launcher_background = 2131230933;
    public static final int ic_launcher_foreground = 2131230934;
    public static final int ic_lock_closed = 2131230935;
    public static final int ic_lock_open = 2131230936;
    public static final int ic_mtrl_chip_checked_black = 2131230937;
    public static final int ic_mtrl_chip_checked_circle = 2131230938;
    public static final int ic_mtrl_chip_close_circle = 2131230939;
    public static final int ic_replay_ = 2131230940;
    public static final int ic_scan_album = 2131230941;
    public static final int ic_scan_black = 2131230942;
    public static final int ic_scan_bottom_left = 2131230943;
    public static final int ic_scan_bottom_right = 2131230944;
    public static final int ic_scan_green = 2131230945;
    public static final int ic_scan_light = 2131230946;
    public static final int ic_scan_light_off = 2131230947;
    public static final int ic_scan_line = 2131230948;
    public static final int ic_scan_top_left = 2131230949;
    public static final int ic_scan_top_right = 2131230950;
    public static final int ic_scan_white = 2131230951;
    public static final int ic_sentiment_very_dissatisfied_white_48px = 2131230952;
    public static final int ic_vector_check = 2131230953;
    public static final int ic_vector_delete = 2131230954;
    public static final int ic_video = 2131230955;
    public static final int ic_volume_off_white_48px = 2131230956;
    public static final int ic_volume_up_white_48px = 2131230957;
    public static final int icon_green_arrow_down = 2131230958;
    public static final int icon_green_arrow_up = 2131230959;
    public static final int ios_dialog_v_bg = 2131230960;
    public static final int jpush_ic_action_cancle = 2131230961;
    public static final int jpush_ic_action_close = 2131230962;
    public static final int jpush_ic_action_close2 = 2131230963;
    public static final int jpush_ic_richpush_actionbar_back = 2131230964;
    public static final int jpush_ic_richpush_actionbar_divider = 2131230965;
    public static final int jpush_richpush_btn_selector = 2131230966;
    public static final int jpush_richpush_progressbar = 2131230967;
    public static final int lib_sb_layer_checked_view = 2131230968;
    public static final int lib_sb_layer_normal_view = 2131230969;
    public static final int lib_sb_layer_thumb_view = 2131230970;
    public static final int list_view_back = 2131230971;
    public static final int loading = 2131230972;
    public static final int loading_bg = 2131230973;
    public static final int mtrl_snackbar_background = 2131230974;
    public static final int mtrl_tabs_default_indicator = 2131230975;
    public static final int nav_integral_selector = 2131230976;
    public static final int nav_mine_selector = 2131230977;
    public static final int nav_study_selector = 2131230978;
    public static final int navigation_empty_icon = 2131230979;
    public static final int notification_action_background = 2131230980;
    public static final int notification_bg = 2131230981;
    public static final int notification_bg_low = 2131230982;
    public static final int notification_bg_low_normal = 2131230983;
    public static final int notification_bg_low_pressed = 2131230984;
    public static final int notification_bg_normal = 2131230985;
    public static final int notification_bg_normal_pressed = 2131230986;
    public static final int notification_icon_background = 2131230987;
    public static final int notification_template_icon_bg = 2131230988;
    public static final int notification_template_icon_low_bg = 2131230989;
    public static final int notification_tile_bg = 2131230990;
    public static final int notify_panel_notification_icon_bg = 2131230991;
    public static final int push_pure_close = 2131230992;
    public static final int px1_null = 2131230993;
    public static final int qmui_dialog_bg = 2131230994;
    public static final int qmui_divider = 2131230995;
    public static final int qmui_divider_bottom_bitmap = 2131230996;
    public static final int qmui_divider_top_bitmap = 2131230997;
    public static final int qmui_edittext_bg_border_bottom = 2131230998;
    public static final int qmui_icon_checkbox_checked = 2131230999;
    public static final int qmui_icon_checkbox_normal = 2131231000;
    public static final int qmui_icon_checkmark = 2131231001;
    public static final int qmui_icon_chevron = 2131231002;
    public static final int qmui_icon_notify_done = 2131231003;
    public static final int qmui_icon_notify_error = 2131231004;
    public static final int qmui_icon_notify_info = 2131231005;
    public static final int qmui_icon_scroll_bar = 2131231006;
    public static final int qmui_icon_switch_checked = 2131231007;
    public static final int qmui_icon_switch_normal = 2131231008;
    public static final int qmui_icon_tip_new = 2131231009;
    public static final int qmui_icon_topbar_back = 2131231010;
    public static final int qmui_list_item_bg_with_border_bottom = 2131231011;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 2131231012;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 2131231013;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131231014;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131231015;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 2131231016;
    public static final int qmui_list_item_bg_with_border_top = 2131231017;
    public static final int qmui_list_item_bg_with_border_top_inset = 2131231018;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 2131231019;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131231020;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 2131231021;
    public static final int qmui_list_item_bg_with_border_top_pressed = 2131231022;
    public static final int qmui_list_item_bg_with_double_border = 2131231023;
    public static final int qmui_list_item_bg_with_double_border_pressed = 2131231024;
    public static final int qmui_popup_arrow_down = 2131231025;
    public static final int qmui_popup_arrow_up = 2131231026;
    public static final int qmui_popup_bg = 2131231027;
    public static final int qmui_s_checkbox = 2131231028;
    public static final int qmui_s_dialog_check_mark = 2131231029;
    public static final int qmui_s_icon_switch = 2131231030;
    public static final int qmui_s_list_item_bg_with_border_bottom = 2131231031;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 2131231032;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131231033;
    public static final int qmui_s_list_item_bg_with_border_double = 2131231034;
    public static final int qmui_s_list_item_bg_with_border_none = 2131231035;
    public static final int qmui_s_list_item_bg_with_border_top = 2131231036;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 2131231037;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 2131231038;
    public static final int qmui_s_switch_thumb = 2131231039;
    public static final int qmui_s_switch_track = 2131231040;
    public static final int qmui_sign_count_view_bg = 2131231041;
    public static final int qmui_switch_thumb = 2131231042;
    public static final int qmui_switch_thumb_checked = 2131231043;
    public static final int qmui_switch_track = 2131231044;
    public static final int qmui_switch_track_checked = 2131231045;
    public static final int qmui_tip_dialog_bg = 2131231046;
    public static final int qmui_tips_point = 2131231047;
    public static final int sample_footer_loading = 2131231048;
    public static final int sample_footer_loading_progress = 2131231049;
    public static final int search_bg = 2131231050;
    public static final int seek_progress = 2131231051;
    public static final int selector_back_press = 2131231052;
    public static final int selector_banner_point = 2131231053;
    public static final int selector_bg_blue_btn = 2131231054;
    public static final int selector_bt_commit = 2131231055;
    public static final int selector_grid_camera_bg = 2131231056;
    public static final int selector_item_checked = 2131231057;
    public static final int selector_login_text = 2131231058;
    public static final int selector_pickerview_btn = 2131231059;
    public static final int selector_scan_light = 2131231060;
    public static final int selector_textview_text_color = 2131231061;
    public static final int selector_top_ok = 2131231062;
    public static final int shape_blue_bord_textview = 2131231063;
    public static final int shape_blue_bord_textview_left = 2131231064;
    public static final int shape_blue_bord_textview_right = 2131231065;
    public static final int shape_blue_btn = 2131231066;
    public static final int shape_blue_btn_click = 2131231067;
    public static final int shape_blue_corner = 2131231068;
    public static final int shape_blue_outline = 2131231069;
    public static final int shape_bround_corner = 2131231070;
    public static final int shape_circle_black = 2131231071;
    public static final int shape_grey_corner = 2131231072;
    public static final int shape_point_normal = 2131231073;
    public static final int shape_point_select = 2131231074;
    public static final int shape_round_8dp = 2131231075;
    public static final int shape_white_bond_corner = 2131231076;
    public static final int shape_white_corner = 2131231077;
    public static final int shape_white_top_corner = 2131231078;
    public static final int simple_video_dialog_progress = 2131231079;
    public static final int simple_video_dialog_progress_bg = 2131231080;
    public static final int stat_sys_third_app_notify = 2131231081;
    public static final int tab_divider_vertical = 2131231082;
    public static final int toggle_lock = 2131231083;
    public static final int tooltip_frame_dark = 2131231084;
    public static final int tooltip_frame_light = 2131231085;
    public static final int trans_bg = 2131231086;
    public static final int video = 2131231087;
    /**
     * The last field is entry 368 (2131231088 − 2131230720), written 0x7F080170. The 16-bit entry
     * index leaves room up to 0xFFFF within this type before the type byte would have to change.
     */
    public static final int zx_bg_rectangle_ffffff_stroke = 2131231088;

    /**
     * The class holds only static constants, so an instance carries no state and no field depends
     * on this constructor.
     */
    public R$drawable() {
    }
}
