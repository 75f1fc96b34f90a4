package E;

/** Own-tree name for a Compose foundation interaction: a press started (PressInteraction.Press). */
public final class e_2 implements h_2 {
}
