/*
 * Slider over hue: positions map to hue through calcDisplayedComponentValue, and the pointer
 * follows the stored hue, with at most 180 bands.
 */
package dialog;

public class HueSlider extends HslSlider {
    HueSlider(HslColor initialColor, Orientation orientation, Thumb thumb) {
        super(initialColor, orientation, thumb);
    }

    @Override
    protected double getDisplayedComponentValue() {
        return getHue();
    }

    @Override
    protected double calcH(int point) {
        return calcDisplayedComponentValue(point);
    }

    @Override
    protected int getMaxTonesNumber() {
        return HslConstants.HUE_MAX_TONES;
    }

    @Override
    RepaintMode getRepaintMode(HslColor color) {
        if (getSaturation() == color.getSaturation() && getLightness() == color.getLightness()) {
            if (getHue() != color.getHue())
                return RepaintMode.ThumbOnly;
            else
                return RepaintMode.None;
        } else
            return RepaintMode.Full;
    }
}
