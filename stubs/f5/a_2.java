// Stands in for Google Mobile Ads' AdFormat (obfuscated f5.a_2).
package f5;

public enum a_2 {
    BANNER
}
