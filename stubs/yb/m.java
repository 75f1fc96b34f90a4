/* Own-tree name for kotlin.Lazy (a value computed on first read); o_2.a builds one. */
package yb;

public interface m extends kotlin.Lazy<Object> {
}
