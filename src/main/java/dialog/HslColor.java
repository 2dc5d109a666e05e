/*
 * Holds a colour as hue, saturation and lightness fractions, with hue in turns rather than
 * degrees, and converts between them and AWT RGB colours using the usual HSL formulas. The getters
 * and setters give direct access to the three values.
 */
package dialog;

import java.awt.Color;

class HslColor {
    private double hue, saturation, lightness;

    HslColor(double h, double s, double l) {
        hue = h;
        saturation = s;
        lightness = l;
    }

    HslColor(HslColor color) {
        this(color.hue, color.saturation, color.lightness);
    }

    HslColor(Color color) {
        double r = color.getRed() / 255.0, g = color.getGreen() / 255.0, b = color.getBlue() / 255.0;
        double max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        double d = max - min;
        lightness = (max + min) / 2;
        // Grey has max equal to min, so hue and saturation stay at their default 0 and lightness
        // alone describes it; returning here also avoids dividing by d.
        if (d == 0) {
            return;
        }
        // For 0x3366CC, r=0.2, g=0.4 and b=0.8, so lightness is 0.5, which is not above 0.5, and
        // saturation is 0.6/(0.8+0.2)=0.6.
        saturation = lightness > 0.5 ? d / (2 - max - min) : d / (max + min);
        if (max == r) {
            // The +6 keeps the red sector non-negative when b exceeds g; for 0x3366CC blue is
            // largest, giving (0.2-0.4)/0.6+4≈3.667, and after the divide by 6 that is 0.611
            // turns, or 220 degrees.
            hue = (g - b) / d + (g < b ? 6 : 0);
        } else if (max == g) {
            hue = (b - r) / d + 2;
        } else {
            hue = (r - g) / d + 4;
        }
        hue /= 6;
    }

    double getHue() {
        return hue;
    }

    void setHue(double h) {
        hue = h;
    }

    double getSaturation() {
        return saturation;
    }

    void setSaturation(double s) {
        saturation = s;
    }

    double getLightness() {
        return lightness;
    }

    void setLightness(double l) {
        lightness = l;
    }

    Color getRgbColor() {
        // q and p are the highest and lowest channel levels; red, green and blue sample the same
        // curve a third of a turn apart.
        double q = lightness < 0.5 ? lightness * (1 + saturation) : lightness + saturation - lightness * saturation;
        double p = 2 * lightness - q;
        return new Color(toChannel(p, q, hue + 1 / 3.0), toChannel(p, q, hue), toChannel(p, q, hue - 1 / 3.0));
    }

    private static int toChannel(double p, double q, double t) {
        // Wraps t into [0,1), so hue 1.0 and hue 0.0 give the same channels, and the ±1/3 offsets
        // wrap around.
        t -= Math.floor(t);
        double value;
        if (t < 1 / 6.0) {
            value = p + (q - p) * 6 * t;
        } else if (t < 1 / 2.0) {
            value = q;
        } else if (t < 2 / 3.0) {
            value = p + (q - p) * (2 / 3.0 - t) * 6;
        } else {
            value = p;
        }
        return (int) Math.round(value * 255);
    }
}
