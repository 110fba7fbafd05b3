/*
 * Tests for FrameActivity, the frame-set picker, reached from the home frame strip and from the
 * editor's strip. pickFrame() taps a strip's first entry, checks the request code, runs
 * FrameActivity from that intent, picks a frame on one of its five tabs and hands the result back
 * to the caller by hand. The remaining tests cover the back arrow, a recreated picker keeping each
 * tab's set, and the editor strip.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import flc.ast.AppTest;
import flc.ast.HomeActivity;
import flc.ast.adapter.FrameAdapter;
import flc.ast.adapter.HomeAdapter;

import java.io.File;

import mc.csxj.lj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class FrameActivityTest extends AppTest {

    /** Taps the strip's first entry, picks a frame on a tab of FrameActivity, hands the result back. */
    private static void pickFrame(Activity caller, int stripId, int requestCode, int tab, int position) throws Exception {
        // Entry 0 of either strip opens the picker for a result, with code 101 from home and 201
        // from the editor.
        tapItem(caller.findViewById(stripId), 0);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        FrameActivity frames = start(request.intent);
        TabLayout tabs = frames.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(tab).select();
        idle(100);
        ViewPager2 pager = frames.findViewById(R.id.viewPager);
        assertEquals(tab, pager.getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, which
        // for these tabs is the tab index. Each page lists eight frames.
        RecyclerView grid = frames.getSupportFragmentManager().findFragmentByTag("f" + tab).getView()
                .findViewById(R.id.recyclerView);
        assertEquals(8, grid.getAdapter().getItemCount());
        tapItem(grid, position);
        assertTrue(frames.isFinishing());
        // The picker's result code and intent are delivered to the caller manually through the
        // shadow.
        shadowOf(caller).receiveResult(request.intent, shadowOf(frames).getResultCode(), shadowOf(frames).getResultIntent());
        idle(100);
    }

    @Test
    public void homeStripTakesThePickedSet() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Picking tab 2, position 3, refills the strip with 10 entries: the add entry, wbk1 kept
        // at 1, then the set's eight frames. The pick lands at index 3 + 2 = 5 as bb4 and is
        // selected, and the photo frame shows b4.
        pickFrame(home, R.id.rvFrame, 101, 2, 3);
        HomeAdapter strip = (HomeAdapter) ((RecyclerView) home.findViewById(R.id.rvFrame)).getAdapter();
        assertEquals(10, strip.getItemCount());
        assertEquals(R.drawable.wbk1, strip.getItem(1).getIcon());
        assertEquals(R.drawable.bb4, strip.getItem(5).getIcon());
        assertEquals(5, strip.selectedPosition);
        assertEquals(R.drawable.b4, resId(home.findViewById(R.id.ivFrame)));

        // A second pick replaces the set again: tab 4, position 0 puts dd1 at index 2, and the
        // frame shows d1.
        pickFrame(home, R.id.rvFrame, 101, 4, 0);
        assertEquals(R.drawable.dd1, strip.getItem(2).getIcon());
        assertEquals(R.drawable.d1, resId(home.findViewById(R.id.ivFrame)));
    }

    @Test
    public void backArrowReturnsWithoutAPick() {
        FrameActivity frames = Robolectric.buildActivity(FrameActivity.class).setup().get();
        // Leaving with the back arrow sets RESULT_CANCELED, so the caller gets no pick.
        tap(frames.findViewById(R.id.ivBack));
        assertTrue(frames.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(frames).getResultCode());
    }

    @Test
    public void recreatedScreenKeepsEachTabsSet() {
        // After recreate(), the restored page f2 still shows its own set, starting with bb1.
        FrameActivity frames = Robolectric.buildActivity(FrameActivity.class).setup().recreate().get();
        RecyclerView grid = frames.getSupportFragmentManager().findFragmentByTag("f2").getView()
                .findViewById(R.id.recyclerView);
        assertEquals(R.drawable.bb1, ((FrameAdapter) grid.getAdapter()).getItem(0).getIcon());
    }

    @Test
    public void editorFrameTabShowsTheStripAndTakesThePickedSet() throws Exception {
        EditPicActivity.sFilePath = photo(new File(workImg(), "IMG_1.png"), 0x3366CC).getPath();
        // The editor's shared list starts as the frame strip. Item 4 shows e3, one below the e2
        // that item 3 gives in EditPicActivityTest.
        EditPicActivity editor = Robolectric.buildActivity(EditPicActivity.class, new Intent()).setup().get();
        RecyclerView strip = editor.findViewById(R.id.rvList);
        assertTrue(strip.getAdapter() instanceof HomeAdapter);
        tapItem(strip, 4);
        assertEquals(R.drawable.e3, resId(editor.findViewById(R.id.ivFrame)));

        // In the editor the pick follows the same layout: tab 1, position 6 lands at index 8 as
        // aa7, and that index is selected.
        pickFrame(editor, R.id.rvList, 201, 1, 6);
        assertEquals(R.drawable.aa7, ((HomeAdapter) strip.getAdapter()).getItem(8).getIcon());
        assertEquals(8, ((HomeAdapter) strip.getAdapter()).selectedPosition);
        assertEquals(R.drawable.a7, resId((ImageView) editor.findViewById(R.id.ivFrame)));
    }
}
