/*
 * Robolectric tests with native graphics that drive the real screens. Each test opens the editor
 * from FrameList by tapping frame 3, and takes the slot views image1 and image2 from it. Photos
 * are solid-colour 200x200 PNGs, a pick answers the ACTION_PICK that a slot started, and a drop is
 * a DragEvent built by reflection around Frag_8_1's PassObject. Picasso loads images in the
 * background, so pixel checks poll the view until its centre pixel matches.
 */
package com.briledor.treephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.briledor.treephotoframes.Fragment.Frag_8_1;
import com.briledor.treephotoframes.activity.FrameList;
import com.briledor.treephotoframes.activity.ImageEditingMain;
import com.briledor.treephotoframes.activity.ImageEditingSecond;
import com.briledor.treephotoframes.activity.ShareImageActivity;
import com.briledor.treephotoframes.utilitys.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor as FrameList opens it: frame, slots, slot dialog, photo editor, swap, restore, save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private ImageEditingMain editor;
    private ImageView image1, image2;

    @Before
    public void openEditorFromFrameList() {
        // The editor keeps its slot state in static fields, so those fields are cleared here and
        // every test starts with empty slots and an empty ImageList.
        ImageEditingMain.editImage = "";
        ImageEditingMain.editImage2 = "";
        ImageEditingMain.editImage3 = "";
        ImageEditingMain.ImageList.clear();
        FrameList frameList = Robolectric.buildActivity(FrameList.class).setup().get();
        GridView grid = frameList.findViewById(R.id.gridFrameList);
        // Tapping cell 3 makes FrameList start the editor, and that started intent is reused so
        // the editor is built exactly as FrameList launches it.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        editor = Robolectric.buildActivity(ImageEditingMain.class, shadowOf(frameList).getNextStartedActivity()).setup().get();
        image1 = editor.findViewById(R.id.image1);
        image2 = editor.findViewById(R.id.image2);
    }

    @Test
    public void chosenFrameIsTheBackgroundAndTheStripAndSeekBarChangeIt() {
        ImageView background = editor.findViewById(R.id.image_bg);
        // getCreatedFromResId ties the drawable to a resource id, which shows that FrameList's
        // frame 3 reached the fragment.
        assertEquals((int) FrameList.framelist2.get(3), shadowOf(background.getDrawable()).getCreatedFromResId());

        GridView strip = editor.findViewById(R.id.gvFrames);
        // 20 is the size of framelist2, the list the strip is built from.
        assertEquals(20, strip.getAdapter().getCount());
        strip.performItemClick(strip.getChildAt(7), 7, 7);
        assertEquals((int) FrameList.framelist2.get(7), shadowOf(background.getDrawable()).getCreatedFromResId());

        ((SeekBar) editor.findViewById(R.id.sbMargin)).setProgress(41);
        // Progress 41, set just above, is expected to become margins of 20 on the fragment's
        // container, on the left and bottom alike.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editor.findViewById(R.id.ll_ContainerFragment).getLayoutParams();
        assertEquals(20, params.leftMargin);
        assertEquals(20, params.bottomMargin);
    }

    @Test
    public void pickedImageFillsTheTappedSlotAndChangeImageReplacesIt() throws Exception {
        Uri blue = photo("blue.png", Color.BLUE);
        pick(image2, blue);
        // The slot records the pick twice: once in its view tag and once in editImage2, the static
        // field for slot 2.
        assertEquals(blue.toString(), image2.getTag().toString());
        assertEquals(blue.toString(), ImageEditingMain.editImage2);
        // The tag is set at once, but the pixels appear only after Picasso's background load has
        // finished, so the drawable is checked by polling.
        waitForCenter(image2, Color.BLUE);
        assertEquals("", image1.getTag());

        Uri red = photo("red.png", Color.RED);
        // Tapping a filled slot opens a dialog instead of the picker, and the dialog's
        // change-image entry then starts the same ACTION_PICK.
        image2.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvChangeimage).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(red));
        assertEquals(red.toString(), image2.getTag().toString());
        waitForCenter(image2, Color.RED);
    }

    @Test
    public void editTakesThePhotoWithTextAndKeepsTheSlotWhenNoTextIsGiven() throws Exception {
        Uri blue = photo("blue.png", Color.BLUE);
        pick(image1, blue);

        ImageEditingSecond second = openPhotoEditor(image1);
        second.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // The result is RESULT_OK either way, so the editor relies on changed, not on the result
        // code, to keep the old photo.
        assertFalse(ImageEditingMain.changed);
        // returnFrom delivers this editor's result to the startActivityForResult call made from
        // the slot dialog.
        returnFrom(second);
        assertEquals(blue.toString(), image1.getTag().toString());

        second = openPhotoEditor(image1);
        GridView fonts = second.findViewById(R.id.gvFonts);
        // The grid has one cell per asset under fonts, so prefixing the names neither adds cells
        // nor drops any.
        assertEquals(editor.getAssets().list("fonts").length, fonts.getAdapter().getCount());
        // Choosing font 1 needs at least two font assets.
        fonts.performItemClick(fonts.getChildAt(1), 1, 1);
        ((EditText) second.findViewById(R.id.etText)).setText("Tree");
        second.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertTrue(ImageEditingMain.changed);
        // selected_uri now holds a file uri into app storage, so its path opens the edited JPEG
        // directly.
        File edited = new File(Uri.parse(ImageEditingMain.selected_uri).getPath());
        // The photo is pure blue with red 0, so any pixel with red above 200 must come from the
        // white text or its anti-aliased edge.
        assertTrue(hasLightPixel(BitmapFactory.decodeFile(edited.getPath())));
        returnFrom(second);
        // The slot now shows the edited file, and editImage, the static field for slot 1, follows
        // it.
        assertEquals(Uri.fromFile(edited).toString(), image1.getTag().toString());
        assertEquals(ImageEditingMain.editImage, image1.getTag().toString());
    }

    @Test
    public void droppingOneSlotOnAnotherSwapsTheirImagesTagsAndSavedUris() throws Exception {
        pick(image1, photo("blue.png", Color.BLUE));
        pick(image2, photo("red.png", Color.RED));
        Object tag1 = image1.getTag(), tag2 = image2.getTag();
        Drawable drawable1 = image1.getDrawable(), drawable2 = image2.getDrawable();

        // drop(image1, image2) drags image1 onto image2.
        drop(image1, image2);

        assertEquals(tag2.toString(), image1.getTag().toString());
        assertEquals(tag1.toString(), image2.getTag().toString());
        // assertSame shows that the drawables were moved between the views, not reloaded.
        assertSame(drawable2, image1.getDrawable());
        assertSame(drawable1, image2.getDrawable());
        assertEquals(tag2.toString(), ImageEditingMain.editImage);
        assertEquals(tag1.toString(), ImageEditingMain.editImage2);

        // the slot left empty by a drop opens the gallery again
        drop(image1, editor.findViewById(R.id.image3));
        // image3 was empty, so after the swap image1 holds its empty tag.
        assertEquals("", image1.getTag().toString());
        image1.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void newEditorRestoresTheSlotsKeptInTheStaticFields() throws Exception {
        Uri blue = photo("blue.png", Color.BLUE);
        pick(image2, blue);

        // Built without an intent, this second editor can get its slots only from the static
        // fields the first editor left behind.
        ImageEditingMain again = Robolectric.buildActivity(ImageEditingMain.class).setup().get();
        ImageView restored = again.findViewById(R.id.image2);
        assertEquals(blue.toString(), restored.getTag());
        assertEquals("", ((ImageView) again.findViewById(R.id.image1)).getTag());
        waitForCenter(restored, Color.BLUE);

        Uri red = photo("red.png", Color.RED);
        // The dialog and picker work on restored slots just as they do on slots picked in this
        // editor.
        restored.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvChangeimage).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(again).getNextStartedActivityForResult();
        shadowOf(again).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(red));
        assertEquals(red.toString(), restored.getTag().toString());
    }

    @Test
    public void saveWritesTheFramedCollageIntoTheAlbumFolderAndOpensShare() throws Exception {
        // The folder is built from app_name rather than Utility.DIRECTORY_PATH, so the test also
        // checks that both name the same folder.
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/" + editor.getString(R.string.app_name));
        editor.findViewById(R.id.btnSave).performClick();
        // Nothing has been picked yet, so ImageList is empty and Save only shows a toast.
        assertEquals(editor.getString(R.string.pick_photo_first), ShadowToast.getTextOfLatestToast());
        // The folder may already exist; the test only requires that it holds no file.
        assertFalse(folder.exists() && folder.list().length > 0);
        assertFalse(editor.isFinishing());

        pick(image1, photo("blue.png", Color.BLUE));
        editor.findViewById(R.id.btnSave).performClick();
        String[] saved = folder.list();
        // A single Save writes exactly one collage.
        assertEquals(1, saved.length);
        assertEquals(new File(folder, saved[0]), Utility.shareFile);
        Bitmap collage = BitmapFactory.decodeFile(Utility.shareFile.getPath());
        View fragmentView = editor.findViewById(R.id.image_bg);
        // Only the width is compared, on the expectation that image_bg spans the fragment view
        // whose size the collage bitmap takes.
        assertEquals(fragmentView.getWidth(), collage.getWidth());
        assertEquals(ShareImageActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    private Uri photo(String name, int color) throws Exception {
        // A 200x200 solid colour is enough for centre-pixel checks and decodes quickly.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(editor.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so every pixel keeps exactly the requested colour.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    private void pick(ImageView slot, Uri photo) {
        slot.performClick();
        // This call removes the pick intent from the queue, so later calls see only intents
        // started afterwards.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    private void drop(ImageView dragged, ImageView target) throws Exception {
        Frag_8_1 fragment = (Frag_8_1) editor.getFragmentManager().findFragmentById(R.id.frag_8_1);
        // PassObject is a non-static inner class of Frag_8_1, so its constructor takes the
        // fragment first and the dragged view second; the test reaches it by name through
        // reflection.
        Object state = ReflectionHelpers.callConstructor(Class.forName(Frag_8_1.class.getName() + "$PassObject"),
                ClassParameter.from(Frag_8_1.class, fragment), ClassParameter.from(View.class, dragged));
        // The action and local state are written straight into the event's fields, and getAction
        // and getLocalState return those fields.
        DragEvent drop = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(drop, "mLocalState", state);
        // dispatchDragEvent hands the drop to the target the way a real drop on it would.
        target.dispatchDragEvent(drop);
    }

    private ImageEditingSecond openPhotoEditor(ImageView slot) {
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEdit).performClick();
        // peek leaves the start in the queue, so returnFrom can take it later and deliver the
        // result to it.
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(ImageEditingSecond.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ImageEditingSecond.class, intent).setup().get();
    }

    private void returnFrom(ImageEditingSecond second) {
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The second editor's own result code and intent are passed back, so the test covers
        // whatever that editor set.
        shadowOf(editor).receiveResult(intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
    }

    private static boolean hasLightPixel(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.red(bitmap.getPixel(x, y)) > 200) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitForCenter(View view, int color) throws InterruptedException {
        int center = 0;
        // The loop runs up to 100 rounds of 50 ms looper time plus a 10 ms real sleep, so it waits
        // at most 5 s of looper time and 1 s of wall time.
        for (int i = 0; i < 100 && center != color; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The centre is sampled because centerInside can leave the slot's edges uncovered.
            center = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        }
        // Hex strings make a failure message readable; blue, for example, prints as ff0000ff.
        assertEquals(Integer.toHexString(color), Integer.toHexString(center));
    }
}
