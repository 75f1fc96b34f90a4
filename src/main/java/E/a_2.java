package E;

/** Own-tree name for a Compose foundation interaction: a pointer entered the element (HoverInteraction.Enter). */
public final class a_2 implements h_2 {
}
