/*
 * Base for one-dimensional HSL sliders laid out vertically or horizontally. Coordinates go through
 * getSizeAlong, getSizeAcross and getPointAlong, which map the orientation onto width or height
 * and onto x or y. A press or drag turns the position along the slider into hue, saturation and
 * lightness through calcH, calcS and calcL and stores them. The pointer is then redrawn at the
 * position derived back from the stored component. The gradient is painted as bands step pixels
 * long, and subclasses choose the component, the band limit and the calc override.
 */
package dialog;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

abstract class HslSlider extends SpectrumRegulator {
    private Orientation orientation;

    HslSlider(HslColor initialColor, Orientation orientation, Thumb thumb) {
        super(initialColor, thumb);
        this.orientation = orientation;
        initMouseListeners();
    }

    private void initMouseListeners() {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                mousePressedOrDragged(e);
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                mousePressedOrDragged(e);
            }
        });
    }

    private void mousePressedOrDragged(MouseEvent e) {
        updateColor(e.getPoint());
        // The pointer is placed from the stored value rather than the raw mouse position, so
        // dragging past either end pins it at that end.
        Point point = calcDisplayablePoint();
        repaintPointer(point);
    }

    Orientation getOrientation() {
        return orientation;
    }

    @Override
    void repaintPointer(Point newPoint) {
        Point imgPoint = new Point(0, 0);
        // Start of the area to clear around the previous pointer: half a pointer before its
        // centre, clamped to stay inside the slider; with length 100 and half-size 5 (size 11),
        // centre 3 gives max(-2, 0) = 0 and centre 98 gives min(93, 89) = 89.
        int pointAlong = Math.max(getPointAlong(getPointer().getPoint()) - getPointer().getHalfSize(), 0);
        pointAlong = Math.min(pointAlong, getSizeAlong() - getPointer().getSize());
        switch (orientation) {
            case Vertical:
                imgPoint.y = pointAlong;
                break;
            case Horizontal:
                imgPoint.x = pointAlong;
                break;
        }
        // The old area is redrawn before the new pointer is painted, so the cleared segment cannot
        // cover the new pointer where the two overlap.
        repaintSegment(imgPoint);
        paintPointer(newPoint, getGraphics());
    }

    @Override
    BufferedImage getSpectrumImage() {
        return getSpectrumImage(new Point(0, 0), getSizeAlong());
    }

    @Override
    BufferedImage getSpectrumImage(Point point, int segmentSize) {
        int pointAlong = getPointAlong(point);
        Dimension imgSize = new Dimension(0, 0);
        switch (orientation) {
            case Vertical:
                imgSize.width = getSizeAcross();
                imgSize.height = segmentSize;
                break;
            case Horizontal:
                imgSize.width = segmentSize;
                imgSize.height = getSizeAcross();
                break;
        }
        BufferedImage image = new BufferedImage(imgSize.width, imgSize.height, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        int step = getStep();

        for (int offset = 0; offset < segmentSize; offset += step) {
            int nextPoint = pointAlong + offset;
            double h = calcH(nextPoint);
            double s = calcS(nextPoint);
            double l = calcL(nextPoint);
            g.setColor(new HslColor(h, s, l).getRgbColor());

            Dimension rectSize = new Dimension(imgSize.width, imgSize.height);
            int x = 0, y = 0;
            switch (orientation) {
                case Vertical:
                    rectSize.height = step;
                    y = offset;
                    break;
                case Horizontal:
                    rectSize.width = step;
                    x = offset;
                    break;
            }
            g.fillRect(x, y, rectSize.width, rectSize.height);
        }
        g.dispose();
        return image;
    }

    private void updateColor(Point point) {
        int sizeAlong = getSizeAlong();
        // Clamps to 0 through sizeAlong - 1, so presses or drags outside the slider select an end
        // value; y = -20 becomes 0.
        int pointAlong = Math.min(Math.max(getPointAlong(point), 0), sizeAlong - 1);
        setHue(calcH(pointAlong));
        setSaturation(calcS(pointAlong));
        setLightness(calcL(pointAlong));
    }

    @Override
    Point calcDisplayablePoint() {
        Point point = new Point(0, 0);
        // Scales the component value, 0..1 when set by this slider, to the last pixel: value 0.25
        // on a 101-pixel slider gives 25, and vertical sliders count from the bottom, so y = 101 -
        // 1 - 25 = 75.
        int significantCoordinate = (int) Math.round(getDisplayedComponentValue() * (getSizeAlong() - 1));
        switch (orientation) {
            case Vertical:
                point.y = getHeight() - 1 - significantCoordinate;
                break;
            case Horizontal:
                point.x = significantCoordinate;
                break;
        }
        return point;
    }

    double calcDisplayedComponentValue(int pointAlong) {
        // Inverse of calcDisplayablePoint: the first pixel maps to 0 and the last to 1, flipped on
        // vertical sliders so the top is 1; y = 75 of 101 gives 1 - 0.75 = 0.25.
        double value = (double) pointAlong / (getSizeAlong() - 1);
        if (orientation == Orientation.Vertical)
            value = 1 - value;
        return value;
    }

    private int getSizeAlong() {
        switch (orientation) {
            case Vertical:
                return getHeight();
            case Horizontal:
                return getWidth();
            default:
                return 0;
        }
    }

    private int getSizeAcross() {
        switch (orientation) {
            case Vertical:
                return getWidth();
            case Horizontal:
                return getHeight();
            default:
                return 0;
        }
    }

    private int getPointAlong(Point point) {
        switch (orientation) {
            case Vertical:
                return point.y;
            case Horizontal:
                return point.x;
            default:
                return 0;
        }
    }

    private int getStep() {
        // Band length in pixels: a 200-pixel hue slider with 180 tones gets 200 / 180 + 1 = 2, so
        // 100 bands; the + 1 keeps the step at least 1 when the slider is shorter than the tone
        // count.
        return getSizeAlong() / getMaxTonesNumber() + 1;
    }

    abstract int getMaxTonesNumber();

    /**
     * The stored HSL component this slider moves along, read when placing the pointer.
     */
    abstract double getDisplayedComponentValue();
}
