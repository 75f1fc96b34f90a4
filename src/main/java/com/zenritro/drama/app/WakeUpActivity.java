/*
 * Finishes as soon as it is created, showing nothing and doing no other work.
 */
package com.zenritro.drama.app;

import android.app.Activity;
import android.os.Bundle;

public final class WakeUpActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
