// Stand-in for Firebase encoders' JSON encoder config (obfuscated j9.d_2): its four settings.
package j9;

public abstract class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
