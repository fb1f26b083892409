/*
 * Holds a named test as a list of Otazka objects along with its best and most recent success
 * scores, and is Serializable so it can be stored as a whole. realnyPocOtazok is raised by
 * addOtazka and lowered by a successful deleteOtazka. pocOtazok keeps the count given at
 * construction and is used only for the initial capacity and toString.
 */
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;

public class Test implements Serializable {
	private ArrayList<Otazka> otazky;
	private int pocOtazok;
	private int realnyPocOtazok;
	private String menoTestu;
	private double najUspesnot = 0, poslednaUspesnost = 0;

	public Test(String paMenoTestu, int paPocOtazok) {
		pocOtazok = paPocOtazok;
		menoTestu = paMenoTestu;
		realnyPocOtazok = 0;
		otazky = new ArrayList<Otazka>(paPocOtazok + 1);
	}

	public void addOtazka(Otazka otazka) {
		otazky.add(otazka);
		++realnyPocOtazok;
	}

	/**
	 * The index is zero-based. An out-of-range index returns false and leaves the count unchanged,
	 * because the decrement comes after the remove.
	 */
	public boolean deleteOtazka(int cislo) {
		try {
			otazky.remove(cislo);
			--realnyPocOtazok;
			return true;
		} catch (IndexOutOfBoundsException ex) {
			return false;
		}
	}
	
	public Otazka getOtazka(int cislo) {
		try {
			return otazky.get(cislo);
		} catch (IndexOutOfBoundsException ex) {
			return null;
		}
	}

	/**
	 * Replaces a question in place, so the count stays the same. Unlike deleteOtazka, an
	 * out-of-range index throws instead of returning a flag.
	 */
	public void setOtazka(Otazka otazka, int cisloOtazky) {
		otazky.set(cisloOtazky, otazka);
	}
	
	public String getMeno() {
		return this.menoTestu;
	}

	public int getPocetOtazok() {
		return this.realnyPocOtazok;
	}
	
	public double getNajUspesnost(){
		// Rounds to two significant digits, not decimal places: 0.8333 becomes 0.83 and 83.33
		// becomes 83.
		BigDecimal cislo = new BigDecimal(najUspesnot);
		cislo = cislo.round(new MathContext(2));
		return cislo.doubleValue();
	}
	
	public double getLastUspesnost(){
		BigDecimal cislo = new BigDecimal(poslednaUspesnost);
		cislo = cislo.round(new MathContext(2));
		return cislo.doubleValue();
	}
	
	/**
	 * Converts each question with toString so the result can be passed straight to a JList.
	 */
	public String[] getOtazky(){
		Object[] pomOtazky = otazky.toArray();
		String[] result = new String[pomOtazky.length];
		for(int i=0;i<pomOtazky.length;++i){
			result[i] = pomOtazky[i].toString();
		}
		
		return result;
	}

	/**
	 * Every call replaces the last score, but the best score only rises, so a lower later result
	 * leaves it as it is.
	 */
	public void setUspesnot(double uspesnost) {
		this.poslednaUspesnost = uspesnost;
		if(poslednaUspesnost > najUspesnot){
			najUspesnot = poslednaUspesnost;
		}
	}

	@Override
	public String toString() {
		return menoTestu + " " + pocOtazok;
	}

}
