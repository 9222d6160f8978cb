/*
 * Robolectric tests of MainActivity's share and gift buttons under the three market settings, and
 * of its right-hand drawer menu. Each test starts the screen through MainActivityTest.start, so
 * the same media-player setup is repeated here. Constant.market is restored to 1 afterwards
 * because one test changes that static field. next, shared and viewed each consume one started
 * intent and check its shape before returning its payload; settle is called around drawer changes
 * because the drawer animates.
 */
package com.solvevia.nahiyehmoghadaseh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.newservice.GhebleNama;
import com.solvevia.nahiyehmoghadaseh.newservice.SalavatShomar;
import com.solvevia.nahiyehmoghadaseh.newservice.Tasbihat;
import com.solvevia.nahiyehmoghadaseh.newservice.Zekrroz;
import com.solvevia.nahiyehmoghadaseh.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MenuTest {

    /**
     * This app's package id, as it appears at the end of the store links.
     */
    static final String PAGE = "com.solvevia.nahiyehmoghadaseh";

    MainActivity activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(MainActivityTest.DURATION, 0));
        Constant.market = 1;
        activity = MainActivityTest.start();
    }

    @After
    public void tearDown() {
        // shareAndGiftFollowTheMarket leaves Constant.market at 3, so this reset keeps other tests
        // on market 1.
        Constant.market = 1;
    }

    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text that a share chooser sends. */
    String shared() {
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; the shared text is that
        // intent's EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    String viewed() {
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void shareAndGiftFollowTheMarket() {
        activity.findViewById(R.id.imageView2).performClick();
        // With market 1 the text ends with a newline and then the Google Play page.
        assertTrue(shared().endsWith("\nhttps://play.google.com/store/apps/details?id=" + PAGE));
        activity.findViewById(R.id.imageView).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=appmaker", viewed());

        // The field is changed without rebuilding the activity, so the buttons must read
        // Constant.market on each click.
        Constant.market = 2;
        activity.findViewById(R.id.imageView2).performClick();
        assertTrue(shared().endsWith("\nhttps://cafebazaar.ir/app/" + PAGE + "/?l=fa"));
        activity.findViewById(R.id.imageView).performClick();
        assertEquals("bazaar://collection?slug=by_author&aid=devstudio", viewed());

        Constant.market = 3;
        activity.findViewById(R.id.imageView2).performClick();
        assertTrue(shared().endsWith("\nhttps://myket.ir/app/" + PAGE + "/?lang=fa"));
    }

    @Test
    public void theMenuOpensAndEachRowDoesItsJob() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.menu).performClick();
        // Opening the drawer animates, so the drawer is only open after settle has run.
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        ListView menu = (ListView) activity.findViewById(R.id.right_drawer);
        // The adapter has ten rows, numbered 0 to 9; row 0 is settings, with its label and icon.
        assertEquals(10, menu.getAdapter().getCount());
        View settingsRow = menu.getAdapter().getView(0, null, menu);
        assertEquals("تنظیمات", ((TextView) settingsRow.findViewById(R.id.item)).getText().toString());
        assertEquals(R.drawable.settings,
                shadowOf(((ImageView) settingsRow.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        // Each array index is a row number. Row 2 is null because it opens a store page rather
        // than a screen; it is checked below.
        Class<?>[] screens = {Setting_activity.class, Matn.class, null, Zekrroz.class, GhebleNama.class,
                Tasbihat.class, SalavatShomar.class};
        for (int row = 0; row < screens.length; row++) {
            if (screens[row] != null) {
                // No row view is passed, so the listener is expected to act on the position alone.
                menu.performItemClick(null, row, row);
                assertEquals(screens[row].getName(), next().getComponent().getClassName());
            }
        }
        // Row 2 rates through the store page, row 7 shares, and row 9 opens the privacy policy.
        menu.performItemClick(null, 2, 2);
        assertEquals("https://play.google.com/store/apps/details?id=" + PAGE, viewed());
        menu.performItemClick(null, 7, 7);
        assertTrue(shared().contains(PAGE));
        menu.performItemClick(null, 9, 9);
        assertEquals(Constant.PrivacyPolicy, viewed());

        // Row 8 shows the help dialog with non-empty text; okhelp closes the dialog, and the
        // drawer is expected to be closed afterwards.
        menu.performItemClick(null, 8, 8);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertFalse(((TextView) help.findViewById(R.id.texthelp)).getText().toString().isEmpty());
        help.findViewById(R.id.okhelp).performClick();
        assertFalse(help.isShowing());

        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
    }

    /** Lets the drawer's animation run: idle, draw the window once, idle again. */
    void settle() {
        MainActivityTest.idle(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view, whose size comes from the fixed 360x640dp
        // configuration.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        MainActivityTest.idle(Duration.ofSeconds(1));
    }
}
