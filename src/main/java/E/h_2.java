package E;

/** Own-tree name for Compose foundation's Interaction: one event of a component's interaction source. */
public interface h_2 extends androidx.compose.foundation.interaction.Interaction {
}
