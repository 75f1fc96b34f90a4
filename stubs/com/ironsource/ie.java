/* Stand-in for an obfuscated IronSource SDK class (com.ironsource.ie; IronSource is not served): passed along only. */
package com.ironsource;

public class ie {
}
