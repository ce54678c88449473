/*
 * Holds a single Random that any code can share through a static field.
 */
package app.ipc;

import java.util.Random;

public final class SharedRandom {
    public static final Random random = new Random();
}
