/*
 * Drives the main window end to end through the Okna helpers. Each test starts the program, clicks
 * buttons, fills fields on the EDT, and then checks the shown messages, labels and edit list,
 * along with the private "test" field read by reflection. The tests cover creating a test, adding,
 * editing and deleting questions, the back button, and saving and reopening files. In questions
 * built by otazka, answers starting with "+" are the correct ones, and that prefix stays part of
 * the answer text.
 */
import java.awt.Checkbox;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class MainGUITest extends Okna {

    /**
     * JUnit gives each test a fresh temporary directory, so the files saved in ulozAOtvor start
     * from an empty listing.
     */
    @TempDir
    File priecinok;

    /**
     * Builds questions Q0 to Q(pocet-1), each with a correct answer "+a<i>" and a wrong one
     * "b<i>". For example, pocet 2 gives Q1 with "+a1" and "b1", which ulozAOtvor checks after
     * reloading.
     */
    static Test testSOtazkami(int pocet) {
        Test t = new Test("Zemepis", pocet);
        for (int i = 0; i < pocet; i++) t.addOtazka(otazka("Q" + i, "+a" + i, "b" + i));
        return t;
    }

    /**
     * Reads the edit list through MainGUI's static field and returns each element's toString in
     * order.
     */
    static String[] zoznam() {
        ListModel<?> m = MainGUI.listEditujTest_Otazky.getModel();
        String[] r = new String[m.getSize()];
        for (int i = 0; i < r.length; i++) r[i] = m.getElementAt(i).toString();
        return r;
    }

    @org.junit.jupiter.api.Test
    void start() throws Exception {
        MainGUI g = spusti();
        assertTrue(g.isShowing());
        // A positive icon width shows that the image loaded; ImageIcon reports -1 for an image
        // that did not load.
        for (String s : new String[] {"Vytvor test", "Otvor test", "Ulož test"})
            assertTrue(((ImageIcon) tlacidlo(g, s).getIcon()).getIconWidth() > 0);
        // The back button is the one whose trimmed text is empty; it is expected to start
        // disabled, with a 48 px wide icon.
        AbstractButton spat = tlacidlo(g, "");
        assertFalse(spat.isEnabled());
        assertEquals(48, spat.getIcon().getIconWidth());
    }

    @org.junit.jupiter.api.Test
    void vytvorTest() throws Exception {
        MainGUI g = spusti();
        klik(tlacidlo(g, "Vytvor test"));
        JTextField meno = vedla(g, "Meno testu:", 1), pocet = vedla(g, "Počet otázok: ", 1);
        // With the name left empty, creation must show a message and leave the test field null.
        naEdt(() -> pocet.setText("5"));
        assertEquals("Zadajte názov testu pre vytvorenie", klik(tlacidlo(g, "VYTVOR")));
        assertNull(pole(g, "test"));
        // A count that is not a number is refused in the same way, even though the name is now
        // filled.
        naEdt(() -> { meno.setText("moj test"); pocet.setText("x"); });
        assertEquals("Zadaný počet otázok musí byť číslo", klik(tlacidlo(g, "VYTVOR")));
        assertNull(pole(g, "test"));
        // A valid name and count show no message. The heading repeats the name upper-cased, and
        // the count label shows 0, not the 5 requested, since no question has been added yet.
        naEdt(() -> { meno.setText("moj test"); pocet.setText("5"); });
        assertNull(klik(tlacidlo(g, "VYTVOR")));
        assertEquals("MOJ TEST", text(g, "MOJ"));
        assertEquals("Počet otázok: 0", text(g, "Počet otázok:"));
        // An empty test is expected to disable both start buttons.
        assertFalse(tlacidlo(g, "Spusť učenie").isEnabled());
        assertFalse(tlacidlo(g, "Spusť test").isEnabled());
    }

    /** Adds a question through "Pridaj otazku": sets the rows with "-"/"+", fills them, ticks "spravna". */
    static String pridaj(MainGUI g, String otazka, String[] odpovede, boolean... spravne) throws Exception {
        klik(tlacidlo(g, "Pridaj otazku"));
        PridajOtazkuGUI p = (PridajOtazkuGUI) okno("Pridaj otázku");
        // The loops assume the dialog opens with four answer rows. Fewer answers press "-" and
        // more press "+": one answer means three "-" clicks, five means one "+" click.
        for (int i = 4; i > odpovede.length; i--) klik(tlacidlo(p, "-"));
        for (int i = 4; i < odpovede.length; i++) klik(tlacidlo(p, "+"));
        naEdt(() -> {
            ((JTextField) vedla(p, "Zadajte otázku", 1)).setText(otazka);
            for (int i = 0; i < odpovede.length; i++) {
                ((JTextField) vedla(p, "Odpoveď " + (i + 1) + " :", 1)).setText(odpovede[i]);
                ((Checkbox) vedla(p, "Odpoveď " + (i + 1) + " :", 2)).setState(spravne[i]);
            }
        });
        // Returns the message shown on pressing Pridaj, or null when none is shown.
        return klik(tlacidlo(p, "Pridaj"));
    }

    @org.junit.jupiter.api.Test
    void pridajOtazku() throws Exception {
        MainGUI g = spusti(testSOtazkami(1));
        klik(tlacidlo(g, "Edituj test"));
        // Adds five answers with the second and fourth ticked; the new question lands at index 1,
        // after Q0.
        assertNull(pridaj(g, "Kolko?", new String[] {"jeden", "dva", "tri", "styri", "pat"}, false, true, false, true, false));
        Test t = (Test) pole(g, "test");
        Otazka o = t.getOtazka(1);
        assertEquals(5, o.getPocOdpovedi());
        assertEquals(2, o.getPocSpravnychOdpovedi());
        assertEquals("pat", o.odpoved(4));
        assertTrue(o.getOdpoved(1).spravna() && o.getOdpoved(3).spravna() && !o.getOdpoved(0).spravna());
        assertArrayEquals(new String[] {"Q0", "Kolko?"}, zoznam());

        // A blank answer must be refused with a message, and the test must keep its two questions.
        assertEquals("Zadajte odpoveď", pridaj(g, "Prazdna?", new String[] {"a", ""}, true, false));
        assertEquals(2, t.getPocetOtazok());
    }

    @org.junit.jupiter.api.Test
    void spat() throws Exception {
        // With nine questions, learning is expected to be enabled and the test disabled. After a
        // tenth question is added and the back button is used, the count reads 10 and the test
        // button becomes enabled.
        MainGUI g = spusti(testSOtazkami(9));
        assertTrue(tlacidlo(g, "Spusť učenie").isEnabled());
        assertFalse(tlacidlo(g, "Spusť test").isEnabled());
        klik(tlacidlo(g, "Edituj test"));
        pridaj(g, "Desiata", new String[] {"x"}, true);
        klik(tlacidlo(g, ""));
        assertEquals("Počet otázok: 10", text(g, "Počet otázok:"));
        assertTrue(tlacidlo(g, "Spusť test").isEnabled());
    }

    @org.junit.jupiter.api.Test
    void upravOtazku() throws Exception {
        Test t = testSOtazkami(3);
        // Q2 gets four answers with the second and fourth correct, and Q1 gets ten, so Q1's editor
        // opens with ten rows.
        t.setOtazka(otazka("Q2", "a", "+b", "c", "+d"), 2);
        t.setOtazka(otazka("Q1", "+0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), 1);
        MainGUI g = spusti(t);
        klik(tlacidlo(g, "Edituj test"));
        // Opens two editors together, for indices 0 and 2; okna lists them oldest first, so prvy
        // edits Q0 and druhy edits Q2.
        for (int i : new int[] {0, 2}) {
            naEdt(() -> MainGUI.listEditujTest_Otazky.setSelectedIndex(i));
            klik(tlacidlo(g, "Uprav otazku"));
        }
        List<java.awt.Window> editory = okna("Úprav otázku");
        EditujOtazkuGUI prvy = (EditujOtazkuGUI) editory.get(0), druhy = (EditujOtazkuGUI) editory.get(1);
        assertEquals("Q2", ((JTextField) vedla(druhy, "Otázka", 1)).getText());
        // The editor shows the stored text with its "+" prefix, and the correct flag appears in
        // the row's checkbox.
        assertEquals("+d", ((JTextField) vedla(druhy, "Odpoveď 4 :", 1)).getText());
        assertTrue(((Checkbox) vedla(druhy, "Odpoveď 4 :", 2)).getState());
        assertFalse(((Checkbox) vedla(druhy, "Odpoveď 3 :", 2)).getState());

        naEdt(() -> ((JTextField) vedla(prvy, "Otázka", 1)).setText("Q0 nova"));
        // Saving the first editor changes only Q0's text; its two answers and their flags are
        // expected to stay.
        assertNull(klik(tlacidlo(prvy, "Ulož")));
        Test model = (Test) pole(g, "test");
        assertArrayEquals(new String[] {"Q0 nova", "Q1", "Q2"}, zoznam());
        assertEquals(2, model.getOtazka(0).getPocOdpovedi());
        assertTrue(model.getOtazka(0).getOdpoved(0).spravna());

        JTextField odpoved = vedla(druhy, "Odpoveď 4 :", 1);
        // Blanking an answer must block the save and leave the model's answer as "+d".
        naEdt(() -> odpoved.setText(""));
        assertEquals("Zadajte odpoveď", klik(tlacidlo(druhy, "Ulož")));
        assertEquals("+d", model.getOtazka(2).odpoved(3));
        naEdt(() -> { odpoved.setText("D"); ((JTextField) vedla(druhy, "Otázka", 1)).setText("Q2 nova"); });
        assertNull(klik(tlacidlo(druhy, "Ulož")));
        assertArrayEquals(new String[] {"Q0 nova", "Q1", "Q2 nova"}, zoznam());
        assertEquals("D", model.getOtazka(2).odpoved(3));
        // The checkboxes were left alone, so the question keeps both correct answers after the
        // edit.
        assertEquals(2, model.getOtazka(2).getPocSpravnychOdpovedi());

        naEdt(() -> MainGUI.listEditujTest_Otazky.setSelectedIndex(1));
        klik(tlacidlo(g, "Uprav otazku"));
        EditujOtazkuGUI desat = (EditujOtazkuGUI) okno("Úprav otázku");
        // The question already has ten answers, and after "+" is clicked the saved question is
        // expected to still hold ten.
        klik(tlacidlo(desat, "+"));
        naEdt(() -> ((JTextField) vedla(desat, "Otázka", 1)).setText("Q1 nova"));
        assertNull(klik(tlacidlo(desat, "Ulož")));
        assertArrayEquals(new String[] {"Q0 nova", "Q1 nova", "Q2 nova"}, zoznam());
        assertEquals(10, model.getOtazka(1).getPocOdpovedi());
    }

    @org.junit.jupiter.api.Test
    void vymazOtazku() throws Exception {
        MainGUI g = spusti(testSOtazkami(3));
        klik(tlacidlo(g, "Edituj test"));
        JList<?> zoznam = MainGUI.listEditujTest_Otazky;
        // Deleting the middle item keeps the selection at index 1, now on Q2; deleting that last
        // item moves the selection to index 0.
        naEdt(() -> zoznam.setSelectedIndex(1));
        klik(tlacidlo(g, "Vymáž otázku"));
        assertArrayEquals(new String[] {"Q0", "Q2"}, zoznam());
        assertEquals(1, zoznam.getSelectedIndex());
        klik(tlacidlo(g, "Vymáž otázku"));
        assertArrayEquals(new String[] {"Q0"}, zoznam());
        assertEquals(0, zoznam.getSelectedIndex());
        assertEquals(1, ((Test) pole(g, "test")).getPocetOtazok());
    }

    @org.junit.jupiter.api.Test
    void ulozAOtvor() throws Exception {
        Test t = testSOtazkami(2);
        // Records two results, 70 then 40, so after reopening the file the best is 70 and the last
        // is 40.
        t.setUspesnot(70);
        t.setUspesnot(40);
        MainGUI g = spusti(t);
        // A name without an extension is expected to be saved with ".test" added, and a name
        // already ending in ".test" unchanged; the listing is sorted because File.list gives no
        // order.
        assertNull(klik(tlacidlo(g, "Ulož test"), new File(priecinok, "a")));
        assertNull(klik(tlacidlo(g, "Ulož test"), new File(priecinok, "b.test")));
        String[] subory = priecinok.list();
        Arrays.sort(subory);
        assertArrayEquals(new String[] {"a.test", "b.test"}, subory);
        // Closes every window, so the second start opens a fresh main window with no test loaded.
        zavri();

        g = spusti();
        assertNull(klik(tlacidlo(g, "Otvor test"), new File(priecinok, "a.test")));
        Test nacitany = (Test) pole(g, "test");
        assertEquals("ZEMEPIS", text(g, "ZEM"));
        assertArrayEquals(new String[] {"Q0", "Q1"}, nacitany.getOtazky());
        assertEquals("b1", nacitany.getOtazka(1).odpoved(1));
        assertTrue(nacitany.getOtazka(1).getOdpoved(0).spravna());
        assertEquals("Posledný pokus: 40.0%", text(g, "Posledný"));
        assertEquals("Najlepší pokus: 70.0%", text(g, "Najlepší"));

        File zly = new File(priecinok, "zly.test");
        Files.writeString(zly.toPath(), "nie je test");
        // A file that is not a serialized object must fail with a message starting "Problem pri
        // načítaní".
        assertTrue(klik(tlacidlo(g, "Otvor test"), zly).startsWith("Problem pri načítaní"));
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(zly))) {
            // A valid stream holding a File instead of a test is expected to be refused with a
            // message containing "REJECTED".
            o.writeObject(new File("x"));
        }
        assertTrue(klik(tlacidlo(g, "Otvor test"), zly).contains("REJECTED"));
        // Both failed opens must leave the previously loaded test object in place.
        assertSame(nacitany, pole(g, "test"));
    }
}
