/*
 * Checks RGB-to-HSL conversion on a known colour and on a grey whose hue must not matter, that hue
 * wraps between 1.0 and 0.0, and a round trip over a spread of RGB values.
 */
package dialog;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

public class HslColorTest {
    @Test
    public void convertsBetweenHslAndRgb() {
        HslColor known = new HslColor(new Color(0x3366CC));
        assertEquals(220, known.getHue() * 360, 1e-9);
        assertEquals(0.6, known.getSaturation(), 1e-9);
        assertEquals(0.5, known.getLightness(), 1e-9);
        assertEquals(new Color(0x3366CC), new HslColor(220 / 360.0, 0.6, 0.5).getRgbColor());

        HslColor grey = new HslColor(new Color(0x808080));
        assertEquals(0, grey.getSaturation(), 0);
        assertEquals(new Color(0x808080), new HslColor(0.3, 0, grey.getLightness()).getRgbColor());

        assertEquals(Color.RED, new HslColor(1.0, 1, 0.5).getRgbColor());
        assertEquals(Color.RED, new HslColor(0.0, 1, 0.5).getRgbColor());

        // Adding 0x010307 changes all three channels at once, so the loop checks 254 varied
        // colours.
        for (int rgb = 0; rgb <= 0xFFFFFF; rgb += 0x010307) {
            assertEquals(new Color(rgb), new HslColor(new Color(rgb)).getRgbColor());
        }
    }
}
