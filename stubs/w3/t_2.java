// Stand-in for Glide's ModelLoader (obfuscated w3.t_2). Type only.
package w3;

public interface t_2 {
}
