// Stand-in for a merged AppCompat helper (obfuscated androidx.appcompat.widget.j_2): v is its model.
package androidx.appcompat.widget;

public class j_2 {
    public Object v;
}
