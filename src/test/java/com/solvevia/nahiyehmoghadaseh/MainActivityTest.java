/*
 * Robolectric tests of MainActivity's recitation screen on a fixed 360x640dp configuration. They
 * cover the first-run database copy, play and pause, the list following playback, tapping a line
 * to seek, text zoom and the double back press to exit. ShadowMediaPlayer gets a fixed duration,
 * so playback time advances with the main looper's clock. setUp resets MainActivity's static
 * PlayingItemPost and Constant.market because static fields keep their values between tests in one
 * JVM. MenuTest reuses the start and idle helpers.
 */
package com.solvevia.nahiyehmoghadaseh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {

    /** The silent placeholder recording is 38:30 long. */
    static final int DURATION = 2310000;

    @Before
    public void setUp() {
        // Every data source reports DURATION ms and a preparation delay of 0, so preparing
        // completes without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        // Without this reset, a test would begin on whatever line the previous test reached.
        MainActivity.PlayingItemPost = 0;
        Constant.market = 1;
    }

    /** Builds the main screen as the launcher would and lets its first layout happen. */
    static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling for zero time runs tasks that are already queued, which lets the RecyclerView lay
        // out so that row() can find view holders.
        idle(Duration.ZERO);
        return controller.get();
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static RecyclerView list(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.main_list);
    }

    static View row(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // only use positions near the top.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    static int playIcon(MainActivity activity) {
        // Identifies the icon by the resource id the drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(R.id.play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstRunCopiesTheBundledDatabaseAndListsEveryLine() {
        // This is the path DBAdapter opens; deleting the file makes the activity take its
        // first-run copy path.
        new File("/data/data/com.solvevia.nahiyehmoghadaseh/databases/moghadas_db").delete();

        MainActivity activity = start();

        // The bundled database is expected to hold 188 lines, and the first row shows its Arabic
        // and Persian text.
        assertEquals(188, list(activity).getAdapter().getItemCount());
        View first = row(activity, 0);
        assertEquals("سطر عربی ۱", ((TextView) first.findViewById(R.id.itm_arabi)).getText().toString());
        assertEquals("ترجمه فارسی ۱", ((TextView) first.findViewById(R.id.itm_farsi)).getText().toString());
    }

    @Test
    public void playPausesAndRewindsAtTheEnd() {
        MainActivity activity = start();
        ImageView play = (ImageView) activity.findViewById(R.id.play);

        play.performClick();
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.pause_circle, playIcon(activity));

        play.performClick();
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.play_circle, playIcon(activity));

        // Seeking 2 s before the end and then running 3 s of looper time lets playback reach
        // completion; the screen should rewind to 0 and show the play icon again.
        MainActivity.mp.seekTo(DURATION - 2000);
        play.performClick();
        idle(Duration.ofSeconds(3));
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(0, MainActivity.mp.getCurrentPosition());
        assertEquals(R.drawable.play_circle, playIcon(activity));
    }

    @Test
    public void theListFollowsTheRecitation() {
        MainActivity activity = start();

        activity.findViewById(R.id.play).performClick();
        idle(Duration.ofSeconds(20));

        assertEquals(1, MainActivity.PlayingItemPost);
        LinearLayoutManager layoutManager = (LinearLayoutManager) list(activity).getLayoutManager();
        assertEquals(1, layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(R.drawable.border, shadowOf(row(activity, 1).getBackground()).getCreatedFromResId());
        // The timer text is mm:ss followed by the raw position in ms; for example, 00:19 together
        // with a value between 19000 and 20000.
        String[] time = ((TextView) activity.findViewById(R.id.text)).getText().toString().split(" +");
        assertEquals("00:19", time[0]);
        assertTrue(time[1], Integer.parseInt(time[1]) > 19000 && Integer.parseInt(time[1]) <= 20000);
    }

    @Test
    public void tappingALineWhilePausedPlaysFromThatLine() {
        MainActivity activity = start();

        // A tap on row 5 while paused seeks to that line's start, which is expected at 71000 ms,
        // and starts playing.
        row(activity, 5).performClick();
        idle(Duration.ZERO);
        assertEquals(71000, MainActivity.mp.getCurrentPosition());
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.pause_circle, playIcon(activity));

        // While playing, a tap on row 2 is expected to leave the position at 71000 ms; zero idle
        // time means the clock has not moved.
        row(activity, 2).performClick();
        idle(Duration.ZERO);
        assertEquals(71000, MainActivity.mp.getCurrentPosition());
    }

    @Test
    public void zoomChangesTheTextSizeButNeverBelowFive() {
        MainActivity activity = start();

        activity.findViewById(R.id.zoomin).performClick();
        idle(Duration.ZERO);
        // One zoom-in stores font_size 13 in the "setting" preferences. The Arabic text then shows
        // at 18 sp, which scaledDensity converts to pixels.
        assertEquals(13, activity.getSharedPreferences("setting", 0).getInt("font_size", 0));
        TextView arabi = (TextView) row(activity, 0).findViewById(R.id.itm_arabi);
        assertEquals(18 * activity.getResources().getDisplayMetrics().scaledDensity, arabi.getTextSize(), 0.01);

        // Ten zoom-outs from 13 would reach a negative size without a floor; the stored size stops
        // at 5.
        for (int i = 0; i < 10; i++)
            activity.findViewById(R.id.zoomout).performClick();
        assertEquals(5, activity.getSharedPreferences("setting", 0).getInt("font_size", 0));
    }

    @Test
    public void backTwiceLeaves() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.play).performClick();

        // The first back press only shows the toast and keeps the activity open.
        activity.onBackPressed();
        assertEquals("برای خروج دوباره لمس کنید.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The second back press stops playback and finishes the activity.
        activity.onBackPressed();
        assertFalse(MainActivity.mp.isPlaying());
        assertTrue(activity.isFinishing());

        MediaPlayer player = MainActivity.mp;
        // After destroy, the player that was in use is expected to be released, which the shadow
        // reports as the END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        idle(Duration.ofSeconds(2));
        // getNextScheduledTaskTime returns zero when nothing is queued, so this checks that every
        // repeating task on the main looper stopped after destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
