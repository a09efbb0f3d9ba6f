/*
 * Opens a specification file, reads it to the end and returns a new TowerSpecs, which has no
 * fields of its own. Any exception while reading prints its trace and a message, then ends the
 * program with status 0.
 */
package dorrozo.olympiada;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class TowerSpecs {

    public static TowerSpecs readFile(String path) {
        return readFile(new File(path));
    }

    public static TowerSpecs readFile(File f) {
        TowerSpecs ts = new TowerSpecs();
        try {

            BufferedReader br = new BufferedReader(new FileReader(f));
            String s = null;
            int i = 0;
            while ((s = br.readLine()) != null) {
                // A plain split keeps empty tokens, so a line that starts with a space has an
                // empty first token and falls to the default case.
                String[] words = s.split(" ");
                // Only lines read while i is non-zero reach the colour check.
                if (i != 0) {
                    Block b = new Block();
                    // Uses the same colour codes as Tower.loadTower; an unknown code prints a
                    // message and exits with status 1.
                    switch (words[0]) {
                        case "R":
                            b.c = new Color(255, 0, 0);
                            break;
                        case "Y":
                            b.c = new Color(255, 255, 0);
                            break;
                        case "G":
                            b.c = new Color(0, 255, 0);
                            break;
                        case "A":
                            b.c = new Color(0, 255, 255);
                            break;
                        case "B":
                            b.c = new Color(0, 0, 255);
                            break;
                        default:
                            System.out.println("Kostka ma neplatnou barvu!");
                            System.exit(1);
                            break;
                    }
                }
            }
            br.close();
            return ts;
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Chyba pri cteni souboru");
            System.exit(0);
        }
        return ts;
    }

    public static void genTower(TowerSpecs ts) {

    }

}
