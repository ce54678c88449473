/*
 * Builds review log lines: prefix carries the process uid, pid and tag.
 */
package app.review.internal;

import android.os.Process;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String tag) {
        this.prefix = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + tag;
    }

    public static String format(String prefix, String format, Object[] args) {
        // Without args the format string is used verbatim; prefix "P", format "n=%d" and args {3}
        // give "P : n=3".
        return prefix + " : " + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}
