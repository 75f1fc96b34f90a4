package io.carty.bidad.sdk.openapi;

import java.io.Serializable;

/**
 * An SDK error: 100xx init, 200xx load/network (20003 unreachable host, 20004 timeout, 20007 s2s
 * uid mismatch, 20008 too many loads), other codes from the server or HTTP status.
 */
public class CTAdError implements Serializable {
    private final int errorCode;
    private final String errorMsg;

    public CTAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "CTAdError{errorCode=" + errorCode + ", errorMsg='" + errorMsg + "'}";
    }
}
