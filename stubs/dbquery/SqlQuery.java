// Stand-in for androidx.sqlite's SupportSQLiteQuery: the SQL text and how its arguments are bound.
package dbquery;

import dbprogram.SqlProgram;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
