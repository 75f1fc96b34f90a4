/*
 * Holds one drawable id as a non-final static int, set in a static initializer.
 */
package app.res.ids;

public abstract class DrawableIds {
  public static int blue_noise;

  static {
    blue_noise = 2131231144;
  }
}
