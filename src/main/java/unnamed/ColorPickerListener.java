/*
 * Implemented by screens that take a new pen colour through setDrawColor.
 */
package unnamed;

/** A screen whose drawing pad takes the colour chosen in the colour picker. */
public interface ColorPickerListener {
    void setDrawColor(int color);
}
