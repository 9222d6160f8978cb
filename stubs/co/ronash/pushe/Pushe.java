package co.ronash.pushe;

import android.content.Context;

/**
 * Stand-in for the Pushe push-notification service, which is not served by any registry. The
 * service is not rebuilt: initialize does nothing, so the app runs without push notifications.
 */
public class Pushe {

    public static void initialize(Context context, boolean showDialog) {
    }
}
