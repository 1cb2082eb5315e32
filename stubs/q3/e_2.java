// Stand-in for Glide's DataFetcher (obfuscated q3.e_2). Type only.
package q3;

public abstract class e_2 {
}
