package E;

/** Own-tree name for a Compose foundation interaction: the element gained focus (FocusInteraction.Focus). */
public final class k_2 implements h_2 {
}
