// Stand-in for an AppCompat widget interface (obfuscated r1_2). Type only.
package androidx.appcompat.widget;

public interface r1_2 {
}
