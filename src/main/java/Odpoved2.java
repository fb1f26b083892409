/**
 * An answer worth points, whose sign follows correctness. setPocBodov takes the magnitude, so on a
 * correct answer both 3 and -3 give 3, and on a wrong one both give -3. The constructor only
 * negates for wrong answers, so a negative value passed with correct stays negative.
 */
public class Odpoved2 extends Odpoved {

    private int pocBodov;

    public Odpoved2(String paOdpoved, boolean correct, int paPocBodov) {
        super(paOdpoved, correct);
        if (correct) {
            pocBodov = paPocBodov;
        } else {
            pocBodov = -paPocBodov;
        }
    }

    public int getPocBodov() {
        return pocBodov;
    }

    public void setPocBodov(int paPocBodov) {
        if (paPocBodov > 0) {
            if (this.spravna) {
                pocBodov = paPocBodov;
            } else {
                pocBodov = -paPocBodov;
            }
        } else {
            if (this.spravna) {
                pocBodov = -paPocBodov;
            } else {
                pocBodov = paPocBodov;
            }
        }
    }

    @Override
    public String toString() {
        return this.odpoved + " s " + this.pocBodov + " bodov";
    }
}
