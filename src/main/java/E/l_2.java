package E;

/** Own-tree name for a Compose foundation interaction: the element lost focus (FocusInteraction.Unfocus); a is the Focus it ends. */
public final class l_2 implements h_2 {
    public final k_2 a;

    public l_2(k_2 a) {
        this.a = a;
    }
}
