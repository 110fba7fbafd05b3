/*
 * Robolectric tests that open EditPicActivity on a generated two-colour photo and check the pixels
 * it shows after each footer tool: beauty sliders, filters, colour-tune sliders, stickers, and the
 * confirm button that saves the picture. The @Before step writes the photo and keeps its decoded
 * pixels as the baseline. It then builds the editor and checks that the editor first shows that
 * baseline unchanged. Each test opens its tool with footer() and drives it through taps and
 * sliders. Most tests end by resetting the tool and expecting the baseline back exactly.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.AppTest;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.StickerAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import mc.csxj.lj.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class EditPicActivityTest extends AppTest {

    /**
     * The two RGB colours given to photo() for the test image. The tests read pixel 19 and pixel
     * 39 of the shown picture: smoothing must change pixel 19 and leave pixel 39 alone, and colour
     * checks on pixel 39 compare against SKY.
     */
    private static final int SKIN = 0xE0AC8C;
    private static final int SKY = 0x283CA0;

    private EditPicActivity editor;
    private ImageView photo;
    /**
     * Decoded pixels of the untouched photo, the reference that every reset test compares against
     * with assertArrayEquals.
     */
    private int[] original;

    @Before
    public void openEditorOnAPhoto() throws Exception {
        File file = photo(new File(workImg(), "IMG_1.png"), SKIN, SKY);
        original = pixels(BitmapFactory.decodeFile(file.getPath()));
        // The static path is set before buildActivity so that the editor created on the next line
        // opens this file.
        EditPicActivity.sFilePath = file.getPath();
        editor = Robolectric.buildActivity(EditPicActivity.class).setup().get();
        photo = editor.findViewById(R.id.ivPhoto);
        // Work started by setup is let finish before the check. The check proves the editor starts
        // from the exact original pixels, so later differences can only come from the tools.
        settle();
        assertArrayEquals(original, shownPixels());
    }

    private int[] shownPixels() {
        return pixels(shown(photo));
    }

    /**
     * Taps the tab's own view instead of calling select(), so the click goes through the same
     * handling a user's tap would.
     */
    private void footer(int position) {
        tap(((TabLayout) editor.findViewById(R.id.tabFooter)).getTabAt(position).view);
    }

    private void tab(int tabsId, int position) {
        tap(((TabLayout) editor.findViewById(tabsId)).getTabAt(position).view);
    }

    /** Drags a slider to the value and lets go. */
    private static void slide(SeekBar bar, int progress) throws Exception {
        // The shadow hands back the listener the activity registered. Calling start and stop
        // tracking around setProgress imitates a drag and release, so handlers that only act on
        // release also run.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        settle();
    }

    @Test
    public void beautySmoothsAndWhitensWhenTheSliderIsLetGo() throws Exception {
        // Footer tab 1 opens the beauty panel. The selected tab's icon becomes my1 while tab 0
        // shows bk2.
        footer(1);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llBeauty).getVisibility());
        TabLayout footer = editor.findViewById(R.id.tabFooter);
        assertEquals(R.drawable.my1, resId(footer.getTabAt(1).getCustomView().findViewById(R.id.ivImage)));
        assertEquals(R.drawable.bk2, resId(footer.getTabAt(0).getCustomView().findViewById(R.id.ivImage)));
        SeekBar slider = editor.findViewById(R.id.sbBeauty);
        // Smoothing uses a 0-500 slider. At 400, pixel 19 changes while pixel 39 keeps its value.
        assertEquals(500, slider.getMax());
        slide(slider, 400);
        int[] smoothed = shownPixels();
        assertNotEquals(original[19], smoothed[19]);
        assertEquals(original[39], smoothed[39]);

        // The whitening tab reuses the same SeekBar, now ranged 0-10 and starting at 0. Level 8
        // must raise both the blue and red of pixel 39 above SKY's.
        tab(R.id.tabBeauty, 1);
        assertEquals(10, slider.getMax());
        assertEquals(0, slider.getProgress());
        slide(slider, 8);
        int whitened = shownPixels()[39];
        assertTrue(Color.blue(whitened) > Color.blue(SKY) && Color.red(whitened) > Color.red(SKY));

        // Returning to smoothing brings back 400, so each beauty tab keeps its own value. Setting
        // both tabs to 0 must restore the photo exactly.
        tab(R.id.tabBeauty, 0);
        assertEquals(400, slider.getProgress());
        slide(slider, 0);
        tab(R.id.tabBeauty, 1);
        slide(slider, 0);
        assertArrayEquals(original, shownPixels());
    }

    @Test
    public void eachFilterChangesThePhotoAndTheFirstShowsTheOriginal() throws Exception {
        // The filter list has one item fewer than R.array.filters has names. The loop from 1
        // collects each filter's result; adding the original as well must give as many distinct
        // strings as items. For example, 10 items give 9 filtered results plus the original, so no
        // two filters may agree and none may leave the photo unchanged.
        footer(2);
        RecyclerView list = editor.findViewById(R.id.rvList);
        FilterAdapter filters = (FilterAdapter) list.getAdapter();
        assertEquals(editor.getResources().getStringArray(R.array.filters).length - 1, filters.getItemCount());
        Set<String> results = new HashSet<>();
        for (int position = 1; position < filters.getItemCount(); position++) {
            tapItem(list, position);
            settle();
            assertEquals(position, filters.selectedPosition);
            results.add(Arrays.toString(shownPixels()));
        }
        results.add(Arrays.toString(original));
        assertEquals(filters.getItemCount(), results.size());
        // Filter 1 turns pixel 0 gray, with equal red, green and blue.
        tapItem(list, 1);
        settle();
        int gray = shownPixels()[0];
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        // Item 0 shows the original, and no settle() is needed for that.
        tapItem(list, 0);
        assertArrayEquals(original, shownPixels());
    }

    @Test
    public void colourTuneSlidersStartNeutralAndChangeThePhoto() throws Exception {
        // Footer tab 3 shows only the brightness slider at first. All three colour sliders start
        // at 50, the neutral midpoint.
        footer(3);
        SeekBar brightness = editor.findViewById(R.id.sbBrightness);
        SeekBar saturation = editor.findViewById(R.id.sbSaturation);
        assertEquals(View.VISIBLE, brightness.getVisibility());
        assertEquals(View.GONE, saturation.getVisibility());
        assertEquals(50, brightness.getProgress());
        assertEquals(50, saturation.getProgress());
        assertEquals(50, ((SeekBar) editor.findViewById(R.id.sbContrast)).getProgress());

        // These sliders react to setProgress alone, without a drag. SKY is (40, 60, 160), and
        // progress 75 against the neutral 50 must give (60, 90, 240), each channel times 1.5.
        brightness.setProgress(75);
        assertColor(Color.rgb(60, 90, 240), shownPixels()[39]);
        tab(R.id.tabColorTune, 1);
        assertEquals(View.GONE, brightness.getVisibility());
        // Saturation 0 makes pixel 39 gray. Contrast 100 then changes that gray, so the
        // adjustments stack instead of replacing each other.
        saturation.setProgress(0);
        int gray = shownPixels()[39];
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        tab(R.id.tabColorTune, 2);
        SeekBar contrast = editor.findViewById(R.id.sbContrast);
        contrast.setProgress(100);
        assertNotEquals(gray, shownPixels()[39]);

        // Putting all three sliders back at 50 must give the original pixels exactly.
        contrast.setProgress(50);
        saturation.setProgress(50);
        brightness.setProgress(50);
        assertArrayEquals(original, shownPixels());
    }

    @Test
    public void tappedStickersAreAddedOntoThePhoto() {
        // Footer tab 4 swaps the shared list to 20 stickers. Each tap adds one child to the
        // sticker layer. The first child keeps the natural width of tz3, the art behind item 2.
        footer(4);
        RecyclerView list = editor.findViewById(R.id.rvList);
        assertEquals(20, ((StickerAdapter) list.getAdapter()).getItemCount());
        tapItem(list, 2);
        tapItem(list, 5);
        ViewGroup stickers = editor.findViewById(R.id.stickerView);
        assertEquals(2, stickers.getChildCount());
        Bitmap art = BitmapFactory.decodeResource(editor.getResources(), R.drawable.tz3);
        assertEquals(art.getWidth(), shown((ImageView) stickers.getChildAt(0)).getWidth());
    }

    @Test
    public void confirmSavesPhotoFrameAndStickersWithoutHelperOutlines() {
        // Before any footer tab is opened, rvList holds the frame strip, and item 3 puts frame art
        // e2 on the photo. The sticker list then adds tz1 from item 0, whose view carries a
        // background outline while editing.
        tapItem(editor.findViewById(R.id.rvList), 3);
        footer(4);
        tapItem(editor.findViewById(R.id.rvList), 0);
        ViewGroup stickers = editor.findViewById(R.id.stickerView);
        assertTrue(stickers.getChildAt(0).getBackground() != null);

        // Confirm must clear the sticker outline before capture and finish the editor. It must
        // also write exactly one new file next to IMG_1.png.
        tap(editor.findViewById(R.id.tvConfirm));
        assertNull(stickers.getChildAt(0).getBackground());
        assertTrue(editor.isFinishing());
        File[] saved = workImg().listFiles((dir, name) -> !name.equals("IMG_1.png"));
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        View area = editor.findViewById(R.id.imageContainer);
        // The saved width equals imageContainer's, so the capture is of that container. At x = 2
        // on the middle row the frame art shows through. At the centre it is tz1's centre pixel,
        // so a new sticker sits centred.
        assertEquals(area.getWidth(), picture.getWidth());
        Bitmap frameArt = BitmapFactory.decodeResource(editor.getResources(), R.drawable.e2);
        int middle = picture.getHeight() / 2;
        assertColor(frameArt.getPixel(2, frameArt.getHeight() / 2), picture.getPixel(2, middle));
        Bitmap sticker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.tz1);
        assertColor(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2),
                picture.getPixel(picture.getWidth() / 2, middle));
    }
}
