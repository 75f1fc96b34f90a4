/* Own-tree name for ConstraintLayout's ViewTransition (ConstraintLayout 2.1; the served 2.0.4 lacks it): p is the view tag it sets when it runs, q the tag it clears (-1: none). */
package androidx.constraintlayout.motion.widget;

public class F_2 {
    public int p = -1;
    public int q = -1;
}
