/*
 * Holds one grid cell's picture and title; only the title can be read back, through getTitle.
 */
package com.velremex.laguanak.anakindonesia;

import android.graphics.Bitmap;

public class GridItem_Activity {
    private Bitmap image;
    private String title;

    public GridItem_Activity(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
