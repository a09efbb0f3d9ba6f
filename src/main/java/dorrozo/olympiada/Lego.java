/*
 * Starts the program: main runs this on a new thread, which asks for a tower file, loads it and
 * opens the menu dialog. If the chooser is cancelled, run ends and nothing is shown.
 */
package dorrozo.olympiada;

import javax.swing.JFileChooser;

public class Lego implements Runnable {

    public String[] args;

    public static void main(String[] args) {
        Lego lego = new Lego(args);
        Thread t = new Thread(lego);
        t.start();
    }

    public Lego(String[] args) {
        this.args = args;

    }

    @Override
    public void run() {

        JFileChooser fc = new JFileChooser("Vyberte soubor");
        int result = fc.showOpenDialog(null);
        if (result == JFileChooser.APPROVE_OPTION) {

            Tower t = Tower.loadTower(fc.getSelectedFile());
            WindowManager w = new WindowManager(t);
            w.showDialog();
        }
    }

}
