/*
 * Paints a hue–saturation plane at the current lightness and lets the mouse pick a point on it. x
 * maps to hue from 0 at the left to 1 at the right, and y maps to saturation from 1 at the top to
 * 0 at the bottom. A move redraws the old pointer square from the plane and then draws the pointer
 * anew.
 */
package dialog;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

class Spectrum extends SpectrumRegulator {

    Spectrum(HslColor initialColor, Pointer2D pointer) {
        super(initialColor, pointer);
        initMouseListeners();
    }

    private void initMouseListeners() {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                Point point = e.getPoint();
                setHue(calcH(point.x));
                setSaturation(calcS(point.y));

                repaintPointer(point);
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                Point point = e.getPoint();
                // Keep the point inside the component
                point.x = Math.max(point.x, 0);
                // Clamping to width - 1 and height - 1 keeps calcH and calcS within 0 to 1 when
                // dragging outside the component.
                point.x = Math.min(point.x, getWidth() - 1);
                point.y = Math.max(point.y, 0);
                point.y = Math.min(point.y, getHeight() - 1);
                if (point.x != getPointer().getPoint().x || point.y != getPointer().getPoint().y) {
                    setHue(calcH(point.x));
                    setSaturation(calcS(point.y));
                    repaintPointer(point);
                }
            }
        });
    }

    @Override
    void repaintPointer(Point newPoint) {
        // The old pointer square is clamped into the component before it is redrawn from the
        // plane; an old x of 3 with halfSize 5 gives 0.
        int x = Math.max(getPointer().getPoint().x - getPointer().halfSize, 0);
        x = Math.min(x, getWidth() - getPointer().size);
        int y = Math.max(getPointer().getPoint().y - getPointer().halfSize, 0);
        y = Math.min(y, getHeight() - getPointer().size);
        repaintSegment(new Point(x, y));
        paintPointer(newPoint, getGraphics());
    }

    @Override
    RepaintMode getRepaintMode(HslColor color) {
        // Lightness changes every cell of the plane, so only then is a full repaint needed.
        if (getLightness() != color.getLightness()) {
            return RepaintMode.Full;
        } else if (getHue() == color.getHue() && getSaturation() == color.getSaturation()) {
            return RepaintMode.None;
        } else {
            return RepaintMode.ThumbOnly;
        }
    }

    @Override
    double calcH(int x) {
        // With width 201, x = 0 gives hue 0, x = 100 gives 0.5 and x = 200 gives 1.
        return (x * 1.0) / (getWidth() - 1);
    }

    @Override
    double calcS(int y) {
        return (getHeight() - 1 - y * 1.0) / (getHeight() - 1);
    }

    @Override
    BufferedImage getSpectrumImage(Point point, int imgSize) {
        BufferedImage image = new BufferedImage(imgSize, imgSize, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        // Integer division plus one keeps each step at least 1 pixel, so the loops always advance.
        // Each block takes the color at its top-left corner, offset by point, so a segment matches
        // the full image at the same place.
        int hueStep = getWidth() / HslConstants.HUE_MAX_TONES + 1;
        int saturationStep = getHeight() / HslConstants.SATURATION_MAX_TONES + 1;
        double h, s;
        for (int i = 0; i < imgSize; i = i + hueStep) {
            for (int j = 0; j < imgSize; j = j + saturationStep) {
                h = calcH(point.x + i);
                s = calcS(point.y + j);
                g.setColor(new HslColor(h, s, getLightness()).getRgbColor());
                g.fillRect(i, j, hueStep, saturationStep);
            }
        }
        g.dispose();
        return image;
    }

    @Override
    BufferedImage getSpectrumImage() {
        // Only a square of the smaller side is rendered, starting at the origin.
        return getSpectrumImage(new Point(0, 0), Math.min(getWidth(), getHeight()));
    }

    @Override
    Point calcDisplayablePoint() {
        // Inverse of calcH and calcS: with height 201, saturation 1 gives y = 0 and 0.25 gives y =
        // 150.
        int x = (int) Math.round(getHue() * (getWidth() - 1));
        int y = (int) Math.round((getHeight() - 1) - getSaturation() * (getHeight() - 1));
        return new Point(x, y);
    }
}
