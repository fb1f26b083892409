/*
 * Runs learning mode on a two-question test. The radio question is answered wrong once and then
 * right, and the text question is always answered right. After the wrong answer the test checks
 * that the chosen option turns red and that the error count shows 1, and at the end it checks the
 * report of extra attempts.
 */
import java.awt.Color;
import java.awt.Window;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import static org.junit.jupiter.api.Assertions.*;

class UcenieGUITest extends Okna {

    @org.junit.jupiter.api.Test
    void ucenie() throws Exception {
        Test t = new Test("Zemepis", 2);
        t.addOtazka(otazka("radio", "a", "+b", "c"));
        t.addOtazka(otazka("text", "+bratislava"));
        MainGUI g = spusti(t);
        klik(tlacidlo(g, "Spusť učenie"));
        Window u = okno("Zemepis test");
        int radio = 0;
        // Runs until the success label appears, with at most ten rounds as a guard against a loop
        // that never ends.
        for (int kolo = 0; kolo < 10 && text(u, "Úspešne") == null; kolo++) {
            // radio counts how often the radio question has appeared; only its first showing, when
            // radio is still 0, is answered wrong.
            boolean dobre = !text(u, "<HTML>").contains("radio") || radio++ > 0;
            naEdt(() -> {
                for (JRadioButton r : vsetky(u, JRadioButton.class))
                    if (((JTextArea) r.getParent().getComponent(1)).getText().startsWith("+") == dobre) r.setSelected(true);
                for (JTextField f : vsetky(u, JTextField.class)) f.setText("+BRATISLAVA");
            });
            klik(tlacidlo(u, "Ďalej"));
            // After a wrong answer, the first Ďalej is expected to mark the chosen option red, and
            // the second to go on with the error count at 1.
            if (!dobre) {
                JRadioButton zvolena = vsetky(u, JRadioButton.class).stream().filter(JRadioButton::isSelected).findFirst().get();
                assertEquals(Color.red, zvolena.getBackground());
                klik(tlacidlo(u, "Ďalej"));
                assertEquals("Počet chýb: 1", text(u, "Počet chýb"));
            }
        }
        // The radio question must come back after the wrong answer, so it appears twice and the
        // result reports one extra attempt.
        assertEquals(2, radio);
        assertEquals("Úspešne ste dokončili vyučbu na 1 pokusov navyše", text(u, "Úspešne"));
        assertFalse(tlacidlo(u, "Ďalej").isEnabled());
    }
}
