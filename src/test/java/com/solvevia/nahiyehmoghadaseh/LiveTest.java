/*
 * Robolectric tests of BaseActivity's stream screen. Tapping a stream row opens the stream in the
 * player package, offers that package's store page when it is missing, or shows a network-error
 * dialog when no network is active. Each test builds a fresh activity and reads started intents
 * from the shadow activity's queue. installPlayer and noNetwork change the shadow package and
 * connectivity managers, so they must run before the tap they should affect.
 */
package com.solvevia.nahiyehmoghadaseh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.liveall.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    static final String PLAYER = "com.mxtech.videoplayer.ad";
    static final String PLAYER_PAGE = "https://play.google.com/store/apps/details?id=" + PLAYER + "&hl=en";

    BaseActivity activity;

    @Before
    public void setUp() {
        // Granted before the activity is built so that its connectivity lookups are permitted from
        // the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // setup() drives the activity through create, start, resume and becoming visible.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    void installPlayer() {
        PackageInfo player = new PackageInfo();
        player.packageName = PLAYER;
        player.applicationInfo = new ApplicationInfo();
        player.applicationInfo.packageName = PLAYER;
        // Registers the player package so the activity sees it as installed; without this, stream
        // taps take the install-dialog path.
        shadowOf(activity.getPackageManager()).installPackage(player);
    }

    void noNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow connectivity manager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    Intent next() {
        // Removes and returns the oldest started intent, so each call consumes one; it returns
        // null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button; the dialog hands the click on through the looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(AlertDialog dialog) {
        // AlertDialog shows its message in the platform view android.R.id.message, so it is read
        // from there.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aStreamOpensInThePlayer() {
        installPlayer();

        // layou1 is expected to set an explicit video type, while layou5 below sets none; both
        // target the player package.
        activity.findViewById(R.id.layou1).performClick();
        Intent stream = next();
        assertEquals(Intent.ACTION_VIEW, stream.getAction());
        assertEquals(PLAYER, stream.getPackage());
        assertEquals(BaseActivity.LINK1, stream.getDataString());
        assertEquals("video/h264", stream.getType());
        assertEquals("امکان قطع بودن سرورهای پخش در برخی ساعات شبانه روز وجود دارد.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.layou5).performClick();
        stream = next();
        assertEquals(BaseActivity.LINK5, stream.getDataString());
        assertNull(stream.getType());
    }

    @Test
    public void aMissingPlayerIsOfferedFromTheMarket() {
        // The player is not installed in this test, so the tap shows the install dialog instead of
        // starting a stream.
        activity.findViewById(R.id.layou2).performClick();
        AlertDialog install = dialog();
        assertTrue(message(install).contains("Mx Player"));
        press(install, DialogInterface.BUTTON_POSITIVE);
        assertEquals(PLAYER_PAGE, next().getDataString());

        // download_btn opens the same store page directly, with no dialog in between.
        activity.findViewById(R.id.download_btn).performClick();
        assertEquals(PLAYER_PAGE, next().getDataString());
    }

    @Test
    public void withoutNetworkTheScreenOffersRetryOrExit() {
        noNetwork();

        activity.findViewById(R.id.layou3).performClick();
        // The positive button restarts the screen: the activity finishes and a new BaseActivity
        // intent is started.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(BaseActivity.class.getName(), next().getComponent().getClassName());

        // A fresh activity is needed because the previous one is finishing; the earlier no-network
        // state still applies, as the failure dialog below shows.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.findViewById(R.id.layou2_1).performClick();
        AlertDialog failed = dialog();
        assertTrue(message(failed).startsWith("خطا در اتصال به اینترنت"));
        assertEquals("خروج", failed.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button, labelled as exit, only finishes the activity; no activity is
        // started.
        press(failed, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(next());
    }

    @Test
    public void theBottomSheetOffersSixMoreStreams() {
        activity.findViewById(R.id.layou4).performClick();
        // The sheet is a dialog fragment, so it shows only after the main looper has run its
        // pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.app.Dialog sheet = BaseActivity.bottomSheetDialogFragment.getDialog();
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.item1).performClick();
        // item1 is tapped before installPlayer, so it takes the install-dialog path like the main
        // rows.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(PLAYER_PAGE, next().getDataString());

        // Installing mid-test means every later sheet tap sees the player as present.
        installPlayer();
        sheet.findViewById(R.id.item6).performClick();
        Intent stream = next();
        assertEquals(PLAYER, stream.getPackage());
        assertEquals("http://203.0.113.10/hls/tv_2.m3u8", stream.getDataString());

        noNetwork();
        // Once noNetwork is set, sheet items also run the connectivity check and show the same
        // error dialog.
        sheet.findViewById(R.id.item3).performClick();
        assertTrue(message(dialog()).startsWith("خطا در اتصال به اینترنت"));
    }
}
