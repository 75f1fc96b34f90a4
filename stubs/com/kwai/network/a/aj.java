// Stands in for an R8-renamed class of the Kwai (Kuaishou) ad SDK (com.kwai.network.a.aj: the interpreter
// of the SDK's reverse-Polish expressions; the SDK is not served): a plain object handed to each function.
package com.kwai.network.a;

public class aj {
}
