/* Stand-in for an obfuscated IronSource SDK class (com.ironsource.ae; IronSource is not served): passed along only. */
package com.ironsource;

public class ae {
}
