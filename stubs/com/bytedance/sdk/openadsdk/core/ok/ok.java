// Stands in for an R8-renamed Pangle class (com.bytedance.sdk.openadsdk.core.ok.ok: a Pangle page's click
// handler; the Pangle SDK is not served): a plain object that counts the clicks handed to it.
package com.bytedance.sdk.openadsdk.core.ok;

public class ok {
    public int clicks;
}
