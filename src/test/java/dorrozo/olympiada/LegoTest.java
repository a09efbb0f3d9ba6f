/*
 * Tests the tower loader, the dialog of view buttons, the layer, side and 3D views and the recap,
 * all on the same six-by-four, two-layer tower text. Views are checked by sampling pixel colours:
 * Swing panels are painted into a 640×480 image, and OpenGL frames are read back with
 * glReadPixels. Load errors are observed through a child JVM, because those errors end the
 * program.
 */
package dorrozo.olympiada;

import static org.junit.Assert.*;
import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class LegoTest {

    static final Color RED = new Color(255, 0, 0), YELLOW = new Color(255, 255, 0), BLUE = new Color(0, 0, 255);

    // 6 x 4, two layers; the cyan block stands behind the yellow one
    static final String TOWER = "6 4 1\nskip me\n1 1 1 R 2x4\n1  3 1 Y 4x2\n1 5 3 A 2x2\n2 2 2 B 2x2\n2 3 3 R 4x2\n";

    static File file(String text) throws Exception {
        File f = File.createTempFile("tower", ".txt");
        // The temp file is deleted when the test JVM exits, so repeated runs leave no towers
        // behind.
        f.deleteOnExit();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    static Tower tower() throws Exception {
        return Tower.loadTower(file(TOWER));
    }

    @Test
    public void loadsTheTowerFile() throws Exception {
        Tower t = tower();
        assertEquals(6, t.x);
        assertEquals(4, t.y);
        // The header's third number is 1, yet the height is expected to be 2, the highest layer
        // any block uses; the "skip me" line must not count as a block.
        assertEquals(2, t.h);
        assertEquals(5, t.blocks.size());
        assertEquals("c: java.awt.Color[r=255,g=0,b=0] w: 2 h: 4 x: 1 y: 1 l: 1", t.blocks.get(0).toString());
        // The double space before 3 must still parse, and "4x2" is expected to give w 4 and h 2.
        assertEquals("c: java.awt.Color[r=255,g=255,b=0] w: 4 h: 2 x: 3 y: 1 l: 1", t.blocks.get(1).toString());
        assertEquals("c: java.awt.Color[r=0,g=255,b=255] w: 2 h: 2 x: 5 y: 3 l: 1", t.blocks.get(2).toString());
        assertEquals("c: java.awt.Color[r=0,g=0,b=255] w: 2 h: 2 x: 2 y: 2 l: 2", t.blocks.get(3).toString());
    }

    // Tower.loadTower in a JVM of its own, as its errors end the program
    public static void main(String[] args) {
        Tower.loadTower(new File(args[0]));
    }

    static String load(String text) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), LegoTest.class.getName(), file(text).getPath())
                .redirectErrorStream(true).start();
        // The "\A" delimiter makes next() return the whole merged output; on a child that prints
        // nothing, next() throws instead.
        String out = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
        // Appending the exit code lets one string assertion check both the message and how the
        // child ended.
        return out + "exit " + p.waitFor();
    }

    @Test
    public void badLinesEndTheProgram() throws Exception {
        String colour = load("6 4 1\n1 1 1 X 2x2\n");
        assertTrue(colour, colour.contains("Kostka ma neplatnou barvu!") && colour.endsWith("exit 1"));
        String malformed = load("6 4 1\n1 1 1 R\n");
        // A malformed line prints a read error but is expected to exit with 0, unlike a bad
        // colour, which exits with 1.
        assertTrue(malformed, malformed.contains("Chyba pri cteni souboru") && malformed.endsWith("exit 0"));
    }

    @Test
    public void dialogShowsEveryViewButton() throws Exception {
        WindowManager wm = new WindowManager(tower());
        wm.showDialog();
        Container panel = (Container) wm.frame.getContentPane().getComponent(0);
        List<String> labels = new ArrayList<String>();
        for (Component c : panel.getComponents()) {
            // Each button must have a height and end inside the panel, so none is squeezed out.
            // The cast fails on any child that is not a JButton.
            assertTrue(c.getHeight() > 0 && c.getY() + c.getHeight() <= panel.getHeight());
            labels.add(((JButton) c).getText());
        }
        wm.frame.dispose();
        assertEquals(Arrays.asList("Zobrazit 3D náhled", "Zobrazit rekapitulaci", "Zobrazit náhled patra",
                "Zobrazit boční náhled", "Zobrazit 3D náhled patra"), labels);
    }

    static BufferedImage paint(JPanel p) {
        BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        // The size must be set before painting, since the panels size their tiles from getWidth
        // and getHeight.
        p.setSize(640, 480);
        p.paint(img.getGraphics());
        return img;
    }

    // the colour in the middle of the tile at column x and row y (both from 1) of 53 pixels
    static Color at(BufferedImage img, int x, int y) {
        // In SidePanel, the tile is max(640, 480) / max(6, 2) / 2 = 53 px. Column 2 is sampled at
        // x = 80, inside its tile of 53..105.
        return new Color(img.getRGB(x * 53 - 26, y * 53 - 26));
    }

    @Test
    public void layerViewDrawsOnlyItsLayer() throws Exception {
        BufferedImage img = paint(new LayerPanel(tower(), 2));
        assertEquals(BLUE, at(img, 2, 2));
        assertEquals(RED, at(img, 4, 3));
        assertNotEquals(RED, at(img, 1, 1));
        assertNotEquals(YELLOW, at(img, 4, 1));

        // a cancelled prompt brings the dialog back
        WindowManager wm = new WindowManager(tower());
        wm.showDialog();
        // Every 100 ms the timer disposes any showing dialog, so the prompt that showLayer opens
        // is closed as if cancelled and the call can return.
        Timer cancel = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    w.dispose();
                }
            }
        });
        cancel.start();
        wm.showLayer();
        cancel.stop();
        assertTrue(wm.frame.isShowing());
        wm.frame.dispose();
    }

    @Test
    public void sideViewStacksLayersWithNearerBlocksInFront() throws Exception {
        BufferedImage img = paint(new SidePanel(tower()));
        // The row is t.h − layer, so layer 2 is row 1 and layer 1 is row 2.
        assertEquals(BLUE, at(img, 2, 1));
        assertEquals(RED, at(img, 1, 2));
        // Column 5 holds the yellow block (y 1) and the cyan one (y 3). The sort paints y 3 first,
        // so yellow should be on top.
        assertEquals(YELLOW, at(img, 5, 2));
    }

    @Test
    public void recapCountsEachColourAndSize() throws Exception {
        // Both red blocks count as "2x4" although one is 4x2, so sizes are expected with the
        // smaller side first, sorted by letter, then the total.
        assertEquals("A 2x2: 1\nB 2x2: 1\nR 2x4: 2\nY 2x4: 1\nCelkem: 5", new WindowManager(tower()).recap());
    }

    // the colours that a display list of the tower puts on screen, seen from the front
    static Set<Color> drawn(Tower t) throws Exception {
        Display.setDisplayMode(new DisplayMode(640, 480));
        Display.create();
        try {
            // The projection maps the tower's width and height onto the whole window, viewed along
            // z as from the front.
            glOrtho(0, t.x, 0, t.h, -10, 10);
            glCallList(DisplayListBuilder.genDL(t));
            ByteBuffer px = BufferUtils.createByteBuffer(640 * 480 * 3);
            glReadPixels(0, 0, 640, 480, GL_RGB, GL_UNSIGNED_BYTE, px);
            Set<Color> colours = new HashSet<Color>();
            for (int i = 0; i < px.capacity(); i += 3) {
                // Masking with 255 turns the signed bytes back into 0..255 channel values.
                colours.add(new Color(px.get(i) & 255, px.get(i + 1) & 255, px.get(i + 2) & 255));
            }
            return colours;
        } finally {
            // Destroying the display in finally means a failed assertion does not leave a display
            // open for the next 3D test.
            Display.destroy();
        }
    }

    @Test
    public void threeDViewDrawsTheBlocks() throws Exception {
        assertTrue(drawn(tower()).containsAll(Arrays.asList(RED, YELLOW, BLUE)));
    }

    @Test
    public void threeDViewOfALayerDrawsOnlyThatLayer() throws Exception {
        Set<Color> colours = drawn(tower().layer(2));
        assertTrue(colours.containsAll(Arrays.asList(RED, BLUE)));
        // Yellow sits only on layer 1, so it must be absent from the layer-2 tower.
        assertFalse(colours.contains(YELLOW));
    }
}
