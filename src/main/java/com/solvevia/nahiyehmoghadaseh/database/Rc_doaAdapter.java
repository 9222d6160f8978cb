/*
 * Shows a list of Doa items as rows of two text views, styles each row from stored preferences,
 * and turns a tap on a row into a seek in the player held by MainActivity.mp. RecyclerView calls
 * onCreateViewHolder, and the ViewHolder constructor applies font, size and visibility from the
 * "setting" preferences once for each holder it creates. onBindViewHolder then fills the text,
 * picks the highlight and text colour, and attaches a click handler. A tap reaches
 * gotowithposition, which maps the row index to a "MM:SS" literal, converts it to milliseconds
 * with tomill, seeks, starts the player and swaps MainActivity.play to the pause image. The
 * adapter reads static state owned by MainActivity (mp, play and PlayingItemPost) on every bind
 * and tap, so mp and play must be set before a tap can pass the click guard.
 */
package com.solvevia.nahiyehmoghadaseh.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.MainActivity;
import com.solvevia.nahiyehmoghadaseh.R;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The row index also serves as the key into the time table of gotowithposition, so the order of
 * mValues must match the order of those times: with the preference gate open, row 5 seeks to
 * "01:11".
 */
public class Rc_doaAdapter extends RecyclerView.Adapter<Rc_doaAdapter.ViewHolder> {

    /**
     * The caller's list, stored by reference in the constructor; getItemCount and onBindViewHolder
     * read it directly, so later edits to that list change what the adapter reports, and
     * RecyclerView has to be notified of them.
     */
    private List<Doa> mValues;
    /**
     * Used for resources, assets, preferences and the system service lookup; the inner ViewHolder
     * reads it too, which is why it is assigned in the constructor before any holder exists.
     */
    Context mContext;
    /**
     * One Setting instance shared by every bind and every tap; each ReadPreference call passes
     * mContext explicitly.
     */
    Setting setting = new Setting();
    Vibrator vib;

    /**
     * Stores the list and the context, then looks up the vibrator service from that same context,
     * so the context must be non-null here.
     */
    public Rc_doaAdapter(Context context , List<Doa> items) {
        mValues = items;
        mContext = context;
        vib= (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

    }

    /**
     * Inflates R.layout.item with attachToRoot false because RecyclerView adds the row view
     * itself; passing parent still lets the layout params of the item root resolve against the
     * list.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is the adapter index being bound; it selects the item here and, below, drives
        // both the highlight test and the seek target of the tap.
        Doa item = mValues.get(position);

        // Only the text changes per bind; the fonts, sizes and visibility set in the ViewHolder
        // constructor stay as they were when the holder was created.
        holder.itm_arabi.setText(item.getarabi());
        holder.itm_farsi.setText(item.getfarsi());


        // Highlights only the row whose index equals MainActivity.PlayingItemPost. Both branches
        // set a background because row views are recycled: without the else, a view that once
        // showed the border would carry it into an unrelated row.
        if (MainActivity.PlayingItemPost == position) {
            // setBackgroundDrawable replaces the card's whole background with R.drawable.border,
            // so the transparent colour set in the other branch on an earlier bind does not
            // linger.
            holder.card.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border));
        } else holder.card.setBackgroundColor(Color.TRANSPARENT);

        // Preference "night" read with default 1: a stored 1, or no stored value at all, gives
        // R.color.color1; any other value gives white. As with the background, both branches set
        // colours so a recycled row never keeps the previous row's colours.
        if (setting.ReadPreference(mContext,"night",1)==1) {
            holder.itm_arabi.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.itm_farsi.setTextColor(mContext.getResources().getColor(R.color.color1));
        } else {
            holder.itm_arabi.setTextColor(Color.WHITE);
            holder.itm_farsi.setTextColor(Color.WHITE);
        }

        // The listener captures the position passed to this bind, and each bind replaces the old
        // listener, so a recycled view seeks for the row it currently shows as long as it has been
        // rebound since the list last changed.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when the player is null or already playing; only a paused or
                // not-yet-started player is moved. This guard is also what keeps gotowithposition
                // from reaching mp.seekTo and mp.start with a null mp.
                if (!(MainActivity.mp == null) && !MainActivity.mp.isPlaying()) {

                    // Passes the captured index straight through; nothing on this path updates
                    // PlayingItemPost or refreshes rows, so the highlight stays on whatever row it
                    // marked before the tap.
                    gotowithposition(position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list element; rows with an index above 187 have no entry in the time table
        // of gotowithposition, so tapping them only starts the player from its current point.
        return mValues.size();
    }

    /**
     * Returns the index itself as the id, so an item that moves in the list gets a different id.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Non-static inner class so its constructor can read the adapter's mContext; it can only be
     * created through an adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        RelativeLayout card;
        public final TextView itm_arabi;
        public final TextView itm_farsi;


        /**
         * Looks up the views once per holder so binds skip findViewById, then applies styling that
         * onBindViewHolder never touches again; a preference change therefore reaches only rows
         * whose holders are created after it.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            // card is the container that gets the highlight and the click listener; the cast
            // expects R.id.card in R.layout.item to be a RelativeLayout.
            card = (RelativeLayout) view.findViewById(R.id.card);

            itm_arabi = (TextView) view.findViewById(R.id.itm_arabi);
            itm_farsi = (TextView) view.findViewById(R.id.itm_farsi);

            // All values in this constructor come from the "setting" SharedPreferences file.
            // mContext is the outer adapter's context, so this inner class needs the adapter
            // instance to exist.
            SharedPreferences sharedPref = mContext.getSharedPreferences("setting",Context.MODE_PRIVATE);
            Typeface arabiTF;
            Typeface farsiTF=null;

            // The Arabic font file name comes from preference "font_type", falling back to
            // "Neirizi.ttf", and must name a file in the app's assets; the second line always uses
            // "sans.ttf".
            arabiTF=Typeface.createFromAsset(mContext.getAssets(),sharedPref.getString("font_type","Neirizi.ttf"));
            farsiTF=Typeface.createFromAsset(mContext.getAssets(),"sans.ttf");
            // Both sizes read the same key "font_size", so when a value is stored they start equal
            // and the defaults differ only when the key is missing. With 16 stored: Arabic 21,
            // Farsi 16; with nothing stored: Arabic 17 (12 + 5), Farsi 14.
            int arabiFS = sharedPref.getInt("font_size",12);
            // The 5 is added only to the Arabic size, keeping it larger than the second line
            // whenever a size is stored.
            arabiFS +=5; //Arabi font size

            int farsiFS = sharedPref.getInt("font_size",14);

            // Preference "tarjome" of 1, or no stored value, shows the second line; any other
            // value hides it with GONE, so it also takes no space in the row.
            if(sharedPref.getInt("tarjome",1)==1){
                itm_farsi.setVisibility(View.VISIBLE);
            }
            else itm_farsi.setVisibility(View.GONE);

            // setTextSize with a single number treats it as scaled pixels, so the sizes above also
            // follow the system font scale.
            itm_arabi.setTypeface(arabiTF);
            itm_arabi.setTextSize(arabiFS);
            itm_farsi.setTypeface(farsiTF);
            itm_farsi.setTextSize(farsiFS);
        }
    }

    /**
     * Maps a row index to a fixed start time, seeks MainActivity.mp there and starts it.
     * Precondition: mp and MainActivity.play are non-null; the click guard in onBindViewHolder
     * checks only mp. Every seek is gated on setting.ReadPreference(mContext,
     * setting.KeyShared(0), 1) returning 1; when it returns anything else no case seeks, and
     * playback resumes from wherever the player stands.
     */
    public void gotowithposition(int position){
       // Each case pairs one index with a "MM:SS" literal, and the times rise strictly with the
       // index from "00:00" to "38:07", so the table works only while list rows keep the same
       // order. Indices outside 0..187 match no case and go straight to the start below.
       switch (position) {
           case 0:
               // Index 0 seeks to 0 ms, so tapping the first row replays from the very beginning
               // when the gate is open.
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("00:00"));
               break;
           case 1:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("00:19"));
               break;
           case 2:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("00:34"));
               break;
           case 3:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("00:50"));
               break;
           case 4:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("00:59"));
               break;
           case 5:
               // Worked case: "01:11" gives 1*60 + 11 = 71 seconds, so index 5 seeks to 71000 ms.
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("01:11"));
               break;
           case 6:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("01:20"));
               break;
           case 7:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("01:29"));
               break;
           case 8:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("01:39"));
               break;
           case 9:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("01:47"));
               break;
           case 10:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("01:56"));
               break;
           case 11:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("02:04"));
               break;
           case 12:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("02:14"));
               break;
           case 13:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("02:22"));
               break;
           case 14:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("02:29"));
               break;
           case 15:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("02:38"));
               break;
           case 16:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("02:54"));
               break;
           case 17:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("03:08"));
               break;
           case 18:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("03:16"));
               break;
           case 19:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("03:27"));
               break;
           case 20:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("03:35"));
               break;
           case 21:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("03:45"));
               break;
           case 22:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("03:57"));
               break;
           case 23:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("04:04"));
               break;
           case 24:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("04:13"));
               break;
           case 25:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("04:27"));
               break;
           case 26:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("04:38"));
               break;
           case 27:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("04:50"));
               break;
           case 28:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("05:07"));
               break;
           case 29:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("05:21"));
               break;
           case 30:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("05:34"));
               break;
           case 31:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("05:52"));
               break;
           case 32:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("06:06"));
               break;
           case 33:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("06:18"));
               break;
           case 34:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("06:30"));
               break;
           case 35:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("06:45"));
               break;
           case 36:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("06:52"));
               break;
           case 37:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("07:07"));
               break;
           case 38:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("07:20"));
               break;
           case 39:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("07:34"));
               break;
           case 40:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("07:45"));
               break;
           case 41:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("08:00"));
               break;
           case 42:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("08:12"));
               break;
           case 43:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("08:27"));
               break;
           case 44:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("08:37"));
               break;
           case 45:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("08:48"));
               break;
           case 46:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("08:54"));
               break;
           case 47:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("09:07"));
               break;
           case 48:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("09:18"));
               break;
           case 49:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("09:24"));
               break;
           case 50:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("09:36"));
               break;
           case 51:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("09:48"));
               break;
           case 52:
               // "09:59" is 9*60 + 59 = 599 seconds, or 599000 ms; index 53 jumps to 615000 ms, so
               // this row spans about sixteen seconds.
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("09:59"));

               break;
           case 53:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("10:15"));
               break;
           case 54:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("10:28"));
               break;
           case 55:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("10:34"));
               break;
           case 56:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("10:48"));
               break;
           case 57:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("10:59"));
               break;
           case 58:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("11:10"));
               break;
           case 59:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("11:21"));
               break;
           case 60:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("11:31"));
               break;
           case 61:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("11:42"));
               break;
           case 62:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("11:55"));
               break;
           case 63:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("12:05"));
               break;
           case 64:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("12:15"));
               break;
           case 65:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("12:24"));
               break;
           case 66:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("12:34"));
               break;
           case 67:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("12:42"));
               break;
           case 68:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("12:52"));
               break;
           case 69:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("13:05"));
               break;
           case 70:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("13:21"));
               break;
           case 71:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("13:29"));
               break;
           case 72:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("13:40"));
               break;
           case 73:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("13:56"));
               break;
           case 74:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("14:05"));
               break;
           case 75:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("14:25"));
               break;
           case 76:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("14:40"));
               break;
           case 77:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("14:48"));
               break;
           case 78:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("14:55"));
               break;
           case 79:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("15:07"));
               break;
           case 80:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("15:18"));
               break;
           case 81:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("15:33"));
               break;
           case 82:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("15:45"));
               break;
           case 83:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("15:58"));
               break;
           case 84:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("16:10"));
               break;
           case 85:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("16:23"));
               break;
           case 86:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("16:37"));
               break;
           case 87:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("16:51"));
               break;
           case 88:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("17:12"));
               break;
           case 89:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("17:31"));
               break;
           case 90:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("17:48"));
               break;
           case 91:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("18:11"));
               break;
           case 92:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("18:24"));
               break;
           case 93:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("18:36"));
               break;
           case 94:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("18:43"));
               break;
           case 95:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("18:55"));
               break;
           case 96:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("19:07"));
               break;
           case 97:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("19:18"));
               break;
           case 98:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("19:30"));
               break;
           case 99:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("19:44"));
               break;
           case 100:
               // Index 100: "19:59" is 19*60 + 59 = 1199 seconds, so the seek lands at 1199000 ms.
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("19:59"));
               break;
           case 101:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("20:08"));
               break;
           case 102:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("20:18"));
               break;
           case 103:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("20:28"));
               break;
           case 104:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("20:36"));
               break;
           case 105:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("20:46"));
               break;
           case 106:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("21:00"));
               break;
           case 107:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("21:13"));
               break;
           case 108:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("21:29"));
               break;
           case 109:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("21:41"));
               break;
           case 110:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("21:57"));
               break;
           case 111:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("22:09"));
               break;
           case 112:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("22:18"));
               break;
           case 113:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("22:34"));
               break;
           case 114:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("22:49"));
               break;
           case 115:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("23:04"));
               break;
           case 116:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("23:19"));
               break;
           case 117:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("23:29"));
               break;
           case 118:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("23:41"));
               break;
           case 119:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("23:54"));
               break;
           case 120:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("24:07"));
               break;
           case 121:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("24:19"));
               break;
           case 122:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("24:32"));
               break;
           case 123:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("24:50"));
               break;
           case 124:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("25:02"));
               break;
           case 125:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("25:16"));
               break;
           case 126:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("25:32"));
               break;
           case 127:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("25:44"));
               break;
           case 128:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("25:57"));
               break;
           case 129:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("26:10"));
               break;
           case 130:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("26:22"));
               break;
           case 131:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("26:30"));
               break;
           case 132:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("26:38"));
               break;
           case 133:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("26:49"));
               break;
           case 134:
               // A zero seconds part still parses: "27:00" is 27*60 + 0 = 1620 seconds, or 1620000
               // ms.
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("27:00"));
               break;
           case 135:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("27:13"));
               break;
           case 136:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("27:29"));
               break;
           case 137:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("27:45"));
               break;
           case 138:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("27:59"));
               break;
           case 139:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("28:07"));
               break;
           case 140:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("28:21"));
               break;
           case 141:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("28:36"));
               break;
           case 142:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("28:46"));
               break;
           case 143:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("29:03"));
               break;
           case 144:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("29:21"));
               break;
           case 145:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("29:33"));
               break;
           case 146:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("29:43"));
               break;
           case 147:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("29:56"));

               break;
           case 148:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("30:11"));
               break;
           case 149:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("30:23"));
               break;
           case 150:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("30:34"));
               break;
           case 151:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("30:45"));
               break;
           case 152:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("30:54"));
               break;
           case 153:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("31:06"));
               break;
           case 154:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("31:17"));
               break;
           case 155:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("31:28"));
               break;
           case 156:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("31:41"));
               break;
           case 157:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("31:53"));
               break;
           case 158:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("32:08"));
               break;
           case 159:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("32:21"));
               break;
           case 160:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("32:32"));
               break;
           case 161:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("32:45"));
               break;
           case 162:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("33:01"));
               break;
           case 163:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("33:13"));
               break;
           case 164:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("33:26"));
               break;
           case 165:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("33:40"));
               break;
           case 166:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("33:57"));
               break;
           case 167:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("34:10"));
               break;
           case 168:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("34:21"));
               break;
           case 169:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("34:35"));
               break;
           case 170:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("34:50"));
               break;
           case 171:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("35:03"));
               break;
           case 172:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("35:14"));
               break;
           case 173:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("35:26"));
               break;
           case 174:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("35:40"));
               break;
           case 175:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("35:54"));
               break;
           case 176:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("36:07"));
               break;
           case 177:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("36:19"));
               break;
           case 178:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("36:32"));
               break;
           case 179:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("36:40"));
               break;
           case 180:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("36:50"));

               break;
           case 181:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("37:05"));
               break;
           case 182:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("37:14"));
               break;
           case 183:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("37:25"));
               break;
           case 184:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("37:35"));
               break;
           case 185:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("37:42"));
               break;
           case 186:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("37:54"));
               break;
           case 187:
               if (setting.ReadPreference(mContext,setting.KeyShared(0) ,1) == 1) MainActivity.mp.seekTo(tomill("38:07"));
               // Last entry: "38:07" is 38*60 + 7 = 2287 seconds, or 2287000 ms, the largest
               // target in the table.
               break;

       }
        // Logs the gate value and the tapped index at error level on every tap, whether or not a
        // seek happened, which shows why a tap left the position unchanged.
        Log.e("devlog=>",setting.ReadPreference(mContext,setting.KeyShared(0) ,1)+"  "+position);
        // Runs for every index, matched or not, so a tap that passes the click guard always starts
        // the player even when the gate blocked the seek.
        MainActivity.mp.start();
        // Sets the button image to the pause icon to match the playback just started; nothing in
        // this adapter sets it back.
        MainActivity.play.setImageResource(R.drawable.pause_circle);
    }

    /**
     * The expected format is minutes and seconds ("MM:SS"). Every literal passed in from
     * gotowithposition follows that two-part form.
     */
    private int tomill(String timemmss){
        // Minutes are the first two characters and seconds are everything after index 3, so
        // minutes need exactly two digits: "01:11" gives 60 + 11 = 71, while "1:11" would hand
        // "1:" to parseInt and throw NumberFormatException. With two-digit minutes the largest
        // input, "99:59", is 5999 seconds, well inside int range.
        long seconds = Integer.parseInt(timemmss.substring(0, 2))*60 + Integer.parseInt(timemmss.substring(3));
        // Converts seconds to the millisecond value handed to seekTo (71 becomes 71000); the int
        // cast loses nothing, since the largest possible value, 5999000, fits in an int.
        return (int) TimeUnit.SECONDS.toMillis(seconds);
    }
}
