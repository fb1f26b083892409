/*
 * Builds a Swing window for entering one question with up to ten answers, each answer row holding
 * a text field and a checkbox that marks it correct. All ten rows are created up front and four
 * are shown. The + and - buttons reveal or hide rows, and pocOdpovedi tracks how many are visible,
 * so only that many rows are read on save. Pressing Pridaj validates the inputs, appends the built
 * Otazka to the shared static Test, refreshes the question list in MainGUI and closes the window.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PridajOtazkuGUI extends JFrame implements ActionListener {
	private JPanel pnlOtazka, pnlOdpovede, pnlOdpovedeTlacitka, pnlOvladacieTlacitka;
	/**
	 * The row arrays use indices 1 to 10 so a row's index matches its displayed number, and index
	 * 0 stays null.
	 */
	private JPanel[] odpovede = new JPanel[11];
	private JButton btnPridajOdpoved, btnUberOdpoved, btnUloz, btnCancel;
	private static Test test;
	private JLabel lblPridajOtazku_OTAZKA;
	private JLabel[] lblOdpovede = new JLabel[11];
	private JTextField txtaPridajOtazku_OTAZKA;
	private Checkbox[] boxy = new Checkbox[11];
	private JTextField[] txtaOdpovede = new JTextField[11];
	private boolean[] showedOtazka = new boolean[11];
	/**
	 * Number of visible answer rows. Rows 1 through this value are the ones read on save. It
	 * starts at 0 and is 4 once vytvorGUI has run.
	 */
	private int pocOdpovedi = 0;

	public PridajOtazkuGUI() {
		vytvorGUI();
	}

	public void vytvorGUI() {
		super.setTitle("Pridaj otázku");
		super.setLayout(new BorderLayout());

		pnlOtazka = new JPanel();
		pnlOtazka.setLayout(new FlowLayout());
		lblPridajOtazku_OTAZKA = new JLabel("Zadajte otázku");
		pnlOtazka.add(lblPridajOtazku_OTAZKA);
		txtaPridajOtazku_OTAZKA = new JTextField(30);
		pnlOtazka.add(txtaPridajOtazku_OTAZKA);

		pnlOdpovede = new JPanel();
		pnlOdpovede.setLayout(new BoxLayout(pnlOdpovede, BoxLayout.PAGE_AXIS));
		
		pnlOdpovedeTlacitka = new JPanel();
		pnlOdpovedeTlacitka.setLayout(new FlowLayout());
		// tlačítka
		btnPridajOdpoved = new JButton("+");
		btnPridajOdpoved.addActionListener(this);
		pnlOdpovedeTlacitka.add(btnPridajOdpoved);
		
		btnUberOdpoved = new JButton("-");
		btnUberOdpoved.addActionListener(this);
		pnlOdpovedeTlacitka.add(btnUberOdpoved);
		
		pnlOdpovedeTlacitka.setAlignmentX(RIGHT_ALIGNMENT);
		pnlOdpovede.add(pnlOdpovedeTlacitka);
		
		// odpovede
		for (int i = 1; i < 11; i++) {
			odpovede[i] = new JPanel();
			odpovede[i].setLayout(new FlowLayout());
			lblOdpovede[i] = new JLabel("Odpoveď " + i + " :");
			odpovede[i].add(lblOdpovede[i]);
			txtaOdpovede[i] = new JTextField(20);
			odpovede[i].add(txtaOdpovede[i]);
			boxy[i] = new Checkbox("spravna");
			odpovede[i].add(boxy[i]);
			pnlOdpovede.add(odpovede[i]);
			showedOtazka[i] = true;
			// Only rows 1 to 4 start visible, so pocOdpovedi ends at 4. Rows 5 to 10 are built
			// hidden and are revealed later by +.
			if (i >= 5) {
				odpovede[i].setVisible(false);
				showedOtazka[i] = false;
			} else {
				pocOdpovedi++;
			}
		} // for cyklus
		
		pnlOvladacieTlacitka = new JPanel();
		pnlOvladacieTlacitka.setLayout(new FlowLayout());
		btnUloz = new JButton("Pridaj");
		btnUloz.addActionListener(this);
		pnlOvladacieTlacitka.add(btnUloz);
		btnCancel = new JButton("Zruš");
		btnCancel.addActionListener(this);
		pnlOvladacieTlacitka.add(btnCancel);
		pnlOvladacieTlacitka.setAlignmentX(CENTER_ALIGNMENT);
		pnlOdpovede.add(pnlOvladacieTlacitka);
		
		this.add(pnlOdpovede);

		this.add(pnlOtazka, BorderLayout.NORTH);
		this.setSize(600, 600);
		this.setLocation(100, 100);
	}
	
	/**
	 * Maps an action command to a case number for actionPerformed by comparing it with each
	 * button's label. This works because a JButton's action command defaults to its text, so "+"
	 * gives 1, "Zruš" gives 4 and anything else gives 0.
	 */
	private int cisloAkcie(String akcia) {
		if(akcia.equals(btnPridajOdpoved.getLabel())){
			return 1;
		} else if (akcia.equals(btnUberOdpoved.getLabel())){
			return 2;
		} else if(akcia.equals(btnUloz.getLabel())){
			return 3;
		} else if(akcia.equals(btnCancel.getLabel())){
			return 4;
		}
		return 0;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String s = e.getActionCommand();
		
		switch (cisloAkcie(s)){
		case 0:
			break;
		case 1:
			// Increments the count and shows the row whose index equals the new count, so from
			// four visible rows this reveals row 5.
			odpovede[pocOdpovedi++].setVisible(true);
			odpovede[pocOdpovedi].setVisible(true);
			odpovede[pocOdpovedi].repaint();
			showedOtazka[pocOdpovedi] = true;
			btnUberOdpoved.setEnabled(true);
			// Row 10 is the last one, so + is disabled here to keep the next press from indexing
			// past the arrays.
			if(pocOdpovedi == 10){
				btnPridajOdpoved.setEnabled(false);
			}
			this.repaint();
			break;
		case 2:
			// At least one answer row always stays. The row at the current count is hidden before
			// the count drops, and - is disabled once the count reaches one.
			if (pocOdpovedi > 1){
				odpovede[pocOdpovedi--].setVisible(false);
				showedOtazka[pocOdpovedi] = false;
				btnPridajOdpoved.setEnabled(true);
				if(pocOdpovedi == 1){
					btnUberOdpoved.setEnabled(false);
				}
			}
			break;
		case 3:
			pridajOtazku();
			break;
		case 4:
			this.dispose();
			break;
		}
		
	}
	
	public void pridajOtazku(){
		String strOtazka = "";
		boolean ok1 = true;
		boolean ok2 = true;
		
		if (!txtaPridajOtazku_OTAZKA.getText().equals("")) {
			strOtazka = txtaPridajOtazku_OTAZKA.getText();
		} else {
			txtaPridajOtazku_OTAZKA.setBackground(Color.red);
			PomMetody.zobrazVarovanie("Zadajte otázku pre vytvorenie");
			ok1 = false;
		}

		// The Otazka is built even when the question text is empty, but it is only stored when
		// both checks pass.
		Otazka otazka = new Otazka(strOtazka);

		if (ok1) {
			// Reads only the visible rows. The first empty answer stops the loop with a warning,
			// and the partly filled Otazka is then not stored.
			for (int i = 1; i < pocOdpovedi + 1; i++) {
				String strOdpoved = "";
				if (txtaOdpovede[i].getText().equals("")) {
					txtaOdpovede[i].setBackground(Color.red);
					PomMetody.zobrazVarovanie("Zadajte odpoveď");
					ok2 = false;
					break;
				}

				strOdpoved = txtaOdpovede[i].getText();
				otazka.addOdpoved(new Odpoved(strOdpoved, boxy[i].getState()));
			}
		} // ok1

		if (ok1 && ok2) {
			// Depends on the static test having been set through main. The JList in MainGUI is
			// rebuilt from the test's question strings.
			test.addOtazka(otazka);
			txtaPridajOtazku_OTAZKA.setText("");
			for (int i = 1; i < pocOdpovedi + 1; i++) {
				txtaOdpovede[i].setText("");
			}
			MainGUI.listEditujTest_Otazky.setListData(test.getOtazky());
			this.dispose();
		}
		
		// vyfarba vysledne bunky
		txtaPridajOtazku_OTAZKA.setBackground(Color.white);
		for (int i = 1; i < pocOdpovedi + 1; ++i)
			txtaOdpovede[i].setBackground(Color.white);
	}//pridajOtazku

	/**
	 * Not a program entry point. It stores the given Test in the static field shared by every
	 * window of this class and then opens a new window, and it must run before a question can be
	 * saved.
	 */
	public static void main(Test paTest) {
		test = paTest;
		PridajOtazkuGUI okno = new PridajOtazkuGUI();
		okno.setVisible(true);
	}
}
