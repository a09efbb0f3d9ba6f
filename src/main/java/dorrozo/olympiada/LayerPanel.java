/*
 * Draws a top-down plan of one layer of the tower. It fills each block of that layer first, then
 * draws all the black outlines in a second pass so that later fills cannot cover earlier borders.
 */
package dorrozo.olympiada;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class LayerPanel extends JPanel {

    public Tower t;
    public int layer;

    public LayerPanel(Tower t, int layer) {
        super();
        this.t = t;
        this.layer = layer;

    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        int maxSize = Math.max(t.x, t.y);
        // Half the larger panel side divided by the larger tower side, using integer division: a
        // 640x480 panel and a 10x8 tower give 640/10/2 = 32 pixels per cell.
        int tileSize = Math.max(this.getWidth(), this.getHeight()) / maxSize / 2;

        for (Block b : t.blocks) {
            if (b.layer == layer) {
                g.setColor(b.c);
                g.fillRect((b.x - 1) * tileSize, (b.y - 1) * tileSize, b.w * tileSize, b.h * tileSize);
            }
        }
        for (Block b : t.blocks) {
            if (b.layer == layer) {
                g.setColor(Color.BLACK);
                g.drawRect((b.x - 1) * tileSize, (b.y - 1) * tileSize, b.w * tileSize, b.h * tileSize);
            }
        }
    }

}
