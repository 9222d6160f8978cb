/*
 * Pairs a drawable resource id with the label shown for one drawer row.
 */
package com.solvevia.nahiyehmoghadaseh.utils;

public class ObjectItem {

    public String itemName;
    public int image;

    public ObjectItem(int resItemImage, String itemName){
        this.image = resItemImage;
        this.itemName = itemName;

    }

}
