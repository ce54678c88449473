/*
 * Runnable that defers one of two static j4_2 calls on the stored instance, chosen by kind: 0 runs
 * j4_2.c, and any other value runs j4_2.q.
 */
package app.runnables;

import com.chartboost.sdk.impl.j4_2;

public final class ClientCallbackRunnable implements Runnable {
    public final int kind;
    public final j4_2 service;

    public ClientCallbackRunnable(j4_2 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                j4_2.c(service);
                break;
            default:
                j4_2.q(service);
                break;
        }
    }
}
