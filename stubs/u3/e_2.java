// Stand-in for a Glide object owned by app.libinfo.DispatchWrapper tag 17 (obfuscated u3.e_2).
package u3;

public final class e_2 {
    public final Object owner;

    public e_2(Object owner) {
        this.owner = owner;
    }
}
