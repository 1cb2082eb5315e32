// Stand-in for Play services' ApiException (obfuscated b6.d_2): t is its status, whose t is the code.
package b6;

public class d_2 extends Exception {
    public final Status t;

    public d_2(Status status) {
        this.t = status;
    }

    public static final class Status {
        public final int t;

        public Status(int statusCode) {
            this.t = statusCode;
        }
    }
}
