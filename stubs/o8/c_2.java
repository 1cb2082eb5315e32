// Stand-in for the measurement SDK's OnEventListener (obfuscated o8.c_2). Type only.
package o8;

public interface c_2 {
}
