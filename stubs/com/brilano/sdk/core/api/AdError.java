/* Stand-in for TopOn (AnyThink) SDK, renamed into com.brilano.sdk by the app: not served here. Plain stand-in: a load or show error with its code and description. */
package com.brilano.sdk.core.api;

public final class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:[" + code + "] desc:[" + desc + "]";
    }
}
