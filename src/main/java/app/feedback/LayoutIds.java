/*
 * Static int identifiers for the feedback, language, developer-mode dialog and settings layouts,
 * kept as non-final public fields so their values can be reassigned.
 */
package app.feedback;

public abstract class LayoutIds {

    public static int activity_feedback = 2131558428;
    public static int activity_language = 2131558431;
    public static int item_feedback_type = 2131558807;
    public static int item_feedback_image = 2131558806;
    public static int item_feedback_add_image = 2131558805;
    public static int dialog_developer_mode = 2131558731;
    public static int item_language_option = 2131558810;

    public static int activity_settings = 2131558437;
}
