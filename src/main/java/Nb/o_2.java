package Nb;

/** Own-tree name for kotlin.jvm.functions.Function6 (a suspend lambda of five values and a continuation). */
public interface o_2<P1, P2, P3, P4, P5, P6, R> extends kotlin.jvm.functions.Function6<P1, P2, P3, P4, P5, P6, R> {
}
