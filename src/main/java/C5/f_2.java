package C5;

/**
 * Own-tree name for the Facebook SDK's CodelessManager: a is its instance (the object the crash
 * shield tracks), h is set once a codeless session check has been started and cleared when it ends.
 */
public final class f_2 {
    public static final f_2 a = new f_2();
    public static volatile boolean h;

    private f_2() {
    }
}
