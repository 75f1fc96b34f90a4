package l;

/** Own-tree name for appcompat's style resources (androidx.appcompat.R.style). */
public final class i_2 {
    private i_2() {
    }

    public static final int Theme_AppCompat_Dialog = androidx.appcompat.R.style.Theme_AppCompat_Dialog;
}
