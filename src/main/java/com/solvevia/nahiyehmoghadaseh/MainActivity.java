/*
 * Plays a bundled audio track and keeps a list of text rows, read from a local database, scrolled
 * to the row that matches the current playback time. onCreate copies a prepackaged database from
 * assets when the table comes back empty, builds the player, and starts a handler loop that once a
 * second reads a timed index asset and scrolls the list to the row it names. The player, the list
 * view, the play button and the current and previous row indexes are static fields shared across
 * instances. The font size, share, gift, settings and camera buttons act through Setting, Links or
 * a started activity. onResume rebuilds the player after the track choice changes and picks a day
 * or night background.
 */
package com.solvevia.nahiyehmoghadaseh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.ronash.pushe.Pushe;

import com.solvevia.nahiyehmoghadaseh.database.DBAdapter;
import com.solvevia.nahiyehmoghadaseh.database.Doa;
import com.solvevia.nahiyehmoghadaseh.database.Rc_doaAdapter;
import com.solvevia.nahiyehmoghadaseh.liveall.BaseActivity;
import com.solvevia.nahiyehmoghadaseh.utils.Constant;
import com.solvevia.nahiyehmoghadaseh.utils.Links;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;
import com.solvevia.nahiyehmoghadaseh.utils.Typefaceutil;
import com.solvevia.nahiyehmoghadaseh.utils.Utilities;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Row index that playback last scrolled to; gotoLine updates it together with
     * PerPlayingItmPost, which keeps the value it replaced.
     */
    public static int PlayingItemPost = 0;
    public static int PerPlayingItmPost;
    static RecyclerView main_ls;
    /**
     * Single shared player: created in mplayer, then released and set to null in onDestroy, so any
     * use after destroy has to check for null.
     */
    public static MediaPlayer mp;
    public static ImageView play;
    /**
     * Assigned in updateProgressBar and read by gotoLine to open sub.txt, so it must be set before
     * the first tick.
     */
    static AssetManager assetManager;
    DrawerLayout drawer;
    private Utilities utils;
    Setting setting=new Setting();
    Context context=this;
    /**
     * True for two seconds after the first back press; a second press inside that window leaves
     * the activity.
     */
    boolean doubleBackToExitPressedOnce=false;
    Links lin=new Links();
    TextView text;
    SharedPreferences shpSettinh;
    DBAdapter db;
    List<Doa> doa_itm;
    Rc_doaAdapter adapter;
    Typeface font;

    /**
     * Shows mm:ss, or hh:mm:ss once the time reaches an hour; minutes and seconds are taken modulo
     * 60 so they never spill into the next field. Example: 3725000 ms is 1 h 2 min 5 s, giving
     * "01:02:05", while 65000 ms gives "01:05".
     */
    public static String miliSecondFormat(int t){
        String timerString = "";

        // Convert total duration into time
        long milliSecond = t;
        long hours = TimeUnit.MILLISECONDS.toHours(milliSecond);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSecond) % TimeUnit.HOURS.toMinutes(1);
        long seconds = (TimeUnit.MILLISECONDS.toSeconds(milliSecond) % TimeUnit.MINUTES.toSeconds(1));

        if (hours > 0) {
            timerString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            timerString = String.format("%02d:%02d", minutes, seconds);
        }

        return timerString;

    }




    /**
     * Starts the loop after 100 ms. The runnable runs on the main thread, so it cannot run before
     * onCreate returns, and by then mp and text exist.
     */
    public void updateProgressBar(Context context) {
        assetManager = context.getAssets();
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    public Handler mHandler = new Handler();
    /**
     * Ticks once a second until the activity is destroyed. The loop always reposts itself, even
     * while paused, and does work only while mp is playing.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mp.isPlaying()) {
                refreshDisplay();
                gotoLine();
                // Shows the formatted position and then the raw milliseconds, e.g. "01:05
                // 65000".
                text.setText(miliSecondFormat(mp.getCurrentPosition()) + "   " + mp.getCurrentPosition());

            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Maps the playback position to a list row. It reads all of sub.txt and looks for a block
     * tagged with the position as formatted by Utilities.milliSecondsToTimer, stepping back a
     * second at a time until a tag matches. It then scrolls the list to the number inside the
     * block.
     */
    private void gotoLine() {
        long allmili = mp.getCurrentPosition();
        InputStream inputStream = null;
        try {
            if (setting.ReadPreference(context,setting.KeyShared(0),1)==1) {
                inputStream = assetManager.open("sub.txt");
            }
            // available() is taken as the whole asset size, and a single read fills the buffer
            // with the entire file.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // Decodes the bytes with the platform default charset.
            String text = new String(buffer);
            Pattern p;
            Matcher matcher;
            String t = utils.milliSecondsToTimer(allmili);
            // Step back one second at a time until a subtitle tag for that time is found
            while (true) {
                // The time string goes into the regex unescaped. (?s) lets the dot match newlines,
                // so the captured content may span lines after the single whitespace that follows
                // the opening tag.
                p = Pattern.compile("(?s)<" + t + ">\\s(.*)</" + t + ">");
                matcher = p.matcher(text);
                if (matcher.find()) {
                    break;
                }
                allmili = allmili - 1000;
                t = utils.milliSecondsToTimer(allmili);
            }
            // The pattern has exactly one group, so this body runs once per tick.
            for (int i = 1; i <= matcher.groupCount(); i++) {
                // Newlines are removed and the rest trimmed, so a block "<t>\n12\n</t>" yields 12.
                // Text that is not a plain integer throws NumberFormatException, which this method
                // does not catch.
                int index = Integer.valueOf(matcher.group(i).replaceAll("\\n", "").trim());
                PerPlayingItmPost=PlayingItemPost;
                PlayingItemPost=index;
                LinearLayoutManager layoutManager = (LinearLayoutManager) main_ls.getLayoutManager();
                // Places the row 20 pixels below the top edge rather than flush with it.
                layoutManager.scrollToPositionWithOffset(index,20);
            }
        } catch (IOException e) {
            // A failure opening or reading the asset shows as a long toast, and the loop keeps
            // running.
            Toast.makeText(getApplicationContext(), ""+e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Typefaceutil.overrideFont(getApplicationContext(), "SERIF", "sans.ttf");

        shpSettinh=getSharedPreferences("setting",MODE_PRIVATE);

        // Keeps the screen on while this activity is shown; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setting.FontForAll(context);

        Pushe.initialize(this, true);

        drawer=(DrawerLayout)findViewById(R.id.drawer_layout);
        setting.ShowDrawerItem(context,drawer);

        updateProgressBar(context);


        ImageView menu=(ImageView)findViewById(R.id.menu);
        menu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setting.Vibre(context);
                        setting.Vibre(context);
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                }
        );

        TextView tv=(TextView)findViewById(R.id.textView);
        setting.SetFont(context,tv,1);

        // Must be assigned before refreshDisplay and gotoLine, which both use it.
        main_ls = (RecyclerView) findViewById(R.id.main_list);

        font = Typeface.createFromAsset(getAssets(),"sans.ttf");

        db=new DBAdapter(getBaseContext());

        utils = new Utilities();

        text=(TextView)findViewById(R.id.text);

        // Builds and prepares the player before any listener that touches mp can fire.
        mplayer();

        main_ls.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);

        db.open();
        doa_itm=db.getAllItem();
        // An empty result is taken to mean the database file is not in place yet. The moghadas_db
        // asset is written to the databases directory, then the rows are read again through the
        // same open adapter. If the copy fails, the exception is only printed and doa_itm stays
        // the empty list.
        if (doa_itm.size()==0) {
            try {
                // Path built by hand as /data/data/<package>/databases. FileOutputStream throws
                // FileNotFoundException if that directory does not exist.
                String dbFile = "/data/data/" + this.getPackageName() + "/databases";
                InputStream myInput = this.getAssets().open("moghadas_db");
                OutputStream myOutput = new FileOutputStream(dbFile + "/moghadas_db");
                this.CopyDB(myInput, myOutput);
                Log.i("apptag", "database copy shod");
                doa_itm=db.getAllItem();
                refreshDisplay();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            refreshDisplay();
        }

        play=(ImageView)findViewById(R.id.play);

        play.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setting.Vibre(context);
                        // Toggles playback and keeps the icon in step: the pause icon while
                        // playing, the play icon while paused.
                        if (!mp.isPlaying()) {
                            mp.start();
                            play.setImageResource(R.drawable.pause_circle);
                        } else {

                            mp.pause();
                            play.setImageResource(R.drawable.play_circle);
                        }
                    }
                }
        );

        ImageView zoomin=(ImageView)findViewById(R.id.zoomin);
        ImageView zoomout=(ImageView)findViewById(R.id.zoomout);


        zoomin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setting.Vibre(context);
                        // Font size defaults to 12 and grows by one per tap with no upper bound.
                        // refreshDisplay then rebuilds the adapter.
                        shpSettinh.edit().putInt("font_size", shpSettinh.getInt("font_size",12)+1).apply();
                        refreshDisplay();
                    }
                }
        );
        zoomout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setting.Vibre(context);
                        // Shrinks by one only while the size is above 5, so 5 is the smallest
                        // value this button stores.
                        if ( shpSettinh.getInt("font_size",12)>5) {
                            shpSettinh.edit().putInt("font_size", shpSettinh.getInt("font_size", 12) - 1).apply();
                            refreshDisplay();
                        }
                    }
                }
        );


        // Constant.market value 1 shows the ad label. Values 2 and 3 hide it but keep its layout
        // space.
        if (Constant.market==1){
            TextView ad=(TextView)findViewById(R.id.ad);
            ad.setVisibility(View.VISIBLE);
        }

        if (Constant.market==2){
            TextView ad=(TextView)findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }

        if (Constant.market==3){
            TextView ad=(TextView)findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }

        ImageView share=(ImageView)findViewById(R.id.imageView2);
        share.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setting.Vibre(context);
                        // Calls the share method that matches Constant.market; any value other
                        // than 1, 2 or 3 does nothing.
                        if (Constant.market==1){
                            lin.share_googleplay(context);
                        }
                        if (Constant.market==2){
                            lin.share_bazaar(context);
                        }
                        if (Constant.market==3){
                            lin.share_myket(context);
                        }
                    }
                }
        );

        ImageView gift=(ImageView)findViewById(R.id.imageView);
        gift.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setting.Vibre(context);
                        // Same dispatch as share, for the gift links.
                        if (Constant.market==1){
                            lin.gift_googleplay(context);
                        }
                        if (Constant.market==2){
                            lin.gift_bazaar(context);
                        }
                        if (Constant.market==3){
                            lin.gift_myket(context);
                        }
                    }
                }
        );

        // This local variable hides the setting field, so the listener reaches the Setting object
        // through MainActivity.this.setting.
        ImageView setting=(ImageView)findViewById(R.id.setting);

        setting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity.this.setting.Vibre(context);
                        Intent intent=new Intent(context, Setting_activity.class);
                        startActivity(intent);
                    }
                }
        );
        ImageView cam=(ImageView)findViewById(R.id.cam);
        cam.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity.this.setting.Vibre(context);
                        Intent intent=new Intent(context, BaseActivity.class);
                        startActivity(intent);
                    }
                }
        );

    }

    /**
     * Creates a fresh player for the track chosen in preferences; a value of 1 under KeyShared(0),
     * also the default, selects raw/mirdamad. prepare() runs synchronously on the calling thread.
     * An IOException is only printed, which leaves mp unprepared.
     */
    private void mplayer() {
        mp = new MediaPlayer();
        mp.setOnCompletionListener(this);
        try {

            AssetFileDescriptor fileDescriptor=null;
            if (setting.ReadPreference(context,setting.KeyShared(0),1)==1) {
                fileDescriptor = context.getResources().openRawResourceFd(R.raw.mirdamad);
            }
            mp.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call creates the adapter and a LinearLayoutManager. Later calls swap in a new
     * adapter over the same list and scroll back to the first row that was visible, so a font
     * change keeps the reader's place. Change animations are switched off on every call.
     */
    public void refreshDisplay() {
        if (adapter==null) {
            adapter = new Rc_doaAdapter(context, doa_itm);
            main_ls.setLayoutManager(new LinearLayoutManager(this));
            main_ls.setAdapter(adapter);
        }else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) main_ls.getLayoutManager();
            int x=layoutManager.findFirstVisibleItemPosition();
            adapter = new Rc_doaAdapter(context, doa_itm);
            main_ls.setAdapter(adapter);
            main_ls.getLayoutManager().scrollToPosition(x);
        }
        RecyclerView.ItemAnimator animator = main_ls.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Copies in 1 KB chunks until read returns a value of 0 or less. The two streams are closed
     * only when no exception occurs.
     */
    public void CopyDB(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        outputStream.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The tick loop is removed before the player is released, because the runnable calls
        // mp.isPlaying and mp becomes null just below.
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mp!=null) {
            mp.release();
            mp=null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting_activity sets changemadah when the track choice changes. The old player is
        // stopped and released, a new one is built, and the flag is cleared so the rebuild happens
        // only once.
        if (Setting_activity.changemadah==true){
            if (mp!=null) {
                mp.stop();
                mp.release();
                play.setImageResource(R.drawable.play_circle);
                mplayer();
            }
            refreshDisplay();
            Setting_activity.changemadah=false;
        }else{
            refreshDisplay();
        }

        // A "night" value of 1, also the default, selects the day background; any other value
        // selects the night one.
        if (setting.ReadPreference(context,"night",1)==1) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mainbackground);
            linearLayout.setBackgroundResource(R.mipmap.app_bg);
        }else{
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mainbackground);
            linearLayout.setBackgroundResource(R.mipmap.app_bg_night);
        }

    }

    @Override
    public void onBackPressed() {
        // A second press inside the window stops playback, then the default back handling finishes
        // the activity.
        if (doubleBackToExitPressedOnce) {
            if (mp!=null && mp.isPlaying()){
                mp.stop();
            }
            super.onBackPressed();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "برای خروج دوباره لمس کنید.", Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so a later single press shows the toast again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * At the end of the track, the player is paused, rewound to 0 and shown with the play icon, so
     * the next tap starts from the beginning.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (mediaPlayer!=null) {
            mediaPlayer.pause();
            play.setImageResource(R.drawable.play_circle);
            mediaPlayer.seekTo(0);
        }

    }
}
