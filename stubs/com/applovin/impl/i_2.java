/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.i_2) (AppLovin is not served): the show listener of a fullscreen ad, only passed along.
 */
package com.applovin.impl;

public interface i_2 {
}
