package dorrozo.olympiada;

import static org.lwjgl.opengl.GL11.*;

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
        frame.setVisible(true);
        frame.add(new DialogPanel(this));
    }

    public void showRecap() {

    }

    public void showLayer() {
        this.frame.dispose();
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(640, 480);
        frame.setLocationRelativeTo(null);
        
        int layer = Integer.parseInt(JOptionPane.showInputDialog("Zadejte patro", null));

        frame.add(new LayerPanel(t, layer));
        frame.setVisible(true);

    }

    public void showSide() {

    }

    public void show3D() {
        frame.dispose();
        try {
            Display.setDisplayMode(new DisplayMode(640, 480));
            Display.create();
        } catch (LWJGLException e) {
            e.printStackTrace();
        }
        int list = DisplayListBuilder.genDL(t);
        float rotX = 0f;
        float rotY = 0f;
        glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        glClearDepth(1.0);
        glEnable(GL_DEPTH_TEST);
        glDepthFunc(GL_LEQUAL);

        while (!Display.isCloseRequested()) {
            glLoadIdentity();
            glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
            GLU.gluPerspective(60, 640f / 480f, 0.01f, 100);
            glTranslatef(-t.x / 2f, -t.h / 2f, -Math.max(t.h, t.y) * 2f);
            glPushMatrix();
            // rotate around the centre of the tower
            glTranslatef(t.x / 2f, t.h / 2f, 0);
            glRotatef(rotX, 0, 1, 0);
            glRotatef(rotY, 1, 0, 0);
            glTranslatef(-t.x / 2f, -t.h / 2f, 0);
            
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
        Display.destroy();
        this.showDialog();
    }

    public void showLayer3D() {

    }

}
