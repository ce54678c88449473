// Stand-in for Firebase internals (not served here) under the renamed package this app's code imports,
// written from its calls; only SDK branches of merged task classes reach it.
// (The task that tells the installations client's listeners; it has none here.)
package identity;

public class ListenerTask implements Runnable {
    public final FirebaseInstallations client;

    public ListenerTask(FirebaseInstallations client) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
