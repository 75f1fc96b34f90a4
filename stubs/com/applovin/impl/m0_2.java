/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.m0_2) (AppLovin is not served): the consent flow state, only passed along.
 */
package com.applovin.impl;

public class m0_2 {
}
