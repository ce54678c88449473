package app.review;

import android.os.Bundle;

public final class ReviewUtils {
    /** Extras of a review request: the Play Core version asking (11004 in review 2.0.1). */
    public static Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 11004);
        return bundle;
    }
}
