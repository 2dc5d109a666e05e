/*
 * Base panel that holds the HslColor being edited and gives access to it and to its hue,
 * saturation and lightness.
 */
package dialog;

import javax.swing.JPanel;

class ColorRegulator extends JPanel {
    private HslColor color;

    ColorRegulator(HslColor initialColor) {
        // The constructor and setColor store a new HslColor built from the argument, while the
        // component setters change the stored object in place.
        color = new HslColor(initialColor);
    }

    HslColor getColor() {
        return color;
    }

    void setColor(HslColor color) {
        this.color = new HslColor(color);
    }

    double getHue() {
        return color.getHue();
    }

    void setHue(double h) {
        color.setHue(h);
    }

    double getSaturation() {
        return color.getSaturation();
    }

    void setSaturation(double s) {
        color.setSaturation(s);
    }

    double getLightness() {
        return color.getLightness();
    }

    void setLightness(double l) {
        color.setLightness(l);
    }
}
