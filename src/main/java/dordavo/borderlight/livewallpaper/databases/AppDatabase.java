package dordavo.borderlight.livewallpaper.databases;

import android.content.Context;

import com.google.android.gms.internal.measurement.d6_2;

import app.edgedata.EdgeDataDao;

import app.tasks.c0_2;

public abstract class AppDatabase extends c0_2 {
    public static AppDatabase instance;

    public abstract EdgeDataDao templateDao();

    /**
     * Synchronized so concurrent first calls create only one instance. The application context
     * keeps the static instance from holding an Activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            c0_2.a_2 builder = d6_2
                    .b(context.getApplicationContext(), AppDatabase.class, "edge.db");
            builder.l = false;
            builder.m_3 = true;
            instance = (AppDatabase) builder.b();
        }
        return instance;
    }
}
