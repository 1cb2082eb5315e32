// Stand-in for AppCompat's SubMenuBuilder (obfuscated m.i0_2): A is its item, whose a is the item id.
package m;

public class i0_2 extends o_2 {
    public Item A;

    public static final class Item {
        public int a;
    }
}
