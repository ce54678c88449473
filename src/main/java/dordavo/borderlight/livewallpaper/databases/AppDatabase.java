/*
 * Room database holding EdgeData records as templates, reached through a lazily built,
 * process-wide singleton.
 */
package dordavo.borderlight.livewallpaper.databases;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;

@Database(entities = {EdgeData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract EdgeDataDao templateDao();

    // Synchronized so concurrent first calls build only one instance, using the application
    // context. A schema version change drops existing data, and queries are allowed on the main
    // thread.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room
                    .databaseBuilder(context.getApplicationContext(), AppDatabase.class, "edge.db");
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}
