/*
 * Renders the navigation drawer rows. Setting.ShowDrawerItem passes an ObjectItem array here, and
 * each row shows that item's label in the bundled font beside its icon resource.
 */
package com.solvevia.nahiyehmoghadaseh.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.R;

public class DrawerAdapter extends ArrayAdapter<ObjectItem> {

    Context mContext;
    int layoutResourceId;
    ObjectItem data[] = null;
    Setting setting=new Setting();

    /**
     * mContext must be an Activity, because getView casts it to get a layout inflater.
     */
    public DrawerAdapter(Context mContext, int layoutResourceId, ObjectItem[] data) {

        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View listItem = convertView;

        // A row is inflated only when the list offers no recycled view; a recycled row is refilled
        // below.
        if (listItem == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            listItem = inflater.inflate(layoutResourceId, parent, false);
        }

        ObjectItem objectItem = data[position];

        // The row layout must contain a TextView with id item and an ImageView with id image, or
        // the calls below fail on null.
        TextView textViewItem = (TextView) listItem.findViewById(R.id.item);
        ImageView imageViewIcon = (ImageView) listItem.findViewById(R.id.image);

        setting.SetFont(mContext,textViewItem,1);
        textViewItem.setText(objectItem.itemName);
        imageViewIcon.setImageResource(objectItem.image);

        textViewItem.setTag(objectItem.itemName);

        return listItem;
    }

}
