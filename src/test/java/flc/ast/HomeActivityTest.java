/*
 * Drives HomeActivity under Robolectric the way a user would. The tests tap the flash, facing and
 * timer toggles, pick frames and filters, and shoot with a generated JPEG handed over through
 * Pictures.take. They then check the camera state, the icons, the file saved under workImg() and
 * the thumbnail. Each test gets a fresh activity from openHome, after AppTest has cleared workImg
 * and routed background work to one thread, so waitFor can watch for the saved file. shoot() is
 * the shared capture path: grant the camera permission, select a strip entry, press the shutter,
 * deliver the picture, then wait for exactly one file.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Pictures;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filters;
import com.stark.camera.kit.filter.FilterItem;
import com.stark.camera.kit.filter.customfilter.CartoonFilter;

import flc.ast.activity.SettingActivity;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.FrameBean;

import java.io.File;

import mc.csxj.lj.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeActivityTest extends AppTest {

    /**
     * Pure red and pure blue as 0xRRGGBB. assertColor compares only the low 24 bits, so no alpha
     * byte is needed.
     */
    private static final int RED = 0xFF0000;
    private static final int BLUE = 0x0000FF;

    private HomeActivity home;
    private CameraView camera;
    private RecyclerView frames;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        camera = home.findViewById(R.id.cameraView);
        frames = home.findViewById(R.id.rvFrame);
    }

    /** The README's start command runs this test: the launcher entry's first screen, printed. */
    @Test
    public void launcherOpensHomeWithStripsAndThumbnail() throws Exception {
        // Goes through the manifest's launcher entry for the package, and start() casts the result
        // to HomeActivity. The test therefore fails if another activity becomes the launcher
        // screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("mc.csxj.lj");
        HomeActivity launched = start(launch);
        HomeAdapter strip = (HomeAdapter) ((RecyclerView) launched.findViewById(R.id.rvFrame)).getAdapter();
        FilterAdapter filters = (FilterAdapter) ((RecyclerView) launched.findViewById(R.id.rvFilter)).getAdapter();
        System.out.println(launched.getClass().getName() + " started from the launcher entry");
        // Prints each strip icon's resource entry name, giving a readable record of the strip's
        // contents.
        StringBuilder line = new StringBuilder("frame strip (" + strip.getItemCount() + "):");
        for (FrameBean bean : strip.getData()) {
            line.append(' ').append(launched.getResources().getResourceEntryName(bean.getIcon()));
        }
        System.out.println(line.append("\nfilter strip (").append(filters.getItemCount()).append("):"));
        for (FilterItem item : filters.getData()) {
            System.out.print(" " + item.name + ",");
        }
        // resId reports which drawable resource the thumbnail was built from, or 0 when the view
        // has no drawable.
        boolean empty = resId(launched.findViewById(R.id.ivPic)) == R.drawable.zanwu1;
        System.out.println("\nthumbnail: " + (empty ? "placeholder zanwu1 (no photos yet)" : "last photo"));
        // The strip has ten entries. The filter strip holds every Filters value plus one more, a
        // CartoonFilter at index Filters.values().length.
        assertEquals(10, strip.getItemCount());
        assertEquals(Filters.values().length + 1, filters.getItemCount());
        assertTrue(filters.getItem(Filters.values().length).filter instanceof CartoonFilter);
        assertTrue(empty);

        // Puts one 40-pixel-wide photo in workImg, so a newly started home screen must show it
        // instead of the placeholder. The width of 40 proves the thumbnail came from that file.
        photo(new File(workImg(), "IMG_1.png"), RED);
        assertEquals(40, shown(start(launch).findViewById(R.id.ivPic)).getWidth());
    }

    @Test
    public void cameraControlsToggleWithTheirIcons() {
        ImageView flash = home.findViewById(R.id.ivFlash);
        ImageView facing = home.findViewById(R.id.ivFacing);
        ImageView delay = home.findViewById(R.id.ivDelay);
        // Each toggle is tapped twice, to check both of its states and that the second tap
        // restores the start: flash OFF, facing BACK.
        tap(flash);
        assertEquals(Flash.TORCH, camera.getFlash());
        assertEquals(R.drawable.sgdk1, resId(flash));
        tap(flash);
        assertEquals(Flash.OFF, camera.getFlash());
        assertEquals(R.drawable.sgdg1, resId(flash));
        tap(facing);
        assertEquals(Facing.FRONT, camera.getFacing());
        assertEquals(R.drawable.qianzhi1, resId(facing));
        tap(facing);
        assertEquals(Facing.BACK, camera.getFacing());
        assertEquals(R.drawable.houzhi1, resId(facing));
        // The timer has no camera property to read, so only its icon is checked.
        tap(delay);
        assertEquals(R.drawable.sdjs1, resId(delay));
        tap(delay);
        assertEquals(R.drawable.djsg1, resId(delay));

        View panel = home.findViewById(R.id.llFilter);
        tap(home.findViewById(R.id.ivFilter));
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(home.findViewById(R.id.ivCancel));
        // Cancel hides the panel with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void tappedFrameShowsOverTheCameraAndNoFrameClearsIt() {
        ImageView frame = home.findViewById(R.id.ivFrame);
        // Entry 3 shows overlay e2 and entry 9 shows e8, so from entry 2 onward strip position n
        // shows frame e(n-1). shoot(2) later relies on this to expect e1.
        tapItem(frames, 3);
        assertEquals(R.drawable.e2, resId(frame));
        assertEquals(3, ((HomeAdapter) frames.getAdapter()).selectedPosition);
        tapItem(frames, 9);
        assertEquals(R.drawable.e8, resId(frame));
        tapItem(frames, 1);
        // Entry 1 leaves the frame view with no drawable at all.
        assertNull(frame.getDrawable());
    }

    @Test
    public void tappedFilterIsSetOnTheCamera() {
        RecyclerView filters = home.findViewById(R.id.rvFilter);
        tap(home.findViewById(R.id.ivFilter));
        // Filter rows follow Filters ordinals, so SEPIA's ordinal is its row, and the row after
        // the last ordinal holds the cartoon filter.
        tapItem(filters, Filters.SEPIA.ordinal());
        // Compared by class, because each newInstance call builds a new filter object.
        assertEquals(Filters.SEPIA.newInstance().getClass(), camera.getFilter().getClass());
        assertEquals(Filters.SEPIA.ordinal(), ((FilterAdapter) filters.getAdapter()).selectedPosition);
        tapItem(filters, Filters.values().length);
        assertTrue(camera.getFilter() instanceof CartoonFilter);
    }

    /** Shoots with the strip entry selected, the camera playing a red and blue picture. */
    private Bitmap shoot(int entry) throws Exception {
        // Without this permission the shutter starts nothing, as the countdown test shows.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapItem(frames, entry);
        tap(home.findViewById(R.id.ivTakePic));
        // Delivers a 40x30 JPEG to the camera's listeners. image() picks colour index x*2/40, so
        // columns 0 to 19 are red and columns 20 to 39 are blue.
        Pictures.take(camera, image("jpg", RED, BLUE), 40, 30);
        // Saving runs off the main thread, so the test polls until workImg holds exactly one file.
        waitFor(() -> workImg().list() != null && workImg().list().length == 1);
        idle(1000);
        // After a further second of main-thread time, the latest dialog shown must have closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Bitmap saved = BitmapFactory.decodeFile(workImg().listFiles()[0].getPath());
        // The thumbnail must be the saved bitmap, matched here by its width.
        assertEquals(saved.getWidth(), shown(home.findViewById(R.id.ivPic)).getWidth());
        return saved;
    }

    @Test
    public void photoIsComposedWithTheShownFrameAndSaved() throws Exception {
        Bitmap saved = shoot(2);
        View picture = home.findViewById(R.id.rlPicture);
        // With a frame selected, the saved image takes the size of rlPicture rather than the 40x30
        // shot.
        assertEquals(picture.getWidth(), saved.getWidth());
        assertEquals(picture.getHeight(), saved.getHeight());
        assertEquals(View.GONE, home.findViewById(R.id.ivPreview).getVisibility());
        Bitmap frameArt = BitmapFactory.decodeResource(home.getResources(), R.drawable.e1);
        int middle = saved.getHeight() / 2;
        // At x=2 and mid-height the saved image must match e1's left edge, showing the frame is
        // drawn over the photo. The quarter and three-quarter points must still be red and blue
        // from the photo's two halves.
        assertColor(frameArt.getPixel(2, frameArt.getHeight() / 2), saved.getPixel(2, middle));
        assertColor(RED, saved.getPixel(saved.getWidth() / 4, middle));
        assertColor(BLUE, saved.getPixel(saved.getWidth() * 3 / 4, middle));
    }

    @Test
    public void photoWithNoFrameIsSavedAsTaken() throws Exception {
        Bitmap saved = shoot(1);
        // With no frame the photo keeps its 40-pixel width. x=5 falls in the red half and x=35 in
        // the blue half.
        assertEquals(40, saved.getWidth());
        assertColor(RED, saved.getPixel(5, 5));
        assertColor(BLUE, saved.getPixel(35, 5));
    }

    @Test
    public void timerCountsDownFromFiveOnlyOnceTheCameraIsAllowed() {
        TextView countDown = home.findViewById(R.id.tvCountDown);
        // The timer is switched on first. With the camera permission denied, the shutter must not
        // start the countdown.
        tap(home.findViewById(R.id.ivDelay));
        shadowOf(home.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(home.findViewById(R.id.ivTakePic));
        idle(1000);
        assertEquals(View.GONE, countDown.getVisibility());

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(home.findViewById(R.id.ivTakePic));
        assertEquals(View.VISIBLE, countDown.getVisibility());
        // The countdown shows 5 at once and 4 after one second. Five more seconds take it past 1,
        // and the view hides.
        assertEquals("5", countDown.getText().toString());
        idle(1000);
        assertEquals("4", countDown.getText().toString());
        idle(5000);
        assertEquals(View.GONE, countDown.getVisibility());
    }

    @Test
    public void settingOpensAndBackReturns() throws Exception {
        tap(home.findViewById(R.id.ivSetting));
        // next() starts the activity the home screen asked for last, here the settings screen.
        SettingActivity setting = next(home);
        tap(setting.findViewById(R.id.ivBack));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void backAsksBeforeExiting() {
        // Back shows a confirm dialog. Its negative button closes the dialog and leaves home
        // running; its positive button finishes home.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }
}
