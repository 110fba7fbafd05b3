/*
 * Opens two filler activities and checks that each shows the expected layout and stays open. Each
 * activity's declared methods are then called by reflection, grouped by name prefix, with
 * System.out captured per call to check what they print, return or throw. Methods whose names
 * match no prefix are skipped, and more than 40 must match for each class.
 */
package mc.csxj.lj.ui.filler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import mc.csxj.lj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillerActivitiesTest {

    /**
     * The only two lines a checkTimeDirection method may print.
     */
    private static final List<String> CLOCK_LINES = Arrays.asList("Ok, time still moving forward", "Time stood still!");

    @Test
    public void fillersOpenWithTheirLayoutsAndTheirHelpersWorkAsWritten() throws Exception {
        check(FillerOneActivity.class, R.layout.ic_mc_csxj_lj_ui_biomhy24_activity_kppbxb1);
        check(FillerTwoActivity.class, R.layout.ic_mc_csxj_lj_ui_biomhy24_activity_htmqac2);
    }

    private static void check(Class<? extends Activity> type, int layout) throws Exception {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflating the layout again makes new views, so the content's root is compared by class
        // instead of by identity.
        assertEquals(activity.getLayoutInflater().inflate(layout, null).getClass(), content.getChildAt(0).getClass());
        assertFalse(activity.isFinishing());

        // The console is restored in finally, so a failed assertion never leaves System.out
        // redirected for later tests.
        PrintStream console = System.out;
        int checked = 0;
        for (Method method : type.getDeclaredMethods()) {
            String name = method.getName();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            System.setOut(new PrintStream(out, true));
            try {
                if (name.startsWith("printGreeting")) {
                    // printGreeting methods are static, and the cast passes one null argument
                    // instead of a null argument array.
                    method.invoke(null, (Object) null);
                    assertEquals("Hello", out.toString().trim());
                } else if (name.startsWith("checkTimeDirection")) {
                    method.invoke(activity);
                    assertTrue(out.toString(), CLOCK_LINES.contains(out.toString().trim()));
                } else if (name.startsWith("getCurrentDate")) {
                    Date date = (Date) method.invoke(activity);
                    // Each call must return a fresh Date within a minute of the clock.
                    assertNotSame(date, method.invoke(activity));
                    assertTrue(Math.abs(date.getTime() - System.currentTimeMillis()) < 60_000);
                } else if (name.startsWith("throwFailure")) {
                    try {
                        // An AssertionError thrown after a normal return is not an
                        // InvocationTargetException, so it escapes the catch and fails the test.
                        // The expected failure is a RuntimeException whose own cause carries the
                        // message "Failed".
                        method.invoke(activity);
                        throw new AssertionError(name + " returned");
                    } catch (InvocationTargetException e) {
                        assertEquals(RuntimeException.class, e.getCause().getClass());
                        assertEquals("Failed", e.getCause().getCause().getMessage());
                    }
                } else if (name.startsWith("spinLoop")) {
                    // spinLoop methods must return, with null as their result.
                    assertNull(method.invoke(activity));
                } else {
                    // A skipped method adds nothing to the count, though finally still restores
                    // the console.
                    continue;
                }
                checked++;
            } finally {
                System.setOut(console);
            }
        }
        assertTrue(checked > 40);
    }
}
