/*
 * Compiles a tower into one OpenGL display list of coloured quads, so the 3D view can redraw all
 * blocks with a single glCallList. genDL wraps every block in one glBegin(GL_QUADS)/glEnd pair,
 * and addCuboid emits the six faces of each block. It needs a current GL context, so it runs only
 * after the display exists.
 */
package dorrozo.olympiada;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;

public class DisplayListBuilder {

    public static int genDL(Tower t) {
        int list = glGenLists(1);
        glNewList(list, GL_COMPILE);
        glBegin(GL_QUADS);
        for (Block b : t.blocks) {
            // Converts 1-based grid values to 0-based GL units: a block at x=2 with w=3 spans 1 to
            // 4. Grid y becomes GL depth and the layer becomes height.
            addCuboid(b.x - 1, b.x - 1 + b.w, b.y - 1, b.y - 1 + b.h, b.layer - 1, b.c);
        }
        glEnd();
        glEndList();
        return list;
    }

    public static void addCuboid(int x0, int x1, int y0, int y1, int l, Color c) {
        glColor3f(c.getRed() / 255f, c.getGreen() / 255f, c.getBlue() / 255f);
        //bottom
        glVertex3f(x0, l, y0);
        glVertex3f(x1, l, y0);
        glVertex3f(x1, l, y1);
        glVertex3f(x0, l, y1);
        //top
        glVertex3f(x0, l + 1, y0);
        glVertex3f(x1, l + 1, y0);
        glVertex3f(x1, l + 1, y1);
        glVertex3f(x0, l + 1, y1);
        //front
        glVertex3f(x0, l, y0);
        glVertex3f(x1, l, y0);
        glVertex3f(x1, l + 1, y0);
        glVertex3f(x0, l + 1, y0);
        //back
        glVertex3f(x0, l, y1);
        glVertex3f(x1, l, y1);
        glVertex3f(x1, l + 1, y1);
        glVertex3f(x0, l + 1, y1);
        //left
        glVertex3f(x0, l, y0);
        glVertex3f(x0, l, y1);
        glVertex3f(x0, l + 1, y1);
        glVertex3f(x0, l + 1, y0);
        //right
        glVertex3f(x1, l, y0);
        glVertex3f(x1, l, y1);
        glVertex3f(x1, l + 1, y1);
        glVertex3f(x1, l + 1, y0);
    }
}
