// Stand-in for Material's BottomSheetBehavior: the inset fields its insets listener sets, and P()
// which re-applies its peek height (compile-only).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int F;
    public int O;
    public int P;
    public boolean H;
    public boolean I;
    public boolean J;
    public boolean L;
    public boolean M;
    public boolean N;

    public void P() {
        throw new UnsupportedOperationException();
    }
}
