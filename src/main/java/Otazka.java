/*
 * Holds one question's text and its list of answers. Counters of all answers and of correct
 * answers are kept in step with the list by the add and delete methods. Answers are addressed by
 * index, and indexes outside the list give null or false instead of throwing.
 */
import java.io.Serializable;
import java.util.ArrayList;

public class Otazka implements Serializable {

    private ArrayList<Odpoved> odpovede;
    private String strOtazka;
    private int pocOdpovedi = 0;
    private int pocSpravnchOdpovedi;

    public Otazka(String paStrOtazka) {
        strOtazka = paStrOtazka;
        odpovede = new ArrayList<Odpoved>();
    }
    public void setOtazka(String otazka){
        strOtazka=otazka;
    }

    @Override
    public String toString() {
        return strOtazka;
    }

    public String odpoved(int cislo) {
        try {
            return odpovede.get(cislo).toString();
        } catch (IndexOutOfBoundsException ex) {
            return null;
        }
    }

    public Odpoved getOdpoved(int cislo) {
        try {
            return odpovede.get(cislo);
        } catch (IndexOutOfBoundsException ex) {
            return null;
        }
    }

    public boolean deleteOdpoved(int cislo) {
        try {
            // The correct count is lowered before removal, while the answer is still at that
            // index.
            if (odpovede.get(cislo).spravna()) {
                pocSpravnchOdpovedi--;
            }
            odpovede.remove(cislo);
            pocOdpovedi--;
            return true;
        } catch (IndexOutOfBoundsException ex) {
            return false;
        }
    }

    public boolean addOdpoved(Odpoved odpoved) {
        // Adding stops once 12 answers are held: counts 0 through 11 still accept, so a question
        // has at most 12 answers.
        if (pocOdpovedi > 11) {
            return false;
        }
        odpovede.add(odpoved);
        if (odpoved.spravna()) {
            pocSpravnchOdpovedi++;
        }
        pocOdpovedi++;
        return true;
    }

    public int getPocOdpovedi() {
        return pocOdpovedi;
    }

    public int getPocSpravnychOdpovedi() {
        return pocSpravnchOdpovedi;
    }
}
