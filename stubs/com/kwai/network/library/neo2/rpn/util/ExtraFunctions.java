// Stands in for the Kwai (Kuaishou) ad SDK's expression helpers (com.kwai.network.library.neo2.rpn.util.
// ExtraFunctions; the SDK is not served): only Url, the parts of a parsed address.
package com.kwai.network.library.neo2.rpn.util;

import java.util.Map;

public final class ExtraFunctions {
    public static final class Url {
        public String scheme;
        public String host;
        public int port;
        public String path;
        public Map query;
        public String fragment;
    }
}
