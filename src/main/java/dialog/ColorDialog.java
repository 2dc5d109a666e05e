/*
 * Modal dialog that lets the user pick a colour and returns it. The constructor builds a
 * ColorPanel whose OK handler stores the panel's colour in newColor and whose cancel handler only
 * disposes the dialog. showDialog seeds newColor and the panel with the initial colour, then
 * blocks in setVisible until a handler disposes the dialog. It therefore returns the picked colour
 * after OK, and the initial colour after cancel or closing.
 */
package dialog;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

public class ColorDialog extends JDialog {
    private ColorPanel colorPanel;
    /**
     * Static, so every dialog instance draws with these same slider thumb and spectrum pointer
     * objects.
     */
    private static Thumb thumb = new Thumb(5, Color.WHITE, Color.BLACK);
    private static Pointer2D pointer = new Pointer2D(5, Color.BLACK, Color.WHITE);
    private Color newColor;

    public ColorDialog(Frame owner, String title) {
        // Passing true makes the dialog modal, which is what lets showDialog block until a button
        // disposes it.
        super(owner, title, true);
        setLayout(null);
        setResizable(false);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        initColorPanel();
    }

    private void initColorPanel() {
        ActionListener okAction = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                newColor = colorPanel.getColor().getRgbColor();
                dispose();
            }
        };
        ActionListener cancelAction = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        colorPanel = new ColorPanel(new HslColor(0, 0, 0), pointer, thumb, okAction, cancelAction);
        setContentPane(colorPanel);
    }

    public Color showDialog(Color initialColor) {
        pack();
        newColor = new Color(initialColor.getRGB());
        colorPanel.setSelectedColor(new HslColor(initialColor));
        colorPanel.setCurrentColor(new HslColor(initialColor));
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return newColor;
    }

    /**
     * Builds a new ownerless dialog on each call and blocks until the user closes it.
     */
    public static Color showDialog(String title, Color initialColor) {
        ColorDialog colorDialog = new ColorDialog(null, title);
        return colorDialog.showDialog(initialColor);
    }
}
