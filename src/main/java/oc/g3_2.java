package oc;

/**
 * Told that no splash ad will be shown.
 */
public interface g3_2 {
    void e();
}
