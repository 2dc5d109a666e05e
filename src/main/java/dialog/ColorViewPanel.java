/*
 * Preview panel that stacks a titled swatch of the current colour above a titled swatch of the
 * selected colour. To the right sit two text samples that meet at the top edge of the selected
 * swatch: black text on the selected colour, and text in the selected colour on white. There is no
 * layout manager; each child moves itself inside its own paintComponent using its siblings' sizes.
 * The panel's own size is fixed once in pack from the children's initial sizes, and the two
 * setters change only backgrounds and foregrounds.
 */
package dialog;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class ColorViewPanel extends JPanel {
    private static final int margin = 15;
    /**
     * Swatch size in pixels, shared by both swatches.
     */
    private static final int rectWidth = 55, rectHeight = 30;

    private CenteredLabel currentColorLabel, selectedColorLabel;
    private JPanel currentColorPanel, selectedColorPanel;
    private CenteredLabel blackSampleLabel, whiteSampleLabel;

    ColorViewPanel() {
        setLayout(null);
        initComponents();
        pack();
    }

    private void pack() {
        // Both titles have the same height (font height plus padY 4) and both swatches are
        // rectHeight, so this sum equals title, swatch, swatch and title stacked.
        int width = selectedColorPanel.getWidth() + margin + blackSampleLabel.getWidth();
        int height = selectedColorLabel.getHeight() + currentColorPanel.getHeight()
                + currentColorPanel.getHeight() + selectedColorLabel.getHeight();
        setSize(width, height);
    }

    private void initComponents() {
        initTitleLabels();
        initColorRects();
        initTextSampleLabels();

        add(blackSampleLabel);
        add(whiteSampleLabel);
        add(currentColorPanel);
        add(selectedColorPanel);
        add(selectedColorLabel);
        add(currentColorLabel);
    }

    private void initTitleLabels() {
        // Titles get 2 extra pixels of width and 4 of height around their text.
        int padX = 2, padY = 4;
        currentColorLabel = new CenteredLabel("\u0422\u0435\u043a\u0443\u0449\u0438\u0439") {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                // Centres the title over the swatch: with a 55-pixel swatch and a 41-pixel label,
                // x is (55 - 41) / 2 = 7.
                currentColorLabel.setLocation((currentColorPanel.getWidth() - getWidth()) / 2, 0);
            }
        };
        currentColorLabel.setPaddedSize(padX, padY);

        selectedColorLabel = new CenteredLabel("\u041d\u043e\u0432\u044b\u0439") {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                int x = (selectedColorPanel.getWidth() - getWidth()) / 2;
                // Places the title below both swatches: title height plus both swatch heights, for
                // example 20 + 30 + 30 = 80 for a 20-pixel title.
                int y = currentColorLabel.getHeight() + currentColorPanel.getHeight()
                        + selectedColorPanel.getHeight();
                selectedColorLabel.setLocation(x, y);
            }
        };
        selectedColorLabel.setPaddedSize(padX, padY);
    }

    private void initColorRects() {
        currentColorPanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                // The outline's bottom edge falls at y = getHeight(), outside the panel, so only
                // the top and sides show; the selected swatch starts its outline at y = -1 and
                // shows only its sides and bottom, so the two swatches join without a dividing
                // line.
                setLocation(0, currentColorLabel.getHeight());
                g.drawRect(0, 0, getWidth() - 1, getHeight());
            }
        };
        currentColorPanel.setSize(rectWidth, rectHeight);

        selectedColorPanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                setLocation(0, currentColorLabel.getHeight() + currentColorPanel.getHeight());
                g.drawRect(0, -1, getWidth() - 1, getHeight());
            }
        };
        selectedColorPanel.setSize(rectWidth, rectHeight);
    }

    private void initTextSampleLabels() {
        // Both samples show the same escaped text; sample labels get 10 extra pixels of width and
        // 4 of height.
        String text = "\u041f\u0440\u0438\u043c\u0435\u0440 \u0442\u0435\u043a\u0441\u0442\u0430";
        int padX = 10, padY = 4;
        blackSampleLabel = new CenteredLabel(text) {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                // Sits right of the swatches, with its bottom on the top edge of the selected
                // swatch, so it touches the white sample below.
                setLocation(selectedColorPanel.getWidth() + margin,
                        selectedColorPanel.getY() - getHeight());
            }
        };
        blackSampleLabel.setPaddedSize(padX, padY);
        blackSampleLabel.setOpaque(true);
        // Fixed black text; setSelectedColor supplies the background.
        blackSampleLabel.setForeground(Color.BLACK);

        whiteSampleLabel = new CenteredLabel(text) {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                setLocation(selectedColorPanel.getWidth() + margin, selectedColorPanel.getY());
            }
        };
        whiteSampleLabel.setPaddedSize(padX, padY);
        whiteSampleLabel.setOpaque(true);
        // Fixed white background; setSelectedColor supplies the text colour.
        whiteSampleLabel.setBackground(Color.WHITE);
    }

    /**
     * Shows the colour three ways: the lower swatch, the background behind the black text, and the
     * text colour on white.
     */
    void setSelectedColor(Color color) {
        selectedColorPanel.setBackground(color);
        blackSampleLabel.setBackground(color);
        whiteSampleLabel.setForeground(color);
    }

    void setCurrentColor(Color color) {
        currentColorPanel.setBackground(color);
    }

    private static class CenteredLabel extends JLabel {
        private CenteredLabel(String text) {
            super(text);
            this.setHorizontalAlignment(SwingConstants.CENTER);
            setPaddedSize(0, 0);
        }

        private void setPaddedSize(int padX, int padY) {
            // Size is the text width and the font's line height from the current font metrics,
            // plus padding; the constructor applies zero padding, and callers later resize with
            // their own.
            int width = getFontMetrics(getFont()).stringWidth(getText()) + padX;
            int height = getFontMetrics(getFont()).getHeight() + padY;
            setSize(width, height);
        }
    }
}
