/*
 * Drives the colour dialog through its Swing components and checks that the spinners, every
 * SpectrumRegulator and the preview swatch agree on the selected HSL colour. open starts
 * showDialog on a separate thread and waits until the window shows. Interactions and assertions
 * then run on the event dispatch thread through edt, and result waits for the value showDialog
 * returns. Components are looked up by type and position, so the tests depend on the dialog's
 * component order, and close disposes each dialog after its test.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ColorDialogTest {
    private static final Color INITIAL = new Color(0x3366CC);
    /**
     * Reference HSL of INITIAL (220 degrees, 0.6, 0.5); it is used as the values a component must
     * leave untouched when another one changes.
     */
    private static final HslColor INITIAL_HSL = new HslColor(INITIAL);
    /**
     * Set by open to a showing ColorDialog found among all windows; every component lookup
     * searches its content pane.
     */
    private ColorDialog dialog;
    /**
     * Wraps the showDialog call that open runs on its own thread; result() reads its value after a
     * button click or a window close.
     */
    private FutureTask<Color> result;

    @BeforeClass
    public static void initMouseEventBeforeAnyWindowOpens() {
        // Touches MouseEvent so the class is initialised here, before the first window opens and
        // before any event is dispatched.
        MouseEvent.getMouseModifiersText(0);
    }

    @Test
    public void opensOnInitialColorAndOkReturnsItUnchanged() throws Throwable {
        // 0x123456 is 210 degrees, 65% and 20% after rounding; swatches 2 and 3 must both show it,
        // and the second button must return it unchanged.
        open(new Color(0x123456));
        edt(new Runnable() {
            @Override
            public void run() {
                assertEquals(Arrays.asList(210, 65, 20), spinnerValues());
                assertEquals(new Color(0x123456), swatch(2));
                assertEquals(new Color(0x123456), swatch(3));
                find(JButton.class, 1).doClick();
            }
        });
        assertEquals(new Color(0x123456), result());
    }

    @Test
    public void spectrumSetsHueAndSaturation() throws Throwable {
        open(INITIAL);
        edt(new Runnable() {
            @Override
            public void run() {
                Spectrum spectrum = find(Spectrum.class, 0);
                int w = spectrum.getWidth() - 1, h = spectrum.getHeight() - 1;
                // A press at (w/4, h/2) should set hue to x/w and saturation measured up from the
                // bottom, (h-h/2)/h, while lightness stays at the initial 0.5.
                mouse(spectrum, MouseEvent.MOUSE_PRESSED, w / 4, h / 2);
                assertShows(fraction(w / 4, w), fraction(h - h / 2, h), 0.5);
                // A drag beyond the right and top edges must clamp both to 1, which at lightness
                // 0.5 is pure red.
                mouse(spectrum, MouseEvent.MOUSE_DRAGGED, w + 40, -40);
                assertShows(1, 1, 0.5);
                find(JButton.class, 1).doClick();
            }
        });
        assertEquals(Color.RED, result());
    }

    @Test
    public void lightnessBarSetsLightness() throws Throwable {
        open(INITIAL);
        edt(new Runnable() {
            @Override
            public void run() {
                LightnessSlider bar = find(LightnessSlider.class, 0);
                int h = bar.getHeight() - 1;
                // The bar maps y from the bottom up, so a press at h/4 means lightness (h-h/4)/h,
                // and a drag below it clamps to 0, which is black.
                mouse(bar, MouseEvent.MOUSE_PRESSED, 5, h / 4);
                assertShows(INITIAL_HSL.getHue(), INITIAL_HSL.getSaturation(), fraction(h - h / 4, h));
                mouse(bar, MouseEvent.MOUSE_DRAGGED, 5, h + 40);
                assertShows(INITIAL_HSL.getHue(), INITIAL_HSL.getSaturation(), 0);
                find(JButton.class, 1).doClick();
            }
        });
        assertEquals(Color.BLACK, result());
    }

    @Test
    public void slidersSetHueSaturationAndLightness() throws Throwable {
        open(INITIAL);
        edt(new Runnable() {
            @Override
            public void run() {
                // The first LightnessSlider is the vertical bar tested above; the horizontal one
                // used here is the second.
                HslSlider[] sliders = {find(HueSlider.class, 0), find(SaturationSlider.class, 0),
                        find(LightnessSlider.class, 1)};
                double[] hsl = {INITIAL_HSL.getHue(), INITIAL_HSL.getSaturation(), INITIAL_HSL.getLightness()};
                // Each slider maps x over width-1 to a fraction, and hsl tracks the expected
                // triple, so every step also checks that the other two values are kept.
                for (int i = 0; i < sliders.length; i++) {
                    int w = sliders[i].getWidth() - 1;
                    mouse(sliders[i], MouseEvent.MOUSE_PRESSED, w / 3, 5);
                    hsl[i] = fraction(w / 3, w);
                    assertShows(hsl[0], hsl[1], hsl[2]);
                    mouse(sliders[i], MouseEvent.MOUSE_DRAGGED, w / 2, 5);
                    hsl[i] = fraction(w / 2, w);
                    assertShows(hsl[0], hsl[1], hsl[2]);
                }
            }
        });
    }

    @Test
    public void spinnersSetTheColorAtOnceWithinTheirBounds() throws Throwable {
        open(INITIAL);
        edt(new Runnable() {
            @Override
            public void run() {
                // Spinner 2 holds lightness in percent, so 25 must commit as 0.25.
                assertTrue(enter(2, "25"));
                assertShows(INITIAL_HSL.getHue(), INITIAL_HSL.getSaturation(), 0.25);
                JSpinner hue = find(JSpinner.class, 0);
                // One step up moves the hue spinner from 220 to 221 degrees.
                hue.setValue(hue.getNextValue());
                assertShows(221 / 360.0, INITIAL_HSL.getSaturation(), 0.25);
                // 400 is expected to be refused by commitEdit, leaving the colour as it was.
                assertFalse(enter(0, "400"));
                assertShows(221 / 360.0, INITIAL_HSL.getSaturation(), 0.25);
                find(JButton.class, 1).doClick();
            }
        });
        assertEquals(new HslColor(221 / 360.0, 0.6, 0.25).getRgbColor(), result());
    }

    @Test
    public void cancelOrClosingReturnsTheInitialColor() throws Throwable {
        // Runs once with the first button (Cancel) and once with a WINDOW_CLOSING event; pressing
        // the spectrum at (0,0) first selects hue 0 at full saturation, which is red, so the check
        // shows the change is discarded.
        for (final boolean cancel : new boolean[]{true, false}) {
            open(INITIAL);
            edt(new Runnable() {
                @Override
                public void run() {
                    mouse(find(Spectrum.class, 0), MouseEvent.MOUSE_PRESSED, 0, 0);
                    assertEquals(Color.RED, swatch(3));
                    if (cancel) {
                        find(JButton.class, 0).doClick();
                    } else {
                        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                    }
                }
            });
            assertEquals(INITIAL, result());
        }
    }

    @After
    public void close() throws Throwable {
        edt(new Runnable() {
            @Override
            public void run() {
                // Runs after every test, including failed ones, so no dialog is left open for the
                // next test's window search.
                dialog.dispose();
            }
        });
    }

    private void open(final Color initialColor) throws Exception {
        result = new FutureTask<Color>(new Callable<Color>() {
            @Override
            public Color call() {
                return ColorDialog.showDialog("Test", initialColor);
            }
        });
        new Thread(result).start();
        // Cleared so the poll waits for the new dialog instead of stopping at a reference kept
        // from an earlier open.
        dialog = null;
        while (dialog == null) {
            Thread.sleep(20);
            for (Window window : Window.getWindows()) {
                if (window instanceof ColorDialog && window.isShowing()) {
                    dialog = (ColorDialog) window;
                }
            }
        }
    }

    private Color result() throws Exception {
        // Fails the test with TimeoutException if the dialog has not returned within 5 seconds.
        return result.get(5, TimeUnit.SECONDS);
    }

    /**
     * Spinners show rounded degrees and percent, for example 0.25 lightness as 25, while
     * regulators must hold the exact fractions within 1e-9 and swatch 3 must hold the converted
     * RGB.
     */
    private void assertShows(double h, double s, double l) {
        assertEquals(Arrays.asList((int) Math.round(h * 360), (int) Math.round(s * 100),
                (int) Math.round(l * 100)), spinnerValues());
        for (SpectrumRegulator part : findAll(SpectrumRegulator.class)) {
            assertEquals(h, part.getHue(), 1e-9);
            assertEquals(s, part.getSaturation(), 1e-9);
            assertEquals(l, part.getLightness(), 1e-9);
        }
        assertEquals(new HslColor(h, s, l).getRgbColor(), swatch(3));
    }

    /**
     * For example, point 74 on width 299 gives 74/299≈0.2475.
     */
    private static double fraction(int point, int size) {
        return (double) point / size;
    }

    private List<Object> spinnerValues() {
        List<Object> values = new ArrayList<Object>();
        for (JSpinner spinner : findAll(JSpinner.class)) {
            values.add(spinner.getValue());
        }
        return values;
    }

    /**
     * Reads the background of a child of the first ColorViewPanel; index 3 follows the current
     * selection.
     */
    private Color swatch(int index) {
        return find(ColorViewPanel.class, 0).getComponent(index).getBackground();
    }

    /**
     * Types into the spinner's text field and commits it as a user would; false means the
     * formatter rejected the text with ParseException.
     */
    private boolean enter(int spinner, String text) {
        JFormattedTextField field = ((JSpinner.DefaultEditor) find(JSpinner.class, spinner).getEditor()).getTextField();
        field.setText(text);
        try {
            field.commitEdit();
            return true;
        } catch (ParseException refused) {
            return false;
        }
    }

    private static void mouse(Component component, int id, int x, int y) {
        // A left-button event with no modifiers and one click, dispatched straight to the
        // component at the given local point.
        component.dispatchEvent(new MouseEvent(component, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    private <T> T find(Class<T> type, int index) {
        return findAll(type).get(index);
    }

    private <T> List<T> findAll(Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(dialog.getContentPane(), type, found);
        return found;
    }

    /**
     * Depth-first in component order, and matches are searched inside as well, so find indexes
     * follow the containment tree.
     */
    private static <T> void collect(Container parent, Class<T> type, List<T> found) {
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    private static void edt(Runnable runnable) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (InvocationTargetException e) {
            // Rethrows the original failure, such as an AssertionError, rather than the
            // InvocationTargetException wrapper.
            throw e.getCause();
        }
    }
}
