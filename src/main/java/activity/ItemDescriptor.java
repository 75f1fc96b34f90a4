/*
 * Bundles a label resource id, an icon resource id and a click callback into one value whose
 * fields never change after construction.
 */
package activity;

import kotlin.jvm.functions.Function1;

public final class ItemDescriptor {

    public final int labelRes;
    public final int iconRes;
    public final Function1 onClick;

    public ItemDescriptor(int labelRes, int iconRes, Function1 onClick) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.onClick = onClick;
    }
}
