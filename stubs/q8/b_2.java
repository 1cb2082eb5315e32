// Stands in for Firebase's Component (obfuscated q8.b_2): f is its factory.
package q8;

public class b_2 {
    public e_2 f;
}
