/*
 * Declares named integer identifiers, all public static final int fields read by name from other
 * code. Read across the declarations and the static block together, the values rise by one in
 * declaration order, from 2131230735 up to 2131231242, with gaps only where the name prefix
 * changes. More than half of the abc_ names are blank finals, so their numbers appear only in the
 * static block at the bottom. Callers of literal fields carry copies of the numbers from compile
 * time, while callers of blank fields read them from this class at run time.
 */
package app.resid;

/**
 * A final container of constants with no instance state, so it cannot be extended.
 */
public final class DrawableIds {
    /**
     * The lowest value in the class, 2131230735, is assigned in the static block. The literal on
     * the next line, 2131230736, follows it directly.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * A literal initializer makes this a constant variable. Its number is compiled into each
     * reader, and reading it does not initialize DrawableIds.
     */
    public static final int abc_action_bar_item_background_material = 2131230736;
    /**
     * This run of three blank finals takes 2131230737 through 2131230739.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The count carries on from the blank field just above, so 2131230740 comes directly after
     * 2131230739.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;
    /**
     * Four blank finals in a row, holding 2131230742 through 2131230745, before the literal
     * 2131230746.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230748;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230749;
    /**
     * Blank trio holding 2131230750 to 2131230752, which sits between the literal 2131230749 above
     * and 2131230753 below.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230753;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230756;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230757;
    public static final int abc_ic_clear_material = 2131230758;
    /**
     * Given 2131230759 later, which fills the hole between 2131230758 and 2131230760.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230760;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230763;
    /**
     * Three more blank finals, holding 2131230764 to 2131230766, before the literal 2131230767.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230767;
    public static final int abc_ic_star_black_16dp = 2131230768;
    public static final int abc_ic_star_black_36dp = 2131230769;
    public static final int abc_ic_star_black_48dp = 2131230770;
    public static final int abc_ic_star_half_black_16dp = 2131230771;
    public static final int abc_ic_star_half_black_36dp = 2131230772;
    public static final int abc_ic_star_half_black_48dp = 2131230773;
    public static final int abc_ic_voice_search_api_material = 2131230774;
    public static final int abc_item_background_holo_dark = 2131230775;
    public static final int abc_item_background_holo_light = 2131230776;
    public static final int abc_list_divider_material = 2131230777;
    /**
     * The only blank final in this stretch, given 2131230778 between the literals 2131230777 and
     * 2131230779.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230779;
    public static final int abc_list_longpressed_holo = 2131230780;
    public static final int abc_list_pressed_holo_dark = 2131230781;
    public static final int abc_list_pressed_holo_light = 2131230782;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230783;
    public static final int abc_list_selector_background_transition_holo_light = 2131230784;
    public static final int abc_list_selector_disabled_holo_dark = 2131230785;
    public static final int abc_list_selector_disabled_holo_light = 2131230786;
    public static final int abc_list_selector_holo_dark = 2131230787;
    public static final int abc_list_selector_holo_light = 2131230788;
    /**
     * Five blank finals in a row, holding 2131230789 through 2131230793.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230794;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230795;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230796;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230797;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230798;
    /**
     * Eight blank finals in a row, holding 2131230799 through 2131230806. The literal after them,
     * 2131230807, continues the count.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    /**
     * The longest blank run, from 2131230808 through 2131230819, ends at the literal 2131230820
     * below.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * The last abc_ value, 2131230820. The next name group starts 7 higher.
     */
    public static final int abc_vector_test = 2131230820;
    /**
     * The btn_ names cover 2131230827 to 2131230834 without gaps.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230827;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230828;
    public static final int btn_checkbox_unchecked_mtrl = 2131230829;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230830;
    public static final int btn_radio_off_mtrl = 2131230831;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230832;
    public static final int btn_radio_on_mtrl = 2131230833;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230834;
    /**
     * The count jumps to 2131231213 here. The notification names then run without gaps to
     * 2131231224.
     */
    public static final int notification_action_background = 2131231213;
    public static final int notification_bg = 2131231214;
    public static final int notification_bg_low = 2131231215;
    public static final int notification_bg_low_normal = 2131231216;
    public static final int notification_bg_low_pressed = 2131231217;
    public static final int notification_bg_normal = 2131231218;
    public static final int notification_bg_normal_pressed = 2131231219;
    public static final int notification_icon_background = 2131231220;
    public static final int notification_template_icon_bg = 2131231221;
    public static final int notification_template_icon_low_bg = 2131231222;
    public static final int notification_tile_bg = 2131231223;
    public static final int notify_panel_notification_icon_bg = 2131231224;
    /**
     * The two highest values in the class, 2131231241 and 2131231242.
     */
    public static final int tooltip_frame_dark = 2131231241;
    public static final int tooltip_frame_light = 2131231242;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final above must be assigned here exactly once for the class to compile.
        // Because these values are not constant expressions, they cannot serve as switch case
        // labels or annotation element values, while the literal fields can. Until this block
        // completes, these fields hold 0.
        abc_ab_share_pack_mtrl_alpha = 2131230735;
        abc_btn_borderless_material = 2131230737;
        abc_btn_check_material = 2131230738;
        abc_btn_check_material_anim = 2131230739;
        abc_btn_colored_material = 2131230742;
        abc_btn_default_mtrl_shape = 2131230743;
        abc_btn_radio_material = 2131230744;
        abc_btn_radio_material_anim = 2131230745;
        abc_cab_background_internal_bg = 2131230750;
        abc_cab_background_top_material = 2131230751;
        abc_cab_background_top_mtrl_alpha = 2131230752;
        abc_dialog_material_background = 2131230754;
        abc_edit_text_material = 2131230755;
        abc_ic_commit_search_api_mtrl_alpha = 2131230759;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230761;
        abc_ic_menu_cut_mtrl_alpha = 2131230762;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230764;
        abc_ic_menu_selectall_mtrl_alpha = 2131230765;
        abc_ic_menu_share_mtrl_alpha = 2131230766;
        abc_list_divider_mtrl_alpha = 2131230778;
        abc_menu_hardkey_panel_mtrl_mult = 2131230789;
        abc_popup_background_mtrl_mult = 2131230790;
        abc_ratingbar_indicator_material = 2131230791;
        abc_ratingbar_material = 2131230792;
        abc_ratingbar_small_material = 2131230793;
        abc_seekbar_thumb_material = 2131230799;
        abc_seekbar_tick_mark_material = 2131230800;
        abc_seekbar_track_material = 2131230801;
        abc_spinner_mtrl_am_alpha = 2131230802;
        abc_spinner_textfield_background_material = 2131230803;
        abc_switch_thumb_material = 2131230804;
        abc_switch_track_mtrl_alpha = 2131230805;
        abc_tab_indicator_material = 2131230806;
        abc_text_cursor_material = 2131230808;
        // The six text select handle values, 2131230809 through 2131230814, keep the left, middle,
        // right and dark, light order of their declarations.
        abc_text_select_handle_left_mtrl_dark = 2131230809;
        abc_text_select_handle_left_mtrl_light = 2131230810;
        abc_text_select_handle_middle_mtrl_dark = 2131230811;
        abc_text_select_handle_middle_mtrl_light = 2131230812;
        abc_text_select_handle_right_mtrl_dark = 2131230813;
        abc_text_select_handle_right_mtrl_light = 2131230814;
        abc_textfield_activated_mtrl_alpha = 2131230815;
        abc_textfield_default_mtrl_alpha = 2131230816;
        abc_textfield_search_activated_mtrl_alpha = 2131230817;
        abc_textfield_search_default_mtrl_alpha = 2131230818;
        // The last assignment, 2131230819, sits directly below the literal abc_vector_test value,
        // 2131230820.
        abc_textfield_search_material = 2131230819;
    }
}
