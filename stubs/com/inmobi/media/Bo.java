// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.Bo; InMobi is not served). The code
// only hands it on to wi, so it is a plain object.
package com.inmobi.media;

public final class Bo {
}
