// Stand-in for Google UMP's ConsentRequestParameters (obfuscated b8.e_2): the stand-in needs none.
package b8;

public class e_2 {
}
