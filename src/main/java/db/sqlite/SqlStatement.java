/*
 * Compiled statement that, after its parameters are bound, runs as an insert or as an
 * update/delete.
 */
package db.sqlite;

public interface SqlStatement extends BindableStatement {
    long executeInsert();
    int executeUpdateDelete();
}
