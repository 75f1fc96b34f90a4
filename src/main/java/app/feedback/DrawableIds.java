/*
 * Named static int identifiers for the feedback, settings and language backgrounds. The fields are
 * public and not final, so any code can reassign them at run time.
 */
package app.feedback;

public abstract class DrawableIds {

    public static int bg_feedback_input = 2131230963;
    public static int bg_feedback_popup = 2131230964;
    public static int bg_feedback_delete = 2131230962;

    public static int bg_settings_header_gradient = 2131230988;
    public static int bg_settings_ref_card = 2131230989;

    public static int bg_language_check = 2131230965;
    public static int bg_language_option = 2131230966;
}
