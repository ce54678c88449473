/*
 * Runs one deferred action picked by kind, casting target and payload to the types that branch
 * expects. Kind 0 hands a Typeface to a font callback, kind 1 passes the target and an Exception
 * to n_2.a_2.a, and kind 2 adds a provider, or the value it yields, to a DeferredSet under that
 * set's lock. Any other kind copies the image at a content Uri into the activity's external files
 * as PNG, then adds it to the nested drawing list and follows up on the progress dialog, or on
 * failure posts an error task and interrupts the activity's work thread.
 */
package app.support;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.DrawingListScrollTask;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.m.n_2;

import components.DeferredSet;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

import app.wallpaper.ui.DrawingAdapter;

public final class ResultDispatcher implements Runnable {
    /**
     * Only 0, 1 and 2 have their own branches; every other value falls to the image-copy branch,
     * so target and payload must match that branch's casts or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResultDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 1:
                n_2.a_2.a((n_2.a_2) target, (Exception) payload);
                return;
            case 2: {
                DeferredSet holder = (DeferredSet) target;
                inject.Provider value = (inject.Provider) payload;
                Object o = value;
                // Locking the holder makes the null check on values and the add one step for any
                // code that locks the same holder, so an item cannot land in providers after
                // values has been set.
                synchronized (holder) {
                    // Until the values are resolved the provider itself is kept; afterwards its value is added
                    Set set;
                    if (holder.values == null) {
                        set = holder.providers;
                    } else {
                        set = holder.values;
                        // The provider is resolved here, inside the lock, and only its result is
                        // stored.
                        o = value.get();
                    }
                    set.add(o);
                }
                return;
            }

            default:
                EditActivity activity = (EditActivity) target;
                Uri uri = (Uri) payload;
                // Requests 52 and 53 copy into the user drawings folder and 54 into the background
                // folder; any other request returns before the Uri is opened.
                int request = activity.pendingRequest;
                File dir;
                if (request != 52 && request != 53) {
                    if (request != 54) {
                        return;
                    }

                    dir = new File(activity.getExternalFilesDir(null).getPath() + "/background");
                } else {
                    dir = new File(activity.getExternalFilesDir(null).getPath() + "/user drawings");
                }

                // If the folders cannot be created, opening the FileOutputStream fails with an
                // IOException and the catch block below handles it.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The name comes from activity.pendingPath, and an existing file with that name is
                // truncated and overwritten.
                File targetFile = new File(dir.getPath() + "/" + activity.pendingPath);

                try (InputStream inStream = activity.getContentResolver().openInputStream(uri);
                     OutputStream outStream = new FileOutputStream(targetFile)) {

                    Bitmap bitmap = BitmapFactory.decodeStream(inStream);
                    // Content that is no image decodes to null and is handled as a failed copy.
                    if (bitmap == null)
                        throw new IOException("Not an image: " + uri);
                    // The image is re-encoded as PNG whatever its source format; PNG is lossless,
                    // so the quality value has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

                    // Closing here puts the PNG fully on disk before the adapter is asked to add
                    // it; the try statement closes both streams again when it exits.
                    outStream.close();
                    inStream.close();

                    Log.d("resultogos", "stream closed");

                    RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        // The holder is null when the item at position 6 is not currently laid
                        // out, and then the nested list is left unchanged.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(6);
                        if (holder != null) {
                            // Request 54 also reaches this point, so the code checks again that
                            // only drawing requests touch the drawing list.
                            int request1 = activity.pendingRequest;
                            if (request1 == 52 || request1 == 53) {
                                Log.d("resultogos", "id dfrawign");
                                RecyclerView drawingList = holder.itemView.findViewById(R.id.recyclerView);
                                if (drawingList != null) {
                                    Log.d("resultogos", "got target recycler");
                                    if (drawingList.getAdapter() instanceof DrawingAdapter) {
                                        DrawingAdapter adapter = (DrawingAdapter) drawingList.getAdapter();
                                        // The list is scrolled only when addDrawingIfExists
                                        // reports true.
                                        if (adapter != null && adapter.addDrawingIfExists()) {

                                            if (drawingList.getLayoutManager() != null) {
                                                // View work goes through runOnUiThread, which runs
                                                // it at once on the UI thread and queues it
                                                // otherwise, so run may execute on a worker thread.
                                                activity.runOnUiThread(new DrawingListScrollTask(drawingList, 4));
                                            }
                                        }
                                    } else {
                                        Log.d("resultogos", "wrong adapter");
                                    }
                                }
                            }
                        }
                    }

                    Dialog progressDialog = activity.progressDialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        activity.runOnUiThread(new androidx.activity.b_2(activity, 5));
                    }
                } catch (IOException e) {
                    // If no progress dialog is showing, the failure is only logged and the work
                    // thread is not interrupted.
                    Dialog progressDialog = activity.progressDialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        activity.runOnUiThread(new tasks.CopyFailedTask(activity, 4));

                        activity.workThread.interrupt();
                    }

                    Log.d("resultogos", "thread error " + e.toString());
                }

                return;
        }
    }
}
