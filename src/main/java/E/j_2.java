package E;

/** Own-tree name for a Compose foundation interaction: the press was cancelled (PressInteraction.Cancel); a is the Press it ends. */
public final class j_2 implements h_2 {
    public final e_2 a;

    public j_2(e_2 a) {
        this.a = a;
    }
}
