/*
 * Robolectric tests of the editor's settings list: each test changes a row or its dialog, then
 * checks the preview's settings object and, through the preview's invalidation flag, that the
 * preview was redrawn. row() and item() force layout so that the needed view holders exist, and
 * row() clears the redraw flag so assertRedrawn sees only later redraws. File pickers and the crop
 * screen are answered through Robolectric's record of started activities. Work done off the main
 * thread is awaited with waitFor, which idles the looper until a condition holds. Adapter
 * positions used here are 0 animation, 2 border, 3 border style, 4 notch, 5 colours and 6
 * background.
 */
package app.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.WallpaperSettings;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;

/** J16-J25: each row of the editor's settings list changes the preview's design and redraws it. */
@RunWith(RobolectricTestRunner.class)
public class EditItemAdapterTest {
    /**
     * A fresh editor is built before each test by openEditor.
     */
    EditActivity editor;
    /**
     * The preview's settings object; the tests read its fields after each UI action, so the rows
     * must change this same object.
     */
    WallpaperSettings data;

    @Before
    public void openEditor() {
        editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Read only after the looper is idle, once the editor's posted setup has run.
        data = editor.edgePreview.getEdgeData();
    }

    /** The row at a list position, laid out (with its inner lists) in a tall list; the preview's redraw flag is cleared. */
    View row(int position) {
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        // The very tall list makes RecyclerView lay out every row down to row 6. With a normal
        // height, later rows would have no holder and findViewHolderForAdapterPosition would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        // Clearing the flag here means a later assertRedrawn sees only redraws caused after the
        // row was fetched.
        shadowOf(editor.edgePreview).clearWasInvalidated();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View item(RecyclerView list, int position) {
        // A 2000 by 2000 layout lets inner strips bind all their items, including the last "add"
        // item the tests tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void assertRedrawn() {
        // Idling first runs invalidations that were posted rather than done at once. Clearing
        // afterwards makes each later call need a new redraw.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(editor.edgePreview).wasInvalidated());
        shadowOf(editor.edgePreview).clearWasInvalidated();
    }

    @Test
    public void animationSwitchDirectionAndSpeed() {
        View animation = row(0);
        // The switch toggles animationEnabled: the first click turns it off, the second turns it
        // back on.
        animation.findViewById(R.id.switch1).performClick();
        assertFalse(data.animationEnabled);
        assertRedrawn();
        animation.findViewById(R.id.switch1).performClick();
        assertTrue(data.animationEnabled);
        // Item 3 of the inner direction list sets direction 2.
        item(animation.findViewById(R.id.recyclerView), 3).findViewById(R.id.button).performClick();
        assertEquals(2, data.animationDirection);
        assertRedrawn();
        ((Slider) animation.findViewById(R.id.top_seek)).setValue(9);
        // The stored speed is not the slider value itself: a value of 9 is stored as 15.
        assertEquals(15, data.speed);
        assertRedrawn();
    }

    @Test
    public void borderSwitchRadiiAndThickness() {
        View border = row(2);
        ((SeekBar) border.findViewById(R.id.top_seek)).setProgress(150);
        assertEquals(150, data.topRadius);
        assertRedrawn();
        ((SeekBar) border.findViewById(R.id.bottom_seek)).setProgress(90);
        ((SeekBar) border.findViewById(R.id.thickness_seek)).setProgress(40);
        assertEquals(90, data.bottomRadius);
        assertEquals(40, data.borderSize);
        border.findViewById(R.id.switch1).performClick();
        assertFalse(data.borderEnabled);
        assertRedrawn();
        // Turning the border off hides its controls.
        assertEquals(View.GONE, border.findViewById(R.id.top_seek).getVisibility());
    }

    @Test
    public void borderStyleTabAndGlyph() {
        View style = row(3);
        TabLayout tabs = style.findViewById(R.id.tabLayout);
        // Tab 1 is selected so the glyph list shows that tab's symbols before the first one is
        // tapped.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView glyphs = style.findViewById(R.id.recyclerView);
        String glyph = ((BorderStyleAdapter) glyphs.getAdapter()).items.get(0);
        item(glyphs, 0).performClick();
        assertEquals(glyph, data.borderStyleSymbol);
        // The stored style id follows the glyph: the heavy line gives 0, and any other first glyph
        // gives 2.
        assertEquals(glyph.equals("━") ? 0 : 2, data.borderStyleId);
        assertRedrawn();
    }

    @Test
    public void notchSwitchTabsAndControls() {
        View notch = row(4);
        notch.findViewById(R.id.switch1).performClick();
        // Turning the notch switch off resets notchId to 0.
        assertEquals(0, data.notchId);
        assertRedrawn();
        TabLayout tabs = notch.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(2));
        // The selected tab index becomes notchId directly.
        assertEquals(2, data.notchId);
        ((SeekBar) notch.findViewById(R.id.notch_height_seek)).setProgress(33);
        assertEquals(33, data.notchHeight);
        assertRedrawn();
        tabs.selectTab(tabs.getTabAt(0));
        assertEquals(0, data.notchId);
        ((SeekBar) notch.findViewById(R.id.notch_size_seek)).setProgress(25);
        assertEquals(25, data.circularNotchSize);
        int vertical = data.notchVertical;
        // The down arrow adds one to notchVertical and the up arrow takes one away, so the two
        // clicks return it to its start.
        notch.findViewById(R.id.img_down).performClick();
        assertEquals(vertical + 1, data.notchVertical);
        notch.findViewById(R.id.img_up).performClick();
        assertEquals(vertical, data.notchVertical);
    }

    @Test
    public void colourAddedWithThePickerAndColourType() {
        View colours = row(5);
        RecyclerView strip = colours.findViewById(R.id.recyclerView);
        // Colours are stored as one comma-separated string of decimal ARGB ints; the strip's last
        // item is the add button.
        int before = data.colors.split(",").length;
        item(strip, strip.getAdapter().getItemCount() - 1).findViewById(R.id.imageView).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        int picked = pickRed(picker.findViewById(R.id.colorPicker));
        assertTrue(Color.red(picked) > Color.green(picked) && Color.red(picked) > Color.blue(picked));
        picker.findViewById(R.id.done).performClick();
        String[] colors = data.colors.split(",");
        assertEquals(before + 1, colors.length);
        // Done appends the picked colour as the last entry. For example, "a,b" with red picked
        // becomes "a,b,r" with r in decimal.
        assertEquals(picked, Integer.parseInt(colors[colors.length - 1]));
        assertRedrawn();
        colours.findViewById(R.id.type2).performClick();
        // Each type button writes its own number to colorType.
        assertEquals(2, data.colorType);
        colours.findViewById(R.id.type1).performClick();
        assertEquals(1, data.colorType);
        colours.findViewById(R.id.type0).performClick();
        assertEquals(0, data.colorType);
        assertRedrawn();
    }

    @Test
    public void colourTappedRightAfterItsDeleteIsIgnored() {
        RecyclerView strip = row(5).findViewById(R.id.recyclerView);
        int before = data.colors.split(",").length;
        View first = item(strip, 0);
        first.findViewById(R.id.delete).performClick();
        // A tap on the same row right after its delete must not add or restore a colour, so the
        // count drops by exactly one.
        first.findViewById(R.id.imageView).performClick();
        assertEquals(before - 1, data.colors.split(",").length);
    }

    @Test
    public void backgroundSymbolTextSolidColourAndGradient() {
        View background = row(6);
        TabLayout tabs = background.findViewById(R.id.tabLayout);
        // The background switch is turned on only if it is off, so the test starts from an enabled
        // background whatever the default is.
        if (!((androidx.appcompat.widget.SwitchCompat) background.findViewById(R.id.switch1)).isChecked())
            background.findViewById(R.id.switch1).performClick();
        tabs.selectTab(tabs.getTabAt(1));
        assertEquals(1, data.backgroundId);
        item(background.findViewById(R.id.recyclerView), 3).performClick();
        // Symbol list positions map straight onto SymbolAdapter.symbols indexes.
        assertEquals(SymbolAdapter.symbols[3], data.animatedIcon);
        assertRedrawn();
        ((SeekBar) background.findViewById(R.id.drawing_size)).setProgress(120);
        assertEquals(120, data.textSize);

        tabs.selectTab(tabs.getTabAt(2));
        background.findViewById(R.id.textView).performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.editText)).setText("Hello");
        // Closing the text dialog with its cancel button still keeps the entered text.
        textDialog.findViewById(R.id.cancel).performClick();
        assertEquals(2, data.backgroundId);
        assertEquals("Hello", data.animatedName);
        assertRedrawn();

        tabs.selectTab(tabs.getTabAt(5));
        item(background.findViewById(R.id.recyclerView), 2).performClick();
        assertEquals(5, data.backgroundId);
        // Solid-colour position 2 gives the default colour at index 1, because position 0 is the
        // picker button used in solidColourChosenWithThePicker. The colour is stored as its
        // decimal ARGB string.
        assertEquals(String.valueOf(Color.parseColor(editor.getResources().getStringArray(R.array.default_solid_colors)[1])), data.solidColor);
        assertRedrawn();

        tabs.selectTab(tabs.getTabAt(6));
        // Selecting tab 6 sets backgroundId 6 at once, and switching the background off sets it to
        // -1.
        assertEquals(6, data.backgroundId);
        background.findViewById(R.id.switch1).performClick();
        assertEquals(-1, data.backgroundId);
    }

    /**
     * Depth-first search of the view tree; returns the first ColorPickerView found, or null if
     * there is none.
     */
    static ColorPickerView findWheel(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findWheel(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches the colour wheel on its right side (red hue) and returns the colour it then holds. */
    static int pickRed(ColorPickerView wheel) {
        // On a 400 by 400 wheel the centre is at 200, 200, so a touch at 340, 200 lies 140 px to
        // its right on the horizontal axis. Down and up are sent at the same point and time.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 340, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 340, 200, 0));
        return wheel.getSelectedColor();
    }

    @Test
    public void solidColourChosenWithThePicker() {
        View background = row(6);
        TabLayout tabs = background.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(5));
        // Position 0 of the solid-colour list opens the colour picker dialog instead of applying a
        // colour.
        item(background.findViewById(R.id.recyclerView), 0).findViewById(R.id.imageView).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        int picked = pickRed(findWheel(dialog.getWindow().getDecorView()));
        // The positive button applies the wheel's colour as the solid background.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(5, data.backgroundId);
        assertEquals(String.valueOf(picked), data.solidColor);
        assertRedrawn();
    }

    @Test
    public void backgroundImagePickedAndCropped() throws Exception {
        File source = new File(editor.getCacheDir(), "photo.png");
        // A plain blue 300 by 200 PNG in the cache serves as the gallery photo.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View background = row(6);
        TabLayout tabs = background.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(3));
        assertEquals(3, data.backgroundId);
        background.findViewById(R.id.add_icon).performClick();

        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Delivering the gallery result makes the editor start the crop screen with request code
        // 1234.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(1234, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());

        // The crop activity is actually run with the editor's intent; it must finish with
        // RESULT_OK, and its result intent is then passed back to the editor.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        File cropped = new File(data.imagePath);
        assertTrue(cropped.exists());
        // The cropped image must be saved in the "background" folder of the app's external files.
        assertEquals(new File(editor.getExternalFilesDir(null), "background"), cropped.getParentFile());
        assertRedrawn();
        // row(6) lays the list out again, and the background row must then show its "choose" view.
        assertNotEquals(null, row(6).findViewById(R.id.choose));
    }
    /** Runs the main looper until a worker thread's result has arrived. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about 5 s, idling the main looper after each
        // sleep. The final assert fails if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void drawingPickedFromGalleryChosenResizedAndDeleted() throws Exception {
        File source = new File(editor.getCacheDir(), "sketch.png");
        Bitmap sketch = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        sketch.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(source)) {
            sketch.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View background = row(6);
        TabLayout tabs = background.findViewById(R.id.tabLayout);
        // Selecting tab 1 and then tab 0 makes tab 0 fire as a new selection, since selecting the
        // tab already selected counts only as a reselect.
        tabs.selectTab(tabs.getTabAt(1));
        tabs.selectTab(tabs.getTabAt(0));
        assertEquals(0, data.backgroundId);
        RecyclerView drawings = background.findViewById(R.id.recyclerView);
        DrawingAdapter adapter = (DrawingAdapter) drawings.getAdapter();
        int before = adapter.getItemCount();

        // Position 1 opens the drawing screen for a result, and position 0 opens the gallery
        // picker.
        item(drawings, 1).performClick();
        ShadowActivity shadow = shadowOf(editor);
        assertEquals(dordavo.borderlight.livewallpaper.DrawingShapes.class.getName(),
                shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        item(drawings, 0).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        // Waits up to 10 s for the editor's worker thread that saves the picked image.
        editor.workThread.join(10000);
        // The worker has saved the drawing; the shown list changes only when the UI thread runs.
        assertEquals(before, adapter.getItemCount());
        waitFor(() -> adapter.getItemCount() == before + 1);
        // The new drawing is first in the adapter's items but is shown at position 2, after the
        // two buttons.
        File saved = new File(adapter.items.get(0).path);
        assertEquals(new File(editor.getExternalFilesDir(null), "user drawings"), saved.getParentFile());

        item(drawings, 2).performClick();
        // Tapping the drawing sets its file path as the background sticker.
        assertEquals(saved.getPath(), data.backgroundSticker);
        assertRedrawn();
        ((SeekBar) background.findViewById(R.id.drawing_size)).setProgress(200);
        assertEquals(200, data.textSize);
        ((SeekBar) background.findViewById(R.id.up_down_seek)).setProgress(300);
        assertEquals(300, data.textVertical);
        ((SeekBar) background.findViewById(R.id.left_right_seek)).setProgress(100);
        assertEquals(100, data.textHorizontal);
        assertRedrawn();

        item(drawings, 2).findViewById(R.id.delete).performClick();
        // Deleting removes the saved file and its row, bringing the count back to where it
        // started.
        assertFalse(saved.exists());
        assertEquals(before, adapter.getItemCount());
    }

    @Test
    public void customFontAddedThenDeleted() throws Exception {
        // Two copies of a bundled asset font are made: one to pick from the cache, and one in the
        // "fonts" folder where the bundled fonts are listed from.
        File font = new File(editor.getCacheDir(), "MyFont.ttf");
        // A bundled font in its folder, as the first run copies them.
        File bundled = new File(editor.getExternalFilesDir(null), "fonts/Righteous-Regular.ttf");
        bundled.getParentFile().mkdirs();
        for (File copy : new File[]{font, bundled}) {
            try (java.io.InputStream in = editor.getAssets().open("fonts/Righteous-Regular.ttf");
                 FileOutputStream out = new FileOutputStream(copy)) {
                in.transferTo(out);
            }
        }
        View background = row(6);
        TabLayout tabs = background.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(2));
        background.findViewById(R.id.textView).performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        textDialog.findViewById(R.id.add_font).performClick();
        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The font picker asks for "font/ttf" content.
        assertEquals("font/ttf", pick.intent.getType());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(font)));
        // The picked font is copied off the main thread into "custom fonts" and becomes the chosen
        // font.
        waitFor(() -> "MyFont.ttf".equals(data.fontName));
        File copied = new File(editor.getExternalFilesDir(null), "custom fonts/MyFont.ttf");
        assertTrue(copied.exists());

        // Picked in the font list and applied with Done: first a bundled font, then the custom one again.
        RecyclerView fonts = textDialog.findViewById(R.id.recyclerView);
        // Position 0 is a bundled font and -1 stands for the last row, the custom font. Each pass
        // reopens the dialog, picks the row and closes it; fontName must be "MyFont.ttf" only on
        // the second pass.
        for (int position : new int[]{0, -1}) {
            background.findViewById(R.id.textView).performClick();
            int row = position < 0 ? fonts.getAdapter().getItemCount() - 1 : position;
            item(fonts, row).findViewById(R.id.textView).performClick();
            textDialog.findViewById(R.id.cancel).performClick();
            assertEquals(position < 0, "MyFont.ttf".equals(data.fontName));
        }

        background.findViewById(R.id.textView).performClick();
        // Deleting the chosen custom font removes its copy and resets fontName to an empty string.
        item(fonts, fonts.getAdapter().getItemCount() - 1).findViewById(R.id.delete).performClick();
        assertFalse(copied.exists());
        assertEquals("", data.fontName);
    }

    /** Opens the picker of the background row's drawing (tab 0) or text font (tab 2) and answers it with file. */
    void pickForBackground(int tab, File file) {
        View background = row(6);
        TabLayout tabs = background.findViewById(R.id.tabLayout);
        // Tab 1 is selected first so the wanted tab fires as a new selection even if it is already
        // current.
        tabs.selectTab(tabs.getTabAt(1));
        tabs.selectTab(tabs.getTabAt(tab));
        if (tab == 0) {
            item(background.findViewById(R.id.recyclerView), 0).performClick();
        } else {
            background.findViewById(R.id.textView).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.add_font).performClick();
        }
        ShadowActivity shadow = shadowOf(editor);
        // Answers whichever activity was started for a result with the file's URI.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedDrawingThatIsNoImageOrUnreadableFontIsReported() throws Exception {
        // A text file is offered as a drawing image; it must produce an "Error" toast and leave
        // the progress dialog closed.
        File notes = new File(editor.getCacheDir(), "notes.txt");
        java.nio.file.Files.writeString(notes.toPath(), "not an image");
        pickForBackground(0, notes);
        waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.getProgressDialog().isShowing());

        // A font file that does not exist must also be reported, giving a second "Error" toast.
        pickForBackground(2, new File(editor.getCacheDir(), "Gone.ttf"));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAnEarlierCustomFontKeepsTheChosenOne() throws Exception {
        // Two copies of the same font are written as custom fonts A and B, so the list ends with
        // them.
        File dir = new File(editor.getExternalFilesDir(null), "custom fonts");
        dir.mkdirs();
        for (String name : new String[]{"A.ttf", "B.ttf"}) {
            try (java.io.InputStream in = editor.getAssets().open("fonts/Righteous-Regular.ttf");
                 FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                in.transferTo(out);
            }
        }
        View background = row(6);
        TabLayout tabs = background.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(2));
        background.findViewById(R.id.textView).performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        RecyclerView fonts = textDialog.findViewById(R.id.recyclerView);
        int last = fonts.getAdapter().getItemCount() - 1;
        // The last row, B, is chosen.
        String chosen = ((TextStyleAdapter) fonts.getAdapter()).fonts.get(last).fileName;
        item(fonts, last).findViewById(R.id.textView).performClick();
        // The looper clock is moved on 250 ms so delayed work posted by the tap runs before the
        // delete.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        // Deleting the row before it, A, must leave the chosen font unchanged after the dialog
        // closes.
        item(fonts, last - 1).findViewById(R.id.delete).performClick();
        textDialog.findViewById(R.id.cancel).performClick();
        assertEquals(chosen, data.fontName);
    }
}
