package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.utils.FastClickUtil;

/** Runs the app under Robolectric and acts as its user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The app's background work (RxUtil) runs on this thread, so a test can wait for it. */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    @Before
    public void startAfresh() throws Exception {
        // utilcodex's provider would do this on the phone, at each start of the app.
        Utils.init(RuntimeEnvironment.getApplication());
        FileUtils.deleteAllInDir(workImg());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(BACKGROUND));
        // The clock starts anew in each test; a click time kept from an earlier test lies ahead.
        Field last = FastClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void resetBackgroundWork() {
        RxJavaPlugins.reset();
    }

    /** Waits for the background work so far, then runs what it handed to the main thread. */
    public static void settle() throws Exception {
        BACKGROUND.submit(() -> { }).get();
        idle(0);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps as a user does, a while after the last tap. */
    public static void tap(View view) {
        idle(1000);
        assertTrue(view.performClick());
        idle(0);
    }

    public static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Waits for work that the app does off the main thread. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen that the given one asked for last. */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    public static File workImg() {
        return new File(PathUtils.getInternalAppFilesPath() + "/work/img");
    }

    /** A 40x30 image of vertical stripes, one per colour, in the given format. */
    public static byte[] image(String format, int... colors) throws IOException {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, colors[x * colors.length / 40]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    public static File photo(File file, int... colors) throws IOException {
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), image("png", colors));
        return file;
    }

    /** Colours match within what JPEG and scaling change. */
    public static void assertColor(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            int difference = ((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF);
            assertTrue(Integer.toHexString(actual), Math.abs(difference) < 24);
        }
    }

    public static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    public static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    public static int resId(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
