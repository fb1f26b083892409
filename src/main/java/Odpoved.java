/*
 * Stores one answer's text and whether it is correct. The class is serializable so it is saved
 * with its question, and toString returns the bare text so lists can show it directly.
 */
import java.io.Serializable;

public class Odpoved implements Serializable {

    protected String odpoved;
    protected boolean spravna;

    public Odpoved(String paOdpoved) {
        this.odpoved = paOdpoved;
        this.spravna = false;
    }

    public Odpoved(String paOdpoved, boolean paSpravna) {
        this.odpoved = paOdpoved;
        this.spravna = paSpravna;
    }

    public void set(String paOdpoved, boolean paSpravna) {
        this.odpoved = paOdpoved;
        this.spravna = paSpravna;
    }

    public boolean spravna() {
        return this.spravna;
    }

    @Override
    public String toString() {
        return this.odpoved;
    }
}
