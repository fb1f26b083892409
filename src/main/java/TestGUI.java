/*
 * Runs a ten-question graded test for a Test object in a dialog that fills the screen and stays on
 * top. The constructor builds every widget once in vytvorGUI, then calls filltest to show the
 * first question. Each press of the next button runs three steps in order: skontorolujOtazku
 * grades the question on screen, clearscreen hides and resets the widgets, and filltest draws the
 * next unused question. The current question number, its type and the shuffled answer order are
 * fields shared by filltest and the grading methods, so grading must run before filltest replaces
 * them. After ten questions filltest shows the final score, stores it in the test and updates the
 * last and best result labels in MainGUI.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The dialog is its own listener. Button clicks go to actionPerformed, and move or resize events
 * go to the ComponentListener methods, which keep the window at the top-left corner at screen
 * size.
 */
public class TestGUI extends JDialog implements ActionListener, ComponentListener {

    /** Vytvoreny test */
    private Test test;

    /** Pocet chybnych odpovedi v teste */
    private double pocChyb;

    /** GUI test */
    private JPanel pnl_horny;
    /**
     * There is one center panel per question type, matching typOtazky: 1 is radio buttons (one
     * correct answer), 2 is checkboxes (several correct answers or none) and 3 is a text field (a
     * single typed answer).
     */
    private JPanel pnl_odpovede1;
    private JPanel pnl_odpovede2;
    private JPanel pnl_odpovede3;
    private JPanel pnl_koniec;
    /**
     * The answer widget arrays have 11 entries, but only indices 1 to 10 are used, so a question
     * can show at most 10 answers.
     */
    private JRadioButton[] odpovede_1 = new JRadioButton[11];
    /**
     * All ten radio buttons join this group, so selecting one deselects the others.
     */
    private ButtonGroup group = new ButtonGroup();
    private JLabel lbl_nazovTestu;
    /**
     * Despite its name, this label shows the running success percentage, not the error count.
     */
    private JLabel lbl_pocChyb;
    private JLabel lbl_otazka;
    private JLabel lbl_otazka2;
    private JLabel lbl_otazka3;

    /** Panel maximalne 10 odpovedi */
    private JPanel[] pnl_odpoved1 = new JPanel[11];
    private JPanel[] pnl_odpoved2 = new JPanel[11];
    private JTextArea[] odpovede_2 = new JTextArea[11];
    /**
     * Entry i holds the text for radio button i in the same row of pnl_odpoved1.
     */
    private JTextArea[] odpovedetxt_1 = new JTextArea[11];
    private Checkbox[] boxy = new Checkbox[11];
    private JTextField odpovede_3;

    private JButton btn_dalej;

    /** Progress */
    private JProgressBar progress;

    /** Pole, ktore uchovava info o zobrnatych otazkach */
    private boolean[] usedOtazka;

    /** Pocitadlo otazok */
    private double aktualnaOtazka;

    /** Aktualny typ otazky */
    private int typOtazky;

    /** Odpovede v nahodnom poradi otazky */
    private int[] poradieOdpovedi;

    /** Cislo otazky z generovania */
    private int cisloOtazky;

    /** Pocet spravnych odpovedi */
    private int pocSpravnychOdpovedi = 0;

    /**
     * vytvorGUI must come first, because filltest fills widgets that vytvorGUI creates. The dialog
     * is already visible when the first question is drawn.
     */
    public TestGUI(Test paTest) {
        this.test = paTest;

        vytvorGUI();
        filltest();
    }

    /**
     * Metoda vytvori nastavi GUI.
     */
    public void vytvorGUI() {

        /** Nastavenie polia na false. */
        this.usedOtazka = new boolean[test.getPocetOtazok()];
        // A new Java boolean array already holds false, so this loop only makes the starting state
        // explicit: no question has been shown.
        for (int i = 0; i < this.test.getPocetOtazok(); i++)
            this.usedOtazka[i] = false;

        /** Nastaveni pomocneho pola. */
        this.poradieOdpovedi = new int[11];

        /** Nazov dialogu. */
        super.setTitle(this.test.getMeno() + " ostrý test");
        super.setLayout(new BorderLayout());

        /** Horny panel pre nazov testu a pocet chybnych odpovedi. */
        pnl_horny = new JPanel();
        pnl_horny.setLayout(new BoxLayout(pnl_horny, BoxLayout.PAGE_AXIS));

        /** Nazov testu. */
        lbl_nazovTestu = new JLabel(this.test.getMeno());
        lbl_nazovTestu.setForeground(Color.red);
        lbl_nazovTestu.setFont(new Font("Arial", Font.BOLD, 40));
        lbl_nazovTestu.setAlignmentX(Component.CENTER_ALIGNMENT);
        /** Pocet chybnych odpovedi. */
        lbl_pocChyb = new JLabel();
        lbl_pocChyb.setAlignmentX(Component.CENTER_ALIGNMENT);
        pnl_horny.add(lbl_nazovTestu);
        pnl_horny.add(lbl_pocChyb);

        /** Pridanie panela s nazom testu a pocet chyb. */
        super.add(pnl_horny, BorderLayout.NORTH);

        /** Panel ktory obsahuje 10 panelov pre moznosti odpovedi - informacna hlaska je vypinna. */

        pnl_odpovede1 = new JPanel(); // pre jeden button group len
        pnl_odpovede1.setLayout(new BoxLayout(pnl_odpovede1, BoxLayout.PAGE_AXIS));
        pnl_odpovede1.setBorder(BorderFactory.createEtchedBorder());
        pnl_odpovede1.setBackground(Color.white);

        /** Label pre otazku, inicializuje sa po vygenerovani otazky. */
        lbl_otazka = new JLabel();
        lbl_otazka.setAlignmentX(Component.CENTER_ALIGNMENT);
        pnl_odpovede1.add(lbl_otazka);

        /** V cykle sa vytvaraju komponent - maximalna hodnota otazok je 10 - ale vsetky komponenty su vizualne vypnute. */
        for (int i = 1;i<11; i++) {
            // Starting at 1 leaves index 0 empty in every array. This keeps slot numbers equal to
            // the 1-based values that getOzancena and getSpravna return.
            pnl_odpoved1[i] = new JPanel();
            pnl_odpoved1[i].setVisible(false);
            pnl_odpoved1[i].setBackground(Color.white);

            odpovede_1[i] = new JRadioButton();
            odpovede_1[i].setBackground(Color.white);
            odpovede_1[i].setVisible(false);

            odpovedetxt_1[i] = new JTextArea();
            odpovedetxt_1[i].setEditable(false);
            odpovedetxt_1[i].setLineWrap(true);
            odpovedetxt_1[i].setWrapStyleWord(true);
            odpovedetxt_1[i].setColumns(100);
            odpovede_1[i].setVisible(false);

            // Putting every radio button in one ButtonGroup is what makes a type 1 question a
            // single choice.
            group.add(odpovede_1[i]);
            pnl_odpoved1[i].add(odpovede_1[i]);
            pnl_odpoved1[i].add(odpovedetxt_1[i]);
            pnl_odpovede1.add(pnl_odpoved1[i]);
        }

        pnl_odpovede1.setVisible(false);
        // All three answer panels are added to CENTER. BorderLayout keeps only the last one placed
        // there, so filltest removes and re-adds the panel each question needs.
        super.add(pnl_odpovede1, BorderLayout.CENTER);

        /** Panel ktory obsahuje 10 panelov s checkmi pre moznosti odpovedi - informacna hlaska je vypinna. */

        pnl_odpovede2 = new JPanel();
        pnl_odpovede2.setLayout(new BoxLayout(pnl_odpovede2, BoxLayout.PAGE_AXIS));
        pnl_odpovede2.setBorder(BorderFactory.createEtchedBorder());
        pnl_odpovede2.setBackground(Color.white);

        /** Label pre otazku, inicializuje sa po vygenerovani otazky. */
        lbl_otazka2 = new JLabel();
        lbl_otazka2.setAlignmentX(Component.CENTER_ALIGNMENT);
        pnl_odpovede2.add(lbl_otazka2);

        pnl_odpovede2.add(lbl_otazka2);

        /** V cykle sa vytvaraju komponent - maximalna hodnota otazok je 10 - ale vsetky komponenty su vizualne vypnute. */
        for (int i = 1;i < 11; i++) {
            pnl_odpoved2[i] = new JPanel();
            pnl_odpoved2[i].setLayout(new FlowLayout());
            pnl_odpoved2[i].setBackground(Color.white);

            odpovede_2[i] = new JTextArea();
            odpovede_2[i].setColumns(100);
            odpovede_2[i].setWrapStyleWord(true);
            odpovede_2[i].setEditable(false);
            odpovede_2[i].setLineWrap(true);

            boxy[i] = new Checkbox();
            boxy[i].setVisible(false);
            pnl_odpoved2[i].setVisible(false);

            pnl_odpoved2[i].add(boxy[i]);
            pnl_odpoved2[i].add(odpovede_2[i]);
            pnl_odpovede2.add(pnl_odpoved2[i]);
        }

        pnl_odpovede2.setVisible(false);
        super.add(pnl_odpovede2, BorderLayout.CENTER);


        /** Panel pre otazky s vyplnovanim - informacna hlaska je vypinna. */

        pnl_odpovede3 = new JPanel();
        pnl_odpovede3.setLayout(new BoxLayout(pnl_odpovede3, BoxLayout.PAGE_AXIS));
        pnl_odpovede3.setBorder(BorderFactory.createEtchedBorder());
        pnl_odpovede3.setBackground(Color.white);

        /** Vypisuje otazku. */
        JPanel pnl_otazka3 = new JPanel();
        pnl_otazka3.setLayout(new BoxLayout(pnl_otazka3, BoxLayout.PAGE_AXIS));
        lbl_otazka3 = new JLabel();
        lbl_otazka3.setAlignmentX(Component.CENTER_ALIGNMENT);
        pnl_otazka3.add(lbl_otazka3);

        JPanel pnl_odpoved3 = new JPanel();
        pnl_odpoved3.setLayout(new FlowLayout());

        odpovede_3 = new JTextField(30);
        pnl_odpoved3.add(odpovede_3);

        /** Pridanie panelu s otazkou a odpovedou. */
        pnl_odpovede3.add(pnl_otazka3);
        pnl_odpovede3.add(pnl_odpoved3);
        pnl_odpovede3.setVisible(false);
        super.add(pnl_odpovede3, BorderLayout.CENTER);

        /** Panel s tacidlom dalej a progressbarom. */
        pnl_koniec = new JPanel();
        pnl_koniec.setLayout(new BoxLayout(pnl_koniec, BoxLayout.LINE_AXIS));
        pnl_koniec.add(Box.createRigidArea(new Dimension(15, 5)));

        /** Pridanie progressbar. */
        JPanel progresspnl = new JPanel();

        // The range 1 to 10 matches the ten questions. actionPerformed sets the value to the
        // number of the next question.
        progress = new JProgressBar(1, 10);
        progress.setStringPainted(true);
        pnl_koniec.add(progress);

        /** Pridanie tlacidla dalej. */
        btn_dalej = new JButton("Ďalej");
        btn_dalej.addActionListener(this);
        btn_dalej.setAlignmentX(LEFT_ALIGNMENT);
        pnl_koniec.add(Box.createRigidArea(new Dimension(25, 5)));
        pnl_koniec.add(btn_dalej);
        pnl_koniec.add(Box.createRigidArea(new Dimension(10, 5)));

        super.add(pnl_koniec, BorderLayout.SOUTH);
        // The title bar can't close the dialog until filltest reaches the end screen, which
        // switches to DISPOSE_ON_CLOSE.
        super.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        super.setAlwaysOnTop(true);

        super.setVisible(true);
        super.setLocation(0,0);
        super.setResizable(false);
        // With this listener in place, componentResized and componentMoved undo any resize or
        // move.
        super.addComponentListener(this);

        /** Formatovanie okna. */
        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(screenSize);
    }

    /**
     * Po stlaceni tlacidla dalej vyhodnoti otazku a zobrazi dalsiu.
     *
     * @param e
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // A JButton's action command defaults to its label text, so this matches clicks on
        // btn_dalej.
        if(e.getActionCommand().equals(btn_dalej.getLabel())) {
            skontorolujOtazku();
            // filltest already counted the question just graded, so + 1 names the one about to
            // appear. After the tenth answer this asks for 11, which the progress bar's model
            // clamps to its maximum of 10.
            progress.setValue((int)aktualnaOtazka + 1);
            // Grading has to read the selections before clearscreen wipes them. filltest then
            // shows either the next question or the end screen.
            clearscreen();
            filltest();
        }
    }

    /**
     * Metoda vyhodnoti aktualnu otazku.
     */
    public void skontorolujOtazku() {

        // typOtazky, cisloOtazky and poradieOdpovedi still hold what filltest set for the question
        // on screen.
        switch (typOtazky) {
            /** Otazka s radio button. */
            case 1:
                // Both sides are 1-based display slots. If the shuffle put the correct answer in
                // slot 3 and the user picked slot 3, then 3 == 3 counts as correct. With no
                // selection getOzancena gives 0, which never equals a slot.
                if (this.getOzancena() == this.getSpravna()) {
                    pocSpravnychOdpovedi++;
                } else {
                    /**
                     * Pri zle odpovedi zmeni pozadie ozancenej odpovedi.
                     * Odpoved vracia 0 ak sa nikdy neklikla.*/
                     if (this.getOzancena() > 0) {
                         // Only a real selection (slot above 0) has widgets to colour red.
                         pnl_odpoved1[this.getOzancena()].setBackground(Color.red);
                         odpovede_1[this.getOzancena()].setBackground(Color.red);
                    }
                    this.pocChyb++;

                }
                break;

            /** Otazka s checkbox. */
            case 2:
                // The answer counts only if every shown box matches its answer's flag: checked for
                // correct answers, unchecked for wrong ones. Only correct answers left unchecked
                // get a red row; a wrongly checked box is not marked.
                boolean answer = true;
                for (int i = 1; i < test.getOtazka(this.cisloOtazky).getPocOdpovedi() + 1; i++) {
                    // poradieOdpovedi[i] maps display slot i back to the answer's index within the
                    // question.
                    if (this.boxy[i].getState() != test.getOtazka(this.cisloOtazky).getOdpoved(this.poradieOdpovedi[i]).spravna()) {
                        answer = false;
                        if(test.getOtazka(this.cisloOtazky).getOdpoved(this.poradieOdpovedi[i]).spravna()) {
                            pnl_odpoved2[i].setBackground(Color.red);
                        }
                    }
                }
                if(answer == true) {
                    pocSpravnychOdpovedi++;
                } else {
                    this.pocChyb++;
                }
                break;

            /** Otazka s textfield. */
            case 3:
                // The comparison ignores letter case but not spaces: "Praha" matches "praha" but
                // not "praha ". On a miss, the field is overwritten with the expected answer 0.
                if(odpovede_3.getText().equalsIgnoreCase(test.getOtazka(this.cisloOtazky).odpoved(0))) {
                    pocSpravnychOdpovedi++;
                } else {
                    pnl_odpovede3.setBackground(Color.red);
                    odpovede_3.setText(test.getOtazka(this.cisloOtazky).odpoved(0));
                    this.pocChyb++;
                }

                break;
        }
    }

    /**
     * Metoda vycisti screen - v cykle nastavi vizualnost komponentov na false a zrusi ozancenu odpoved.
     */
    public void clearscreen() {
        // Every slot is reset, not only the ones the last question used, so no checked box, colour
        // or visible row carries over to the next question.
        for (int i = 1; i < 11; i++) {
            odpovede_1[i].setVisible(false);
            odpovedetxt_1[i].setVisible(false);
            odpovede_1[i].setSelected(false);
            pnl_odpoved1[i].setBackground(Color.white);
            odpovede_1[i].setBackground(Color.white);
            odpovedetxt_1[i].setBackground(Color.white);
            pnl_odpoved1[i].setVisible(false);

        }
        // Inside a ButtonGroup, setSelected(false) does not deselect a button. clearSelection
        // removes the choice, so getOzancena returns 0 if the next radio question is left
        // untouched.
        group.clearSelection();

        for (int i = 1; i < 11; i++) {
            pnl_odpoved2[i].setBackground(Color.white);
            pnl_odpoved2[i].setVisible(false);
            boxy[i].setVisible(false);
            boxy[i].setState(false);
            boxy[i].setBackground(Color.white);
        }

        pnl_odpovede3.setBackground(Color.white);

        odpovede_3.setText("");

        // All three answer panels are hidden; filltest shows only the one matching the new
        // question's type.
        pnl_odpovede2.setVisible(false);
        pnl_odpovede3.setVisible(false);
        pnl_odpovede1.setVisible(false);
    }

    /**
     * Metoda naplni test komponenti otazkou a odpovedami.
     */
    public void filltest() {

        /** Test prebieha 10 krat. */
        if(this.aktualnaOtazka < 10) {

            /** Nahodne generovane cislo. */
            Random rnd = new Random();

            /** Vygeneruje a skontroluje cislo otazky. */
            do {
                // Random indices are drawn until an unused one appears, so no question repeats.
                // The loop ends only while an unused question remains, so ten rounds need at least
                // ten questions in the test.
                cisloOtazky = rnd.nextInt(test.getPocetOtazok());
            } while (usedOtazka[cisloOtazky]);
            usedOtazka[cisloOtazky] = true;

            /** Skontroluje typ otazky. */

            /** Otazka s textfield. */
            if (test.getOtazka(cisloOtazky).getPocOdpovedi() == 1 && test.getOtazka(cisloOtazky).getPocSpravnychOdpovedi() == 1) {
                // A question with exactly one answer, which is also correct, is typed in. The HTML
                // wrapper lets the label wrap long question text.
                this.lbl_otazka3.setText("<HTML><p>" + test.getOtazka(cisloOtazky).toString() + "<HTML><p>");
                pnl_odpovede3.setVisible(true);
                this.typOtazky = 3;
            }

            /** Otazka s checkbox. */
            if (test.getOtazka(cisloOtazky).getPocOdpovedi() > 1 && test.getOtazka(cisloOtazky).getPocSpravnychOdpovedi() > 1
                    || test.getOtazka(cisloOtazky).getPocOdpovedi() >= 1 && test.getOtazka(cisloOtazky).getPocSpravnychOdpovedi() == 0) {
                // Several correct answers among several, or no correct answer at all, are shown as
                // checkboxes. For example, 4 answers with 2 correct, or 3 answers with 0 correct,
                // both land here.
                this.lbl_otazka2.setText("<HTML><p>" + test.getOtazka(cisloOtazky).toString() + "<HTML><p>");
                pnl_odpovede2.setVisible(true);
                this.typOtazky = 2;
            }

            /** Otazka s radiobuttons. */
            if (test.getOtazka(cisloOtazky).getPocOdpovedi() > 1 && test.getOtazka(cisloOtazky).getPocSpravnychOdpovedi() == 1) {

                // Several answers with exactly one correct use radio buttons. The three conditions
                // don't overlap, so at most one of them sets typOtazky.
                this.lbl_otazka.setText("<HTML><p>" + test.getOtazka(cisloOtazky).toString() + "<HTML><p>");
                pnl_odpovede1.setVisible(true);
                this.typOtazky = 1;
            }

            /** Pole pouzitych odpovedi, na zaciatku vsetky false. */
            boolean[] usedOdpoved = new boolean[test.getOtazka(cisloOtazky).getPocOdpovedi()];

            /** Nastavenie odpovedi podla typu otazky. */
            for (int i = 0; i < test.getOtazka(cisloOtazky).getPocOdpovedi(); i++) {
                /** Pomocou pomocneho pola s nahodnom poradi sa nastavi odpovede. */
                int cisoOdpovede;
                // This shuffles the answers: each pass draws an original index not yet used. After
                // the loop, slots 1 to n hold a permutation; for 3 answers, poradieOdpovedi[1..3]
                // might be 2, 0, 1.
                do {
                    cisoOdpovede = rnd.nextInt(test.getOtazka(cisloOtazky).getPocOdpovedi());

                } while (usedOdpoved[cisoOdpovede]);

                usedOdpoved[cisoOdpovede] = true;
                // The index is stored at i + 1 so slots stay 1-based like the widget arrays.
                this.poradieOdpovedi[i + 1] = cisoOdpovede;

                /** Nastavenie textu, visuality. */
                switch (this.typOtazky) {
                    case 1:
                        String odpoved = test.getOtazka(cisloOtazky).odpoved(cisoOdpovede);
                        odpovedetxt_1[i + 1].setText(odpoved);
                        odpovedetxt_1[i + 1].setVisible(true);
                        odpovede_1[i + 1].setVisible(true);
                        pnl_odpoved1[i + 1].setVisible(true);
                        pnl_odpovede1.setVisible(true);
                        /** Obnovenie komponentov. */
                        remove(pnl_odpovede2);
                        remove(pnl_odpovede1);
                        remove(pnl_odpovede3);
                        add(pnl_odpovede1, BorderLayout.CENTER);
                        break;

                    case 2:
                        odpovede_2[i+1].setText(test.getOtazka(cisloOtazky).odpoved(cisoOdpovede));
                        boxy[i+1].setVisible(true);
                        pnl_odpovede2.setVisible(true);
                        pnl_odpoved2[i+1].setVisible(true);
                        /** Obnovenie komponentov. */
                        remove(pnl_odpovede1);
                        remove(pnl_odpovede3);
                        add(pnl_odpovede2, BorderLayout.CENTER);
                        repaint();
                        break;

                    // A text question has one answer, so this runs once and only swaps the
                    // text-field panel into CENTER.
                    case 3:
                        pnl_odpovede3.setVisible(true);
                        remove(pnl_odpovede2);
                        remove(pnl_odpovede1);
                        remove(pnl_odpovede3);
                        add(pnl_odpovede3,BorderLayout.CENTER);
                        break;
                }

            }

            // The question just drawn now counts as shown; once this reaches 10, the next call
            // takes the end branch.
            this.aktualnaOtazka++;

            // This is computed after the increment, so aktualnaOtazka - 1 is the number already
            // graded. On the fourth question with 2 correct, 2 / 3.0 * 100 = 66.67, which is cut
            // to 66. On the first call 0 / 0.0 is NaN, which the int cast turns into 0.
            int uspesnost = (int) (pocSpravnychOdpovedi / ((double) aktualnaOtazka - 1) * 100);
            String text = "Úspešnosť: " + uspesnost + " %";

            this.lbl_pocChyb.setText(text);

        } else {
            /** Koniec testu - vypise hlasku. */
            JLabel koniec = new JLabel("Úspešne ste dokončili test s "+ (int)((this.pocSpravnychOdpovedi / 10.0) * 100) + " % úspešnosťou");
            // The score is out of a fixed ten questions; 7 correct gives 70.0. Storing it in the
            // test lets the getters below report the last and best attempts.
            this.test.setUspesnot((this.pocSpravnychOdpovedi / 10.0) * 100);
            /** Update hodnot v okne. */
            MainGUI.lblTest_poslednyPokus.setText("Posledný pokus: " + this.test.getLastUspesnost()+ "%");
            MainGUI.lblTest_najlepsiPokus.setText("Najlepší pokus: "+this.test.getNajUspesnost()+"%");
            koniec.setFont(new Font("Arial", Font.BOLD, 20));
            JPanel koniecpnl = new JPanel();
            koniecpnl.add(koniec);
            // The end panel replaces whatever answer panel held CENTER.
            this.add(koniecpnl,BorderLayout.CENTER);
            // Closing the dialog is allowed only now, and it stops covering other windows.
            super.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            super.setAlwaysOnTop(false);
            // With the button disabled, actionPerformed can't call filltest again, so the end
            // branch runs once.
            this.btn_dalej.setEnabled(false);
            this.lbl_pocChyb.setVisible(false);
            koniecpnl.setVisible(true);
        }
    }

    /**
     * Metoda vrati ozancenu odpoved.
     */
    private int getOzancena() {
        // Returns the 1-based slot of the first selected radio button among the current question's
        // answers, or 0 if none is selected.
        int cislo = 0;
        for (int i = 1; i < test.getOtazka(this.cisloOtazky).getPocOdpovedi()+1; i++) {
            if(this.odpovede_1[i].isSelected()) {
                cislo = i;
                break;
            }
        }
        return cislo;
    }

    /*
     * Metoda vrati cislo spravnej odpovede.
     */
    private int getSpravna() {
        // Returns the 1-based slot of the first correct answer in shuffled order, or -1 if none is
        // correct. A radio question has exactly one correct answer, so this is its slot.
        int cislo = -1;
        for (int i = 1; i < test.getOtazka(this.cisloOtazky).getPocOdpovedi()+1; i++) {
            if(test.getOtazka(this.cisloOtazky).getOdpoved(this.poradieOdpovedi[i]).spravna()) {
                cislo = i;
                break;
            }
        }
        return cislo;
    }

    /* Window Event. */

    @Override
    public void componentResized(ComponentEvent e) {
        // Any resize is undone by setting the size back to the full screen.
        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(screenSize);
    }

    /**
     * This keeps the dialog pinned to the top-left corner.
     */
    @Override
    public void componentMoved(ComponentEvent e) {
        // Any move, including one by the user, snaps the dialog back to 0,0.
        super.setLocation(0,0);
    }

    /**
     * ComponentListener requires this method; showing the dialog needs no handling.
     */
    @Override
    public void componentShown(ComponentEvent e) {

    }

    /**
     * Hiding the dialog needs no handling either.
     */
    @Override
    public void componentHidden(ComponentEvent e) {

    }
}
