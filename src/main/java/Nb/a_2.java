package Nb;

/** Own-tree name for kotlin.jvm.functions.Function10 (a lambda of ten values). */
public interface a_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends kotlin.jvm.functions.Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> {
}
