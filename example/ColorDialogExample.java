/*
 * Opens the colour dialog on the first argument's colour or a default, then prints the choice as
 * hex.
 */
import java.awt.Color;

import dialog.ColorDialog;

public class ColorDialogExample {
    public static void main(String[] args) {
        Color initialColor = Color.decode(args.length > 0 ? args[0] : "#3366CC");
        Color color = ColorDialog.showDialog("Color", initialColor);
        // The mask drops the alpha byte so exactly six hex digits are printed.
        System.out.printf("#%06X%n", color.getRGB() & 0xFFFFFF);
    }
}
