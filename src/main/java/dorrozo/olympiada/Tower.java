/*
 * Loads a tower from a text file and holds its footprint, its highest layer and its blocks.
 * loadTower splits each line into non-empty tokens with removeSpaces. The first line with at least
 * three tokens gives the footprint, and each later one becomes a Block. layer builds a
 * single-layer copy of the tower for the 3D view.
 */
package dorrozo.olympiada;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class Tower {

    public int x;
    public int y;
    public int type;
    public int h = 0;
    public List<Block> blocks = new ArrayList<Block>();

    public static Tower loadTower(String path) {
        return loadTower(new File(path));
    }

    public static Tower loadTower(File f) {
        Tower t = new Tower();
        try {
            BufferedReader br = new BufferedReader(new FileReader(f));
            String s = null;
            int i = 0;
            while ((s = br.readLine()) != null) {
                String[] words = removeSpaces(s.split(" "));
                System.out.println(s);
                // Lines with fewer than three tokens, blank ones included, are skipped and do not
                // advance i.
                if (words.length >= 3) {
                    // first line holds the tower dimensions, the rest are blocks
                    if (i == 0) {
                        t.x = Integer.parseInt(words[0]);
                        t.y = Integer.parseInt(words[1]);
                    } else {
                        Block b = new Block();
                        // Block lines read layer x y colour size: "2 3 1 R 2x4" gives layer 2 at
                        // x=3, y=1, red, 2 wide and 4 deep. A missing fourth or fifth token throws
                        // and lands in the catch below.
                        b.colour = words[3];
                        switch (words[3]) {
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
                            // Any other colour code prints a message and ends the program with
                            // status 1.
                            default:
                                System.out.println("Kostka ma neplatnou barvu!");
                                System.exit(1);
                                break;
                        }
                        b.x = Integer.parseInt(words[1]);
                        b.y = Integer.parseInt(words[2]);
                        b.layer = Integer.parseInt(words[0]);
                        // h ends as the highest layer number seen, which the 3D view uses to
                        // centre and frame the tower.
                        if (b.layer > t.h) {
                            t.h = b.layer;
                        }

                        String[] dim = words[4].toLowerCase().split("x");
                        b.w = Integer.parseInt(dim[0]);
                        b.h = Integer.parseInt(dim[1]);
                        t.blocks.add(b);
                        System.out.println(b);
                    }
                    i++;
                }
            }
            br.close();
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Chyba pri cteni souboru");
            System.exit(0);
        }
        return t;
    }

    // the tower of the same size with only the given layer's blocks
    public Tower layer(int layer) {
        Tower l = new Tower();
        l.x = x;
        l.y = y;
        // Keeps the full height so that the 3D camera frames one layer exactly as it frames the
        // whole tower. The Block objects are shared, not copied.
        l.h = h;
        for (Block b : blocks) {
            if (b.layer == layer) {
                l.blocks.add(b);
            }
        }
        return l;
    }

    /**
     * split(" ") leaves empty strings for leading or repeated spaces: " 1  2" gives ["", "1", "",
     * "2"], which this cleans to ["1", "2"].
     */
    public static String[] removeSpaces(String[] toClean) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < toClean.length; i++) {
            if (!toClean[i].equals("")) {
                words.add(toClean[i]);
            }
        }
        String[] clean = new String[words.size()];
        int w = 0;
        for (String s : words) {
            clean[w] = s;
            w++;
        }
        return clean;
    }
}
