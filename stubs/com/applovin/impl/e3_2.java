/* Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.e3_2; AppLovin is not served): passed along only. */
package com.applovin.impl;

public class e3_2 {
}
