// Stand-in for androidx.core's Pools.Pool (obfuscated p0.d_2), the pool that Glide's decode-job factory
// h0.c_2 hands each job. Type only.
package p0;

public class d_2 {
}
