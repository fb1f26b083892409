/*
 * Tests the model classes without any window: the sign of an answer's points, the limit on answers
 * per question, and how success rates are rounded and kept as last and best.
 */
import static org.junit.jupiter.api.Assertions.*;

class ModelTest {

    @org.junit.jupiter.api.Test
    void odpovedSBodmi() {
        // The sign of the points follows correctness, not the argument: a correct answer always
        // shows the magnitude as positive and a wrong one as negative, so setPocBodov(-5) on the
        // correct answer reads 5.
        Odpoved2 dobra = new Odpoved2("x", true, 3), zla = new Odpoved2("y", false, 3);
        assertEquals(3, dobra.getPocBodov());
        assertEquals(-3, zla.getPocBodov());
        dobra.setPocBodov(-5);
        zla.setPocBodov(5);
        assertEquals(5, dobra.getPocBodov());
        assertEquals(-5, zla.getPocBodov());
        dobra.setPocBodov(4);
        zla.setPocBodov(-4);
        assertEquals(4, dobra.getPocBodov());
        assertEquals(-4, zla.getPocBodov());
        assertEquals("y s -4 bodov", zla.toString());
    }

    @org.junit.jupiter.api.Test
    void otazkaPocty() {
        Otazka o = new Otazka("Q");
        // Twelve answers are accepted and a thirteenth is refused.
        for (int i = 0; i < 12; i++) assertTrue(o.addOdpoved(new Odpoved("a" + i, i < 2)));
        assertFalse(o.addOdpoved(new Odpoved("trinasta", true)));
        assertEquals(12, o.getPocOdpovedi());
        assertEquals(2, o.getPocSpravnychOdpovedi());
        // After a0 is deleted only indices 0 to 10 remain, so deleting 11 fails; the correct count
        // falls from 2 to 1 because a0 was correct.
        assertTrue(o.deleteOdpoved(0));
        assertFalse(o.deleteOdpoved(11));
        assertEquals(11, o.getPocOdpovedi());
        assertEquals(1, o.getPocSpravnychOdpovedi());
        assertEquals("a1", o.odpoved(0));
    }

    @org.junit.jupiter.api.Test
    void testUspesnost() {
        Test t = new Test("T", 0);
        // 85.67 is expected back as 86.0, rounded to a whole percent; the best value keeps the
        // maximum while the last value follows each call.
        t.setUspesnot(85.67);
        assertEquals(86.0, t.getLastUspesnost());
        t.setUspesnot(40);
        assertEquals(40.0, t.getLastUspesnost());
        assertEquals(86.0, t.getNajUspesnost());
        t.setUspesnot(90);
        assertEquals(90.0, t.getNajUspesnost());
    }
}
