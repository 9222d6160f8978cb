/*
 * Checks, through Robolectric, that the settings screen shows and stores its choices and that the
 * main screen picks them up. Each test opens the settings activity, changes a switch or radio
 * button, reads the stored value back from the "setting" preferences, then often starts the main
 * activity through MainActivityTest and checks its first list row. The media player is stubbed
 * before each test so the main screen's player can prepare. A last test covers the reward-text
 * screen and its back button.
 */
package com.solvevia.nahiyehmoghadaseh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.utils.Setting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsTest {

    @Before
    public void setUp() {
        // Every data source reports MainActivityTest.DURATION as its length, so any recording the
        // main screen loads can prepare without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(MainActivityTest.DURATION, 0));
    }

    static Setting_activity open() {
        // setup() runs the activity through create, start and resume, so its views already show
        // the stored preferences.
        return Robolectric.buildActivity(Setting_activity.class).setup().get();
    }

    static int pref(Context context, String key) {
        // Reads an int from the same "setting" file the app writes; -1 means the key was never
        // stored, which tells it apart from a stored 0.
        return context.getSharedPreferences("setting", 0).getInt(key, -1);
    }

    static View row0(MainActivity main, int id) {
        // Looks up a view inside the first row of the main list, where the preferences are
        // applied.
        return MainActivityTest.row(main, 0).findViewById(id);
    }

    @Test
    public void theScreenShowsTheStoredValues() {
        Setting_activity settings = open();
        // With fresh preferences the defaults are: translation and vibration on, night mode off,
        // the second font chosen.
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switch1)).isChecked());
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switch2)).isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switch3)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.font2)).isChecked());

        ((SwitchCompat) settings.findViewById(R.id.switch1)).setChecked(false);
        settings.findViewById(R.id.font5).performClick();

        // A new activity must read the values back from storage, so this proves the changes above
        // were saved and not only shown.
        settings = open();
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switch1)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.font5)).isChecked());
        assertFalse(((RadioButton) settings.findViewById(R.id.font2)).isChecked());
    }

    @Test
    public void aFontChoiceReachesThePreviewAndTheList() {
        Setting_activity settings = open();
        settings.findViewById(R.id.font3).performClick();

        assertEquals("Mj_Cordoba.ttf", settings.getSharedPreferences("setting", 0).getString("font_type", null));
        int[] fonts = {R.id.font1, R.id.font2, R.id.font3, R.id.font4, R.id.font5, R.id.font6};
        for (int font : fonts)
            assertEquals(font == R.id.font3, ((RadioButton) settings.findViewById(font)).isChecked());
        Typeface cordoba = Typeface.createFromAsset(settings.getAssets(), "Mj_Cordoba.ttf");
        // The two assets load as unequal typefaces, so the equality below really tells fonts
        // apart.
        assertNotEquals(Typeface.createFromAsset(settings.getAssets(), "Neirizi.ttf"), cordoba);
        assertEquals(cordoba, ((TextView) settings.findViewById(R.id.testtext1)).getTypeface());

        MainActivity main = MainActivityTest.start();
        assertEquals(cordoba, ((TextView) row0(main, R.id.itm_arabi)).getTypeface());
    }

    @Test
    public void turningTheTranslationOffHidesThePersianLines() {
        Setting_activity settings = open();
        ((SwitchCompat) settings.findViewById(R.id.switch1)).setChecked(false);
        // Unchecking the translation switch stores 0 under "tarjome".
        assertEquals(0, pref(settings, "tarjome"));

        MainActivity main = MainActivityTest.start();
        assertEquals(View.GONE, row0(main, R.id.itm_farsi).getVisibility());
        assertEquals(View.VISIBLE, row0(main, R.id.itm_arabi).getVisibility());
    }

    @Test
    public void nightModeDarkensTheSettingsAndTheMainScreen() {
        Setting_activity settings = open();
        SwitchCompat night = (SwitchCompat) settings.findViewById(R.id.switch2);
        LinearLayout background = (LinearLayout) settings.findViewById(R.id.mainbackground);
        TextView label = (TextView) settings.findViewById(R.id.temp6);

        night.setChecked(true);
        // Turning night mode on stores 0 and turning it off stores 1, the reverse of the other
        // switches.
        assertEquals(0, pref(settings, "night"));
        // The shadow remembers which resource built the drawable, so the night background is
        // checked by its id.
        assertEquals(R.mipmap.app_bg_night, shadowOf(background.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, label.getCurrentTextColor());

        MainActivity main = MainActivityTest.start();
        assertEquals(R.mipmap.app_bg_night,
                shadowOf(main.findViewById(R.id.mainbackground).getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) row0(main, R.id.itm_arabi)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) row0(main, R.id.itm_farsi)).getCurrentTextColor());

        night.setChecked(false);
        assertEquals(1, pref(settings, "night"));
        // Leaving night mode replaces the picture with a plain white colour drawable.
        assertEquals(Color.WHITE, ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(Color.BLACK, label.getCurrentTextColor());
    }

    @Test
    public void turningVibrationOffSilencesTheButtons() {
        Setting_activity settings = open();
        Vibrator vibrator = (Vibrator) settings.getSystemService(Context.VIBRATOR_SERVICE);

        new Setting().Vibre(settings);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Lets the first vibration run out; without this, isVibrating would still be true at the
        // final check.
        MainActivityTest.idle(Duration.ofSeconds(1));

        ((SwitchCompat) settings.findViewById(R.id.switch3)).setChecked(false);
        assertEquals(0, pref(settings, "vibre"));
        MainActivityTest.idle(Duration.ofSeconds(1));

        new Setting().Vibre(settings);
        // With the switch off, Vibre starts no vibration.
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void theRewardTextShowsAndItsBackCloses() {
        Matn matn = Robolectric.buildActivity(Matn.class).setup().get();

        assertEquals("ثواب خواندن " + matn.getString(R.string.app_name),
                ((TextView) matn.findViewById(R.id.textView)).getText().toString());
        WebView webView = (WebView) matn.findViewById(R.id.webview1);
        // The page is loaded as data: the style opening, the reward text, then the style closing,
        // joined in that order.
        assertEquals(matn.startstyle() + matn.getString(R.string.text1) + Matn.endstyle(),
                shadowOf(webView).getLastLoadDataWithBaseURL().data);

        matn.findViewById(R.id.menu).performClick();
        // The menu button works as back and finishes the activity.
        assertTrue(matn.isFinishing());
    }
}
