// Stand-in for a UMP internal provider of the Application (obfuscated q6.p0_2).
package q6;

public interface p0_2 {
    Object h();
}
