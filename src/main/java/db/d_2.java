package db;

/**
 * Told the splash ad once it is ready to show (null when there is none).
 */
public interface d_2 {
    void b(Object ad);
}
