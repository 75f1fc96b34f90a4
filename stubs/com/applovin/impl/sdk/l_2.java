/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.sdk.l_2) (AppLovin is not served): the SDK instance, only passed along.
 */
package com.applovin.impl.sdk;

public class l_2 {
}
