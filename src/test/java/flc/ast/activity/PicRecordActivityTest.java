/*
 * Tests for PicRecordActivity, a three-column grid of the saved photos with an add entry at
 * position 0. They cover the home thumbnail that opens the grid, full-screen viewing, and manage
 * mode with select all, cancel, delete, save to public storage and edit. They also follow the add
 * entry through SelectPicActivity and EditPicActivity back to the grid. Photos are written into
 * workImg() before the screen is built, and openRecord() caches the views that later steps tap.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.ImageViewerActivity;

import flc.ast.AppTest;
import flc.ast.HomeActivity;
import flc.ast.adapter.PicRecordAdapter;

import java.io.File;
import java.util.Collections;

import mc.csxj.lj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PicRecordActivityTest extends AppTest {

    private final File[] photos = new File[3];
    private ActivityController<PicRecordActivity> controller;
    private PicRecordActivity record;
    private RecyclerView grid;
    private PicRecordAdapter adapter;
    private TextView manage;

    /**
     * Called again after new files are written, because the grid is filled when the screen is set
     * up. The fields are then replaced by the new screen's.
     */
    private void openRecord(Intent intent) {
        controller = Robolectric.buildActivity(PicRecordActivity.class, intent).setup();
        record = controller.get();
        grid = record.findViewById(R.id.recyclerView);
        adapter = (PicRecordAdapter) grid.getAdapter();
        manage = record.findViewById(R.id.manageView);
    }

    private void threePhotos() throws Exception {
        // Each photo gets its own colour.
        int[] colors = {0xCC3333, 0x33CC33, 0x3333CC};
        for (int i = 0; i < 3; i++) {
            photos[i] = photo(new File(workImg(), "IMG_" + i + ".png"), colors[i]);
        }
        openRecord(new Intent());
    }

    /** The photos in the grid, in order, after the add entry. */
    private File photoAt(int position) {
        // Position 0 holds the add entry, so photos sit at positions 1 to 3.
        return new File(adapter.getItem(position).getFilePath());
    }

    /** The text of the last toast (utilcodex shows it in a view of its own). */
    private static String toast() {
        // Reads the text of the latest toast from its android.R.id.message child.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void thumbnailOpensTheRecordWhosePhotosOpenFullScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no photos, the home thumbnail shows the zanwu1 placeholder.
        assertEquals(R.drawable.zanwu1, resId(home.findViewById(R.id.ivPic)));
        threePhotos();
        tap(home.findViewById(R.id.ivPic));
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        // The record is built from home's own request intent, so its result can be handed back
        // later with the same intent. Three photos plus the add entry make 4 items.
        openRecord(request);
        assertEquals(4, adapter.getItemCount());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Tapping photo 2 starts ImageViewerActivity. The viewer's shared image list holds only
        // that photo's path.
        tapItem(grid, 2);
        Intent viewer = shadowOf(record).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Collections.singletonList(photoAt(2).getPath()), ImageViewer.INSTANCE.images);
        start(viewer);

        // The normal bar closes the record. Once home receives the result, its thumbnail shows a
        // photo, 40 pixels wide, instead of the placeholder.
        tap(record.findViewById(R.id.normalBar));
        assertTrue(record.isFinishing());
        shadowOf(home).receiveResult(request, shadowOf(record).getResultCode(), null);
        assertNotEquals(R.drawable.zanwu1, resId(home.findViewById(R.id.ivPic)));
        assertEquals(40, shown(home.findViewById(R.id.ivPic)).getWidth());
    }

    @Test
    public void manageModeSelectsAndCancels() throws Exception {
        // With no photos, manage refuses with the no_data toast and keeps its label.
        openRecord(new Intent());
        tap(manage);
        assertEquals(record.getString(R.string.no_data), toast());
        assertEquals(record.getString(R.string.manage), manage.getText().toString());

        threePhotos();
        tap(manage);
        assertEquals(View.VISIBLE, record.findViewById(R.id.cancelView).getVisibility());
        assertEquals(View.VISIBLE, record.findViewById(R.id.manageBar).getVisibility());
        assertTrue(adapter.editMode);
        // Delete with nothing selected shows the minimum-count toast with 1 as its number.
        tap(record.findViewById(R.id.delView));
        assertEquals(record.getString(R.string.select_count_small_mincount, 1), toast());

        // Selected items show the checkbox_on mark. The manage label turns to deselect_all only
        // while all three photos are selected, and back to select_all once one is cleared.
        tapItem(grid, 1);
        tapItem(grid, 2);
        assertTrue(adapter.getItem(1).isSelected() && adapter.getItem(2).isSelected());
        ImageView mark = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSel);
        assertEquals(android.R.drawable.checkbox_on_background, resId(mark));
        assertEquals(record.getString(R.string.select_all), manage.getText().toString());
        tapItem(grid, 3);
        assertEquals(record.getString(R.string.deselect_all), manage.getText().toString());
        tapItem(grid, 3);
        assertEquals(record.getString(R.string.select_all), manage.getText().toString());

        // Select all marks positions 1 to 3 but never the add entry at 0.
        tap(manage);
        for (int i = 1; i < 4; i++) {
            assertTrue(adapter.getItem(i).isSelected());
        }
        assertFalse(adapter.getItem(0).isSelected());
        assertEquals(record.getString(R.string.deselect_all), manage.getText().toString());
        // Edit with all three selected gives the same minimum-count toast.
        tap(record.findViewById(R.id.editView));
        assertEquals(record.getString(R.string.select_count_small_mincount, 1), toast());
        // Manage then clears all; it is pressed again so cancel has selections to drop.
        tap(manage);
        assertFalse(adapter.getItem(2).isSelected());
        tap(manage);
        // Cancel leaves edit mode, clears the selection, hides the manage bar, shows the normal
        // bar and restores the manage label.
        tap(record.findViewById(R.id.cancelView));
        assertFalse(adapter.editMode);
        assertFalse(adapter.getItem(1).isSelected());
        assertEquals(View.GONE, record.findViewById(R.id.manageBar).getVisibility());
        assertEquals(View.VISIBLE, record.findViewById(R.id.normalBar).getVisibility());
        assertEquals(record.getString(R.string.manage), manage.getText().toString());
    }

    @Test
    public void deleteRemovesNeighbouringSelectedPhotos() throws Exception {
        threePhotos();
        File first = photoAt(1);
        File second = photoAt(2);
        File third = photoAt(3);
        tap(manage);
        // Adjacent positions 1 and 2 are deleted together; idle(600) lets the delayed finish run.
        tapItem(grid, 1);
        tapItem(grid, 2);
        tap(record.findViewById(R.id.delView));
        idle(600);
        assertFalse(first.exists() || second.exists());
        assertTrue(third.exists());
        // Only the third photo is left, now at position 1, after the add entry.
        assertEquals(2, adapter.getItemCount());
        assertEquals(third.getPath(), adapter.getItem(1).getFilePath());
        assertEquals(record.getString(R.string.delete_s), toast());
        assertFalse(adapter.editMode);
    }

    @Test
    public void saveCopiesSelectedPhotosToPublicStorage() throws Exception {
        // The media permissions are granted first.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        threePhotos();
        tap(manage);
        tapItem(grid, 1);
        tapItem(grid, 3);
        tap(record.findViewById(R.id.saveView));
        // The two selected photos must arrive as two files in DCIM after settle(). The tip toast
        // appears only after the later idle(600).
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        settle();
        assertEquals(2, dcim.list().length);
        idle(600);
        assertEquals(record.getString(R.string.save_sys_gallery_tip), toast());
        assertFalse(adapter.editMode);
    }

    @Test
    public void editOpensTheOneSelectedPhoto() throws Exception {
        threePhotos();
        tap(manage);
        tapItem(grid, 1);
        tapItem(grid, 2);
        // With two selected, edit is refused.
        tap(record.findViewById(R.id.editView));
        assertEquals(record.getString(R.string.select_count_small_mincount, 1), toast());
        // Tapping photo 1 again deselects it, leaving one. Edit then stores photo 2's path in the
        // static sFilePath and starts EditPicActivity.
        tapItem(grid, 1);
        tap(record.findViewById(R.id.editView));
        assertEquals(EditPicActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        assertEquals(photoAt(2).getPath(), EditPicActivity.sFilePath);
        assertFalse(adapter.editMode);
    }

    @Test
    public void addEntryBringsADevicePhotoThroughTheEditor() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // A photo placed in public Pictures is the one device photo the picker lists.
        File onDevice = photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "trip.png"), 0xE0A080);
        threePhotos();
        tapItem(grid, 0);
        SelectPicActivity select = next(record);
        RecyclerView devicePhotos = select.findViewById(R.id.recyclerView);
        assertEquals(1, devicePhotos.getAdapter().getItemCount());
        // Picking it sets the editor's static path and closes the picker before the editor opens.
        tapItem(devicePhotos, 0);
        assertTrue(select.isFinishing());
        assertEquals(onDevice.getPath(), EditPicActivity.sFilePath);
        EditPicActivity editor = next(select);
        settle();
        tap(editor.findViewById(R.id.tvConfirm));
        assertTrue(editor.isFinishing());
        // Confirm saves a new photo. Pausing and resuming the record reloads the grid to 5 items:
        // the add entry, the three photos and the new one.
        controller.pause().resume();
        assertEquals(5, adapter.getItemCount());
    }
}
