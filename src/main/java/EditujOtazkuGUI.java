/*
 * Provides a window for editing one question of a Test. The constructor stores the test and the
 * question index, and vytvorGUI first loads the question text and answer count through naplnGUI.
 * It then builds ten answer rows and shows only as many as the count. The + and - buttons reveal
 * or hide rows. Ulož builds a new Otazka from the visible rows, replaces the stored question,
 * refreshes the main list and closes the window.
 */
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EditujOtazkuGUI extends JFrame implements ActionListener
{
    private JPanel pnlOtazka;
    private JPanel pnlOdpovede;
    private JPanel pnlOdpovedeTlacitka;
    private JPanel pnlOvladacieTlacitka;
    /**
     * The arrays of rows, labels, checkboxes and answer fields have 11 slots so that rows can be
     * indexed 1 to 10 like their captions; slot 0 is never filled.
     */
    private JPanel[] odpovede =new JPanel[11];

    private JButton btnPridajOdpoved;
    private JButton btnUberOdpoved;
    private JButton btnUloz;
    private JButton btnCancel;

    private JLabel lblPridajOtazku_OTAZKA;
    private JLabel[] lblOdpovede = new JLabel[11];

    private JTextField txtaPridajOtazku_OTAZKA;

    private Checkbox[] boxy = new Checkbox[11];
    private JTextField[] txtaOdpovede = new JTextField[11];

    /**
     * Each open editor keeps its own answer count, test and question number.
     */
    private int pocOdpovedi=0;
    /**
     * Position of the edited question inside ttest, passed to both getOtazka and setOtazka.
     */
    private int cisloOtazky;
    private Test ttest;
    /**
     * Question text copied by naplnGUI and used only to prefill the question field.
     */
    private String otazka;


    public EditujOtazkuGUI(Test paTest, int paCisloOtazky)
    {
        super();
        ttest=paTest;
        cisloOtazky=paCisloOtazky;
        vytvorGUI();

    }

    public void vytvorGUI()
    {
        int pocitadlo=0;
        // Must run before the rows are built, because the prefill and row visibility below read
        // otazka and pocOdpovedi, which are set there.
        naplnGUI();
        //Pridaj otazku
        super.setTitle("Úprav otázku");
        super.setLayout(new java.awt.BorderLayout());
        pnlOtazka = new JPanel();
        pnlOtazka.setLayout(new java.awt.FlowLayout());
        lblPridajOtazku_OTAZKA = new JLabel("Otázka");
        pnlOtazka.add(lblPridajOtazku_OTAZKA);
        txtaPridajOtazku_OTAZKA = new JTextField(30);
        pnlOtazka.add(txtaPridajOtazku_OTAZKA);
        txtaPridajOtazku_OTAZKA.setText(otazka);

        //Odpovede
        pnlOdpovede = new JPanel();
        pnlOdpovede.setLayout(new BoxLayout(pnlOdpovede,BoxLayout.PAGE_AXIS));
        //Tlacidla
        pnlOdpovedeTlacitka = new JPanel ();
        pnlOdpovedeTlacitka.setLayout(new java.awt.FlowLayout());
        btnPridajOdpoved = new JButton("+");
        btnPridajOdpoved.addActionListener(this);
        // Add stays usable only below ten answers, which is the number of rows built below.
        btnPridajOdpoved.setEnabled(pocOdpovedi<10);
        pnlOdpovedeTlacitka.add(btnPridajOdpoved);
        btnUberOdpoved = new JButton("-");
        btnUberOdpoved.addActionListener(this);
        pnlOdpovedeTlacitka.add(btnUberOdpoved);
        pnlOdpovedeTlacitka.setAlignmentX(JPanel.RIGHT_ALIGNMENT);
        pnlOdpovede.add(pnlOdpovedeTlacitka);
        //Odpovede
        for (int i=1; i<11;i++)
        {
           odpovede[i] = new JPanel();
           odpovede[i].setLayout(new java.awt.FlowLayout());
           lblOdpovede[i] = new JLabel("Odpoveď "+i+" :" );
           odpovede[i].add(lblOdpovede[i]);
           txtaOdpovede[i] = new JTextField(20);
           odpovede[i].add(txtaOdpovede[i]);
           // Rows 1 to pocOdpovedi map to answers 0 to pocOdpovedi-1. With 3 answers, rows 1-3 are
           // filled from answers 0-2, and rows 4-10 stay empty and hidden.
           if (i< pocOdpovedi+1)
               txtaOdpovede[i].setText(ttest.getOtazka(cisloOtazky).odpoved(i-1));
           boxy[i]= new Checkbox ("spravna");
           odpovede[i].add(boxy[i]);
           if(i<pocOdpovedi+1)
               if (ttest.getOtazka(cisloOtazky).getOdpoved(i-1).spravna())
                   boxy[i].setState(true);
           
           pnlOdpovede.add(odpovede[i]);
           // Hidden rows are already in the panel, so + only has to make them visible again.
           if (i>pocOdpovedi)
               odpovede[i].setVisible(false);
        }

        //tlacidla
        pnlOvladacieTlacitka = new JPanel();
        pnlOvladacieTlacitka.setLayout(new java.awt.FlowLayout());
        btnUloz = new JButton("Ulož");
        btnUloz.addActionListener(this);
        pnlOvladacieTlacitka.add(btnUloz);
        btnCancel = new JButton("Zruš");
        btnCancel.addActionListener(this);
        pnlOvladacieTlacitka.add(btnCancel);
        pnlOvladacieTlacitka.setAlignmentX(JPanel.CENTER_ALIGNMENT);
        pnlOdpovede.add(pnlOvladacieTlacitka);

        // Added without a constraint, so it fills the BorderLayout center while the question field
        // sits at the north edge.
        super.add(pnlOdpovede);
        super.add(pnlOtazka,java.awt.BorderLayout.NORTH);

        super.setSize(600,600);
        super.setLocation(100, 100);


    }

    private int cisloAkcie(String s)
    {
        // Compares the event's action command with the button captions, which Swing uses as the
        // default command. Returns 0 for anything else, which actionPerformed ignores.
        if(s.equals(btnPridajOdpoved.getLabel()))
            return 1;
        if(s.equals(btnUberOdpoved.getLabel()))
            return 2;
        if(s.equals(btnUloz.getLabel()))
            return 3;
        if(s.equals(btnCancel.getLabel()))
            return 4;
        return 0;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String s = e.getActionCommand();
        switch (cisloAkcie(s))
        {
            case 1:
                // Shows the next row, e.g. with pocOdpovedi 3 row 4, and leaves the count at 4.
                pocOdpovedi++;
                odpovede[pocOdpovedi].setVisible(true);
                odpovede[pocOdpovedi].repaint();
                btnUberOdpoved.setEnabled(true);
                if(pocOdpovedi==10)
                    btnPridajOdpoved.setEnabled(false);
                repaint();
                break;
            case 2:
                // Keeps at least one answer row.
                if(pocOdpovedi>1)
                {
                   // The post-decrement hides the current last row, then lowers the count. With 3
                   // rows, row 3 is hidden and the count becomes 2.
                   odpovede[pocOdpovedi--].setVisible(false);
                   btnPridajOdpoved.setEnabled(true);
                   if(pocOdpovedi==1)
                       btnUberOdpoved.setEnabled(false);
                }
                break;

            case 3: upravOtazku();
                break;
            
            case 4: dispose();
                break;

            default:break;
        }
    }

    public void upravOtazku()
    {
        String strOtazka = new String();
        boolean ok_1 = true;
        boolean ok_2 = true;
        // An empty question blocks saving: the field is marked red and no answers are read.
        if(!txtaPridajOtazku_OTAZKA.getText().equals(""))
        {
            strOtazka = txtaPridajOtazku_OTAZKA.getText();
        }
        else
        {
            txtaPridajOtazku_OTAZKA.setBackground(Color.red);
            PomMetody.zobrazVarovanie("Zadajte otázku pre uloženie");
            ok_1=false;

        }
        Otazka otazka = new Otazka(strOtazka);
        if (ok_1)
        {
            // Reads only the visible rows. The first empty answer is marked red and stops the
            // loop, leaving ok_2 false so that nothing is saved.
            for (int i=1; i<pocOdpovedi+1;i++)
            {
                String strOdpoved = new String();
                if (txtaOdpovede[i].getText().equals(""))
                {
                    txtaOdpovede[i].setBackground(Color.red);
                    PomMetody.zobrazVarovanie("Zadajte odpoveď");
                    ok_2=false;
                    break;
                }
                else
                    strOdpoved=txtaOdpovede[i].getText();
                 // Each answer carries its checkbox state as its correct flag.
                 otazka.addOdpoved(new Odpoved(strOdpoved,boxy[i].getState()));
            }
        }

        if (ok_1 && ok_2)
        {
            try{
                // Replaces the question at its index. If that index no longer exists, the
                // exception is reported and the window still closes.
                ttest.setOtazka(otazka, cisloOtazky);
                txtaPridajOtazku_OTAZKA.setText("");
                for (int i=1; i<pocOdpovedi+1;i++)
                    txtaOdpovede[i].setText("");
                // Refreshes the shared list in the main window so that it shows the edited
                // question.
                MainGUI.listEditujTest_Otazky.setListData(ttest.getOtazky());
            }
            catch(IndexOutOfBoundsException ex)
            {
                PomMetody.zobrazVarovanie("Úpravovaná otázka už bola vymazaná užívateľom..");
            }
            
            dispose();
        }
        // Backgrounds are reset to white at the end of every attempt, whether or not it saved.
        txtaPridajOtazku_OTAZKA.setBackground(Color.white);
        for (int i=1; i<pocOdpovedi+1;i++)
                    txtaOdpovede[i].setBackground(Color.white);
    }

    public void naplnGUI()
    {
        // The question's toString supplies the prefilled question text.
        otazka = ttest.getOtazka(cisloOtazky).toString();
        // Also sets this editor's count used by every later action.
        pocOdpovedi = ttest.getOtazka(cisloOtazky).getPocOdpovedi();
    }

}
