/*
 * Base for controls that draw a color plane or strip with a pointer at the current color.
 * Subclasses supply the image, the mapping between color and pixel, and a RepaintMode that decides
 * how much to redraw.
 */
package dialog;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

abstract class SpectrumRegulator extends ColorRegulator {
    private Pointer pointer;

    SpectrumRegulator(HslColor initialColor, Pointer pointer) {
        super(initialColor);
        this.pointer = pointer;
    }

    Pointer getPointer() {
        return pointer;
    }

    void setColorAndRepaint(HslColor color) {
        // The mode is chosen before setColor, because subclasses compare the incoming color with
        // the current one.
        switch (getRepaintMode(color)) {
            case None:
                break;
            case Full:
                setColor(color);
                repaint();
                break;
            case ThumbOnly:
                setColor(color);
                repaintPointer(calcDisplayablePoint());
                break;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintSpectrum(g);
        // The pointer is drawn after the spectrum so it stays on top.
        paintPointer(calcDisplayablePoint(), g);
    }

    void paintPointer(Point newPoint, Graphics g) {
        pointer.draw(newPoint, this, g);
    }

    abstract Point calcDisplayablePoint();

    abstract void repaintPointer(Point newPoint);

    void repaintSegment(Point point) {
        // Draws a pointer-sized piece of the image through getGraphics, outside the paint cycle,
        // over an old pointer.
        Image spectrum =
                getSpectrumImage(point, getPointer().size);
        getGraphics().drawImage(spectrum, point.x, point.y, null);
    }

    private void paintSpectrum(Graphics g) {
        Image spectrum = getSpectrumImage();
        g.drawImage(spectrum, 0, 0, null);
    }

    abstract Image getSpectrumImage(Point point, int imgSize);

    abstract Image getSpectrumImage();

    /**
     * These defaults keep the current value, so a subclass overrides only the axes its pixels map
     * to.
     */
    double calcH(int x) {
        return getHue();
    }

    double calcS(int y) {
        return getSaturation();
    }

    double calcL(int y) {
        return getLightness();
    }

    abstract RepaintMode getRepaintMode(HslColor color);

    enum RepaintMode {
        None, Full, ThumbOnly
    }
}
