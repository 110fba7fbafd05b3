// Stand-in for the image-editing SDK's StickerView: a FrameLayout holding draggable
// bitmap stickers, each optionally outlined by a helper frame.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Each added sticker becomes a centred ImageView child with its own DragListener, which shifts the
 * sticker's translation by the raw finger movement since the last event. setShowHelpToolFlag
 * restyles every ImageView child, either giving it a white 2 dp stroke and 4 dp padding or
 * removing both.
 */
public class StickerView extends FrameLayout {

    private boolean showHelpTool = true;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ImageView sticker = new ImageView(getContext());
        sticker.setImageBitmap(bitmap);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        sticker.setOnTouchListener(new DragListener());
        applyHelpTool(sticker);
        addView(sticker, lp);
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                applyHelpTool(child);
            }
        }
    }

    private void applyHelpTool(View sticker) {
        if (showHelpTool) {
            GradientDrawable frame = new GradientDrawable();
            frame.setShape(GradientDrawable.RECTANGLE);
            frame.setColor(Color.TRANSPARENT);
            frame.setStroke(dp(2), Color.WHITE);
            sticker.setBackground(frame);
            int pad = dp(4);
            sticker.setPadding(pad, pad, pad, pad);
        } else {
            sticker.setBackground(null);
            sticker.setPadding(0, 0, 0, 0);
        }
    }

    private int dp(float value) {
        return Math.max(1, Math.round(value * getResources().getDisplayMetrics().density));
    }

    /** Moves the touched sticker by the finger's raw movement. */
    private static class DragListener implements OnTouchListener {
        private float lastX;
        private float lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX();
                    float y = event.getRawY();
                    v.setTranslationX(v.getTranslationX() + x - lastX);
                    v.setTranslationY(v.getTranslationY() + y - lastY);
                    lastX = x;
                    lastY = y;
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
