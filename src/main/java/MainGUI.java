/*
 * Builds the main window of the test program: a toolbar of back, create, open and save buttons
 * sits above a centre area that swaps between a create form, a test summary and a question editor.
 * Every button reports to actionPerformed, which turns the button's text into a number through
 * cisloAkcie and switches on it. The current Test is held in one field that creating, loading and
 * saving all share. reloadTest and reloadList copy its data into the summary labels and the
 * question list. Tests are written and read with Java object serialization, and loading runs the
 * stream through a class filter.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.filechooser.FileNameExtensionFilter;

public class MainGUI extends JFrame implements ActionListener {

    /**
     * The test being shown or edited. It stays null until the create form or a file load supplies
     * one, and saving and the back button check for null before using it.
     */
    private Test test;
    private JPanel pnlHlavny;
    private JPanel pnlTest;
    private JPanel pnlVytvor;
    private JPanel pnlEditujTest;
    private JPanel pocOtazok;
    private JPanel menoTestu;
    private JButton btnVytvorTest;
    private JButton btnNacitajTest;
    private JButton btnUlozTest;
    private JButton btnVytvor;
    private JButton btnEditujTest;
    private JButton btnSpustTest;
    private JButton btnSpustUcenie;
    private JButton btnPridajOtazku;
    private JButton btnUpravOtazku;
    private JButton btnVymazOtazku;
    private JButton btnSpat;
    private JLabel lblNazovProgramu;
    private JLabel lblVytvorTest_MenoTestu;
    private JLabel lblVytvorTest_PocOtazok;
    private JLabel lblTest_NazovTestu;
    private JLabel lblTest_PocOtazok;
    private JLabel lblEditujTest_NazovTestu;
    private JLabel lblEditujTest_ZoznamOtazok;
    /**
     * These labels are static, so each new MainGUI reassigns them, and other classes in the
     * package can reach them without a reference to the window.
     */
    protected static JLabel lblTest_poslednyPokus;
    protected static JLabel lblTest_najlepsiPokus;
    private JTextField txtaVytvorTest_MenoTestu;
    private JTextField txtaVytvorTest_PocOtazok;
    /**
     * Static like the attempt labels; reloadList and the delete action fill it from the test's
     * questions.
     */
    protected static JList listEditujTest_Otazky;
    private JFileChooser chooser;

    public MainGUI() {
        vytvorGUI();
    }

    public void vytvorGUI() {
        super.setTitle("Tester v0.1");
        super.setLayout(new BorderLayout());

        lblNazovProgramu = new JLabel("TESTER verzia: 0.1");
        // The toolbar panel is added to NORTH later, and BorderLayout keeps only the last
        // component per region, so this label is not laid out once that happens.
        add(lblNazovProgramu, BorderLayout.NORTH);

        // Icons are loaded as resources relative to this class, so the images folder must be
        // reachable from the class's location on the class path.
        ImageIcon back = new ImageIcon(getImage("images/20120429075646143_easyicon_cn_48.png"));
        ImageIcon newtest = new ImageIcon(getImage("images/new_32.png"));
        ImageIcon opentest = new ImageIcon(getImage("images/open_32.png"));
        ImageIcon savetest = new ImageIcon(getImage("images/save_32.png"));

        pnlHlavny = new JPanel();
        pnlHlavny.setLayout(new FlowLayout());

        // The back button shows only an icon and stays disabled until the create form or the
        // editor is opened.
        btnSpat = new JButton(back);
        btnSpat.setEnabled(false);
        pnlHlavny.add(btnSpat);
        btnSpat.addActionListener(this);

        // The padding spaces are part of the text and so of the action command, which cisloAkcie
        // compares against getLabel; changing the text changes both sides together.
        btnVytvorTest = new JButton("      Vytvor test     ", newtest);
        pnlHlavny.add(btnVytvorTest);
        btnVytvorTest.addActionListener(this);
        btnVytvorTest.setBackground(new Color(222, 227, 233));

        btnNacitajTest = new JButton("     Otvor test     ", opentest);
        pnlHlavny.add(btnNacitajTest);
        btnNacitajTest.addActionListener(this);
        btnNacitajTest.setBackground(new Color(222, 227, 233));

        btnUlozTest = new JButton("     Ulož test     ", savetest);
        pnlHlavny.add(btnUlozTest);
        btnUlozTest.addActionListener(this);
        btnUlozTest.setBackground(new Color(222, 227, 233));


        Border raisedbevel = BorderFactory.createRaisedBevelBorder();
        Border loweredbevel = BorderFactory.createLoweredBevelBorder();
        pnlHlavny.setBorder(BorderFactory.createCompoundBorder(
                raisedbevel, loweredbevel));

        add(pnlHlavny, BorderLayout.NORTH);

        pnlVytvor = new JPanel();
        pnlVytvor.setLayout(new BoxLayout(pnlVytvor, BoxLayout.LINE_AXIS));

        menoTestu = new JPanel(new FlowLayout());
        lblVytvorTest_MenoTestu = new JLabel("Meno testu:");
        menoTestu.add(lblVytvorTest_MenoTestu);
        txtaVytvorTest_MenoTestu = new JTextField(20);
        menoTestu.add(txtaVytvorTest_MenoTestu);

        pocOtazok = new JPanel(new FlowLayout());
        lblVytvorTest_PocOtazok = new JLabel("Počet otázok: ");
        pocOtazok.add(lblVytvorTest_PocOtazok);
        txtaVytvorTest_PocOtazok = new JTextField(3);
        pocOtazok.add(txtaVytvorTest_PocOtazok);
        // The count row is added before the name row, so along the line axis the count field
        // appears to the left of the name field.
        pnlVytvor.add(pocOtazok);
        pnlVytvor.add(menoTestu);

        btnVytvor = new JButton("VYTVOR");
        // BoxLayout ignores the SOUTH constraint, so the button is simply placed after the two
        // rows on the same line.
        pnlVytvor.add(btnVytvor, BorderLayout.SOUTH);
        btnVytvor.addActionListener(this);
        // All three centre panels are added to CENTER, and BorderLayout lays out only the most
        // recently added one there, which is why actionPerformed and reloadTest add a panel again
        // before showing it.
        add(pnlVytvor, BorderLayout.CENTER);
        pnlVytvor.setVisible(false);

        pnlTest = new JPanel();
        pnlTest.setLayout(new BoxLayout(pnlTest, BoxLayout.PAGE_AXIS));

        lblTest_NazovTestu = new JLabel("Test ");
        lblTest_NazovTestu.setForeground(Color.RED);
        lblTest_NazovTestu.setFont(new Font("Arial", Font.BOLD, 25));
        lblTest_NazovTestu.setAlignmentX(CENTER_ALIGNMENT);
        // BoxLayout does not use the second argument as a constraint; the centring comes from
        // setAlignmentX.
        pnlTest.add(lblTest_NazovTestu, CENTER_ALIGNMENT);

        lblTest_PocOtazok = new JLabel("Pocet otazok ");
        lblTest_PocOtazok.setForeground(Color.BLUE);
        lblTest_PocOtazok.setFont(new Font("Arial", Font.PLAIN, 15));
        lblTest_PocOtazok.setAlignmentX(CENTER_ALIGNMENT);
        pnlTest.add(lblTest_PocOtazok, CENTER_ALIGNMENT);

        lblTest_poslednyPokus = new JLabel("Posledny pokus: ");
        lblTest_poslednyPokus.setForeground(Color.BLUE);
        lblTest_poslednyPokus.setFont(new Font("Arial", Font.PLAIN, 15));
        lblTest_poslednyPokus.setAlignmentX(CENTER_ALIGNMENT);
        pnlTest.add(lblTest_poslednyPokus, CENTER_ALIGNMENT);

        lblTest_najlepsiPokus = new JLabel("Najlepsi pokus: ");
        lblTest_najlepsiPokus.setForeground(Color.BLUE);
        lblTest_najlepsiPokus.setFont(new Font("Arial", Font.PLAIN, 15));
        lblTest_najlepsiPokus.setAlignmentX(CENTER_ALIGNMENT);
        pnlTest.add(lblTest_najlepsiPokus, CENTER_ALIGNMENT);

        // Vertical glue between the buttons spreads spare height evenly around them.
        pnlTest.add(Box.createVerticalGlue());
        btnSpustTest = new JButton("Spusť test");
        pnlTest.add(btnSpustTest);
        btnSpustTest.setAlignmentX(CENTER_ALIGNMENT);
        btnSpustTest.addActionListener(this);

        pnlTest.add(Box.createVerticalGlue());
        btnSpustUcenie = new JButton("Spusť učenie");
        pnlTest.add(btnSpustUcenie);
        btnSpustUcenie.setAlignmentX(CENTER_ALIGNMENT);
        btnSpustUcenie.addActionListener(this);

        pnlTest.add(Box.createVerticalGlue());
        btnEditujTest = new JButton("Edituj test");
        pnlTest.add(btnEditujTest);
        btnEditujTest.setAlignmentX(CENTER_ALIGNMENT);
        btnEditujTest.addActionListener(this);
        pnlTest.add(Box.createVerticalGlue());
        pnlTest.setVisible(false);
        add(pnlTest, BorderLayout.CENTER);
        pnlTest.setBackground(Color.WHITE);

        pnlEditujTest = new JPanel();
        pnlEditujTest.setLayout(new BorderLayout());

        JPanel pnlEditujTest_tlacitka = new JPanel();
        pnlEditujTest_tlacitka.setLayout(new FlowLayout());
        btnPridajOtazku = new JButton("Pridaj otazku");
        pnlEditujTest_tlacitka.add(btnPridajOtazku);
        btnPridajOtazku.addActionListener(this);

        btnUpravOtazku = new JButton("Uprav otazku");
        pnlEditujTest_tlacitka.add(btnUpravOtazku);
        btnUpravOtazku.addActionListener(this);

        btnVymazOtazku = new JButton("Vymáž otázku");
        pnlEditujTest_tlacitka.add(btnVymazOtazku);
        btnVymazOtazku.addActionListener(this);
        pnlEditujTest_tlacitka.setAlignmentX(CENTER_ALIGNMENT);

        listEditujTest_Otazky = new JList();
        listEditujTest_Otazky.setVisibleRowCount(15);
        listEditujTest_Otazky.setLayoutOrientation(JList.VERTICAL);
        // With interval selection, getSelectedIndex returns the first selected row, so edit and
        // delete act only on that one question.
        listEditujTest_Otazky.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        JScrollPane scrollbar = new JScrollPane(listEditujTest_Otazky);

        // A 1x1 grid makes the scroll pane fill the whole titled border area.
        JPanel listContainer = new JPanel(new GridLayout(1, 1));
        listContainer.setBorder(BorderFactory.createTitledBorder("Zoznam otázok"));
        listContainer.add(scrollbar);

        pnlEditujTest.add(listContainer, BorderLayout.CENTER);
        pnlEditujTest.add(pnlEditujTest_tlacitka, BorderLayout.PAGE_END);
        pnlEditujTest.setVisible(false);

        add(pnlEditujTest, BorderLayout.CENTER);


        chooser = new JFileChooser();
        // The filter only narrows what the dialog lists; a user can still pick another file, so
        // loading relies on the error handling and the class filter. The same chooser serves open
        // and save, so it keeps the last folder between them.
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
                "test files", "test");
        chooser.setFileFilter(filter);

        setSize(900, 400);
        setLocation(0, 0);
    }

    /**
     * Compares the action command with each button's current text in a fixed order and returns the
     * number of the first match. Unmatched text gives 0, which no case in actionPerformed handles.
     */
    private int cisloAkcie(String s) {
        if (s.equals(btnVytvorTest.getLabel())) {
            return 1;
        } else if (s.equals(btnNacitajTest.getLabel())) {
            return 2;
        } else if (s.equals(btnUlozTest.getLabel())) {
            return 3;
        } else if (s.equals(btnVytvor.getLabel())) {
            return 4;
        } else if (s.equals(btnSpustTest.getLabel())) {
            return 5;
        } else if (s.equals(btnSpustUcenie.getLabel())) {
            return 6;
        } else if (s.equals(btnEditujTest.getLabel())) {
            return 7;
        } else if (s.equals(btnPridajOtazku.getLabel())) {
            return 8;
        } else if (s.equals(btnUpravOtazku.getLabel())) {
            return 9;
        } else if (s.equals(btnVymazOtazku.getLabel())) {
            return 10;
        } else if (s.equals(btnSpat.getLabel())) {
            return 11;
        }
        return 0;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int returnValue;
        switch (cisloAkcie(e.getActionCommand())) {
            case 1:
                //vytvor test
                pnlTest.setVisible(false);
                pnlEditujTest.setVisible(false);
                add(pnlVytvor, BorderLayout.CENTER);
                btnSpat.setEnabled(true);
                pnlVytvor.setVisible(true);
                break;
            // A loaded test replaces the current one only when readObject and the cast both
            // succeed; on any error a dialog is shown and the previous test stays.
            case 2:
                //nacitaj test
                returnValue = chooser.showOpenDialog(null);
                if (returnValue == JFileChooser.APPROVE_OPTION) {
                    File file = chooser.getSelectedFile();
                    try (ObjectInputStream subor = new ObjectInputStream(
                                new BufferedInputStream(new FileInputStream(
                                        file.getPath())))) {
                        // The filter must be installed before readObject. It lets through only
                        // primitives, arrays of allowed types and classes from the unnamed
                        // package, java.lang and java.util; a rejected class ends the read with an
                        // IOException that is caught below.
                        subor.setObjectInputFilter(MainGUI::filtrujTriedy);
                        // A readable object of another allowed type, such as a java.util list,
                        // gets past the filter and reaches the ClassCastException handler instead.
                        test = (Test) subor.readObject();
                        reloadTest();
                    } catch (ClassNotFoundException ex) {
                        PomMetody.zobrazChybu("Vybrany subor nie je test");
                    }catch (ClassCastException ex) {
                        PomMetody.zobrazChybu("Problem pri načítaní subor z disku - nebol vybraný platný subor typu test");
                    } catch (FileNotFoundException ex) {
                        PomMetody.zobrazChybu("Problem pri načítaní suboru z disk/disk chránený proti zapisu");
                    }catch (IOException ex) {
                        PomMetody.zobrazChybu("Problem pri načítaní suboru z disku"+ex);
                    }
                }
                break;
            case 3:
                returnValue = chooser.showSaveDialog(null);
                if (returnValue == JFileChooser.APPROVE_OPTION) {
                    // With no test present, the dialog still opens but nothing is written.
                    if (test != null) {
                        try {
                            File file = chooser.getSelectedFile();
                            String cestakSuboru = "";
                            // The extension is added only when missing: choosing kviz saves to
                            // kviz.test, while choosing kviz.test keeps that name.
                            if (file.getPath().endsWith(".test")) {
                                cestakSuboru = file.getPath();
                            } else {
                                cestakSuboru = file.getPath() + ".test";
                            }
                            // Try-with-resources closes the stream, which flushes the buffered
                            // bytes to the file before the handlers run.
                            try (ObjectOutputStream subor = new ObjectOutputStream(new BufferedOutputStream(
                                    new FileOutputStream(cestakSuboru)))) {
                                subor.writeObject(test);
                            }
                        } catch (FileNotFoundException ex) {
                            PomMetody.zobrazChybu("Problem pri ukladani suboru na disk/disk chránený proti zapisu");
                        } catch (IOException ex) {
                            PomMetody.zobrazChybu("Problem pri ukladani suboru na disk"+ex);
                        }
                    }
                }
                break;
            case 4:
                //testVytvor
                vytvorTest();
                // On invalid input vytvorTest keeps the previous test, which may still be null,
                // hence the check.
                if (test != null) {
                    reloadTest();
                }
                break;
            // Each start opens a separate window for the current test; the summary labels here are
            // refreshed by reloadTest when the back button is pressed.
            case 5:
                //spusTest
                new TestGUI(test).setVisible(true);
                break;
            case 6:
                //Ucenie
                new UcenieGUI(test).setVisible(true);
                break;
            case 7:
                //editTest
                pnlTest.setVisible(false);
                btnSpat.setEnabled(true);
                // Re-added so the editor becomes the panel that CENTER lays out, then filled from
                // the test before it is shown.
                add(pnlEditujTest, BorderLayout.CENTER);
                reloadList();
                pnlEditujTest.setVisible(true);
                
                
                break;
            // Hands the current test to the add-question window; this list is refilled only when
            // reloadList runs again, for example on the next edit click.
            case 8:

                //pridajOtazkuVytvor
                PridajOtazkuGUI.main(test);
                break;
            // A selected index of -1 means no row is selected, and both edit and delete then do
            // nothing.
            case 9:
                //editOtazka
                if (listEditujTest_Otazky.getSelectedIndex() != -1) {
                    new EditujOtazkuGUI(test, listEditujTest_Otazky.getSelectedIndex()).setVisible(true);

                }
                break;
            case 10:
                //vymazOtazka
                if (listEditujTest_Otazky.getSelectedIndex() != -1) {
                    int cislo = listEditujTest_Otazky.getSelectedIndex();
                    // The count is read before deleting, so the checks below compare against the
                    // old size.
                    int poccOtazok = test.getPocetOtazok();
                    // The list is reloaded and a neighbouring row reselected only when the delete
                    // succeeds.
                    if (test.deleteOtazka(cislo)) {
                        listEditujTest_Otazky.setListData(test.getOtazky());
                        // If a later question existed, the same index now points to it: deleting
                        // index 2 of 5 selects the former index 3.
                        if (cislo + 1 < poccOtazok) {
                            listEditujTest_Otazky.setSelectedIndex(cislo);
                        }
                        // Deleting the last row moves the selection up, so deleting index 4 of 5
                        // selects index 3. With a single question the list becomes empty and
                        // nothing is selected.
                        if (cislo + 1 == poccOtazok) {
                            if (poccOtazok != 1) {
                                listEditujTest_Otazky.setSelectedIndex(cislo - 1);
                            } else {
                                if (poccOtazok - 1 != 0) {
                                    listEditujTest_Otazky.setSelectedIndex(cislo + 1);
                                }
                            }

                        }
                        listEditujTest_Otazky.repaint();
                    }
                }
                break;
            case 11:
                // Returns to the summary; the labels are refreshed only when a test exists,
                // otherwise they keep their placeholder text.
                pnlEditujTest.setVisible(false);
                pnlVytvor.setVisible(false);
                pnlTest.setVisible(true);
                btnSpat.setEnabled(false);
                if (test != null) {
                    reloadTest();
                }

                //spat
                break;
        }
    }

    /**
     * Reads the create form and, only when both fields are valid, replaces the current test, then
     * hides the form and removes it from the frame; on failure test keeps its old value.
     */
    public void vytvorTest() {
        String strMenoTestu = "";
        int intPocOtazok = 0;

        boolean ok1 = false;
        boolean ok2 = false;

        txtaVytvorTest_MenoTestu.setBackground(Color.WHITE);
        txtaVytvorTest_PocOtazok.setBackground(Color.WHITE);

        // The name field is cleared as soon as it is accepted, even when the count turns out
        // invalid, so a failed attempt needs the name typed again.
        if (!txtaVytvorTest_MenoTestu.getText().equals("")) {
            strMenoTestu = txtaVytvorTest_MenoTestu.getText();
            txtaVytvorTest_MenoTestu.setText("");
            ok1 = true;
        } else {
            txtaVytvorTest_MenoTestu.setBackground(Color.RED);
            PomMetody.zobrazVarovanie("Zadajte názov testu pre vytvorenie");
        }
        // An empty count is allowed and means zero questions; any text that Integer.parseInt
        // accepts, including a negative number, passes.
        if (!txtaVytvorTest_PocOtazok.getText().equals("")) {
            try //to test if string is integer value
            {
                intPocOtazok = Integer.parseInt(txtaVytvorTest_PocOtazok.getText());
                txtaVytvorTest_PocOtazok.setText("");
                ok2 = true;
            } catch (NumberFormatException ex) {
                // The red background shows while the modal warning is open, and the else branch
                // below turns both fields white again after it closes.
                txtaVytvorTest_PocOtazok.setBackground(Color.red);
                PomMetody.zobrazVarovanie("Zadaný počet otázok musí byť číslo");
            }//if not integer value

        } else {
            ok2 = true;
            intPocOtazok = 0;
        }
        if (ok1 && ok2) {
            test = new Test(  strMenoTestu,intPocOtazok);
            pnlVytvor.setVisible(false);
            // Removing the form drops it from the frame; case 1 adds it back before showing it
            // again.
            remove(pnlVytvor);
        }else{
            txtaVytvorTest_MenoTestu.setBackground(Color.WHITE);
            txtaVytvorTest_PocOtazok.setBackground(Color.WHITE);
        }


    }

    /**
     * Empties the frame and puts back only the toolbar, so every centre panel is gone until it is
     * added again.
     */
    public void clean() {
        removeAll();
        add(pnlHlavny, BorderLayout.NORTH);
    }

    /**
     * Copies the name, question count and last and best success rates from the test into the
     * summary labels; the test must not be null.
     */
    public void reloadTest() {
        lblTest_PocOtazok.setText("Počet otázok: " + test.getPocetOtazok());
        lblTest_poslednyPokus.setText("Posledný pokus: " + test.getLastUspesnost() + "%");
        lblTest_najlepsiPokus.setText("Najlepší pokus: " + test.getNajUspesnost() + "%");
        lblTest_NazovTestu.setText(test.getMeno().toUpperCase());
        // Learning needs at least one question and a test run needs at least ten: with 9 questions
        // learning is enabled and testing is not.
        if (test.getPocetOtazok() == 0) {
            btnSpustUcenie.setEnabled(false);
        } else {
            btnSpustUcenie.setEnabled(true);
        }
        if (test.getPocetOtazok() < 10) {
            btnSpustTest.setEnabled(false);
        } else {
            btnSpustTest.setEnabled(true);
        }
        pnlTest.setVisible(true);
        // Without a constraint, BorderLayout places the panel in CENTER, which makes the summary
        // the centre panel that gets laid out.
        add(pnlTest);
    }

    /**
     * Judges each class met during deserialization. A null class means the check is only about
     * limits such as depth or reference counts, so the decision is left open. Arrays are unwrapped
     * to their element type, so Otazka[][] is judged as Otazka.
     */
    private static ObjectInputFilter.Status filtrujTriedy(ObjectInputFilter.FilterInfo info) {
        Class<?> trieda = info.serialClass();
        if (trieda == null) {
            return ObjectInputFilter.Status.UNDECIDED;
        }
        while (trieda.isArray()) {
            trieda = trieda.getComponentType();
        }
        String balik = trieda.getPackageName();
        // Classes declared without a package, such as Otazka and Odpoved, have an empty package
        // name and are allowed, along with primitives and types from java.lang and java.util;
        // everything else is rejected.
        if (trieda.isPrimitive() || balik.isEmpty()
                || balik.equals("java.lang") || balik.equals("java.util")) {
            return ObjectInputFilter.Status.ALLOWED;
        }
        return ObjectInputFilter.Status.REJECTED;
    }

    private Image getImage(String pathName) {
        URL url = getClass().getResource(pathName);
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    /**
     * Replaces the list contents with the test's current questions; the test must not be null.
     */
    public void reloadList() {
        listEditujTest_Otazky.setListData(test.getOtazky());
    }

    /**
     * Creates one window and shows it.
     */
    static public void main() {
        new MainGUI().setVisible(true);
    }
}
