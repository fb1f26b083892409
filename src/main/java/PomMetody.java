import javax.swing.JOptionPane;

public abstract class PomMetody {

    /**
     * The dialog is modal and is centred on the screen because its parent is null.
     */
    public static void zobrazVarovanie(String varovanie) {
        JOptionPane.showMessageDialog(null, varovanie, "Chyba v zadaných udajoch", JOptionPane.ERROR_MESSAGE);
    }

    public static void zobrazChybu(String varovanie) {
        JOptionPane.showMessageDialog(null, varovanie, "Nastala chyba pre behu programu", JOptionPane.ERROR_MESSAGE);
    }
}
