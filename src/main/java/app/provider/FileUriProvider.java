package app.provider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** content:// URIs for files served by the app's FileProvider under one authority. */
public final class FileUriProvider {
    private final Context context;
    private final String authority;

    private FileUriProvider(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public static FileUriProvider forAuthority(Context context, String authority) {
        return new FileUriProvider(context, authority);
    }

    public Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    public Uri toUri(File file) {
        return getUriForFile(file);
    }
}
