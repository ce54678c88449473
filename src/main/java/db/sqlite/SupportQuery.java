/*
 * Pairs SQL text with a step that binds its arguments to a BindableStatement.
 */
package db.sqlite;

public interface SupportQuery {
    String getSql();
    void bindTo(BindableStatement statement);
}
