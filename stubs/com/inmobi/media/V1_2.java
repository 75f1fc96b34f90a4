// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.V1_2; InMobi is not served): an ad event handed to a Uk listener; passed along only.
package com.inmobi.media;

public final class V1_2 {
}
