/*
 * Declares PathHolder, a final subclass of BaseElement that adds no members and inherits all its
 * behavior.
 */
package app.graphics;

import common.BaseElement;

public final class PathHolder extends BaseElement{
}
