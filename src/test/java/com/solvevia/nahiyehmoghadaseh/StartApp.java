package com.solvevia.nahiyehmoghadaseh;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, as the phone's launcher would: mvn test -Dtest=StartApp. Saves a
 * picture of the main screen to target/main-screen.png and prints what the screen shows. The
 * test run does not pick this class up by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's player is told how long the recording is.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2310000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tasks posted to the main looper run here, so the list is filled and laid out before it
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View decor = activity.getWindow().getDecorView();
        // The decor view has a size only after setup has laid it out. A zero size would make
        // createBitmap throw. NATIVE graphics mode is what makes the drawing produce real pixels.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Picture: " + file.getAbsolutePath());
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.textView)).getText());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.main_list);
        // Only the rows that are currently attached, those that fit on the 640dp screen, are
        // printed, not the whole list.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.itm_arabi)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.itm_farsi)).getText());
        }
    }
}
