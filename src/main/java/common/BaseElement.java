package common;

/** Base of app.graphics.PathHolder; it adds nothing of its own. */
public abstract class BaseElement {
}
