/* Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.G_2; AppLovin is not served): passed along only. */
package com.applovin.impl;

public class G_2 {
}
