package androidx.lifecycle;

/** Own-tree name for androidx.lifecycle.ViewModelStore (the store a ViewModelStoreOwner keeps). */
public class j0_2 extends ViewModelStore {
}
