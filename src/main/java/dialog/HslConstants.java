/*
 * Upper bounds on how many colour bands each HSL slider draws its gradient with.
 */
package dialog;

final class HslConstants {
    static final int HUE_MAX_TONES = 180;
    static final int SATURATION_MAX_TONES = 60;
    static final int LIGHTNESS_MAX_TONES = 120;
}
