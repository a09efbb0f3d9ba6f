/*
 * Drives the program's windows around one loaded tower. showDialog builds the menu frame and
 * stores it in frame; the view methods dispose that frame later, so showDialog must run before any
 * of them. The Swing views open their own 640x480 windows, which end the program when closed. The
 * 3D views take over an LWJGL display and reopen the menu when it closes.
 */
package dorrozo.olympiada;

import static org.lwjgl.opengl.GL11.*;

import java.util.Map;
import java.util.TreeMap;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.util.glu.GLU;

public class WindowManager {

    Tower t;

    public WindowManager(Tower t) {
        this.t = t;
    }

    public JFrame frame;

    public void showDialog() {

        frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(300, 200);
        frame.setLocationRelativeTo(null);
        frame.add(new DialogPanel(this));
        frame.setVisible(true);
    }

    public void showRecap() {
        JOptionPane.showMessageDialog(frame, recap());
    }

    // one line for each colour and size (rotation aside), then the total
    public String recap() {
        Map<String, Integer> counts = new TreeMap<String, Integer>();
        for (Block b : t.blocks) {
            // Keys put the shorter side first, so a blue 4x2 and a blue 2x4 both count under "B
            // 2x4". The TreeMap sorts the output lines by key.
            counts.merge(b.colour + " " + Math.min(b.w, b.h) + "x" + Math.max(b.w, b.h), 1, Integer::sum);
        }
        String s = "";
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            s += e.getKey() + ": " + e.getValue() + "\n";
        }
        // With no blocks, only the total line remains.
        return s + "Celkem: " + t.blocks.size();
    }

    public void showLayer() {
        this.frame.dispose();
        // This local frame hides the field, which still refers to the disposed menu.
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(640, 480);
        frame.setLocationRelativeTo(null);
        
        int layer;
        try {
            // Cancelling returns null, which parseInt also rejects with NumberFormatException, so
            // both cancelled and non-numeric input reopen the menu.
            layer = Integer.parseInt(JOptionPane.showInputDialog("Zadejte patro", null));
        } catch (NumberFormatException e) {
            this.showDialog();
            return;
        }

        frame.add(new LayerPanel(t, layer));
        frame.setVisible(true);

    }

    public void showSide() {
        this.frame.dispose();
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(640, 480);
        frame.setLocationRelativeTo(null);
        frame.add(new SidePanel(t));
        frame.setVisible(true);
    }

    public void show3D() {
        show3D(t);
    }

    public void show3D(Tower t) {
        frame.dispose();
        try {
            Display.setDisplayMode(new DisplayMode(640, 480));
            Display.create();
        } catch (LWJGLException e) {
            e.printStackTrace();
            this.showDialog();
            return;
        }
        // Built only after Display.create, because compiling the list needs the GL context.
        int list = DisplayListBuilder.genDL(t);
        float rotX = 0f;
        float rotY = 0f;
        glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        glClearDepth(1.0);
        glEnable(GL_DEPTH_TEST);
        glDepthFunc(GL_LEQUAL);

        while (!Display.isCloseRequested()) {
            // Projection and camera are rebuilt from identity every frame on the one current
            // matrix. For example, a 10x8 tower with h=4 is moved by (-5, -2, -16).
            glLoadIdentity();
            glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
            GLU.gluPerspective(60, 640f / 480f, 0.01f, 100);
            glTranslatef(-t.x / 2f, -t.h / 2f, -Math.max(t.h, t.y) * 2f);
            glPushMatrix();
            // rotate around the centre of the tower
            glTranslatef(t.x / 2f, t.h / 2f, t.y / 2f);
            glRotatef(rotX, 0, 1, 0);
            glRotatef(rotY, 1, 0, 0);
            glTranslatef(-t.x / 2f, -t.h / 2f, -t.y / 2f);
            
            // Each angle changes by 0.5 degrees per frame, about 30 degrees a second at the
            // 60-frame cap, and the change takes effect on the next frame.
            if (Keyboard.isKeyDown(Keyboard.KEY_UP)) {
                rotY += 0.5f;
            }
            if (Keyboard.isKeyDown(Keyboard.KEY_DOWN)) {
                rotY -= 0.5f;
            }
            if (Keyboard.isKeyDown(Keyboard.KEY_LEFT)) {
                rotX += 0.5f;
            }
            if (Keyboard.isKeyDown(Keyboard.KEY_RIGHT)) {
                rotX -= 0.5f;
            }

            glCallList(list);
            glPopMatrix();
            Display.update();
            Display.sync(60);
        }
        // Reached when the window is closed; the menu is rebuilt because the earlier frame was
        // disposed.
        Display.destroy();
        this.showDialog();
    }

    public void showLayer3D() {
        // Bad or cancelled input just returns and leaves the menu open; otherwise show3D disposes
        // the menu.
        int layer;
        try {
            layer = Integer.parseInt(JOptionPane.showInputDialog("Zadejte patro", null));
        } catch (NumberFormatException e) {
            return;
        }
        show3D(t.layer(layer));
    }

}
