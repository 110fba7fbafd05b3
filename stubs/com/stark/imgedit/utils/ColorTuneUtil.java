// Stand-in for the image-editing SDK's ColorTuneUtil: brightness / saturation / contrast
// adjustment done on int ARGB arrays via getPixels/setPixels.
package com.stark.imgedit.utils;

import android.graphics.Bitmap;

public class ColorTuneUtil {

    /**
     * Returns a new mutable ARGB_8888 bitmap with the adjustment applied; src is untouched.
     * (1, 1, 0) gives an exact copy of the pixels. Returns null if src is null.
     */
    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            double br = r * (double) brightness;
            double bg = g * (double) brightness;
            double bb = b * (double) brightness;
            double lum = 0.299 * br + 0.587 * bg + 0.114 * bb;
            int nr = tune(br, lum, saturation, contrast);
            int ng = tune(bg, lum, saturation, contrast);
            int nb = tune(bb, lum, saturation, contrast);
            px[i] = (c & 0xFF000000) | (nr << 16) | (ng << 8) | nb;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One channel, already multiplied by brightness: saturation lerp from lum, then contrast
     * around 128. Written so that saturation 1 / contrast 0 reproduce the value exactly.
     */
    private static int tune(double v, double lum, double saturation, double contrast) {
        double s = v * saturation + lum * (1.0 - saturation);
        double c = (s - 128.0) * (1.0 + contrast) + 128.0;
        long n = Math.round(c);
        return n < 0 ? 0 : (n > 255 ? 255 : (int) n);
    }
}
