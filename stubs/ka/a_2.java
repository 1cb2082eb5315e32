// Stand-in for Firebase platform-info's LibraryVersion (obfuscated ka.a_2). Type only.
package ka;

public class a_2 {
}
