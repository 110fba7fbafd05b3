// Stand-in for the image-editing SDK's PhotoProcessing: simple per-pixel colour filters
// and skin smoothing / whitening, done on int ARGB arrays via getPixels/setPixels.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * In this stub, applyFilter passes every pixel through filterPixel. handleSmoothAndWhiteSkin first
 * clamps smooth to 0..500 and white to 0..10. It then blends only the pixels whose Cb and Cr fall
 * inside the isSkin ranges towards a box blur of the whole image. After that it maps all three
 * channels of every pixel through a logarithmic curve built once per call. For smooth 250, the
 * blur radius is 1 + 250 / 100 = 3, and each skin pixel moves halfway (250 / 500 = 0.5) to its
 * blurred value. Every channel result is rounded and clamped to 0..255. setPixels needs a mutable
 * bitmap, because Android throws on an immutable one.
 */
public class PhotoProcessing {

    /**
     * Applies a colour filter in place. Types: 1 gray, 2 sepia, 3 invert, 4 warm, 5 cool,
     * 6 vivid, 7 vintage. Any other type leaves the pixels unchanged. Alpha is kept.
     */
    public static void applyFilter(Bitmap bitmap, int type) {
        if (bitmap == null || bitmap.isRecycled() || type < 1 || type > 7) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            px[i] = filterPixel(px[i], type);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /**
     * Skin smoothing (smooth 0..500) and whitening (white 0..10), in place.
     * Both 0 leaves the pixels unchanged.
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        smooth = clampInt(smooth, 0, 500);
        white = clampInt(white, 0, 10);
        if (smooth == 0 && white == 0) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);

        if (smooth > 0) {
            int[] blurred = boxBlur(px, w, h, 1 + smooth / 100);
            float weight = smooth / 500f;
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                if (isSkin(red(c), green(c), blue(c))) {
                    int b = blurred[i];
                    px[i] = argb(alpha(c),
                            mix(red(c), red(b), weight),
                            mix(green(c), green(b), weight),
                            mix(blue(c), blue(b), weight));
                }
            }
        }

        if (white > 0) {
            double beta = 1.0 + white;
            int[] curve = new int[256];
            for (int v = 0; v < 256; v++) {
                double out = 255.0 * Math.log(v / 255.0 * (beta - 1.0) + 1.0) / Math.log(beta);
                curve[v] = clamp(out);
            }
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = argb(alpha(c), curve[red(c)], curve[green(c)], curve[blue(c)]);
            }
        }

        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int filterPixel(int c, int type) {
        int a = alpha(c);
        int r = red(c);
        int g = green(c);
        int b = blue(c);
        double lum = 0.299 * r + 0.587 * g + 0.114 * b;
        double nr;
        double ng;
        double nb;
        switch (type) {
            case 1: // gray
                nr = lum;
                ng = lum;
                nb = lum;
                break;
            case 2: // sepia
                nr = 0.393 * r + 0.769 * g + 0.189 * b;
                ng = 0.349 * r + 0.686 * g + 0.168 * b;
                nb = 0.272 * r + 0.534 * g + 0.131 * b;
                break;
            case 3: // invert
                nr = 255 - r;
                ng = 255 - g;
                nb = 255 - b;
                break;
            case 4: // warm: more red, a little more green, less blue
                nr = r + 25;
                ng = g + 8;
                nb = b - 25;
                break;
            case 5: // cool: more blue, a little more green, less red
                nr = r - 25;
                ng = g + 8;
                nb = b + 25;
                break;
            case 6: { // vivid: stronger saturation and contrast, plus a faint warm pop
                double sr = lum + (r - lum) * 1.4;
                double sg = lum + (g - lum) * 1.4;
                double sb = lum + (b - lum) * 1.4;
                nr = clamp(128 + (clamp(sr) - 128) * 1.2) + 8;
                ng = clamp(128 + (clamp(sg) - 128) * 1.2) + 4;
                nb = clamp(128 + (clamp(sb) - 128) * 1.2) - 4;
                break;
            }
            case 7: { // vintage: slightly desaturated, faded (lifted blacks), yellow tint
                double sr = lum + (r - lum) * 0.8;
                double sg = lum + (g - lum) * 0.8;
                double sb = lum + (b - lum) * 0.8;
                nr = 128 + (sr - 128) * 0.75 + 10;
                ng = 128 + (sg - 128) * 0.75 + 6;
                nb = 128 + (sb - 128) * 0.75 - 12;
                break;
            }
            default:
                return c;
        }
        return argb(a, clamp(nr), clamp(ng), clamp(nb));
    }

    /** Separable box blur (sliding window, clipped at the edges) of an ARGB array; alpha kept. */
    private static int[] boxBlur(int[] src, int w, int h, int radius) {
        int[] tmp = new int[src.length];
        int[] out = new int[src.length];
        // horizontal pass
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int sr = 0;
            int sg = 0;
            int sb = 0;
            int count = 0;
            for (int x = 0; x <= Math.min(radius, w - 1); x++) {
                int c = src[row + x];
                sr += red(c);
                sg += green(c);
                sb += blue(c);
                count++;
            }
            for (int x = 0; x < w; x++) {
                tmp[row + x] = argb(alpha(src[row + x]), sr / count, sg / count, sb / count);
                int leave = x - radius;
                if (leave >= 0) {
                    int c = src[row + leave];
                    sr -= red(c);
                    sg -= green(c);
                    sb -= blue(c);
                    count--;
                }
                int enter = x + radius + 1;
                if (enter < w) {
                    int c = src[row + enter];
                    sr += red(c);
                    sg += green(c);
                    sb += blue(c);
                    count++;
                }
            }
        }
        // vertical pass
        for (int x = 0; x < w; x++) {
            int sr = 0;
            int sg = 0;
            int sb = 0;
            int count = 0;
            for (int y = 0; y <= Math.min(radius, h - 1); y++) {
                int c = tmp[y * w + x];
                sr += red(c);
                sg += green(c);
                sb += blue(c);
                count++;
            }
            for (int y = 0; y < h; y++) {
                out[y * w + x] = argb(alpha(src[y * w + x]), sr / count, sg / count, sb / count);
                int leave = y - radius;
                if (leave >= 0) {
                    int c = tmp[leave * w + x];
                    sr -= red(c);
                    sg -= green(c);
                    sb -= blue(c);
                    count--;
                }
                int enter = y + radius + 1;
                if (enter < h) {
                    int c = tmp[enter * w + x];
                    sr += red(c);
                    sg += green(c);
                    sb += blue(c);
                    count++;
                }
            }
        }
        return out;
    }

    private static boolean isSkin(int r, int g, int b) {
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    private static int mix(int from, int to, float weight) {
        return clamp(from + (to - from) * weight);
    }

    private static int clamp(double v) {
        long n = Math.round(v);
        return n < 0 ? 0 : (n > 255 ? 255 : (int) n);
    }

    private static int clampInt(int v, int min, int max) {
        return v < min ? min : (v > max ? max : v);
    }

    private static int alpha(int c) {
        return c >>> 24;
    }

    private static int red(int c) {
        return (c >> 16) & 0xFF;
    }

    private static int green(int c) {
        return (c >> 8) & 0xFF;
    }

    private static int blue(int c) {
        return c & 0xFF;
    }

    private static int argb(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
