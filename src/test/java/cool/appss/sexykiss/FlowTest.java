/*
 * Robolectric tests walk the app from its launcher intent through Gender, Loading and Kiss,
 * building each next activity from the intent the previous one started. The main looper's clock is
 * advanced by hand with idle, so delays can be checked to the millisecond. Media players the app
 * creates are collected in players by a listener set before each test.
 */
package cool.appss.sexykiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Walks the app from its launcher as a new user does, one job a test. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {
    /**
     * Gets the shadow of each MediaPlayer created during the test, so tests can count how often
     * the sound was made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheSound() {
        // Registers media info for the cowx raw resource URI, so the shadow player has something
        // to prepare and start when the app sets that sound as its source.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://cool.appss.sexykiss/" + R.raw.cowx),
                new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void launcherOpensGenderWithMaleAndFemale() {
        ViewGroup buttons = buttons(start());
        assertEquals("Male", ((TextView) buttons.getChildAt(0)).getText());
        assertEquals("Female", ((TextView) buttons.getChildAt(1)).getText());
    }

    @Test
    public void maleSendsG0AndFemaleG1ToLoading() {
        Gender gender = start();
        buttons(gender).getChildAt(0).performClick();
        // The default of -1 makes a missing extra fail the assertion.
        assertEquals(0, next(gender, Loading.class).getIntent().getIntExtra("g", -1));
        buttons(gender).getChildAt(1).performClick();
        assertEquals(1, next(gender, Loading.class).getIntent().getIntExtra("g", -1));
    }

    @Test
    public void loadingStartsKissAfterFiveSecondsWithGg() {
        Gender gender = start();
        buttons(gender).getChildAt(1).performClick();
        long opened = SystemClock.uptimeMillis();
        Loading loading = next(gender, Loading.class);
        // Advances to exactly 4999 ms after the click, subtracting whatever time building Loading
        // took; one more millisecond must then start Kiss.
        idle(opened + 4999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(loading).getNextStartedActivity());
        idle(1);
        assertEquals(1, next(loading, Kiss.class).getIntent().getIntExtra("gg", -1));
        buttons(gender).getChildAt(0).performClick();
        // This second Loading is left with back and destroyed before its 5000 ms, and it must then
        // start nothing.
        ActivityController<Loading> left =
                Robolectric.buildActivity(Loading.class, shadowOf(gender).getNextStartedActivity()).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idle(5000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void kissShowsHisOrHerUnderTheImportantDialog() {
        assertEquals(R.drawable.his, background(kiss(0)));
        AlertDialog important = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(important.isShowing());
        assertEquals("IMPORTANT!!", shadowOf(important).getTitle());
        assertEquals(R.drawable.her, background(kiss(1)));
    }

    @Test
    public void touchAfterOkRevealsCowAndPlaysCowxOnce() {
        // Both touches land at the same moment; the screen stays on his until 1500 ms, and only
        // one player exists even after a third touch once cow shows.
        Kiss kiss = unlocked(0);
        touch(kiss);
        touch(kiss);
        idle(1499);
        assertEquals(R.drawable.his, background(kiss));
        assertEquals(0, players.size());
        idle(1);
        assertEquals(R.drawable.cow, background(kiss));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        touch(kiss);
        idle(1500);
        assertEquals(1, players.size());
    }

    @Test
    public void rateDialogShowsOnceThreeSecondsAfterTheReveal() {
        Kiss kiss = unlocked(1);
        // The reveal follows the first touch, at 1500 ms. The rate dialog is due 3000 ms later, at
        // 4500. At 1000 + 3499 = 4499 only IMPORTANT has shown, and at 4599 the rate dialog is up.
        // Had the second touch restarted the timer, it would not appear until 5500.
        touch(kiss);
        idle(1000);
        touch(kiss);
        idle(500 + 2999);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        idle(100);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this app", shadowOf(rate).getTitle());
        assertEquals("Remind Me Later", rate.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        // Two more seconds bring no further dialog, so the rate dialog shows only once.
        idle(2000);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backFromKissStartsGenderOnTop() {
        Kiss kiss = kiss(0);
        kiss.onBackPressed();
        Intent intent = shadowOf(kiss).getNextStartedActivity();
        assertEquals(Gender.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly this pair, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    private static Gender start() {
        // Asks the package manager for the launch intent, so the manifest must name Gender as the
        // launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cool.appss.sexykiss");
        assertEquals(Gender.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Gender.class, launcher).setup().get();
    }

    private static ViewGroup buttons(Activity gender) {
        // The content view's first child is expected to be the button container, with Male at
        // index 0 and Female at index 1.
        return (ViewGroup) ((ViewGroup) gender.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the next started intent consumes it, so each started activity can be followed
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Kiss kiss(int button) {
        Gender gender = start();
        buttons(gender).getChildAt(button).performClick();
        Loading loading = next(gender, Loading.class);
        // Waits out the 5000 ms Loading delay so that Kiss has been started.
        idle(5000);
        return next(loading, Kiss.class);
    }

    private static Kiss unlocked(int button) {
        Kiss kiss = kiss(button);
        // The neutral button dismisses the IMPORTANT dialog, and idle(0) runs any work it posted
        // without moving the clock.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        return kiss;
    }

    private static int background(Kiss kiss) {
        // Reads the resource id the im view's background drawable was built from.
        return shadowOf(kiss.findViewById(R.id.im).getBackground()).getCreatedFromResId();
    }

    private static void touch(Activity activity) {
        // A single ACTION_DOWN at (10, 10), with down and event times of 0.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private static void idle(long millis) {
        // Runs every main-looper task due within the given span and moves the clock forward by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
