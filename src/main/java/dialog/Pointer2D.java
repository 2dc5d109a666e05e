/*
 * Ring-shaped marker drawn as two concentric anti-aliased circles in the inner and outer colours.
 */
package dialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

class Pointer2D extends Pointer {
    Pointer2D(int halfSize, Color innerColor, Color outerColor) {
        super(halfSize, innerColor, outerColor);
    }

    @Override
    protected Pointer2D clone() {
        // Builds a new marker with the same size and colours, whose position starts at the origin.
        return new Pointer2D(halfSize, innerColor, outerColor);
    }

    Pointer2D getCopy() {
        return new Pointer2D(halfSize, innerColor, outerColor);
    }

    @Override
    void draw(Point point, SpectrumRegulator regulator, Graphics graphics) {
        // Records the centre before drawing, so the next redraw knows which spot to clear.
        this.point = point;
        Graphics2D g = (Graphics2D) graphics;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(innerColor);
        // The inner ring is inset by one pixel on each side: with half-size 5 the outer circle
        // spans 10 pixels from x - 5 and the inner one 8 pixels from x - 4.
        g.drawOval(point.x - halfSize + 1, point.y - halfSize + 1, size - 3, size - 3);
        g.setColor(outerColor);
        g.drawOval(point.x - halfSize, point.y - halfSize, size - 1, size - 1);
    }
}
