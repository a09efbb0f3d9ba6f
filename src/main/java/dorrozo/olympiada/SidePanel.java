package dorrozo.olympiada;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;

// the tower seen from its front (y = 1): x to the right, layers upward
public class SidePanel extends JPanel {

    /**
     * Only read here; a new tower needs a new panel.
     */
    public Tower t;

    public SidePanel(Tower t) {
        super();
        this.t = t;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        int maxSize = Math.max(t.x, t.h);
        // 640x480 with x 6 and h 2 gives 640 / 6 / 2 = 53 pixels, whatever the panel's shape.
        int tileSize = Math.max(this.getWidth(), this.getHeight()) / maxSize / 2;

        // farther blocks first, so the nearer ones are drawn over them
        List<Block> blocks = new ArrayList<Block>(t.blocks);
        Collections.sort(blocks, new Comparator<Block>() {
            @Override
            public int compare(Block a, Block b) {
                // Larger y first, so the blocks at y 1 are painted last and end up in front.
                return b.y - a.y;
            }
        });
        for (Block b : blocks) {
            g.setColor(b.c);
            // The top layer t.h is row 0, so layer 1 sits at the bottom.
            g.fillRect((b.x - 1) * tileSize, (t.h - b.layer) * tileSize, b.w * tileSize, tileSize);
            g.setColor(Color.BLACK);
            g.drawRect((b.x - 1) * tileSize, (t.h - b.layer) * tileSize, b.w * tileSize, tileSize);
        }
    }

}
