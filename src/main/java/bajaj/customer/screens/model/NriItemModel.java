/*
 * Pairs a display name and a tag string with an Android Drawable; the constructor sets all three,
 * and only the name and the image have public accessors.
 */
package bajaj.customer.screens.model;

import android.graphics.drawable.Drawable;

public class NriItemModel
{

    String itemName ;
    String tag ;
    Drawable imgDrawable;

    /**
     * Stores the three arguments as given, null included.
     */
    public NriItemModel(String itemName, String tag, Drawable imgDrawable) {
        this.itemName = itemName;
        this.tag = tag;
        this.imgDrawable = imgDrawable;
    }


    public Drawable getImgDrawable() {
        return imgDrawable;
    }

    public String getItemName() {
        return itemName;
    }

    public void setImgDrawable(Drawable imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
