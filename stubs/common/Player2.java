// Stands in for androidx.media3's Player interface (media3 is not served), under the name the app uses.
package common;

public interface Player2 {
}
