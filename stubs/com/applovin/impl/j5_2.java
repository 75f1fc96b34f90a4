// Stands in for an R8-renamed AppLovin SDK class (com.applovin.impl.j5_2, the ad response the SDK hands to its
// per-field readers; AppLovin is not served): a response with nothing in it.
package com.applovin.impl;

public class j5_2 {
}
