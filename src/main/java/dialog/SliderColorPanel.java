/*
 * Edits one HSL color through three rows, each a label, a horizontal slider and an integer
 * spinner, for hue, saturation and lightness. Pressing or dragging a slider copies its value into
 * the panel's color and into its spinner. Changing a spinner writes its integer back as a fraction
 * and refreshes all three sliders. setColor pushes an outside color into every slider and spinner,
 * and children are placed by hand under a null layout.
 */
package dialog;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderColorPanel extends ColorRegulator {
    private static final int lineHeight = 20;
    private static final int spinnerWidth = 40;
    private static final int margin = 10;
    private static final int labelWidth = 76;
    private JLabel hueLabel = new JLabel("Оттенок");
    private JLabel saturationLabel = new JLabel("Насыщенность");
    private JLabel lightnessLabel = new JLabel("Яркость");
    private HslSlider hueSlider, saturationSlider, lightnessSlider;
    /**
     * Spinners show hue in whole degrees and saturation and lightness in whole percent, while the
     * color holds fractions from 0 to 1.
     */
    private JSpinner
            hueSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 360, 1)),
            saturationSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1)),
            lightnessSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1));

    /**
     * Index 0, 1 and 2 of the slider, spinner and label arrays are hue, saturation and lightness,
     * and the layout loops rely on that shared order.
     */
    private HslSlider[] sliders;
    private JSpinner[] spinners = {hueSpinner, saturationSpinner, lightnessSpinner};
    private JLabel[] labels = {hueLabel, saturationLabel, lightnessLabel};


    SliderColorPanel(HslColor initialColor, Thumb thumb) {
        super(initialColor);
        // Each slider gets its own thumb clone, because a thumb stores the point it last drew.
        hueSlider = new HueSlider(initialColor, Orientation.Horizontal, thumb.clone());
        saturationSlider = new SaturationSlider(initialColor, Orientation.Horizontal, thumb.clone());
        lightnessSlider = new LightnessSlider(initialColor, Orientation.Horizontal, thumb.clone());
        sliders = new HslSlider[]{hueSlider, saturationSlider, lightnessSlider};
        setLayout(null);
        // Only the height is fixed, at 100, for three 30-pixel rows starting at y = 10, 40 and 70;
        // the width comes from the container.
        setSize(0, lineHeight * 5);
        for (int i = 0; i < labels.length; i++) {
            labels[i].setSize(labelWidth, lineHeight);
            labels[i].setLocation(margin, (lineHeight + margin) * i + margin);
            add(labels[i]);
        }
        for (int i = 0; i < sliders.length; i++) {
            sliders[i].setSize(100, lineHeight);
            sliders[i].setLocation(labelWidth + margin * 2, (lineHeight + margin) * i + margin);
            add(sliders[i]);
        }
        for (int i = 0; i < spinners.length; i++) {
            spinners[i].setSize(spinnerWidth, lineHeight);
            // x stays 0 until paintComponent moves the spinners to the right of the sliders.
            spinners[i].setLocation(0, (lineHeight + margin) * i + margin);
            add(spinners[i]);
        }
        initListeners();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Sliders take the width left after the label, the spinner and four margins. A 400-pixel
        // panel gives 400 - 76 - 40 - 40 = 244, and the spinners go to x = 76 + 244 + 30 = 350,
        // ending 10 pixels before the edge.
        int sliderWidth = getWidth() - labelWidth - spinnerWidth - margin * 4;
        for (HslSlider slider : sliders) {
            slider.setSize(sliderWidth, lineHeight);
        }
        for (JSpinner spinner : spinners) {
            spinner.setLocation(labelWidth + sliderWidth + margin * 3, spinner.getY());
        }
    }

    @Override
    void setColor(HslColor color) {
        super.setColor(color);
        updateView();
    }

    private void initListeners() {
        for (HslSlider slider : sliders) {
            slider.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    toSpinner((HslSlider) e.getSource());
                }
            });
            slider.addMouseMotionListener(new MouseMotionAdapter() {
                @Override
                public void mouseDragged(MouseEvent e) {
                    toSpinner((HslSlider) e.getSource());
                }
            });
        }
        for (JSpinner spinner : spinners) {
            spinner.getModel().addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                    // Comparing with the rounded current value stops a spinner update that came
                    // from a slider or from setColor from coarsening the color to an integer. Hue
                    // 0.4987 shows as 180, which equals round(179.53), so setHue is skipped; a
                    // typed 200 sets hue to 200/360 ≈ 0.556.
                    if (spinner == hueSpinner) {
                        if ((int) hueSpinner.getValue() != Math.round(getHue() * 360))
                            setHue((int) hueSpinner.getValue() / 360.0);
                        updateSliders();
                    }
                    if (spinner == saturationSpinner) {
                        if ((int) saturationSpinner.getValue() != Math.round(getSaturation() * 100))
                            setSaturation((int) saturationSpinner.getValue() / 100.0);
                        updateSliders();
                    }
                    if (spinner == lightnessSpinner) {
                        if ((int) lightnessSpinner.getValue() != Math.round(getLightness() * 100))
                            setLightness((int) lightnessSpinner.getValue() / 100.0);
                        updateSliders();
                    }
                }
            });
        }
    }

    private void updateSliders() {
        hueSlider.setColorAndRepaint(getColor());
        saturationSlider.setColorAndRepaint(getColor());
        lightnessSlider.setColorAndRepaint(getColor());
    }

    /**
     * The listener is called on any slider press or drag and on any spinner change, including
     * changes made by setColor, and always receives null instead of an event.
     */
    void addColorChangedListener(final ChangeListener listener) {
        for (HslSlider slider : sliders) {
            slider.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    listener.stateChanged(null);
                }
            });
            slider.addMouseMotionListener(new MouseMotionAdapter() {
                @Override
                public void mouseDragged(MouseEvent e) {
                    listener.stateChanged(null);
                }
            });
        }
        for (JSpinner spinner : spinners) {
            spinner.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                    listener.stateChanged(null);
                }
            });
        }
    }

    /**
     * Stores the slider's fraction in the panel and mirrors it, rounded, in the spinner:
     * saturation 0.456 becomes 46. The spinner listener then finds 46 equal to round(45.6) and
     * keeps 0.456.
     */
    private void toSpinner(HslSlider slider) {
        if (slider == hueSlider) {
            double h = slider.getHue();
            setHue(h);
            hueSpinner.setValue((int) Math.round(h * 360));
        }
        if (slider == saturationSlider) {
            double s = slider.getSaturation();
            setSaturation(s);
            saturationSpinner.setValue((int) Math.round(s * 100));
        }
        if (slider == lightnessSlider) {
            double l = slider.getLightness();
            setLightness(l);
            lightnessSpinner.setValue((int) Math.round(l * 100));
        }
    }

    /**
     * Setting the spinners may fire their change listener, but the values already match the
     * rounded color, so that listener only repaints the sliders.
     */
    private void updateView() {
        hueSlider.setColorAndRepaint(getColor());
        saturationSlider.setColorAndRepaint(getColor());
        lightnessSlider.setColorAndRepaint(getColor());
        hueSpinner.setValue((int) Math.round(getHue() * 360));
        saturationSpinner.setValue((int) Math.round(getSaturation() * 100));
        lightnessSpinner.setValue((int) Math.round(getLightness() * 100));
    }
}
