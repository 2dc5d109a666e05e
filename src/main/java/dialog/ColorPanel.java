/*
 * Lays out the colour picker's content: a spectrum panel, a slider panel, a preview of the current
 * and selected colours, and OK and cancel buttons. The chosen colour lives in the inherited
 * ColorRegulator state. When the spectrum or slider panel reports a change, its listener copies
 * that colour into this state, pushes it into the other panel and updates the preview, so the two
 * stay in step. Child positions are recomputed on every paint from the panel's current size, while
 * the preferred size is fixed once after all children exist.
 */
package dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorPanel extends ColorRegulator {
    /**
     * Margins in pixels: outerMargin surrounds the whole panel and innerMargin separates the
     * spectrum from the sliders and the sliders from the preview; a third of innerMargin separates
     * the two buttons.
     */
    private static final int innerMargin = 15, outerMargin = 10;
    private static final int buttonHeight = 25, buttonWidth = 80;
    private SpectrumColorPanel spectrumColorPanel;
    private SliderColorPanel sliderColorPanel;
    private ColorViewPanel colorViewPanel;
    private JButton okButton, cancelButton;

    ColorPanel(HslColor initialColor, Pointer2D pointer, Thumb thumb,
               ActionListener okAction, ActionListener cancelAction) {
        super(initialColor);
        setLayout(null);
        spectrumColorPanel = new SpectrumColorPanel(initialColor, 200, 20, innerMargin, pointer, thumb);
        spectrumColorPanel.setLocation(outerMargin, outerMargin);
        sliderColorPanel = new SliderColorPanel(initialColor, thumb);

        initButtons(okAction, cancelAction);
        // Creates colorViewPanel, whose size initPreferredSize reads later, so this call must come
        // before it.
        initComponents();
        synchronizePanels();
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Pressing on the panel's own area moves keyboard focus to the panel itself.
                requestFocus();
            }
        });
        initPreferredSize();
    }

    private void initComponents() {
        sliderColorPanel.setBackground(Color.WHITE);
        sliderColorPanel.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        colorViewPanel = new ColorViewPanel();
        add(spectrumColorPanel);
        add(sliderColorPanel);
        add(colorViewPanel);
    }

    private void initButtons(ActionListener okAction, ActionListener cancelAction) {
        cancelButton = new JButton("\u041e\u0442\u043c\u0435\u043d\u0430");
        cancelButton.setSize(buttonWidth, buttonHeight);
        cancelButton.addActionListener(cancelAction);
        okButton = new JButton("\u041e\u041a");
        okButton.setSize(buttonWidth, buttonHeight);
        okButton.addActionListener(okAction);

        add(cancelButton);
        add(okButton);
    }

    private void synchronizePanels() {
        spectrumColorPanel.addColorChangedListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // The colour is stored here first, so the slider panel and the preview both read
                // the updated value through getColor.
                setColor(spectrumColorPanel.getColor());
                sliderColorPanel.setColor(getColor());
                colorViewPanel.setSelectedColor(getColor().getRgbColor());
            }
        });
        sliderColorPanel.addColorChangedListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // Mirror of the spectrum listener: the slider panel's colour becomes the shared
                // one and is pushed back into the spectrum panel.
                setColor(sliderColorPanel.getColor());
                spectrumColorPanel.setColor(getColor());
                colorViewPanel.setSelectedColor(getColor().getRgbColor());
            }
        });
    }

    /**
     * Used by the dialog to load the starting colour into the shared state, both child panels and
     * the preview's selected swatch.
     */
    void setSelectedColor(HslColor color) {
        setColor(color);
        spectrumColorPanel.setColor(color);
        sliderColorPanel.setColor(color);
        colorViewPanel.setSelectedColor(color.getRgbColor());
    }

    /**
     * Changes only the preview's reference swatch; the colour being edited is left as it is.
     */
    void setCurrentColor(HslColor color) {
        colorViewPanel.setCurrentColor(color.getRgbColor());
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Space inside the outer margins: the spectrum's size follows fullHeight, and the slider
        // panel takes whatever width is left after the spectrum and innerMargin.
        int fullWidth = getWidth() - 2 * outerMargin;
        int fullHeight = getHeight() - 2 * outerMargin;

        spectrumColorPanel.setSpectrumSize(fullHeight);
        spectrumColorPanel.pack();
        sliderColorPanel.setSize(fullWidth - spectrumColorPanel.getWidth() - innerMargin,
                sliderColorPanel.getSize().height);
        sliderColorPanel.setLocation(spectrumColorPanel.getWidth() + innerMargin + outerMargin,
                outerMargin);
        // The preview sits below the slider panel, left-aligned with it.
        colorViewPanel.setLocation(sliderColorPanel.getX(),
                sliderColorPanel.getHeight() + innerMargin + outerMargin);

        // Cancel is anchored to the bottom-right corner, and OK sits to its left with a gap of
        // innerMargin / 3, which is 5 pixels for innerMargin 15.
        cancelButton.setLocation(getWidth() - cancelButton.getWidth() - outerMargin,
                getHeight() - cancelButton.getHeight() - outerMargin);
        okButton.setLocation(cancelButton.getX() - innerMargin / 3 - okButton.getWidth(), cancelButton.getY());
    }

    private void initPreferredSize() {
        // Computed from child sizes that are known right after construction, so it has to run
        // after initComponents.
        int width = 2 * outerMargin + sliderColorPanel.getHeight() + colorViewPanel.getHeight()
                + 5 * innerMargin + colorViewPanel.getWidth() + 2 * buttonWidth + innerMargin / 3;
        int height = sliderColorPanel.getHeight() + colorViewPanel.getHeight()
                + innerMargin + outerMargin * 2;
        setPreferredSize(new Dimension(width, height));
    }
}
