/*
 * Takes the timed test twice through the GUI and checks the score shown and the results kept on
 * the main window. In the first run only questions whose text holds "zle" are answered wrong; in
 * the second every question is answered wrong. Answers marked with "+" are the correct ones.
 */
import java.awt.Checkbox;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import static org.junit.jupiter.api.Assertions.*;

class TestGUITest extends Okna {

    /** Takes the test: questions whose text holds "zle" are answered wrong, or all of them when vsetkoZle. */
    static Set<String> spustTest(MainGUI g, boolean vsetkoZle) throws Exception {
        klik(tlacidlo(g, "Spusť test"));
        Window d = okno("Zemepis ostrý test");
        Set<String> otazky = new HashSet<>();
        // Ten rounds, one per question of the ten-question test.
        for (int kolo = 0; kolo < 10; kolo++) {
            naEdt(() -> {
                // The question is the label starting with "<HTML>"; collecting them in a set lets
                // the caller check that ten different questions appeared.
                String otazka = text(d, "<HTML>");
                otazky.add(otazka);
                boolean dobre = !vsetkoZle && !otazka.contains("zle");
                for (JRadioButton r : vsetky(d, JRadioButton.class))
                    if (((JTextArea) r.getParent().getComponent(1)).getText().startsWith("+") == dobre) r.setSelected(true);
                for (Checkbox c : vsetky(d, Checkbox.class))
                    c.setState(((JTextArea) c.getParent().getComponent(1)).getText().startsWith("+") == dobre);
                for (JTextField t : vsetky(d, JTextField.class))
                    t.setText(dobre ? "+BRATISLAVA" : "Praha");
            });
            klik(tlacidlo(d, "Ďalej"));
        }
        // Expected score: radio, check and text, their "2" versions, and "ziadna spravna" answered
        // by ticking nothing make 7 of 10 correct, which is 70 %.
        assertEquals(vsetkoZle ? "Úspešne ste dokončili test s 0 % úspešnosťou"
                : "Úspešne ste dokončili test s 70 % úspešnosťou", text(d, "Úspešne"));
        assertFalse(tlacidlo(d, "Ďalej").isEnabled());
        naEdt(d::dispose);
        return otazky;
    }

    @org.junit.jupiter.api.Test
    void spustTest() throws Exception {
        Test t = new Test("Zemepis", 10);
        // Adds each question kind twice, once plain and once with " zle" in its text.
        for (String zle : new String[] {"", " zle"}) {
            t.addOtazka(otazka("radio" + zle, "a", "+b", "c"));
            t.addOtazka(otazka("check" + zle, "+a", "b", "+c"));
            t.addOtazka(otazka("text" + zle, "+bratislava"));
        }
        t.addOtazka(otazka("radio 2", "+a", "b"));
        t.addOtazka(otazka("check 2", "+a", "+b"));
        t.addOtazka(otazka("text 2", "+bratislava"));
        t.addOtazka(otazka("ziadna spravna", "a", "b"));
        MainGUI g = spusti(t);

        // The second, all-wrong run must set the last result to 0.0% while the best stays at
        // 70.0%.
        assertEquals(10, spustTest(g, false).size());
        assertEquals("Posledný pokus: 70.0%", text(g, "Posledný"));
        spustTest(g, true);
        assertEquals("Posledný pokus: 0.0%", text(g, "Posledný"));
        assertEquals("Najlepší pokus: 70.0%", text(g, "Najlepší"));
    }
}
