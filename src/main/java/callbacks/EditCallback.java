package callbacks;

/**
 * The editor host (EditActivity). Rows report a value under a key; every name the
 * rows call it by reaches onActionRequested.
 */
public interface EditCallback {
    void onActionRequested(int code, Object value);

    default void onValueChanged(int code, Object value) {
        onActionRequested(code, value);
    }

    default void applyValue(int code, Object value) {
        onActionRequested(code, value);
    }

    default void onPathChanged(int code, Object value) {
        onActionRequested(code, value);
    }

    default void onEdit(int code, Object value) {
        onActionRequested(code, value);
    }

    default void onDrawingRequested(int code, Object value) {
        onActionRequested(code, value);
    }

    default void onAction(int code, Object value) {
        onActionRequested(code, value);
    }
}
