package holder;

/**
 * Three values tagged with a kind. Kind 25 holds a content uri, its ClipDescription and its
 * link uri (the content info used before API 25).
 */
public final class ValueHolder {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public ValueHolder(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
