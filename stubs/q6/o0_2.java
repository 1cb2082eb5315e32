// Stand-in for a UMP internal provider (obfuscated q6.o0_2): h gives its value.
package q6;

public interface o0_2 {
    Object h();
}
