package callbacks;

/** An activity that can show the about page over its settings list. */
public interface AboutFragmentHost {
    void showAboutFragment();
}
