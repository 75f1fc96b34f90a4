// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.Zh: a view-event record; InMobi is not
// served). It is only handed on to L0_2, which keeps it as the last event.
package com.inmobi.media;

public final class Zh {
}
