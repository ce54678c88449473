/*
 * Adapts a ResultHandler to the Play services OnSuccessListener and forwards each success result,
 * together with the handler, to h1_2.a.
 */
package app.runnables;

import callbacks.ResultHandler;

import com.chartboost.sdk.impl.h1_2;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener {
    public final ResultHandler handler;

    public SuccessListener(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object resultData) {
        h1_2.a(handler, resultData);
    }
}
