// Stand-in for a Glide pool factory (a merged lambda). Compile-only.
package factories;

public final class IndexedFactory {
    public final int kind;
    public final Object owner;

    public IndexedFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
