// Stand-in for the image-editing SDK's ColorTuneRange: value ranges for the colour-tune sliders.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    /** Multiplier on RGB; neutral 1. */
    BRIGHTNESS(0f, 2f),
    /** Lerp between gray and colour; neutral 1. */
    SATURATION(0f, 2f),
    /** Scaling around mid-grey by (1 + contrast); neutral 0. */
    CONTRAST(-1f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
