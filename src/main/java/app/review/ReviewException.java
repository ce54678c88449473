/*
 * Builds an ApiException whose Status code is always -1, with a message formatted from the
 * ReviewErrorCodes lookups for that code.
 */
package app.review;

import app.review.model.ReviewErrorCodes;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

public final class ReviewException extends ApiException {
    public ReviewException() {
        super(new Status(-1, buildMessage()));
    }

    private static String buildMessage() {
        int code = -1;

        HashMap<Integer, String> messages = ReviewErrorCodes.messages;
        // When -1 has no entry in messages, the details part is an empty string. Otherwise it is
        // the message followed by a reference link anchored with the code's name from names.
        String details = !messages.containsKey(code) ? ""
                : messages.get(code)
                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                + ReviewErrorCodes.names.get(code) + ")";

        return String.format(Locale.getDefault(), "Review Error(%d): %s", code, details);
    }
}
