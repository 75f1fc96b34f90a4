package Nb;

/** Own-tree name for kotlin.jvm.functions.Function3 (a suspend lambda of two values and a continuation). */
public interface l_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
