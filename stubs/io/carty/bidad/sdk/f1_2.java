/*
 * Stand-in for an obfuscated callback of the Carty ad SDK (io.carty.bidad.sdk.f1_2; its class is not
 * in this tree): a(code, message) reports a failure, which is kept as the last error.
 */
package io.carty.bidad.sdk;

public class f1_2 {
    public int lastCode;
    public String lastMessage;

    public void a(int code, String message) {
        lastCode = code;
        lastMessage = message;
    }
}
