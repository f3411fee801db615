/*
 * Holds named int constants for integer resources in the same final, non-instantiable form as the
 * color constants: static compile-time values that javac copies into each caller, with no state or
 * call order. The values rise with the names' character order and stay between 2131361792 and
 * 2131361817, apart from every color value.
 */
package com.sina.lottery.lotto;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    public static final int bottom_sheet_slide_duration = 2131361795;
    public static final int cancel_button_image_alpha = 2131361796;
    /**
     * This is two above cancel_button_image_alpha, so 2131361797 has no field here.
     */
    public static final int config_tooltipAnimTime = 2131361798;
    public static final int design_snackbar_text_max_lines = 2131361799;
    public static final int design_tab_indicator_anim_duration_ms = 2131361800;
    public static final int google_play_services_version = 2131361801;
    public static final int hide_password_duration = 2131361802;
    public static final int mtrl_badge_max_character_count = 2131361803;
    public static final int mtrl_btn_anim_delay_ms = 2131361804;
    public static final int mtrl_btn_anim_duration_ms = 2131361805;
    public static final int mtrl_calendar_header_orientation = 2131361806;
    public static final int mtrl_calendar_selection_text_lines = 2131361807;
    public static final int mtrl_calendar_year_selector_span = 2131361808;
    public static final int mtrl_card_anim_delay_ms = 2131361809;
    public static final int mtrl_card_anim_duration_ms = 2131361810;
    public static final int mtrl_chip_anim_duration = 2131361811;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361812;
    /**
     * The value jumps from 2131361812 to 2131361815, skipping two numbers.
     */
    public static final int show_password_duration = 2131361815;
    public static final int status_bar_notification_info_maxnum = 2131361816;
    public static final int ucrop_progress_loading_anim_time = 2131361817;

    private R$integer() {
    }
}
