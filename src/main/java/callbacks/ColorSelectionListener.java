package callbacks;

/** Told the colours chosen in a colour list. */
public interface ColorSelectionListener {
    void saveColors(int[] colors);
}
