/*
 * Runnable that later calls one of two static j4_2 methods with the stored instance: kind 0 picks
 * j4_2.y, and any other kind picks j4_2.t.
 */
package app.runnables;

import com.chartboost.sdk.impl.j4_2;

public final class ClientStateRunnable implements Runnable {
    public final int kind;
    public final j4_2 service;

    public ClientStateRunnable(j4_2 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                j4_2.y(service);
                break;
            default:
                j4_2.t(service);
                break;
        }
    }
}
