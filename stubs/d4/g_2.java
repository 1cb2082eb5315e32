// Stand-in for Glide's request-manager fragment (obfuscated d4.g_2). Type only.
package d4;

public class g_2 {
}
