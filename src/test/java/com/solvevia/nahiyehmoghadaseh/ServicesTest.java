/*
 * Robolectric tests of the extra screens: the qibla compass, the salavat counter, the tasbihat
 * counter, the day list and a single day's zekr. Counters are driven by tapping the zekr view and
 * read back as Persian digits. confirm presses OK on whichever reset or closing dialog appeared
 * last and checks that it closed.
 */
package com.solvevia.nahiyehmoghadaseh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.newservice.GhebleNama;
import com.solvevia.nahiyehmoghadaseh.newservice.SalavatShomar;
import com.solvevia.nahiyehmoghadaseh.newservice.Tasbihat;
import com.solvevia.nahiyehmoghadaseh.newservice.Zekrroz;
import com.solvevia.nahiyehmoghadaseh.newservice.ZekrrozDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int times) {
        for (int i = 0; i < times; i++)
            activity.findViewById(R.id.zekr).performClick();
    }

    /** Presses the OK of the reset or closing dialog that is showing. */
    static void confirm() {
        // Takes the most recent dialog, which is the one the last tap or click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.okbtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theQiblaImageTurnsAgainstTheHeading() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The orientation sensor is added before the activity is built, so the activity can find
        // it when it registers its listener.
        shadowSensors.addSensor(orientation);
        ActivityController<GhebleNama> controller = Robolectric.buildActivity(GhebleNama.class).setup();
        ImageView gheble = (ImageView) controller.get().findViewById(R.id.gheble);

        // A heading of 90 degrees turns the image from its start of 0 to -90, the negative of the
        // heading.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{90, 0, 0}).build());
        assertRotation(gheble.getAnimation(), 0, -90);
        // The next rotation starts from the previous target of -90 and ends at -30 for a heading
        // of 30.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{30, 0, 0}).build());
        assertRotation(gheble.getAnimation(), -90, -30);

        // Pausing is expected to unregister the activity as a sensor listener.
        controller.pause();
        assertFalse(shadowSensors.hasListener(controller.get()));
    }

    static void assertRotation(Animation animation, float from, float to) {
        // RotateAnimation has no getters for its angles, so the private fields are read by
        // reflection.
        assertEquals(from, (float) ReflectionHelpers.getField(animation, "mFromDegrees"), 0);
        assertEquals(to, (float) ReflectionHelpers.getField(animation, "mToDegrees"), 0);
    }

    @Test
    public void salavatCountsResetsAndTogglesVibration() {
        SalavatShomar salavat = Robolectric.setupActivity(SalavatShomar.class);
        Vibrator vibrator = (Vibrator) salavat.getSystemService(Context.VIBRATOR_SERVICE);

        // Three taps show the Persian digit for 3; refresh asks for confirmation, and after OK the
        // counter is back at zero.
        tap(salavat, 3);
        assertEquals("۳", text(salavat, R.id.numzekr));
        salavat.findViewById(R.id.refresh_icon).performClick();
        confirm();
        assertEquals("۰", text(salavat, R.id.numzekr));

        ImageView icon = (ImageView) salavat.findViewById(R.id.vibrate_icon);
        icon.performClick();
        assertEquals(R.mipmap.vibrate_icon_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Advancing the looper one second lets any vibration from earlier taps run out, so
        // isVibrating below reflects only the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(salavat, 1);
        assertFalse(shadowOf(vibrator).isVibrating());
        icon.performClick();
        assertEquals(R.mipmap.vibrate_icon_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(salavat, 1);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void tasbihatGoesThroughItsThreePhrases() {
        Tasbihat tasbihat = Robolectric.setupActivity(Tasbihat.class);

        // After 34 taps the first phrase is still shown, with both its count and its target at 34.
        tap(tasbihat, 34);
        assertEquals("الله اَکبر", text(tasbihat, R.id.text1));
        assertEquals("۳۴", text(tasbihat, R.id.text2));
        assertEquals("۳۴", text(tasbihat, R.id.numzekr));

        // The 35th tap moves to the second phrase and counts as 1 there; text2 now shows that
        // phrase's target of 33.
        tap(tasbihat, 1);
        assertEquals("اَلحَمدالله", text(tasbihat, R.id.text1));
        assertEquals("۳۳", text(tasbihat, R.id.text2));
        assertEquals("۱", text(tasbihat, R.id.numzekr));

        // 33 more taps reach the third phrase.
        tap(tasbihat, 33);
        assertEquals("سبحانَ الله", text(tasbihat, R.id.text1));

        // 32 further taps open the closing dialog; after OK the screen returns to the first phrase
        // with a count of zero.
        tap(tasbihat, 32);
        confirm();
        assertEquals("الله اَکبر", text(tasbihat, R.id.text1));
        assertEquals("۰", text(tasbihat, R.id.numzekr));
        assertEquals("۳۴", text(tasbihat, R.id.text2));
    }

    @Test
    public void theDayListMarksTodayAndOpensADay() {
        Zekrroz zekrroz = Robolectric.setupActivity(Zekrroz.class);

        // Saturday is the Persian week's day 0.
        int today = (LocalDate.now().getDayOfWeek().getValue() + 1) % 7;
        int[] images = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7};
        int[] marks = {R.id.cr1, R.id.cr2, R.id.cr3, R.id.cr4, R.id.cr5, R.id.cr6, R.id.cr7};
        // Only today's image uses item_doa1, and every check mark starts invisible.
        for (int day = 0; day < 7; day++) {
            ImageView image = (ImageView) zekrroz.findViewById(images[day]);
            assertEquals(day == today, shadowOf(image.getDrawable()).getCreatedFromResId() == R.mipmap.item_doa1);
            assertEquals(View.INVISIBLE, zekrroz.findViewById(marks[day]).getVisibility());
        }

        // The doshanbe view is expected to open ZekrrozDetail with day 2 in the Saturday-based
        // numbering.
        zekrroz.findViewById(R.id.doshanbe).performClick();
        Intent day = shadowOf(zekrroz).getNextStartedActivity();
        assertEquals(ZekrrozDetail.class.getName(), day.getComponent().getClassName());
        assertEquals(2, day.getIntExtra("day", -1));
    }

    @Test
    public void aDaysZekrCountsDownAndStartsOver() {
        // Day 6 is the last day of the Saturday-based week.
        Intent friday = new Intent(Intent.ACTION_VIEW).putExtra("day", 6);
        ZekrrozDetail detail = Robolectric.buildActivity(ZekrrozDetail.class, friday).setup().get();

        assertEquals("اَللّهُمَّ صَلِّ عَلی مُحَمَّدٍ وَ آلِ مُحَمَّدٍ وَ عَجِّلْ فَرَجَهُمْ", text(detail, R.id.text1));
        assertTrue(text(detail, R.id.text2).startsWith("معنی:"));
        assertEquals("ویژگی: عزیز شدن", text(detail, R.id.text3));
        // A day's count starts at its target of 100 and goes down by one per tap.
        assertEquals("۱۰۰", text(detail, R.id.numzekr));

        tap(detail, 1);
        assertEquals("۹۹", text(detail, R.id.numzekr));
        tap(detail, 99);
        assertEquals("۰", text(detail, R.id.numzekr));
        // A tap at zero opens the closing dialog, and OK resets the count to 100.
        tap(detail, 1);
        confirm();
        assertEquals("۱۰۰", text(detail, R.id.numzekr));
    }
}
