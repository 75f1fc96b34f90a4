/*
 * Stand-in for an obfuscated ironSource SDK class (com.ironsource.f3_2; ironSource is not served): a load result, only passed along.
 */
package com.ironsource;

public class f3_2 {
}
