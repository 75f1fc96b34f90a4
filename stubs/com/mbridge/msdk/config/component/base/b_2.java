/* Stands in for an obfuscated Mintegral SDK class (com.mbridge.msdk.config.component.base.b_2; Mintegral is not served): a config component handed to a pipeline. */
package com.mbridge.msdk.config.component.base;

public class b_2 {
}
