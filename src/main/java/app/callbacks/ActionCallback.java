package app.callbacks;

/** A callback with a single action and no arguments. */
public interface ActionCallback {
    void onAction();
}
