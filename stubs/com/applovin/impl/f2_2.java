/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.f2_2) (AppLovin is not served): a JavaScript message bridge callback, only passed along.
 */
package com.applovin.impl;

public interface f2_2 {
}
