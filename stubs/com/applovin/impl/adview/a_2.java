/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.adview.a_2) (AppLovin is not served): an ad view controller, only passed along.
 */
package com.applovin.impl.adview;

public class a_2 {
}
