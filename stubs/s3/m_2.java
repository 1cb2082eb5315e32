// Stand-in for a Glide pooled object built from two parts (obfuscated s3.m_2).
package s3;

public final class m_2 {
    public final a6.l_2 first;
    public final p0.d_2 second;

    public m_2(a6.l_2 first, p0.d_2 second) {
        this.first = first;
        this.second = second;
    }
}
