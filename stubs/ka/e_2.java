// Stand-in for a Firebase platform-info interface (obfuscated ka.e_2). Type only.
package ka;

public interface e_2 {
}
