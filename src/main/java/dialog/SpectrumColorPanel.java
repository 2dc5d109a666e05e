/*
 * Pairs a hue–saturation spectrum with a vertical lightness slider to its right and keeps both in
 * step with one panel color. Pressing or dragging on either control reads hue and saturation from
 * the spectrum and lightness from the bar, stores them, and pushes the whole color back to both.
 * setColor applies an outside color the same way, touching only the parts that differ.
 */
package dialog;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.event.ChangeListener;

class SpectrumColorPanel extends ColorRegulator {
    private int lightnessBarWidth;
    private int margin;
    private Spectrum spectrum;
    private HslSlider lightnessBar;

    /**
     * One adapter serves both controls for press and drag, registered as both mouse and motion
     * listener.
     */
    private MouseAdapter mouseAdapter = new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
            getValuesFromControls();
            updateCoordinates();
            updateLightness();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            getValuesFromControls();
            updateCoordinates();
            updateLightness();
        }
    };


    SpectrumColorPanel(
            HslColor initialColor,
            int spectrumSize,
            int lightnessBarWidth,
            int margin,
            Pointer2D pointer,
            Thumb thumb
    ) {
        super(initialColor);
        // Spectrum and bar each get their own pointer copy, because a pointer keeps the point it
        // last drew, as Thumb.draw shows.
        spectrum = new Spectrum(initialColor, pointer.getCopy());
        lightnessBar = new LightnessSlider(initialColor, Orientation.Vertical, thumb.clone());
        setLayout(null);
        spectrum.setSize(spectrumSize, spectrumSize);
        this.lightnessBarWidth = lightnessBarWidth;
        lightnessBar.setSize(lightnessBarWidth, spectrumSize);
        setMargin(margin);
        add(spectrum);
        add(lightnessBar);
        // The panel becomes spectrum, margin and bar wide and spectrum tall: 200, 10 and 20 give
        // 230 × 200.
        pack();
        initListeners();
    }

    void setLightnessBarWidth(int lightnessBarWidth) {
        this.lightnessBarWidth = lightnessBarWidth;
        repaint();
    }

    /**
     * Neither this nor setMargin resizes the panel or repaints; new sizes show after pack() and
     * the next paint.
     */
    void setSpectrumSize(int spectrumSize) {
        spectrum.setSize(spectrumSize, spectrumSize);
    }

    void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        lightnessBar.setSize(lightnessBarWidth, getHeight());
        // The bar is placed only here, at spectrum width plus margin (x = 210 in the example
        // above), so before the first paint it sits at the origin.
        lightnessBar.setLocation(spectrum.getWidth() + margin, 0);
    }

    void pack() {
        setSize(spectrum.getWidth() + lightnessBarWidth + margin, spectrum.getHeight());
    }

    @Override
    void setColor(HslColor newColor) {
        // Lightness is applied first, and each part is pushed to the controls only when it differs
        // from the current color.
        if (newColor.getLightness() != getLightness()) {
            setLightness(newColor.getLightness());
            updateLightness();
        }
        if (newColor.getHue() != getHue() || newColor.getSaturation() != getSaturation()) {
            setHue(newColor.getHue());
            setSaturation(newColor.getSaturation());
            updateCoordinates();
        }
    }

    private void initListeners() {
        spectrum.addMouseListener(mouseAdapter);
        spectrum.addMouseMotionListener(mouseAdapter);
        lightnessBar.addMouseListener(mouseAdapter);
        lightnessBar.addMouseMotionListener(mouseAdapter);
    }

    /**
     * Any press or drag on either control calls the listener with null as the event.
     */
    void addColorChangedListener(final ChangeListener listener) {
        spectrum.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                listener.stateChanged(null);
            }
        });
        spectrum.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                listener.stateChanged(null);
            }
        });
        lightnessBar.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                listener.stateChanged(null);
            }
        });
        lightnessBar.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                listener.stateChanged(null);
            }
        });
    }

    /**
     * Hue and saturation come from the spectrum and lightness from the bar.
     */
    private void getValuesFromControls() {
        setHue(spectrum.getHue());
        setSaturation(spectrum.getSaturation());
        setLightness(lightnessBar.getLightness());

    }

    private void updateCoordinates() {
        spectrum.setColorAndRepaint(getColor());
        lightnessBar.setColorAndRepaint(getColor());
    }

    private void updateLightness() {
        spectrum.setColorAndRepaint(getColor());
        lightnessBar.setColorAndRepaint(getColor());
    }


}
