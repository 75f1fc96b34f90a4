/* Stand-in for an obfuscated Facebook SDK internal, renamed by the app: the on-device model a download belongs to (its use key, asset URI and version). */
package M5;

public final class b_2 {
    public final String a;
    public final String b;
    public final int c;

    public b_2(String useCase, String assetUri, int version) {
        this.a = useCase;
        this.b = assetUri;
        this.c = version;
    }
}
