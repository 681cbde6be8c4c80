/*
 * Single-method callback taking the picked colour as an int.
 */
package unnamed;

/** Receives the colour chosen in a colour picker. */
public interface ColorSelectionListener {
    void onColorSelected(int color);
}
