/*
 * Slider over lightness: positions map to lightness, the pointer follows the stored lightness, and
 * the gradient uses at most 120 bands.
 */
package dialog;

class LightnessSlider extends HslSlider {
    LightnessSlider(HslColor initialColor, Orientation orientation, Thumb thumb) {
        super(initialColor, orientation, thumb);
    }

    @Override
    protected double getDisplayedComponentValue() {
        return getLightness();
    }

    @Override
    protected double calcL(int point) {
        return calcDisplayedComponentValue(point);
    }

    @Override
    protected int getMaxTonesNumber() {
        return HslConstants.LIGHTNESS_MAX_TONES;
    }

    @Override
    RepaintMode getRepaintMode(HslColor color) {
        if (getHue() == color.getHue() && getSaturation() == color.getSaturation()) {
            if (getLightness() != color.getLightness())
                return RepaintMode.ThumbOnly;
            else
                return RepaintMode.None;
        } else
            return RepaintMode.Full;
    }
}
