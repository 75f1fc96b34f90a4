/*
 * Holds one public, non-final static int that any code may reassign.
 */
package app.res;

public abstract class ProfileResources {
    public static int profile_vip_expires_in_days = 2131755013;
}
