package app.ui2;

/**
 * Runnable that closes the progress dialog. getProgressDialog creates the dialog if none exists,
 * which needs requireContext() for a context.
 */
public final class CancelProgressTask implements Runnable {



    public final TemplateListFragment fragment;

    public CancelProgressTask(TemplateListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        fragment.getProgressDialog().cancel();

    }
}
