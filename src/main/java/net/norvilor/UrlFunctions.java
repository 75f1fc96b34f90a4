/*
 * Shared instances of the three URL functions, each taking one parameter and using kinds 0, 1 and
 * 2.
 */
package net.norvilor;

public abstract class UrlFunctions {

    public static final UrlFunction urlEncode = new UrlFunction("urlEncode", 1, 0);

    public static final UrlFunction urlDecode = new UrlFunction("urlDecode", 1, 1);

    public static final UrlFunction parseUrl = new UrlFunction("parseUrl", 1, 2);
}
