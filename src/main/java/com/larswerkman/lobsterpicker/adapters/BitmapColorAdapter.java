package com.larswerkman.lobsterpicker.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.larswerkman.lobsterpicker.ColorAdapter;

/**
 * Palette read from a bitmap: each row is one colour and its pixels, left to right, are the
 * shades; a transparent pixel ends the row.
 */
public class BitmapColorAdapter implements ColorAdapter {

    private Bitmap bitmap;

    public BitmapColorAdapter(Context c, int resourceId) {
        bitmap = BitmapFactory.decodeResource(c.getResources(), resourceId);
    }

    @Override
    public int size() {
        return bitmap.getHeight();
    }

    // Index of the first transparent pixel in row i, or the bitmap width if there is none.
    @Override
    public int shades(int i) {
        int[] pixels = new int[bitmap.getWidth()];
        // Reads only row i into the array: one pixel high, stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, i, bitmap.getWidth(), 1);
        for (int j = 0; j < pixels.length; j++) {
            if (pixels[j] == Color.TRANSPARENT) return j;
        }
        return bitmap.getWidth();
    }

    // Walks left along row i from column x until a non-transparent pixel is found.
    @Override
    public int color(int i, int x) {
        int col = bitmap.getPixel(x, i);
        while (col == Color.TRANSPARENT && x >= 0) {
            col = bitmap.getPixel(x,i);
            x--;
        }
        return col;
    }
}
