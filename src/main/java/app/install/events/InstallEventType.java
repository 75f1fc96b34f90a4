/*
 * Names two install event kinds, each carrying a string equal to its constant name, which toString
 * returns.
 */
package app.install.events;

public enum InstallEventType {
    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");


    public final String value;

    InstallEventType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
