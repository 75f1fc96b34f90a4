package Zb;

/** Own-tree name for kotlinx.coroutines.flow.FlowCollector. */
public interface l_2<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
