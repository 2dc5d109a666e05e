/*
 * Axis a slider runs along; HslSlider maps it onto width or height and onto x or y.
 */
package dialog;

enum Orientation {Vertical, Horizontal}
