/*
 * Shows a bottom sheet of six rows, each bound to one fixed HLS stream address. Tapping a row
 * checks connectivity first and then whether the external player package is installed, and if both
 * hold it hands the stream to that player with an intent. If the player is missing, a
 * non-cancelable alert offers to open its page in one of three app stores, chosen by
 * Constant.market. If the network is down, the shared network-failure dialog appears instead. The
 * AppAssistant built in onCreateView also sets the static FONT used to restyle the alert's text.
 */
package com.solvevia.nahiyehmoghadaseh.liveall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvevia.nahiyehmoghadaseh.R;
import com.solvevia.nahiyehmoghadaseh.liveall.Utils.AppAssistant;
import com.solvevia.nahiyehmoghadaseh.liveall.Utils.TinyDB;
import com.solvevia.nahiyehmoghadaseh.utils.Constant;

public class BottomsheetDialog extends BottomSheetDialogFragment {
    /**
     * Created in onCreateView. Its constructor loads the static typeface that AlertNotMXPlayer
     * applies, so the alert relies on onCreateView having run first.
     */
    AppAssistant appAssistant;
    TinyDB tinyDB;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        View v = inflater.inflate(R.layout.set_dialog_layout,container,false);
        appAssistant = new AppAssistant(getContext());
        tinyDB = new TinyDB(getContext());
        // All six ids must exist in set_dialog_layout as LinearLayouts. A missing id yields null,
        // and the matching setOnClickListener call below throws.
        LinearLayout item1 = (LinearLayout) v.findViewById(R.id.item1);
        LinearLayout item2 = (LinearLayout) v.findViewById(R.id.item2);
        LinearLayout item3 = (LinearLayout) v.findViewById(R.id.item3);
        LinearLayout item4 = (LinearLayout) v.findViewById(R.id.item4);
        LinearLayout item5 = (LinearLayout) v.findViewById(R.id.item5);
        LinearLayout item6 = (LinearLayout) v.findViewById(R.id.item6);

        // The six listeners run the same three-way check and differ only in the stream path.
        // Network is tested before the package, so an offline user gets the retry dialog rather
        // than the install prompt.
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appAssistant.isNetworkAvailable(getActivity())){
                    if (appAssistant.isAppInstalled(getActivity(), "com.mxtech.videoplayer.ad")){
                        StartLinkWithMXPlayer("http://203.0.113.10/hls/rozeh_2.m3u8");
                    }
                    else {
                        AlertNotMXPlayer();
                    }

                }
                else {
                    // failedNetwork's buttons cast the context to Activity and restart or finish
                    // it. Retry therefore relaunches the whole hosting activity, not just this
                    // sheet.
                    appAssistant.failedNetwork(getActivity());
                }


            }
        });
        // Same flow as the first row; only the stream path changes.
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appAssistant.isNetworkAvailable(getActivity())){
                    if (appAssistant.isAppInstalled(getActivity(), "com.mxtech.videoplayer.ad")){
                        StartLinkWithMXPlayer("http://203.0.113.10/hls/enghelab_2.m3u8");
                    }
                    else {
                        AlertNotMXPlayer();
                    }

                }
                else {
                    appAssistant.failedNetwork(getActivity());
                }


            }
        });
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appAssistant.isNetworkAvailable(getActivity())){
                    if (appAssistant.isAppInstalled(getActivity(), "com.mxtech.videoplayer.ad")){
                        StartLinkWithMXPlayer("http://203.0.113.10/hls/azadi_2.m3u8");
                    }
                    else {
                        AlertNotMXPlayer();
                    }

                }
                else {
                    appAssistant.failedNetwork(getActivity());
                }


            }
        });
        item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appAssistant.isNetworkAvailable(getActivity())){
                    if (appAssistant.isAppInstalled(getActivity(), "com.mxtech.videoplayer.ad")){
                        StartLinkWithMXPlayer("http://203.0.113.10/hls/jame_2.m3u8");
                    }
                    else {
                        AlertNotMXPlayer();
                    }

                }
                else {
                    appAssistant.failedNetwork(getActivity());
                }


            }
        });
        item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appAssistant.isNetworkAvailable(getActivity())){
                    if (appAssistant.isAppInstalled(getActivity(), "com.mxtech.videoplayer.ad")){
                        StartLinkWithMXPlayer("http://203.0.113.10/hls/jomhori_2.m3u8");
                    }
                    else {
                        AlertNotMXPlayer();
                    }

                }
                else {
                    appAssistant.failedNetwork(getActivity());
                }


            }
        });
        // The last row follows the same order of checks as the other five.
        item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appAssistant.isNetworkAvailable(getActivity())){
                    if (appAssistant.isAppInstalled(getActivity(), "com.mxtech.videoplayer.ad")){
                        StartLinkWithMXPlayer("http://203.0.113.10/hls/tv_2.m3u8");
                    }
                    else {
                        AlertNotMXPlayer();
                    }

                }
                else {
                    appAssistant.failedNetwork(getActivity());
                }


            }
        });

        return v;

    }

    @Nullable
    @Override
    public View getView() {
        return super.getView();
    }

    /**
     * Sends the stream to the player as an explicit ACTION_VIEW intent, then shows a long notice
     * toast once startActivity returns.
     */
    private void StartLinkWithMXPlayer(String url) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        // Restricting the intent to one package means no chooser appears. If that package is gone
        // by the time startActivity runs, Android throws ActivityNotFoundException.
        i.setPackage("com.mxtech.videoplayer.ad");
        // Data and type are set in one call because Intent.setData clears the type and setType
        // clears the data.
        i.setDataAndType(Uri.parse(url), "video/h264");
        startActivity(i);

        Toast.makeText(getActivity(), "امکان قطع بودن سرورهای پخش در برخی ساعات شبانه روز وجود دارد.", Toast.LENGTH_LONG).show();
    }

    /**
     * The positive button builds a store intent from Constant.market. The values 1, 2 and 3 each
     * map to one URI. Any other value leaves intent null, so nothing starts and the dialog simply
     * closes. The negative button only dismisses. Because the alert is not cancelable, back
     * presses and outside taps are ignored, so one of the two buttons must be pressed.
     */
    private void AlertNotMXPlayer() {


        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage("برای پخش زنده اماکن مذهبی می بایست اپلیکیشن قدرتمند Mx Player را بر روی دستگاه خود نصب نمایید")
                .setPositiveButton("دانلود میکنم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                            Intent intent=null;
                            // These are separate ifs rather than else-if. Since market holds one
                            // value, at most one of them matches.
                            if(Constant.market == 1)
                                intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad&hl=en"));
                            if(Constant.market == 2)
                                intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("bazaar://details?id=com.mxtech.videoplayer.ad"));
                            if(Constant.market == 3)
                                intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://myket.ir/app/com.mxtech.videoplayer.ad/?lang=fa"));
                        // The guard keeps an unmatched market value from reaching startActivity
                        // with a null intent.
                        if(intent!=null)
                            startActivity(intent);
                    }
                })
                .setCancelable(false)
                .setNegativeButton("بیخیال", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

        // The views are looked up only after show(), because AlertDialog builds its content at
        // that point. button1 is the positive button and button2 the negative one.
        TextView textView = dialog.findViewById(android.R.id.message);
        TextView textView1 = dialog.findViewById(android.R.id.button1);
        TextView textView2 = dialog.findViewById(android.R.id.button2);
        // FONT is a static field read through the instance, so it holds the typeface from the most
        // recent AppAssistant construction anywhere in the app.
        textView.setTypeface(appAssistant.FONT);
        textView1.setTypeface(appAssistant.FONT);
        textView2.setTypeface(appAssistant.FONT);
    }
}
