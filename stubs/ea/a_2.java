// Stand-in for a Firebase value passed with a decoded string (obfuscated ea.a_2). Type only.
package ea;

public abstract class a_2 {
}
