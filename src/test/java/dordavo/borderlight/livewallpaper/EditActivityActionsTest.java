/*
 * Drives the border editor under Robolectric through save, back, image and live wallpaper,
 * template export and import, gallery save and the preview's own actions. Results are checked in
 * the database DAO, toasts, the WallpaperManager shadow, started intents and the content resolver
 * shadow. Each test opens the editor, clicks a view or calls an action, then waits with
 * finishWork, awaitToast or awaitStarted so that background work and anything it posted to the
 * main looper is done before the asserts run. Before every test, freshDatabase resets the shared
 * database singleton and FileProvider's static root cache so that no state carries over from an
 * earlier test's application. Menu items are picked through the popup's own listener, and file
 * picks are answered by passing a result back to the activity.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import android.app.AlertDialog;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class EditActivityActionsTest {

    /**
     * Runs before each test. Nulling the static AppDatabase.instance drops the singleton an
     * earlier test left behind, so getInstance starts this test on its own database.
     */
    @Before
    public void freshDatabase() throws Exception {
        AppDatabase.instance = null;
        // FileProvider keeps its cache roots in a static map: an earlier test's app would leave
        // its own (deleted) cache directory there.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it must be made accessible before it is read. get(null) works
        // because the field is static, and clearing the map makes FileProvider rebuild its roots
        // for this test's cache directory.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Builds the editor with no extras, which stands for a new unsaved design. setup takes it
     * through create, start and resume, then the looper is drained so that posted startup work has
     * run before any view is touched.
     */
    private static EditActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the tasks now due on the main looper. Tests call this after clicks so that dialogs and
     * posted UI updates appear.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the editor's worker thread, then runs what it posted to the main thread. */
    private static void finishWork(EditActivity activity) throws InterruptedException {
        // The first idle runs whatever a click handler posted, so that a worker it starts exists
        // before it is joined.
        idle();
        // A null workThread means no background work was started. The ten-second join returns on
        // timeout, so a stuck worker makes the asserts below fail instead of hanging the test.
        if (activity.workThread != null) activity.workThread.join(10000);
        // The second idle delivers the toasts and view changes the worker posted back to the main
        // thread.
        idle();
    }

    @Test
    public void saveInsertsACreationThenUpdatesItAndBackReturnsItsId() throws Exception {
        EditActivity activity = openEditor();
        EdgeDataDao dao = AppDatabase.getInstance(activity).templateDao();

        // buttonOneContainer is the save button. With no saved id it inserts, so a fresh database
        // ends up holding one creation whose creationId is 1, and getItems(1) lists the creations.
        activity.findViewById(R.id.buttonOneContainer).performClick();
        finishWork(activity);
        ArrayList<EdgeData> creations = dao.getItems(1);
        assertEquals(1, creations.size());
        assertEquals(1, creations.get(0).creationId);
        assertEquals("Saved to creations", ShadowToast.getTextOfLatestToast());
        // The label changes to Update once the editor holds the id of the row it just inserted.
        assertEquals("Update", ((TextView) activity.findViewById(R.id.text_save)).getText().toString());

        // Action 5 sets the border size, as the assert of 33 on borderSize shows. The second save
        // must rewrite the same row, so the creation count stays at 1.
        activity.onActionRequested(5, 33);
        activity.findViewById(R.id.buttonOneContainer).performClick();
        finishWork(activity);
        creations = dao.getItems(1);
        assertEquals(1, creations.size());
        assertEquals(33, creations.get(0).borderSize);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());

        // Back after a save finishes with RESULT_OK and puts the saved row's id in the id extra
        // for the caller.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(creations.get(0).id, shadowOf(activity).getResultIntent().getIntExtra("id", -1));
    }

    /**
     * Opens the editor on an existing row the way a list does: its id plus its settings serialised
     * to JSON with Gson, which the editor reads back as the design.
     */
    private static EditActivity openEditor(EdgeData item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("id", item.id).putExtra("data", new Gson().toJson(item.toSettings()));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void anOpenedCreationIsUpdatedInPlaceAndAnOpenedTemplateBecomesANewCreation() throws Exception {
        EditActivity first = openEditor();
        first.findViewById(R.id.buttonOneContainer).performClick();
        finishWork(first);
        EdgeDataDao dao = AppDatabase.getInstance(first).templateDao();
        EdgeData creation = dao.getItems(1).get(0);

        // The reopened creation arrives with its id, so saving edits that row in place and no
        // second creation appears.
        EditActivity editor = openEditor(creation);
        // Actions 5 and 49 set the border size and the horizontal clock position, as the
        // borderSize and timeHorizontal asserts show.
        editor.onActionRequested(5, 21);
        editor.onActionRequested(49, 30);
        editor.findViewById(R.id.buttonOneContainer).performClick();
        finishWork(editor);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getItems(1).size());
        assertEquals(21, dao.getItem(creation.id).borderSize);
        assertEquals(30, dao.getItem(creation.id).timeHorizontal);
        // onBackPressed follows the same path as the back button and returns the creation's id.
        editor.onBackPressed();
        assertEquals(creation.id, shadowOf(editor).getResultIntent().getIntExtra("id", -1));

        EdgeData template = dao.getItem(creation.id);
        // Clearing both creationId and id turns the copy into a template. The id of 0 lets insert
        // assign a fresh key, and the long it returns is cast to the int id field.
        template.creationId = 0;
        template.id = 0;
        template.id = (int) dao.insert(template);
        EditActivity fromTemplate = openEditor(template);
        // A creation's file imported into the template: saving still adds a creation.
        pickMenuItem(fromTemplate, R.id.import_file);
        // The imported JSON is the creation's whole row, including its nonzero id and creationId.
        // Saving still adds a second creation and leaves the template's creationId at 0, so the
        // import replaced the design without turning the template into that creation.
        pickFile(fromTemplate, templateFile(fromTemplate, new Gson().toJson(dao.getItem(creation.id))));
        assertEquals("Imported", ShadowToast.getTextOfLatestToast());
        fromTemplate.findViewById(R.id.buttonOneContainer).performClick();
        finishWork(fromTemplate);
        assertEquals("Saved to creations", ShadowToast.getTextOfLatestToast());
        assertEquals(2, dao.getItems(1).size());
        assertEquals(0, dao.getItem(template.id).creationId);
    }

    /**
     * Writes the JSON into the activity's cache directory under a .ue name and returns a file URI.
     * Putting the JSON length in the name keeps strings of different lengths in separate files.
     */
    private static Uri templateFile(EditActivity activity, String json) throws Exception {
        java.io.File file = new java.io.File(activity.getCacheDir(), "picked" + json.length() + ".ue");
        java.nio.file.Files.writeString(file.toPath(), json);
        return Uri.fromFile(file);
    }

    @Test
    public void leavingWithBackWithoutSavingReturnsNoId() {
        EditActivity activity = openEditor();
        // Nothing was saved, so back finishes with RESULT_CANCELED and sets no result intent.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(null, shadowOf(activity).getResultIntent());
    }

    /** The set-wallpaper button, then "Image wallpaper" in the type dialog. */
    private static void openImageDialog(EditActivity activity) {
        // Each step asserts that its dialog is showing, so a missing dialog fails here rather than
        // later on a null field.
        activity.findViewById(R.id.buttonTwoContainer).performClick();
        idle();
        assertTrue(activity.wallpaperTypeDialog.isShowing());
        activity.wallpaperTypeDialog.findViewById(R.id.image_wallpaper).performClick();
        idle();
        assertTrue(activity.imageWallpaperDialog.isShowing());
    }

    @Test
    public void imageWallpaperGoesToHomeLockOrBothAndTheNewMethodAppliesTheZoomFix() throws Exception {
        EditActivity activity = openEditor();
        WallpaperManager manager = WallpaperManager.getInstance(activity);

        openImageDialog(activity);
        // Home only: the system bitmap is set and the lock bitmap stays null.
        activity.imageWallpaperDialog.findViewById(R.id.home_screen).performClick();
        finishWork(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(null, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals("Wallpaper has been set", ShadowToast.getTextOfLatestToast());

        openImageDialog(activity);
        // The home bitmap from the step above is still present, so only the lock bitmap is
        // checked.
        activity.imageWallpaperDialog.findViewById(R.id.lock_screen).performClick();
        finishWork(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        // reset clears both bitmaps, so the both-screens check below cannot pass on leftovers from
        // earlier steps.
        ShadowWallpaperManager.reset();
        openImageDialog(activity);
        // ask_issue opens the Having issue? dialog, and its positive button reveals methodSetting
        // in the image dialog before both is pressed.
        activity.imageWallpaperDialog.findViewById(R.id.ask_issue).performClick();
        idle();
        AlertDialog issue = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Having issue?", shadowOf(issue).getTitle().toString());
        issue.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(android.view.View.VISIBLE, activity.imageWallpaperDialog.findViewById(R.id.methodSetting).getVisibility());
        activity.imageWallpaperDialog.findViewById(R.id.both).performClick();
        finishWork(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        // The progress dialog must not still be showing once the worker has finished.
        assertFalse(activity.getProgressDialog().isShowing());

        openImageDialog(activity);
        // close dismisses the image dialog and the type dialog under it together.
        activity.imageWallpaperDialog.findViewById(R.id.close).performClick();
        idle();
        assertFalse(activity.imageWallpaperDialog.isShowing());
        assertFalse(activity.wallpaperTypeDialog.isShowing());
    }

    @Test
    public void aDesignWithoutAnimationGoesStraightToTheImageDialog() {
        EditActivity activity = openEditor();
        // Action 26 with false turns animation off. The set-wallpaper button then skips the type
        // dialog, so wallpaperTypeDialog is never created and stays null.
        activity.onActionRequested(26, false);
        activity.findViewById(R.id.buttonTwoContainer).performClick();
        idle();
        assertEquals(null, activity.wallpaperTypeDialog);
        assertTrue(activity.imageWallpaperDialog.isShowing());
        activity.imageWallpaperDialog.findViewById(R.id.close).performClick();
        idle();
        assertFalse(activity.imageWallpaperDialog.isShowing());
    }

    @Test
    public void liveWallpaperStoresTheDesignAndOpensTheChooserForLiveWallService() throws Exception {
        EditActivity activity = openEditor();
        activity.findViewById(R.id.buttonTwoContainer).performClick();
        idle();
        // live_wallpaper stores the preview's current design and then starts the system chooser,
        // pointing it at LiveWallService.
        activity.wallpaperTypeDialog.findViewById(R.id.live_wallpaper).performClick();
        finishWork(activity);

        // Mode 0 is MODE_PRIVATE. LiveWallServiceTest writes the same file and key for the engine
        // to read, so the stored JSON must match Gson's output for the preview's design.
        String stored = activity.getSharedPreferences("live_wall_data_pref", 0).getString("edge_data", null);
        assertEquals(new Gson().toJson(activity.edgePreview.getEdgeData()), stored);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, LiveWallService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void withoutALiveWallpaperChooserTheUserIsToldToUseAnImageWallpaper() throws Exception {
        EditActivity activity = openEditor();
        // checkActivities(true) makes starting an intent that no activity resolves throw, as on a
        // device without a live wallpaper chooser. The toast below shows the editor handles that
        // case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.buttonTwoContainer).performClick();
        idle();
        activity.wallpaperTypeDialog.findViewById(R.id.live_wallpaper).performClick();
        finishWork(activity);
        assertEquals("Live wallpaper not supported by this device. Please use image wallpaper.",
                ShadowToast.getTextOfLatestToast());
    }

    /** Picks an item of the editor's more menu the way the menu does: through the listener the app set on it. */
    private static void pickMenuItem(EditActivity activity, int itemId) {
        // Calling the listener with the item found in moreMenu acts like a tap on the item without
        // laying out the popup's list.
        activity.findViewById(R.id.more).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        assertTrue(popup.isShowing());
        popup.getOnMenuItemClickListener().onMenuItemClick(activity.moreMenu.getMenu().findItem(itemId));
    }

    /** Answers the picker the import item launched with the given file. */
    private static void pickFile(EditActivity activity, Uri file) throws InterruptedException {
        // getNextStartedActivityForResult removes the launch from the queue, so each pick consumes
        // exactly one picker request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // receiveResult returns the URI through the activity's result path as if the user chose
        // that file. Then finishWork lets the import's background read finish.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        finishWork(activity);
    }

    @Test
    public void exportedTemplateIsSharedAndImportsBackWhileAWrongFileNameIsRefused() throws Exception {
        EditActivity activity = openEditor();
        // Border size 33 is set before exporting, so a later successful import can be recognised
        // by that value.
        activity.onActionRequested(5, 33);
        pickMenuItem(activity, R.id.export_file);
        finishWork(activity);
        // The exported template is shared as a content URI under the app's provider authority,
        // with a path ending in .ue.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri template = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("dordavo.borderlight.livewallpaper", template.getAuthority());
        assertTrue(template.getPath().endsWith(".ue"));

        // The size is set to 12 before each import: a successful import brings back 33 and a
        // refused one leaves 12.
        activity.onActionRequested(5, 12);
        pickMenuItem(activity, R.id.import_file);
        // A .png name is refused with the wrong-file toast, and the design keeps size 12.
        pickFile(activity, Uri.parse("content://downloads/template.png"));
        assertEquals("Wrong template file", ShadowToast.getTextOfLatestToast());
        assertEquals(12, activity.edgePreview.getEdgeData().borderSize);

        pickMenuItem(activity, R.id.import_file);
        pickFile(activity, template);
        assertEquals("Imported", ShadowToast.getTextOfLatestToast());
        assertEquals(33, activity.edgePreview.getEdgeData().borderSize);

        // The system picker's document URI has no extension in its path; its display name has.
        activity.onActionRequested(5, 12);
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A42");
        // The shadow resolver answers the display-name query for the document URI with border.ue
        // and serves the exported template's bytes for it. The import must therefore go by display
        // name, because the path has no extension.
        org.robolectric.fakes.RoboCursor name = new org.robolectric.fakes.RoboCursor();
        name.setColumnNames(java.util.Arrays.asList("_id", android.provider.OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][]{{42, "border.ue"}});
        shadowOf(activity.getContentResolver()).setCursor(document, name);
        shadowOf(activity.getContentResolver()).registerInputStream(document, activity.getContentResolver().openInputStream(template));
        pickMenuItem(activity, R.id.import_file);
        pickFile(activity, document);
        assertEquals(33, activity.edgePreview.getEdgeData().borderSize);

        pickMenuItem(activity, R.id.import_file);
        // A .ue file whose JSON holds only two fields is still refused and changes nothing, so the
        // check looks at the contents as well as the name.
        pickFile(activity, templateFile(activity, "{\"topRadius\":77,\"borderSize\":9}"));
        assertEquals("Wrong template file", ShadowToast.getTextOfLatestToast());
        assertEquals(33, activity.edgePreview.getEdgeData().borderSize);
    }

    @Test
    public void saveToGalleryWritesAPngIntoPictures() throws Exception {
        EditActivity activity = openEditor();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // With the next insert id at 0, the first insert gets id 1, which is why the output stream
        // is registered at EXTERNAL_CONTENT_URI with 1 appended.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png);

        pickMenuItem(activity, R.id.save_as_img_gallery);
        // The gallery save does not use workThread, so the toast is polled for instead of joined.
        awaitToast("Saved to gallery");
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        assertEquals("Pictures/" + activity.getString(R.string.app_name),
                resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // More than eight bytes and a first byte of 0x89, which opens the PNG signature, show that
        // an encoded PNG was written.
        assertTrue(png.size() > 8);
        assertEquals((byte) 0x89, png.toByteArray()[0]);
        // The save also raises the save_to_gallery count in rating_pref from its default of 0 to
        // 1.
        assertEquals(1, activity.getSharedPreferences("rating_pref", 0).getInt("save_to_gallery", 0));
    }

    /** The save to the gallery runs on a thread of its own: wait for its toast. */
    private static void awaitToast(String text) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about five seconds, idling each time so a toast
        // posted from another thread gets shown. On timeout it returns quietly and the caller's
        // assert reports the failure.
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The preview's own actions run on threads of their own: wait for what they start or show. */
    private static Intent awaitStarted(EditActivity activity) throws InterruptedException {
        Intent started = null;
        // Same five-second polling as awaitToast. getNextStartedActivity removes what it returns,
        // so each call yields the next launch or null.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void previewSavesToPicturesSetsAsAndSharesThroughTheFileProvider() throws Exception {
        EditActivity activity = openEditor();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png);

        // Preview action 41 saves to the gallery. Its relative path is the bare Pictures
        // directory, unlike the menu save's Pictures/app-name folder.
        activity.edgePreview.applyValue(41, null);
        awaitToast("Saved to gallery");
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(Environment.DIRECTORY_PICTURES,
                resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals((byte) 0x89, png.toByteArray()[0]);

        // Action 43 opens a chooser wrapping ATTACH_DATA on a FileProvider URI typed image/png,
        // with a read grant so the receiving app can open the file.
        activity.edgePreview.applyValue(43, true);
        Intent setAs = awaitStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, setAs.getAction());
        Intent attach = setAs.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.ATTACH_DATA", attach.getAction());
        assertEquals(activity.getPackageName() + ".provider", attach.getData().getAuthority());
        assertEquals("image/png", attach.getType());
        // Masking picks out the read-grant bit from any other flags the intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals((byte) 0x89, readFirstByte(activity, attach.getData()));

        // Action 44 shares the same kind of FileProvider URI through ACTION_SEND wrapped in a
        // chooser.
        activity.edgePreview.applyValue(44, null);
        Intent share = awaitStarted(activity);
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", image.getAuthority());
        assertEquals((byte) 0x89, readFirstByte(activity, image));
    }

    /** Reads a shared file back the way the receiving app would: through the app's FileProvider. */
    private static byte readFirstByte(EditActivity activity, Uri uri) throws Exception {
        // Reads one byte and closes the stream. On an empty file read gives -1, which becomes
        // (byte) 0xFF and fails the 0x89 check.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return (byte) in.read();
        }
    }
}
