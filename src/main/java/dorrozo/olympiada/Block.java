/*
 * Holds one tower block: its colour code and colour, width and depth in grid cells, and its
 * 1-based grid position and layer.
 */
package dorrozo.olympiada;

import java.awt.Color;

public class Block {

    public Color c;
    public String colour;
    public int w;
    public int h;
    public int x;
    public int y;
    public int layer;

    @Override
    public String toString() {
        return "c: " + c + " w: " + w + " h: " + h + " x: " + x + " y: " + y + " l: " + layer;
    }

}
