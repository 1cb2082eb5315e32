// Stand-in for Google UMP's PrivacyOptionsRequirementStatus (obfuscated b8.d_2).
package b8;

public enum d_2 {
    NOT_REQUIRED,
    REQUIRED
}
