import javax.swing.JOptionPane;

public abstract class PomMetody {

    /**
     * Message type 0 is JOptionPane.ERROR_MESSAGE. The dialog is modal and is centred on the
     * screen because its parent is null.
     */
    public static void zobrazVarovanie(String varovanie) {
        new JOptionPane();
        JOptionPane.showMessageDialog(null, varovanie, "Chyba v zadaných udajoch", 0);
    }

    public static void zobrazChybu(String varovanie) {
        new JOptionPane();
        JOptionPane.showMessageDialog(null, varovanie, "Nastala chyba pre behu programu", 0);
    }
}
