package logging;

import android.util.Log;

/** Debug log of a message prefix followed by one value. */
public final class DebugLogger {
    public static void logWithValue(StringBuilder prefix, int value, String tag) {
        Log.d(tag, prefix.append(value).toString());
    }
}
