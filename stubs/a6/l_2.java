// Stand-in for Glide's DecodeJob.DiskCacheProvider (obfuscated a6.l_2), which the decode-job factory
// h0.c_2 hands each job. Type only.
package a6;

public class l_2 {
}
