/*
 * Runs one small job picked by kind: kind 0 runs the target as a Runnable and then completes the
 * Completer in arg, and every other kind shares the File in arg as a PNG through a chooser opened
 * from the target View's context.
 */
package app.concurrent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Runs one of several small tasks, selected by kind: 0 runs a command and completes its future,
 * 2 shares a preview PNG of a view.
 */
public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DeferredRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 0) {
            CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) arg;
            try {
                ((Runnable) target).run();
                // The future completes with null once the command returns; an Exception it throws
                // fails the future instead.
                completer.set(null);
            } catch (Exception e) {
                completer.setException(e);
            }
        } else {
            Context context = ((View) target).getContext();
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", (File) arg);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the chosen app read the content Uri, which it could not open otherwise.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share, "Share"));
        }
    }
}
