/*
 * Checks one EdgeData round trip through the DAO on a fresh database: insert, the creations query,
 * lookup by tag, conversion to WallpaperSettings, update by id and clearAll.
 */
package app.edgedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.WallpaperSettings;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class EdgeDataDaoTest {

    /**
     * Only the first value, the name and the tag vary; the test relies on getItems(1) matching
     * rows whose first value is 1, so edge(0, ...) rows stay out of it.
     */
    private static EdgeData edge(int creationId, String name, int tag) {
        return new EdgeData(creationId, name, 80, 90, 16, 2, 540, 30, 40, 200, 60, 10, 20,
                1, 2, 1, 5, 6, 48, 300, 900, 1, "Name", "*", "font.ttf", null, null, "-65536,-16776961,",
                1, "-1", 1080, 2340, 0, "0.46", "#", null, null, 3, tag, 1, 36, 120, 500, 0, 1);
    }

    @Test
    public void creationWrittenThroughTheDaoIsReadBackByTheCreationsQuery() {
        AppDatabase.instance = null; // the static instance would outlive an earlier test's app
        EdgeDataDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).templateDao();
        long id = dao.insert(edge(1, "mine", 0));
        dao.insert(edge(0, "template", 4));

        ArrayList<EdgeData> items = dao.getItems(1);
        assertEquals(1, items.size());
        EdgeData read = items.get(0);
        assertEquals(id, read.id);
        assertEquals("mine", read.themeName);
        assertEquals(500, read.timeHorizontal);
        assertEquals("-65536,-16776961,", read.colors);
        assertEquals(1, dao.getByTag(4).size());

        WallpaperSettings settings = read.toSettings();
        // The settings carry the row id in schemaVersion, and copyWithId passes it back so the
        // update rewrites this same row.
        assertEquals(id, settings.schemaVersion);
        assertTrue(settings.borderEnabled);
        assertEquals(0.46, settings.ratio, 0);
        settings.textSize = 60;
        dao.update(settings.copyWithId(settings.schemaVersion));
        assertEquals(60, dao.getItem((int) id).textSize);
        assertEquals(500, dao.getItem((int) id).timeHorizontal);

        dao.clearAll();
        assertTrue(dao.getItems(1).isEmpty());
        // clearAll empties the creations query but leaves the row returned by getItems(0), the
        // template inserted above.
        assertEquals(1, dao.getItems(0).size());
    }
}
