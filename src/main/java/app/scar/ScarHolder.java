/*
 * Holds one mutable token string; the argument constructor stores D_2.p of a fixed string and the
 * prefix, and the empty constructor leaves it null.
 */
package app.scar;

import androidx.appcompat.view.menu.D_2;

public final class ScarHolder {

    public String scarToken;

    public ScarHolder(String prefix) {
        this.scarToken = D_2.p("UnityScar", prefix);
    }

    public ScarHolder() {}
}
