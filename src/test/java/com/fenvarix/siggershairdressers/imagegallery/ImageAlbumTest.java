/*
 * Robolectric tests drive the ImageAlbum activity through taps, dialog items and faked activity
 * results, then check its static imageList, the files under files/images and the pictures shown in
 * each ListView row. setUp serves the same 40x30 PNG for a gallery URI and a camera URI and
 * registers DeviceMedia under the "media" authority, so picks and captures resolve without a
 * device. The helpers wrap the steps that need the main looper run: open() builds the activity and
 * confirms its first dialog, while press() and row() idle the looper so posted work and list
 * layout finish before a view is read. ImageAlbum.imageList is static, so the tests read it across
 * activity instances.
 */
package com.fenvarix.siggershairdressers.imagegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.SpaHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageAlbumTest {

    /** The device's MediaStore: the row the camera writes into; the pictures are registered streams. */
    public static class DeviceMedia extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Every insert returns CAMERA_PICTURE, whatever the values, so the MediaStore row the
         * album creates for a capture is the URI the camera test expects as EXTRA_OUTPUT.
         */
        public Uri insert(Uri uri, ContentValues values) { return CAMERA_PICTURE; }
        public String getType(Uri uri) { return "image/png"; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        /**
         * Any query, whatever its URI or selection, gets one row whose DATA column holds a fixed
         * file path.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/IMG_1.jpg"});
            return cursor;
        }
    }

    private static final Uri GALLERY_PICTURE = Uri.parse("content://media/external/images/media/7");
    private static final Uri CAMERA_PICTURE = Uri.parse("content://media/external/images/media/8");

    @Before
    public void setUp() throws Exception {
        host.Host.boot();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40x30 RGB image is encoded as PNG in memory; its bytes back both picture
        // streams.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Robolectric.buildContentProvider(DeviceMedia.class).create("media");
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The supplier builds a new stream over the bytes on each call, so every open reads the
        // PNG from its first byte.
        for (Uri uri : new Uri[]{GALLERY_PICTURE, CAMERA_PICTURE})
            resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
    }

    /**
     * setup() takes the activity through create, start and resume; the dialog it shows on opening
     * is then confirmed with its positive button, so later taps reach the list.
     */
    private static ImageAlbum open() {
        ImageAlbum album = Robolectric.buildActivity(ImageAlbum.class).setup().get();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        return album;
    }

    /**
     * Idling after the click runs what the click posted to the main looper, such as a dialog's
     * dismissal or a list refresh, before the caller asserts.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling first lets the ListView lay out rows for the adapter's latest data; getChildAt counts
     * visible children, which matches the list position only while the list shows its top.
     */
    private static View row(Activity album, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) album.findViewById(R.id.imageAlbum_lv)).getChildAt(position);
    }

    /**
     * A side counts as showing a picture only when its ImageView holds a BitmapDrawable; null or
     * any other drawable counts as empty.
     */
    private static boolean showsPicture(View row, int id) {
        return ((ImageView) row.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    /** Taps an empty side, picks "Select from gallery" and has the gallery return its picture. */
    private static void pickFromGallery(ImageAlbum album, int position, int side) throws Exception {
        Thread.sleep(1000); // file names are timestamps to the second
        row(album, position).findViewById(side).performClick();
        // Item 1 of the options dialog is "Select from gallery", as the gallery test asserts; item
        // 0 starts the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The next activity started for result is the pick chooser; receiveResult answers that
        // same request with OK and GALLERY_PICTURE as data.
        IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(GALLERY_PICTURE));
    }

    private static File saved(String name) {
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "images"), name);
    }

    /**
     * Holds a touch at (5,5) past the long-press timeout: idleFor advances the main looper's clock
     * by the timeout plus 200 ms so the view's pending long-press check runs, and only then is the
     * finger lifted.
     */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensFromHomeWithHelpAndOneEmptyRow() {
        // The album is reached through the home screen's before_after button and built from the
        // intent that button started.
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        home.findViewById(R.id.before_after).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ImageAlbum album = Robolectric.buildActivity(ImageAlbum.class, intent).setup().get();

        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        // The help dialog is still showing, since this test builds the activity directly rather
        // than through open(), which would confirm it.
        assertTrue(help.isShowing() && shadowOf(help).getMessage().toString().startsWith("Left column shows your before image"));
        assertEquals(1, ((ListView) album.findViewById(R.id.imageAlbum_lv)).getCount());
        View row = row(album, 0);
        assertFalse(showsPicture(row, R.id.before_iv) || showsPicture(row, R.id.after_iv));
        // Delete buttons stay hidden for sides without a picture.
        assertEquals(View.GONE, row.findViewById(R.id.before_ib).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.after_ib).getVisibility());
    }

    @Test
    public void galleryAndCameraPicturesAreSavedShownAndKept() {
        ImageAlbum album = open();
        row(album, 0).findViewById(R.id.before_iv).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select from gallery", options.getListView().getAdapter().getItem(1));
        shadowOf(options).clickOnItem(1);
        IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        // The started intent is a chooser whose EXTRA_INTENT wraps the ACTION_PICK request.
        assertEquals(Intent.ACTION_PICK, pick.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(GALLERY_PICTURE));

        // Row 0 is still the half-filled row here, so its before side carries the saved name, and
        // the saved file has content.
        String before = ImageAlbum.imageList.get(0).getBefore_name();
        assertTrue(before.startsWith("Before_Image") && saved(before).length() > 0);
        assertTrue(showsPicture(row(album, 0), R.id.before_iv));
        assertEquals(View.VISIBLE, row(album, 0).findViewById(R.id.before_ib).getVisibility());

        // the camera writes into the MediaStore row the album made for it
        row(album, 0).findViewById(R.id.after_iv).performClick();
        // Item 0 is the camera; its intent must write to the URI that DeviceMedia.insert handed
        // back.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult camera = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(CAMERA_PICTURE, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera returns no data intent, so the album has to take the picture from the
        // EXTRA_OUTPUT URI.
        shadowOf(album).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Filling the after side completes the row, which is then found at index 1 because an
        // empty row has been put above it at index 0.
        String after = ImageAlbum.imageList.get(1).getAfter_name();
        assertTrue(after.startsWith("After_Image") && saved(after).length() > 0);

        // A second activity must show the same two rows, the full one at index 1 with both names
        // and both pictures.
        ImageAlbum again = open();
        assertEquals(2, ImageAlbum.imageList.size());
        assertEquals(before, ImageAlbum.imageList.get(1).getBefore_name());
        assertEquals(after, ImageAlbum.imageList.get(1).getAfter_name());
        assertTrue(showsPicture(row(again, 1), R.id.before_iv) && showsPicture(row(again, 1), R.id.after_iv));

        row(again, 0).findViewById(R.id.before_iv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick = shadowOf(again).getNextStartedActivityForResult();
        // A canceled pick gives a toast and leaves the top row's before name empty.
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("No Image Found", ShadowToast.getTextOfLatestToast());
        assertEquals("", ImageAlbum.imageList.get(0).getBefore_name());
    }

    @Test
    public void cameraPictureLandsInItsRowAfterTheAlbumIsRecreated() {
        ActivityController<ImageAlbum> controller = Robolectric.buildActivity(ImageAlbum.class).setup();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        row(controller.get(), 0).findViewById(R.id.after_iv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Bundle saved = new Bundle();
        // The state is saved before the album is destroyed while the camera is still out, as when
        // Android reclaims a backgrounded activity.
        controller.saveInstanceState(saved).pause().stop().destroy();
        ImageAlbum.selectedCellPos = -1; // as in a new process
        ImageAlbum.isBeforeImg = true;
        // With the static row and side reset, the side even set to before, only the saved Bundle
        // can tell the new album that the capture belongs to row 0's after side.
        ImageAlbum again = Robolectric.buildActivity(ImageAlbum.class).setup(saved).get();
        // Request code 1 is the code this test expects the album to use for the camera; no data
        // intent is passed, as from a real capture.
        shadowOf(again).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(ImageAlbum.imageList.get(0).getAfter_name().startsWith("After_Image"));
        assertEquals("", ImageAlbum.imageList.get(0).getBefore_name());
    }

    @Test
    public void largePictureIsDecodedScaledDown() throws Exception {
        ImageAlbum album = open();
        File big = new File(album.getFilesDir(), "big");
        // A 1600x2400 BMP, twice the 800-pixel width the assertion allows.
        ImageIO.write(new BufferedImage(1600, 2400, BufferedImage.TYPE_INT_RGB), "bmp", big);
        BitmapDrawable picture = (BitmapDrawable) ImageAlbum.getDrawableImage(album, "file://" + big, true);
        assertTrue(picture.getBitmap().getWidth() <= 800);
    }

    @Test
    public void fullRowGetsEmptyRowAboveAndOpensMatchThatSharesBoth() throws Exception {
        ImageAlbum album = open();
        // Two picks on row 0 fill both its sides, after which the new empty row sits at index 0
        // and the full row at index 1.
        pickFromGallery(album, 0, R.id.before_iv);
        pickFromGallery(album, 0, R.id.after_iv);
        assertEquals(2, ImageAlbum.imageList.size());
        ImageInfo full = ImageAlbum.imageList.get(1);
        assertEquals("", ImageAlbum.imageList.get(0).getBefore_name() + ImageAlbum.imageList.get(0).getAfter_name());

        // Tapping a side of a full row opens ImageMatch instead of the options dialog.
        row(album, 1).findViewById(R.id.after_iv).performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(ImageMatch.class.getName(), intent.getComponent().getClassName());
        ImageMatch match = Robolectric.buildActivity(ImageMatch.class, intent).setup().get();
        View shown = match.findViewById(android.R.id.content);
        assertTrue(showsPicture(shown, R.id.before_iv) && showsPicture(shown, R.id.after_iv));

        match.findViewById(R.id.share).performClick();
        // Share starts a chooser; the ACTION_SEND_MULTIPLE intent it wraps carries the before and
        // after files in that order, named by their saved names and served under the app's images
        // authority.
        Intent share = shadowOf(match).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertEquals(full.getBefore_name(), streams.get(0).getLastPathSegment());
        assertEquals(full.getAfter_name(), streams.get(1).getLastPathSegment());
        assertEquals("com.fenvarix.siggershairdressers.images", streams.get(0).getAuthority());
    }

    @Test
    public void deleteButtonsRemoveOneImageAndLongPressRemovesRow() throws Exception {
        ImageAlbum album = open();
        pickFromGallery(album, 0, R.id.before_iv);
        pickFromGallery(album, 0, R.id.after_iv);
        // The third pick lands on the new empty top row, so row 0 has a before picture and row 1
        // is full.
        pickFromGallery(album, 0, R.id.before_iv);
        String top = ImageAlbum.imageList.get(0).getBefore_name();
        ImageInfo full = ImageAlbum.imageList.get(1);
        // The full row's delete button stays hidden while the top row holds a picture.
        assertEquals(View.GONE, row(album, 1).findViewById(R.id.after_ib).getVisibility());

        // Deleting the top row's picture removes its file and empties the side but keeps the row;
        // the full row's files are untouched.
        row(album, 0).findViewById(R.id.before_ib).performClick();
        assertFalse(saved(top).exists());
        assertEquals(2, ImageAlbum.imageList.size());
        assertFalse(showsPicture(row(album, 0), R.id.before_iv));
        assertTrue(saved(full.getBefore_name()).exists());

        // with the top row empty, the full row's after image can go: it then becomes the top row
        row(album, 1).findViewById(R.id.after_ib).performClick();
        // The empty top row goes, and the old full row, now holding only its before picture, is
        // the single remaining row.
        assertEquals(1, ImageAlbum.imageList.size());
        assertEquals(full.getBefore_name(), ImageAlbum.imageList.get(0).getBefore_name());
        pickFromGallery(album, 0, R.id.after_iv);
        // Filling its after side makes the row full again, so it moves to index 1 below a new
        // empty row.
        full = ImageAlbum.imageList.get(1);

        // Cleared so the null check below sees only what the long press might start.
        shadowOf(album).clearNextStartedActivities();
        longPress(row(album, 1).findViewById(R.id.before_iv));
        // A long press must not open ImageMatch as a tap would; it asks for confirmation instead.
        assertNull(shadowOf(album).getNextStartedActivity());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to remove this image?", shadowOf(ask).getMessage().toString());
        press(ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, ImageAlbum.imageList.size());
        // Confirming drops the whole row and deletes both of its files, leaving only the empty top
        // row.
        assertFalse(saved(full.getBefore_name()).exists() || saved(full.getAfter_name()).exists());
        open();
        assertEquals(1, ImageAlbum.imageList.size());
    }
}
