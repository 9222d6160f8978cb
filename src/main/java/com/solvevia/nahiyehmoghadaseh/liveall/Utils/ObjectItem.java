/*
 * Pairs a drawable resource id with the display name that DrawerAdapter shows.
 */
package com.solvevia.nahiyehmoghadaseh.liveall.Utils;

public class ObjectItem {

    public String itemName;
    public int image;

    public ObjectItem(int image, String itemName) {
        this.image = image;
        this.itemName = itemName;
    }

}
