/*
 * Base for markers drawn on a spectrum regulator, holding their half-size, odd full size, two
 * colours and last drawn position.
 */
package dialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

abstract class Pointer {
    int halfSize, size;
    Color innerColor, outerColor;
    /**
     * Pointer2D.draw records the centre here; HslSlider reads it to find the area to clear.
     */
    Point point = new Point(0, 0);

    Pointer(int halfSize, Color innerColor, Color outerColor) {
        this.halfSize = halfSize;
        // The full size is odd so the marker has a centre pixel: half-size 5 gives 11.
        size = halfSize * 2 + 1;
        this.innerColor = new Color(innerColor.getRGB());
        this.outerColor = new Color(outerColor.getRGB());
    }

    @Override
    protected abstract Pointer clone();

    Point getPoint() {
        return point;
    }

    int getHalfSize() {
        return halfSize;
    }

    int getSize() {
        return size;
    }

    abstract void draw(Point point, SpectrumRegulator regulator, Graphics graphics);
}
