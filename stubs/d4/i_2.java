// Stand-in for a Glide request-manager interface (obfuscated d4.i_2). Type only.
package d4;

public interface i_2 {
}
