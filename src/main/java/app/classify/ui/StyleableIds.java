/*
 * A one-attribute styleable array and its index; the index must match the attribute's position in
 * the array.
 */
package app.classify.ui;

/** Application resource ids. */
public abstract class StyleableIds {
    public static int[] NestedScrollableHost = {
            2130969282
    };
    public static int NestedScrollableHost_favorChildHorizontal = 0;
}
