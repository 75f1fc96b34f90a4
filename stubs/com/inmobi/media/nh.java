// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.nh; InMobi is not served): a result handed to a callback by oh; passed along only.
package com.inmobi.media;

public final class nh {
}
