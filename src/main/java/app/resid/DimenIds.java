/*
 * Declares named integer identifiers as public static final int fields, all read by name from
 * elsewhere and holding no behavior. Each value is one more than the value declared before it,
 * with larger jumps only where the name prefix changes. Most fields get their value in their
 * declaration; a few are declared blank and filled in by the static block at the end, so the
 * numbering has to be read across both places. The two kinds behave differently for callers:
 * literal fields are copied into callers when they are compiled, while blank ones are read at run
 * time.
 */
package app.resid;

/**
 * A final holder of constants only. It cannot be subclassed, and nothing here has instance state.
 */
public final class DimenIds {
    /**
     * A field with a literal initializer is a constant variable. The compiler copies 2131165200
     * into each class that reads it, so changing the number here does not reach already compiled
     * callers until they are rebuilt. Reading it also does not trigger initialization of DimenIds.
     */
    public static final int abc_action_bar_content_inset_material = 2131165200;
    public static final int abc_action_bar_content_inset_with_nav = 2131165201;
    public static final int abc_action_bar_default_height_material = 2131165202;
    public static final int abc_action_bar_default_padding_end_material = 2131165203;
    public static final int abc_action_bar_default_padding_start_material = 2131165204;
    public static final int abc_action_bar_elevation_material = 2131165205;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165206;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165207;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165208;
    /**
     * Left blank here and set to 2131165209 in the static block. That fills the gap between
     * 2131165208 above and 2131165211 two lines below. A read of this field is a real field
     * access, which initializes DimenIds first.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165211;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165212;
    public static final int abc_action_button_min_height_material = 2131165213;
    public static final int abc_action_button_min_width_material = 2131165214;
    public static final int abc_action_button_min_width_overflow_material = 2131165215;
    public static final int abc_alert_dialog_button_bar_height = 2131165216;
    public static final int abc_alert_dialog_button_dimen = 2131165217;
    public static final int abc_button_inset_horizontal_material = 2131165218;
    public static final int abc_button_inset_vertical_material = 2131165219;
    public static final int abc_button_padding_horizontal_material = 2131165220;
    public static final int abc_button_padding_vertical_material = 2131165221;
    /**
     * Another blank pair, given 2131165222 and 2131165223 in the static block. They continue the
     * count from 2131165221 on the previous line.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165224;
    public static final int abc_control_inset_material = 2131165225;
    public static final int abc_control_padding_material = 2131165226;
    public static final int abc_dialog_corner_radius_material = 2131165227;
    public static final int abc_dialog_fixed_height_major = 2131165228;
    public static final int abc_dialog_fixed_height_minor = 2131165229;
    public static final int abc_dialog_fixed_width_major = 2131165230;
    public static final int abc_dialog_fixed_width_minor = 2131165231;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165232;
    public static final int abc_dialog_list_padding_top_no_title = 2131165233;
    public static final int abc_dialog_min_width_major = 2131165234;
    public static final int abc_dialog_min_width_minor = 2131165235;
    public static final int abc_dialog_padding_material = 2131165236;
    public static final int abc_dialog_padding_top_material = 2131165237;
    public static final int abc_dialog_title_divider_material = 2131165238;
    public static final int abc_disabled_alpha_material_dark = 2131165239;
    public static final int abc_disabled_alpha_material_light = 2131165240;
    /**
     * The blank pair gets 2131165241 and 2131165242, so the literal 2131165243 on the next line
     * still steps by one.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165243;
    public static final int abc_edit_text_inset_bottom_material = 2131165244;
    public static final int abc_edit_text_inset_horizontal_material = 2131165245;
    public static final int abc_edit_text_inset_top_material = 2131165246;
    public static final int abc_floating_window_z = 2131165247;
    public static final int abc_list_item_height_large_material = 2131165248;
    public static final int abc_list_item_height_material = 2131165249;
    public static final int abc_list_item_height_small_material = 2131165250;
    public static final int abc_list_item_padding_horizontal_material = 2131165251;
    public static final int abc_panel_menu_list_width = 2131165252;
    public static final int abc_progress_bar_height_material = 2131165253;
    /**
     * Given 2131165254 and 2131165255 later, between 2131165253 and 2131165256.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131165256;
    public static final int abc_seekbar_track_progress_height_material = 2131165257;
    public static final int abc_select_dialog_padding_start_material = 2131165258;
    public static final int abc_switch_padding = 2131165259;
    public static final int abc_text_size_body_1_material = 2131165260;
    public static final int abc_text_size_body_2_material = 2131165261;
    public static final int abc_text_size_button_material = 2131165262;
    public static final int abc_text_size_caption_material = 2131165263;
    public static final int abc_text_size_display_1_material = 2131165264;
    public static final int abc_text_size_display_2_material = 2131165265;
    public static final int abc_text_size_display_3_material = 2131165266;
    public static final int abc_text_size_display_4_material = 2131165267;
    public static final int abc_text_size_headline_material = 2131165268;
    public static final int abc_text_size_large_material = 2131165269;
    public static final int abc_text_size_medium_material = 2131165270;
    public static final int abc_text_size_menu_header_material = 2131165271;
    public static final int abc_text_size_menu_material = 2131165272;
    public static final int abc_text_size_small_material = 2131165273;
    public static final int abc_text_size_subhead_material = 2131165274;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165275;
    public static final int abc_text_size_title_material = 2131165276;
    public static final int abc_text_size_title_material_toolbar = 2131165277;
    /**
     * The compat_ names start at 2131165292, which is 15 above the last abc_ value, 2131165277.
     * Inside the group the step is one again.
     */
    public static final int compat_button_inset_horizontal_material = 2131165292;
    public static final int compat_button_inset_vertical_material = 2131165293;
    public static final int compat_button_padding_horizontal_material = 2131165294;
    public static final int compat_button_padding_vertical_material = 2131165295;
    public static final int compat_control_corner_material = 2131165296;
    public static final int compat_notification_large_icon_max_height = 2131165297;
    public static final int compat_notification_large_icon_max_width = 2131165298;
    /**
     * The count jumps from 2131165298 to 2131165352 here, and again to 2131165369 for the
     * highlight and hint names below.
     */
    public static final int disabled_alpha_material_dark = 2131165352;
    public static final int disabled_alpha_material_light = 2131165353;
    public static final int highlight_alpha_material_colored = 2131165369;
    public static final int highlight_alpha_material_dark = 2131165370;
    public static final int highlight_alpha_material_light = 2131165371;
    public static final int hint_alpha_material_dark = 2131165372;
    public static final int hint_alpha_material_light = 2131165373;
    public static final int hint_pressed_alpha_material_dark = 2131165374;
    public static final int hint_pressed_alpha_material_light = 2131165375;
    /**
     * The notification names run without gaps from 2131165594 to 2131165608.
     */
    public static final int notification_action_icon_size = 2131165594;
    public static final int notification_action_text_size = 2131165595;
    public static final int notification_big_circle_margin = 2131165596;
    public static final int notification_content_margin_start = 2131165597;
    public static final int notification_large_icon_height = 2131165598;
    public static final int notification_large_icon_width = 2131165599;
    public static final int notification_main_column_padding_top = 2131165600;
    public static final int notification_media_narrow_margin = 2131165601;
    public static final int notification_right_icon_size = 2131165602;
    public static final int notification_right_side_padding_top = 2131165603;
    public static final int notification_small_icon_background_padding = 2131165604;
    public static final int notification_small_icon_size_as_large = 2131165605;
    public static final int notification_subtext_size = 2131165606;
    public static final int notification_top_pad = 2131165607;
    public static final int notification_top_pad_large_text = 2131165608;
    /**
     * The tooltip group mixes both kinds: 2131165622 to 2131165624 are literals, 2131165625 and
     * 2131165626 are blank finals, 2131165627 is a literal, and 2131165628 and 2131165629 are
     * blank finals.
     */
    public static final int tooltip_corner_radius = 2131165622;
    public static final int tooltip_horizontal_padding = 2131165623;
    public static final int tooltip_margin = 2131165624;
    /**
     * Because this field is not a constant expression, it cannot be used as a switch case label or
     * an annotation element value, while the literal fields above can.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131165627;
    /**
     * The last two values of the class, 2131165628 and 2131165629, are assigned in the static
     * block.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Every blank final declared above must be assigned exactly once in this block, or the
        // class does not compile. Adding a blank field therefore also means adding its line here.
        // Until the block has run, for example when another class reads a field during a circular
        // initialization, these fields read as 0.
        abc_action_bar_stacked_max_height = 2131165209;
        abc_action_bar_stacked_tab_max_width = 2131165210;
        abc_cascading_menus_min_smallest_width = 2131165222;
        abc_config_prefDialogWidth = 2131165223;
        abc_dropdownitem_icon_width = 2131165241;
        abc_dropdownitem_text_padding_left = 2131165242;
        abc_search_view_preferred_height = 2131165254;
        abc_search_view_preferred_width = 2131165255;
        // The tooltip assignments come last, in the same order as their declarations, so each
        // number can be checked against its neighbors above.
        tooltip_precise_anchor_extra_offset = 2131165625;
        tooltip_precise_anchor_threshold = 2131165626;
        tooltip_y_offset_non_touch = 2131165628;
        tooltip_y_offset_touch = 2131165629;
    }
}
