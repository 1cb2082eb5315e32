// Stand-in for androidx.sqlite's SupportSQLiteProgram: binds statement arguments by 1-based index.
package dbprogram;

public interface SqlProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
