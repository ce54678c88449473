package identity;

/**
 * The follow-up run on the service's executor after the entry was read or rewritten: with no
 * installations server in this build the entry stays as stored, and the listeners are told so.
 */
public final class ListenerTask implements Runnable {
    public final ActionClickListener service;

    public ListenerTask(ActionClickListener service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.dispatch(service.store.read());
    }
}
