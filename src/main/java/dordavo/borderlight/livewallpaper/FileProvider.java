/*
 * Subclasses the AndroidX FileProvider with no changes, which gives this package its own provider
 * class.
 */
package dordavo.borderlight.livewallpaper;

public class FileProvider extends androidx.core.content.FileProvider {
}
