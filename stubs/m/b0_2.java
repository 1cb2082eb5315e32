// Stand-in for AppCompat's MenuPresenter.Callback (obfuscated m.b0_2): a = menu closed, q = open a
// submenu.
package m;

public interface b0_2 {
    void a(o_2 menu, boolean allMenusAreClosing);

    boolean q(o_2 menu);
}
