// Stand-in for Glide's ByteArrayLoader.Converter (obfuscated w3.c_2): b = data class, r = convert.
package w3;

public interface c_2 {
    Class b();

    Object r(byte[] bytes);
}
