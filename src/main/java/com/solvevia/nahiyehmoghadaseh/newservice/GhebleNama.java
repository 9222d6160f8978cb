/*
 * Activity that turns an image so that it counters the device heading reported by the orientation
 * sensor, under a header with share, gift and back buttons. onCreate looks up the views and the
 * SensorManager. onResume registers this activity as listener for TYPE_ORIENTATION, and onPause
 * unregisters it, so readings arrive only while the screen is in the foreground. Each reading
 * animates the image from the previous angle, held in currentDegree, to the negated new heading.
 * Constant.market values 1, 2 and 3 choose the ad visibility and the Links method for share and
 * gift. Any other value leaves the ad at its layout visibility and makes those buttons only
 * vibrate.
 */
package com.solvevia.nahiyehmoghadaseh.newservice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.R;
import com.solvevia.nahiyehmoghadaseh.utils.Constant;
import com.solvevia.nahiyehmoghadaseh.utils.Links;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;

public class GhebleNama extends AppCompatActivity implements SensorEventListener {

    private ImageView image;
    /**
     * Angle in degrees that the image was last rotated to. It starts at 0, so the first animation
     * begins from the image's unrotated position.
     */
    private float currentDegree = 0f;

    /**
     * Assigned in onCreate and used by onResume and onPause, which the lifecycle always calls
     * after onCreate.
     */
    private SensorManager mSensorManager;
    Links lin = new Links();
    Context context = this;
    Setting setting = new Setting();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gheble_nama);
        image = (ImageView) findViewById(R.id.gheble);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        TextView title = (TextView) findViewById(R.id.textView);
        title.setText("قبله نما");
        // Only market 1 shows the ad. Markets 2 and 3 use INVISIBLE, which hides it but keeps its
        // space in the layout.
        if (Constant.market == 1){
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.VISIBLE);
        }
        if (Constant.market == 2){
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }
        if (Constant.market == 3){
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }
        ImageView ic_share =  (ImageView) findViewById(R.id.ic_share);
        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header button gives vibration feedback through Setting.Vibre before it
                // acts.
                setting.Vibre(context);
                if (Constant.market == 1){
                    lin.share_googleplay(context);
                }
                if (Constant.market == 2){
                    lin.share_bazaar(context);
                }
                if (Constant.market == 3){
                    lin.share_myket(context);
                }
            }
        });
        ImageView gift =  (ImageView) findViewById(R.id.imageView);
        gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.Vibre(context);
                if (Constant.market == 1){
                    lin.gift_googleplay(context);
                }
                if (Constant.market == 2){
                    lin.gift_bazaar(context);
                }
                if (Constant.market == 3){
                    lin.gift_myket(context);
                }
            }
        });
        ImageView menu =  (ImageView) findViewById(R.id.ic_menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.Vibre(context);
                // The menu icon acts as a back button: it goes through onBackPressed just like the
                // system back key.
                onBackPressed();
            }
        });
    }

    /**
     * For TYPE_ORIENTATION, values[0] is the azimuth in degrees. It is rounded to a whole degree
     * and negated, so the image turns opposite to the device and about its own centre (pivot 0.5,
     * 0.5). For example, with currentDegree 0 and a reading of 90.4, the image animates from 0 to
     * -90.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // get the angle around the z-axis rotated
        float degree = Math.round(event.values[0]);

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra.setDuration(210);

        // keep the end state after the animation
        ra.setFillAfter(true);

        // Start the animation
        image.startAnimation(ra);
        // Saving the end angle makes the next animation start where this one stopped. Without it,
        // every update would restart from 0 and the image would jump.
        currentDegree = -degree;

    }


    /**
     * Accuracy changes are ignored; only the readings move the image.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        // This registration is paired with the unregister in onPause. SENSOR_DELAY_GAME gives
        // updates often enough for the 210 ms animations to look smooth.
        super.onResume();
        // for the system's orientation sensor registered listeners
        mSensorManager.registerListener(this, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop the listener
        mSensorManager.unregisterListener(this);
    }

    /**
     * Only defers to the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
