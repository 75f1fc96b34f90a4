/*
 * Empty application base class; all its behaviour comes from MultiDexApplication.
 */
package com.zenritro.drama.app.lib_base;

import androidx.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {
}
