/*
 * Captures the generic type HashMap<String, String> so Gson can deserialize such maps.
 */
package dordavo.borderlight.livewallpaper;

import java.util.HashMap;

class StringMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {
    }
}
