/*
 * Builds the main menu panel: five buttons, each passing its click to one method of the given
 * WindowManager. Those methods open the 3D view, the colour and size recap, a single-layer plan,
 * the side view or a single-layer 3D view. The panel keeps no state of its own, and every view
 * reads the tower held by that manager.
 */
package dorrozo.olympiada;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class DialogPanel extends JPanel {

    /**
     * The listeners capture wm, so it must be the manager whose frame holds this panel; every view
     * but the recap closes that frame once it opens.
     */
    public DialogPanel(final WindowManager wm) {
        ActionListener show3D = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                wm.show3D();
            }
        };
        JButton show3DButton = new JButton("Zobrazit 3D náhled");
        show3DButton.addActionListener(show3D);
        this.add(show3DButton);

        ActionListener showRecap = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                wm.showRecap();
            }
        };
        JButton showRecapButton = new JButton("Zobrazit rekapitulaci");
        showRecapButton.addActionListener(showRecap);
        this.add(showRecapButton);

        ActionListener showLayer = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                wm.showLayer();
            }
        };
        JButton showLayerButton = new JButton("Zobrazit náhled patra");
        showLayerButton.addActionListener(showLayer);
        this.add(showLayerButton);

        ActionListener showSide = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                wm.showSide();
            }
        };
        JButton showSideButton = new JButton("Zobrazit boční náhled");
        showSideButton.addActionListener(showSide);
        this.add(showSideButton);

        ActionListener showLayer3D = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                wm.showLayer3D();
            }
        };
        JButton showLayer3DButton = new JButton("Zobrazit 3D náhled patra");
        showLayer3DButton.addActionListener(showLayer3D);
        this.add(showLayer3DButton);
    }
}
