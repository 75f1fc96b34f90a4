package androidx.appcompat.widget

/** Own-tree name for an appcompat callback type that the shared callback class b_2 is handed as; it calls nothing through it. */
interface k0_2
