// Stand-in for Google UMP's FormError (obfuscated b8.f_2).
package b8;

public class f_2 {
}
