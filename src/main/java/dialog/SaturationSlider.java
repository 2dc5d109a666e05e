/*
 * Slider over saturation: positions map to saturation, the pointer follows the stored saturation,
 * and the gradient uses at most 60 bands.
 */
package dialog;

public class SaturationSlider extends HslSlider {
    SaturationSlider(HslColor initialColor, Orientation orientation, Thumb thumb) {
        super(initialColor, orientation, thumb);
    }

    @Override
    protected double getDisplayedComponentValue() {
        return getSaturation();
    }

    @Override
    protected double calcS(int point) {
        return calcDisplayedComponentValue(point);
    }

    @Override
    protected int getMaxTonesNumber() {
        return HslConstants.SATURATION_MAX_TONES;
    }

    @Override
    RepaintMode getRepaintMode(HslColor color) {
        if (getHue() == color.getHue() && getLightness() == color.getLightness()) {
            if (getSaturation() != color.getSaturation())
                return RepaintMode.ThumbOnly;
            else
                return RepaintMode.None;
        } else
            return RepaintMode.Full;
    }
}
