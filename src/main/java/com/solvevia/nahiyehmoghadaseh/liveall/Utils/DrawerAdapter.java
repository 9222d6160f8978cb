/*
 * Binds an array of ObjectItem entries to list rows built from the given layout. Each row shows
 * the item's name in R.id.item and its drawable in R.id.image.
 */
package com.solvevia.nahiyehmoghadaseh.liveall.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.R;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;

public class DrawerAdapter extends ArrayAdapter<ObjectItem> {
    Context mContext;
    int layoutResourceId;
    ObjectItem data[] = null;
    Setting setting = new Setting();

    public DrawerAdapter(Context mContext, int layoutResourceId, ObjectItem[] data) {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;

    }

    /**
     * Inflates a row only when the list offers no recycled convertView, and mContext must be an
     * Activity for the inflater cast. The name is also stored as the text view's tag, so a later
     * handler can read it from the view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View listItem = convertView;

        if (listItem == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            listItem = inflater.inflate(layoutResourceId, parent, false);
        }

        ObjectItem objectItem = data[position];

        TextView textViewItem = (TextView) listItem.findViewById(R.id.item);
        ImageView imageViewIcon = (ImageView) listItem.findViewById(R.id.image);

        textViewItem.setText(objectItem.itemName);
        imageViewIcon.setImageResource(objectItem.image);

        textViewItem.setTag(objectItem.itemName);

        return listItem;
    }

}
