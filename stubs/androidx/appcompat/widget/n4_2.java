// Stands in for Firebase's ComponentContainer (obfuscated n4_2, filed under an AppCompat package): a looks up a component by class.
package androidx.appcompat.widget;

public interface n4_2 {
    Object a(Class type);

    java.util.Set l(Class type);
}
