/*
 * Immutable holder for the three strings that SignatureUtil.sign returns. ReportBuilder sends each
 * one as its own form field, with the timestamp as decimal seconds.
 */
package com.brilano.sdk.core.ads;

/** API 签名凭据数据结构（时间戳 / 随机串 / 签名）。 */
public final class SignedToken {

    public final String timestamp;
    public final String nonce;
    public final String signature;

    public SignedToken(String timestamp, String nonce, String signature) {
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.signature = signature;
    }
}
