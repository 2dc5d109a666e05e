/*
 * Draws a slider's thumb as a double rounded outline, spanning the slider's full cross-width and
 * size pixels along its axis, centred on the given point.
 */
package dialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

class Thumb extends Pointer {

    Thumb(int halfSize, Color innerColor, Color outerColor) {
        super(halfSize, innerColor, outerColor);
    }

    @Override
    protected Thumb clone() {
        return new Thumb(halfSize, innerColor, outerColor);
    }

    @Override
    void draw(Point point, SpectrumRegulator regulator, Graphics graphics) {
        // Only sliders are accepted; any other regulator throws ClassCastException here.
        HslSlider slider = (HslSlider) regulator;
        this.point = point;
        Graphics2D g = (Graphics2D) graphics;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int x, y, width, height, arcDiameter;
        // halfSize rounded down to even: 5 gives 4.
        arcDiameter = halfSize - halfSize % 2;
        switch (slider.getOrientation()) {
            case Vertical:
                x = 0;
                y = point.y - halfSize;
                // Lengths are one short because drawRoundRect covers width + 1 by height + 1
                // pixels; a horizontal thumb at x = 50 with halfSize 5 starts at 45.
                width = slider.getWidth() - 1;
                height = size - 1;
                break;
            case Horizontal:
                x = point.x - halfSize;
                y = 0;
                width = size - 1;
                height = slider.getHeight() - 1;
                break;
            default:
                return;
        }
        g.setColor(innerColor);
        // The inner outline is inset one pixel on each side.
        g.drawRoundRect(x + 1, y + 1, width - 2, height - 2, arcDiameter, arcDiameter);
        g.setColor(outerColor);
        g.drawRoundRect(x, y, width, height, arcDiameter, arcDiameter);
    }
}
