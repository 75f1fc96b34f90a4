package app.profile;

/** Layouts of the Profile tab (numbers from the linked R). */
public abstract class LayoutResIds {
    public static int fragment_profile = R.layout.fragment_profile;
}
