/* Stand-in for an obfuscated IronSource SDK class (com.ironsource.f5_2; IronSource is not served): passed along only. */
package com.ironsource;

public class f5_2 {
}
