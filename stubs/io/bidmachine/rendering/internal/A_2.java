// Stands in for an obfuscated BidMachine rendering class (io.bidmachine.rendering.internal.A_2; the BidMachine SDK
// is not served): only its listener type a_2 is used, told a() and b() as the rendered ad moves between its two
// states.
package io.bidmachine.rendering.internal;

public final class A_2 {
    private A_2() {
    }

    public interface a_2 {
        void a();

        void b();
    }
}
