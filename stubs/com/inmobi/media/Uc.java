// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Uc; InMobi is not served): a shared context object that several InMobi components are built from.
package com.inmobi.media;

public final class Uc {
}
