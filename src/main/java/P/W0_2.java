package P;

/** Own-tree name for Compose's State: a state value that can be read. */
public interface W0_2 extends androidx.compose.runtime.State<Object> {
}
