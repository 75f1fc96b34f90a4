package E;

/** Own-tree name for a Compose foundation interaction: the pointer left again (HoverInteraction.Exit); a is the Enter it ends. */
public final class b_2 implements h_2 {
    public final a_2 a;

    public b_2(a_2 a) {
        this.a = a;
    }
}
