package E;

/** Own-tree name for a Compose foundation interaction: the press was released (PressInteraction.Release); a is the Press it ends. */
public final class f_2 implements h_2 {
    public final e_2 a;

    public f_2(e_2 a) {
        this.a = a;
    }
}
