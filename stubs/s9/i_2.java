// Stand-in for Firebase In-App Messaging's layout config (obfuscated s9.i_2): the values its builder
// sets.
package s9;

public final class i_2 {
    public Float a;
    public Float b;
    public Integer c;
    public Integer d;
    public Integer e;
    public Integer f;
    public Integer g;
    public Integer h;
    public Boolean i;
    public Boolean j;
    public Boolean k;
}
