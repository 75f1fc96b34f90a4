package androidx.appcompat.widget;

/**
 * Own-tree holder of seven values a to g, read back in one piece by the provider that builds
 * an analysis pipeline from them.
 */
public final class C1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
