// Stand-in for the ironSource / LevelPlay mediation SDK (not served here), written from this app's
// calls: no network and no ads; no ad is ever ready, so the app keeps its no-ad path.
// (This one is the SDK executor's thread factory under a renamed package.)
package threads;

import java.util.concurrent.ThreadFactory;

public class ExecutorThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "ExecutorThreadFactory");
    }
}
