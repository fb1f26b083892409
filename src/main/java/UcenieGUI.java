/*
 * A Swing drill window that keeps asking random questions from a Test until each one has been
 * answered correctly once. fillTest picks an unmastered question, chooses one of three centre
 * panels (radio buttons, checkboxes or a typed answer) and shuffles the answers into slots. The
 * "Ďalej" button makes actionPerformed call skontrolujOtazku, then clearscreen, then fillTest. The
 * three methods share cisloOtazky, typOtazky and poradieOdpovedi, so that chain must be kept.
 * vytvorGUI must build every component before the first fillTest. A wrong answer takes two clicks:
 * the first colours the feedback and the second moves on.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UcenieGUI extends JFrame implements ActionListener {

    private Test test;
    /**
     * Counts failed checks; it is shown in the top label and in the final message.
     */
    private int pocChyb;
    
    private JPanel pnl_horny;
    private JPanel pnl_odpovede;
    private JPanel pnl_odpovede2;
    private JPanel pnl_odpovede3;
    private JPanel pnl_koniec;
    
    /**
     * All per-answer arrays use slots 1 to 10 and leave index 0 empty, so a question can lay out
     * at most ten answers.
     */
    private JRadioButton[] odpovede_1 = new JRadioButton[11];
    private ButtonGroup group = new ButtonGroup();
    private JLabel lbl_nazovTestu;
    private JLabel lbl_pocChyb;
    private JLabel lbl_otazka;
    private JLabel lbl_otazka2;
    private JLabel lbl_otazka3;
    private JPanel[] pnlOdpovede1 = new JPanel[11];
    private JPanel[] pnlOdpovede2 = new JPanel[11];
    private JTextArea[] odpovede_2 = new JTextArea[11];
    private JTextArea[] odpovedetxt_1 = new JTextArea[11];
    private Checkbox[] boxy = new Checkbox[11];
    private JTextField odpovede_3;
    private JButton btn_dalej;
    private JProgressBar progress;

    /**
     * One flag per question index, set true once answered correctly; fillTest never picks a
     * flagged question again.
     */
    private boolean[] correctOtazka;
    /**
     * 1 means radio buttons, 2 means checkboxes, 3 means a typed answer; it selects both the panel
     * fillTest fills and the branch skontrolujOtazku runs.
     */
    private int typOtazky;
    /**
     * Maps a display slot (1..n) to the answer's index in the question (0..n-1), so checks can
     * find the real answer behind a shuffled slot.
     */
    private int[] poradieOdpovedi;
    private int cisloOtazky;
    private int pocSpravnychOdpovedi;
    /**
     * 0 means the next click checks the answer; 1 means a wrong answer is on screen and the next
     * click only advances.
     */
    private int pocKliknuti = 0;

    /**
     * Builds the whole window first, because fillTest writes into components that vytvorGUI
     * creates.
     */
    public UcenieGUI(Test paTest) {

        test = paTest;
        vytvorGUI();
        fillTest();
    }

    public void vytvorGUI() {

        // Sized to the question count; every question starts unmastered.
        correctOtazka = new boolean[test.getPocetOtazok()];
        for (int i = 0; i < test.getPocetOtazok(); i++) correctOtazka[i] = false;

        poradieOdpovedi = new int[11];
        super.setTitle(test.getMeno() + " test");
        
        super.setLayout(new BorderLayout());
        // -- horný panel --
        pnl_horny = new JPanel();
        pnl_horny.setLayout(new BoxLayout(pnl_horny, BoxLayout.PAGE_AXIS));
        lbl_nazovTestu = new JLabel(test.getMeno());
        lbl_nazovTestu.setForeground(Color.red);
        lbl_nazovTestu.setFont(new Font("Arial", Font.BOLD, 40));
        lbl_nazovTestu.setAlignmentX(CENTER_ALIGNMENT);
        pnl_horny.add(lbl_nazovTestu);
        lbl_pocChyb = new JLabel("Počet chýb: " + pocChyb);
        lbl_pocChyb.setAlignmentX(CENTER_ALIGNMENT);
        pnl_horny.add(lbl_pocChyb);
        add(pnl_horny, BorderLayout.NORTH);
        
        // -- stred --
        // -- prvy  pripad - otazka s viacerymi odpovedami, z ktorych je jedna dobra -- 
        lbl_otazka = new JLabel();
        lbl_otazka.setAlignmentX(CENTER_ALIGNMENT);
        pnl_odpovede = new JPanel();
        pnl_odpovede.setLayout(new BoxLayout(pnl_odpovede, BoxLayout.PAGE_AXIS));
        pnl_odpovede.setBorder(BorderFactory.createEtchedBorder());
        pnl_odpovede.setBackground(Color.white);
        pnl_odpovede.add(lbl_otazka);
        // Ten hidden slots are built once and reused; fillTest reveals only as many as the current
        // question has answers. One shared ButtonGroup keeps at most one radio button selected.
        for (int i = 1; i < 11; i++) {
            pnlOdpovede1[i] = new JPanel();
            odpovede_1[i] = new JRadioButton();
            odpovede_1[i].setBackground(Color.white);
            group.add(odpovede_1[i]);

            odpovedetxt_1[i] = new JTextArea();
            odpovedetxt_1[i].setEditable(false);
            odpovedetxt_1[i].setLineWrap(true);
            odpovedetxt_1[i].setColumns(70);
            odpovedetxt_1[i].setWrapStyleWord(true);
            odpovede_1[i].setVisible(false);

            pnlOdpovede1[i].add(odpovede_1[i]);
            pnlOdpovede1[i].add(odpovedetxt_1[i]);
            pnl_odpovede.add(pnlOdpovede1[i]);
            pnlOdpovede1[i].setVisible(false);
            pnlOdpovede1[i].setBackground(Color.white);
        }
        // All three answer panels go to CENTER, and BorderLayout lays out only the latest one
        // added there, so fillTest removes and re-adds the panel it needs.
        add(pnl_odpovede, BorderLayout.CENTER);
        pnl_odpovede.setVisible(false);

        // -- druhy pripad - otazka s viac dobrymi odpovedami alebo bez dobrej odpovede -- 
        lbl_otazka2 = new JLabel();
        lbl_otazka2.setAlignmentX(CENTER_ALIGNMENT);
        pnl_odpovede2 = new JPanel();
        pnl_odpovede2.setLayout(new BoxLayout(pnl_odpovede2, BoxLayout.PAGE_AXIS));
        pnl_odpovede2.setBorder(BorderFactory.createEtchedBorder());
        pnl_odpovede2.setBackground(Color.white);
        pnl_odpovede2.add(lbl_otazka2);
        for (int i = 1; i < 11; i++) {
            pnlOdpovede2[i] = new JPanel();
            pnlOdpovede2[i].setLayout(new FlowLayout());
            pnlOdpovede2[i].setBackground(Color.white);
            odpovede_2[i] = new JTextArea();
            odpovede_2[i].setColumns(70);
            odpovede_2[i].setWrapStyleWord(true);
            odpovede_2[i].setEditable(false);
            odpovede_2[i].setLineWrap(true);
            boxy[i] = new Checkbox();
            boxy[i].setVisible(false);
            pnlOdpovede2[i].setVisible(false);
            pnlOdpovede2[i].add(boxy[i]);
            pnlOdpovede2[i].add(odpovede_2[i]);
            pnl_odpovede2.add(pnlOdpovede2[i]);
        }
        pnl_odpovede2.setVisible(false);
        add(pnl_odpovede2, BorderLayout.CENTER);

        // -- treti pripad - otazka s jednou odpovedou (textovou) -- 
        lbl_otazka3 = new JLabel();
        lbl_otazka3.setAlignmentX(CENTER_ALIGNMENT);
        pnl_odpovede3 = new JPanel();
        pnl_odpovede3.setLayout(new BoxLayout(pnl_odpovede3, BoxLayout.PAGE_AXIS));
        odpovede_3 = new JTextField(30);
        pnl_odpovede3.setBorder(BorderFactory.createEtchedBorder());
        pnl_odpovede3.setBackground(Color.white);

        JPanel pnl_otazka3 = new JPanel();
        pnl_otazka3.setLayout(new BoxLayout(pnl_otazka3, BoxLayout.PAGE_AXIS));
        pnl_otazka3.add(lbl_otazka3);
        JPanel pnl_odpoved3 = new JPanel();
        pnl_odpoved3.setLayout(new FlowLayout());
        pnl_odpoved3.add(odpovede_3);

        pnl_odpovede3.add(pnl_otazka3);
        pnl_odpovede3.add(pnl_odpoved3);
        pnl_odpovede3.setVisible(false);
        add(pnl_odpovede3, BorderLayout.CENTER);

        // -- dolny panel --
        pnl_koniec = new JPanel();
        pnl_koniec.setLayout(new BoxLayout(pnl_koniec, BoxLayout.LINE_AXIS));
        pnl_koniec.add(Box.createRigidArea(new Dimension(15,5)));
        // The maximum equals the question count and the value tracks correctly answered questions,
        // so the bar fills exactly when the drill ends.
        progress = new JProgressBar(0, test.getPocetOtazok());
        progress.setStringPainted(true);
        pnl_koniec.add(progress);
        btn_dalej = new JButton("Ďalej");
        btn_dalej.addActionListener(this);
        btn_dalej.setAlignmentX(LEFT_ALIGNMENT);
        pnl_koniec.add(Box.createRigidArea(new Dimension(25,5)));
        pnl_koniec.add(btn_dalej);
        pnl_koniec.add(Box.createRigidArea(new Dimension(10,5)));
        add(pnl_koniec, BorderLayout.SOUTH);

        setSize(800, 550);
        setLocation(100, 100);
        
    }

//////////////////////////////////////////////////////////////////////////////
///////////////////////////// Obsluha udalosti ///////////////////////////////
    @Override
    public void actionPerformed(ActionEvent e) {

        // The button's label is compared with the event's command, so this branch reacts to the
        // "Ďalej" button.
        if (e.getActionCommand().equals(btn_dalej.getLabel())) {

            // Only the first click on a question checks it; a second click after a miss must not
            // check it again or count another mistake.
            if (pocKliknuti == 0) skontrolujOtazku();

            // A correct answer moves straight on. For a wrong answer, the first click sets
            // pocKliknuti to 1 and leaves the colours visible. The second click enters this branch
            // through pocKliknuti == 1, resets it and loads the next question.
            if (correctOtazka[cisloOtazky] || pocKliknuti == 1) {
                pocKliknuti = 0;
                clearscreen();
                fillTest();
            }
            else
                pocKliknuti = 1;
        }
    }
/////////////////////////////////////////////////////////////////////////////
///////////////////////////// Ostatné metódy ///////////////////////////////
    
    public void skontrolujOtazku() {

        switch (typOtazky) {

            case 1:
                // getOzancena gives the selected slot, or 0 if none is selected; getSpravna gives
                // the slot of the correct answer. For example, with the right answer shuffled into
                // slot 3 and slot 2 picked, 2 != 3, so slot 2 turns red and slot 3 green. With
                // nothing selected, 0 never matches, so it counts as a mistake with only the green
                // mark.
                if (getOzancena() == getSpravna()) {
                    pocSpravnychOdpovedi++;
                    progress.setValue(pocSpravnychOdpovedi);
                    correctOtazka[cisloOtazky] = true;
                } else {
                    correctOtazka[cisloOtazky] = false;
                    if (getOzancena() > 0) {
                        pnlOdpovede1[getOzancena()].setBackground(Color.red);
                        odpovede_1[getOzancena()].setBackground(Color.red);
                        odpovedetxt_1[getOzancena()].setBackground(Color.red);
                    }
                    pnlOdpovede1[getSpravna()].setBackground(Color.green);
                    odpovede_1[getSpravna()].setBackground(Color.green);
                    odpovedetxt_1[getSpravna()].setBackground(Color.green);
                    pocChyb++;
                }
                break;


            case 2:
                boolean answer = true;
                // Walks the displayed slots 1..n, using poradieOdpovedi to reach the underlying
                // answer for each slot.
                for (int i = 1; i < test.getOtazka(cisloOtazky).getPocOdpovedi() + 1; i++) {
                    // A slot passes when its tick state matches the answer's correctness; only
                    // ticked correct answers are painted green.
                    if (boxy[i].getState() == test.getOtazka(cisloOtazky).getOdpoved(poradieOdpovedi[i]).spravna()) {
                        if (boxy[i].getState()) {
                            pnlOdpovede2[i].setBackground(Color.green);
                            odpovede_2[i].setBackground(Color.green);
                            boxy[i].setBackground(Color.green);
                        }
                    } else {
                        // Any mismatch fails the whole question. Only correct answers left
                        // unticked are painted red, so a wrongly ticked incorrect answer gets no
                        // colour.
                        answer = false;
                        if (test.getOtazka(cisloOtazky).getOdpoved(poradieOdpovedi[i]).spravna()) {
                            pnlOdpovede2[i].setBackground(Color.red);
                            odpovede_2[i].setBackground(Color.red);
                            boxy[i].setBackground(Color.red);
                        }
                    }
                }
                // The question counts only if every slot matched. For a question with no correct
                // answers, that means no box may be ticked.
                if (answer) {
                    pocSpravnychOdpovedi++;
                    progress.setValue(pocSpravnychOdpovedi);
                    correctOtazka[cisloOtazky] = true;
                } else {
                    correctOtazka[cisloOtazky] = false;
                    pocChyb++;
                }
                break;

            case 3:
                // Compares ignoring case but otherwise exactly, so extra spaces fail. On a miss,
                // the expected text is written into the field for the learner to see.
                if (odpovede_3.getText().equalsIgnoreCase(test.getOtazka(cisloOtazky).odpoved(0))) {
                    pocSpravnychOdpovedi++;
                    progress.setValue(pocSpravnychOdpovedi);
                    correctOtazka[cisloOtazky] = true;
                } else {
                    pnl_odpovede3.setBackground(Color.red);
                    odpovede_3.setText(test.getOtazka(cisloOtazky).odpoved(0));
                    correctOtazka[cisloOtazky] = false;
                    pocChyb++;
                }
        }
    }

    /**
     * Puts every slot back to hidden, white and unticked, and hides all three panels, so the next
     * fillTest starts from a blank centre.
     */
    public void clearscreen() {
        
        for (int i = 1; i < 11; i++) {
            odpovede_1[i].setVisible(false);
            odpovede_1[i].setSelected(false);
            odpovedetxt_1[i].setVisible(false);
            pnlOdpovede1[i].setBackground(Color.white);
            odpovedetxt_1[i].setBackground(Color.white);
            odpovede_1[i].setBackground(Color.white);
            pnlOdpovede1[i].setVisible(false);
        }
        // Clears the group's selection so no radio button stays chosen for the next question.
        group.clearSelection();

        for (int i = 1; i < 11; i++) {
            pnlOdpovede2[i].setBackground(Color.white);
            odpovede_2[i].setBackground(Color.white);
            pnlOdpovede2[i].setVisible(false);
            boxy[i].setBackground(Color.white);
            boxy[i].setVisible(false);
            boxy[i].setState(false);
        }
        pnl_odpovede3.setBackground(Color.white);
        odpovede_3.setText("");
        pnl_odpovede2.setVisible(false);
        pnl_odpovede3.setVisible(false);
        pnl_odpovede.setVisible(false);
        // The mistake label is refreshed only here, so a new error shows up when the learner moves
        // on, not at the moment of the check.
        lbl_pocChyb.setText("Počet chýb: " + pocChyb);
    }

    public void fillTest() {
        
        // Correct answers are counted once per question, because mastered questions are never
        // drawn again, so reaching the question count means all are mastered.
        if (pocSpravnychOdpovedi < test.getPocetOtazok()) {

            Random rnd = new Random();

            // Redraws until it hits an unmastered question. At least one exists whenever the count
            // above is below the total, so the loop ends.
            do {
                cisloOtazky = rnd.nextInt(test.getPocetOtazok());
            } while (correctOtazka[cisloOtazky]);

            // One answer that is correct makes a typed-answer question; its text is not shown,
            // only typed.
            if (test.getOtazka(cisloOtazky).getPocOdpovedi() == 1 && test.getOtazka(cisloOtazky).getPocSpravnychOdpovedi() == 1) {
                // Wrapping the text in HTML lets the JLabel break long question text over several
                // lines.
                lbl_otazka3.setText("<HTML><p>" + test.getOtazka(cisloOtazky).toString() + "<HTML><p>");
                pnl_odpovede3.setVisible(true);
                typOtazky = 3;
        }
            // Checkboxes are used when several answers are correct, or when none is, so the
            // learner may need to tick several boxes or none.
            if (test.getOtazka(cisloOtazky).getPocOdpovedi() > 1 && test.getOtazka(cisloOtazky).getPocSpravnychOdpovedi() > 1 || test.getOtazka(cisloOtazky).getPocOdpovedi() >= 1 && test.getOtazka(cisloOtazky).getPocSpravnychOdpovedi() == 0) {
                lbl_otazka2.setText("<HTML><p>" + test.getOtazka(cisloOtazky).toString() + "<HTML><p>");
                pnl_odpovede2.setVisible(true);
                typOtazky = 2;}
            // Several answers with exactly one correct make a single-choice question.
            if (test.getOtazka(cisloOtazky).getPocOdpovedi() > 1 && test.getOtazka(cisloOtazky).getPocSpravnychOdpovedi() == 1){
                lbl_otazka.setText("<HTML><p>" + test.getOtazka(cisloOtazky).toString() + "<HTML><p>");
                pnl_odpovede.setVisible(true);
                typOtazky = 1;
            }
            // Shuffles the answers by drawing random unused indices. For example, with 3 answers,
            // draws of 2, 2, 0, 1 fill slots 1..3 with 2, 0, 1, and the repeated 2 is rejected.
            boolean[] usedOdpoved = new boolean[test.getOtazka(cisloOtazky).getPocOdpovedi()];
            for (int i = 0; i < test.getOtazka(cisloOtazky).getPocOdpovedi(); i++) {

                int cisoOdpovede;
                do {
                    cisoOdpovede = rnd.nextInt(test.getOtazka(cisloOtazky).getPocOdpovedi());
                } while (usedOdpoved[cisoOdpovede]);
                 usedOdpoved[cisoOdpovede] = true;
                poradieOdpovedi[i + 1] = cisoOdpovede;

                // Each slot is filled in the panel for the chosen type; the remove/add calls make
                // that panel the laid-out CENTER component.
                switch (typOtazky) {

                    case 1:
                        String odpoved = test.getOtazka(cisloOtazky).odpoved(cisoOdpovede);
                        odpovedetxt_1[i + 1].setVisible(true);
                        odpovedetxt_1[i + 1].setText(odpoved);
                        odpovede_1[i + 1].setVisible(true);
                        pnlOdpovede1[i + 1].setVisible(true);
                        pnl_odpovede.setVisible(true);
                        remove(pnl_odpovede2);
                        remove(pnl_odpovede);
                        remove(pnl_odpovede3);
                        add(pnl_odpovede, BorderLayout.CENTER);
                        break;

                    case 2:
                        odpovede_2[i + 1].setText(test.getOtazka(cisloOtazky).odpoved(cisoOdpovede));
                        boxy[i + 1].setVisible(true);
                        pnl_odpovede2.setVisible(true);
                        pnlOdpovede2[i+1].setVisible(true);
                        remove(pnl_odpovede);
                        remove(pnl_odpovede3);
                        add(pnl_odpovede2, BorderLayout.CENTER);
                        repaint();
                        break;

                    case 3:
                        pnl_odpovede3.setVisible(true);
                        remove(pnl_odpovede2);
                        remove(pnl_odpovede);
                        remove(pnl_odpovede3);
                        add(pnl_odpovede3, BorderLayout.CENTER);
                        break;
                }
            }
        } 
        else {
            // Reached once all questions are mastered; disabling the button stops any further
            // events.
            JLabel koniec = new JLabel("Úspešne ste dokončili vyučbu na " + pocChyb + " pokusov navyše");
            koniec.setFont(new Font("Arial", Font.BOLD, 20));
            JPanel koniecpnl = new JPanel();
            koniecpnl.add(koniec);
            add(koniecpnl, BorderLayout.CENTER);
            btn_dalej.setEnabled(false);
            koniecpnl.setVisible(true);
        }
    }

    /**
     * Returns the first selected slot in 1..n, or 0 if none; the ButtonGroup allows at most one.
     */
    private int getOzancena() {

        int cislo = 0;
        for (int i = 1; i < test.getOtazka(cisloOtazky).getPocOdpovedi() + 1; i++) {
            if (odpovede_1[i].isSelected()) {
                cislo = i;
                break;
            } 
        }
        return cislo;
    }

    /**
     * Returns the first slot whose mapped answer is correct. Type 1 questions have exactly one
     * correct answer, so it finds a slot there rather than returning -1.
     */
    private int getSpravna() {

        int cislo = -1;
        for (int i = 1; i < test.getOtazka(cisloOtazky).getPocOdpovedi() + 1; i++) {
            if (test.getOtazka(cisloOtazky).getOdpoved(poradieOdpovedi[i]).spravna()) {
                cislo = i;
                break;
            }
        }
        return cislo;
    }
}
