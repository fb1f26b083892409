import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Test helper: drives the program's windows as a user does, answers its modal messages and file
 * chooser, and closes every window after each test.
 */
abstract class Okna {

    @AfterEach
    void zavri() throws Exception {
        // Disposing every window keeps later lookups from finding windows left over from this
        // test.
        naEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    static void naEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static String klik(AbstractButton b) throws Exception {
        return klik(b, null);
    }

    /**
     * Clicks the button on the EDT. An open file chooser is answered with subor, every message is
     * closed; returns the last message, or null when none was shown.
     */
    static String klik(AbstractButton b, File subor) throws Exception {
        CountDownLatch hotovo = new CountDownLatch(1);
        // Queued with invokeLater so the test thread stays free to answer modal dialogs the click
        // opens. countDown sits in finally so an exception still ends the wait.
        SwingUtilities.invokeLater(() -> { try { b.doClick(0); } finally { hotovo.countDown(); } });
        String[] sprava = {null};
        long koniec = System.currentTimeMillis() + 20000;
        // Polls every 20 ms. Each pass runs on the EDT, which a modal dialog keeps dispatching.
        while (!hotovo.await(20, TimeUnit.MILLISECONDS)) {
            // Gives up after 20 s.
            assertTrue(System.currentTimeMillis() < koniec, "klik nedobehol");
            naEdt(() -> {
                for (Window w : okna(null)) {
                    for (JOptionPane p : vsetky(w, JOptionPane.class)) {
                        // Only the last message is kept, because each pass overwrites it.
                        sprava[0] = String.valueOf(p.getMessage());
                        p.setValue(JOptionPane.OK_OPTION);
                    }
                    for (JFileChooser ch : vsetky(w, JFileChooser.class)) {
                        ch.setSelectedFile(subor);
                        ch.approveSelection();
                    }
                }
            });
        }
        return sprava[0];
    }

    /** Showing windows with that title (any, when null), oldest first. */
    static List<Window> okna(String titul) {
        List<Window> l = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            // Only frames and dialogs have titles, so other windows match only when titul is null.
            String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
            if (w.isShowing() && (titul == null || titul.equals(t))) l.add(w);
        }
        return l;
    }

    static Window okno(String titul) {
        // Throws when no showing window has that title.
        return okna(titul).get(0);
    }

    static <T> List<T> vsetky(Container c, Class<T> typ) {
        List<T> l = new ArrayList<>();
        for (Component k : c.getComponents()) {
            // Recursion reaches nested panels. Only showing components count, so hidden ones are
            // skipped.
            if (typ.isInstance(k) && k.isShowing()) l.add(typ.cast(k));
            if (k instanceof Container) l.addAll(vsetky((Container) k, typ));
        }
        return l;
    }

    static AbstractButton tlacidlo(Container c, String text) {
        for (AbstractButton b : vsetky(c, AbstractButton.class))
            if (b.getText().trim().equals(text)) return b;
        throw new AssertionError("chyba tlacidlo " + text);
    }

    /** Text of the showing label that starts with zaciatok. */
    static String text(Container c, String zaciatok) {
        for (JLabel l : vsetky(c, JLabel.class))
            if (l.getText() != null && l.getText().startsWith(zaciatok)) return l.getText();
        return null;
    }

    /** The component k places after the label popis, in the label's own row. */
    @SuppressWarnings("unchecked")
    static <T> T vedla(Container c, String popis, int k) {
        for (JLabel l : vsetky(c, JLabel.class))
            if (popis.equals(l.getText())) {
                Container riadok = l.getParent();
                for (int i = 0; i < riadok.getComponentCount(); i++)
                    if (riadok.getComponent(i) == l) return (T) riadok.getComponent(i + k);
            }
        throw new AssertionError("chyba " + popis);
    }

    static Object pole(Object o, String meno) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(meno);
        // Lets tests read private fields of the window.
        f.setAccessible(true);
        return f.get(o);
    }

    /** A question; answers that start with "+" are the correct ones. */
    static Otazka otazka(String text, String... odpovede) {
        Otazka o = new Otazka(text);
        for (String odp : odpovede) o.addOdpoved(new Odpoved(odp, odp.startsWith("+")));
        return o;
    }

    /** Starts the program through Main and returns its window. */
    static MainGUI spusti() throws Exception {
        Main.main(new String[0]);
        // The empty task returns only after events queued by main so far have run.
        naEdt(() -> { });
        return (MainGUI) okno("Tester v0.1");
    }

    /** Starts the program and opens the test through "Otvor test", from a file written here. */
    static MainGUI spusti(Test t) throws Exception {
        // The test is written to a file and opened through "Otvor test", so it follows the same
        // load path a user does.
        File f = File.createTempFile("tester", ".test");
        f.deleteOnExit();
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(f))) {
            o.writeObject(t);
        }
        MainGUI g = spusti();
        assertNull(klik(tlacidlo(g, "Otvor test"), f));
        return g;
    }
}
