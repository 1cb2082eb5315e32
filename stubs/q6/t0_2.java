// Stand-in for Google UMP's failure listener of a retried consent request (obfuscated q6.t0_2 in the
// drawer's code): the consent stand-in's requests never fail, so it is never told.
package q6;

public final class t0_2 {
    public final u0_2 info;

    public t0_2(u0_2 info) {
        this.info = info;
    }
}
