// Stand-in for Play services' Task (obfuscated da.c_2). Type only.
package da;

public abstract class c_2 {
}
