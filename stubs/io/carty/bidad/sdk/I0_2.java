// Stands in for an R8-renamed class of the Carty ad SDK (io.carty.bidad.sdk.I0_2, a clickable ad part; the
// Carty SDK is not served): a(clicked) is its click handler and only logs the tap.
package io.carty.bidad.sdk;

import android.util.Log;
import android.view.View;

public class I0_2 {
    public void a(View clicked) {
        Log.d("Carty", "I0_2 clicked: " + clicked);
    }
}
