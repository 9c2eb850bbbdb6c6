package com.larswerkman.lobsterpicker.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.larswerkman.lobsterpicker.a_2;

public class a implements a_2 {

    private Bitmap a;

    public a(Context c, int resourceId) {
        a = BitmapFactory.decodeResource(c.getResources(), resourceId);
    }

    @Override
    public int a() {
        return a.getHeight();
    }

    // Index of the first transparent pixel in row i, or the bitmap width if there is none.
    @Override
    public int a(int i) {
        int[] pixels = new int[a.getWidth()];
        a.getPixels(pixels, 0, a.getWidth(), 0, i, a.getWidth(), 1);
        for (int j = 0; j < pixels.length; j++) {
            if (pixels[j] == Color.TRANSPARENT) return j;
        }
        return a.getWidth();
    }

    // Walks left along row i from column x until a non-transparent pixel is found.
    @Override
    public int a(int i, int x) {
        int col = a.getPixel(x, i);
        while (col == Color.TRANSPARENT && x >= 0) {
            col = a.getPixel(x,i);
            x--;
        }
        return col;
    }
}
