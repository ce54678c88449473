package dordavo.borderlight.livewallpaper;

import java.util.HashMap;

/**
 * Fixes HashMap<String, String> as the superclass type argument, so reflection can read it.
 */
class StringMapTypeToken extends h7.a_2<HashMap<String, String>> {
    public StringMapTypeToken() {
    }
}
