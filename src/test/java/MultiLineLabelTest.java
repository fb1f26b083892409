/*
 * Checks the multi-line label's preferred size and painting by rendering it into an image and
 * scanning the pixels for rows of text and the leftmost drawn pixel.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MultiLineLabelTest {

    /** Paints the label into a white 200 px wide image; returns {number of text bands, leftmost ink x}. */
    static int[] nakresli(MultiLineLabel l) {
        // Using the preferred height makes the lines exactly fill the image, and the fixed 200 px
        // width leaves room for alignment to move short lines.
        l.setSize(200, l.getPreferredSize().height);
        BufferedImage obr = new BufferedImage(l.getWidth(), l.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = obr.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, obr.getWidth(), obr.getHeight());
        l.setForeground(Color.black);
        l.paint(g);
        int pasy = 0, vlavo = obr.getWidth();
        boolean predtym = false;
        // A row with any non-white pixel starts a new band only when the row above was blank, so
        // three lines separated by blank gaps count as 3.
        for (int y = 0; y < obr.getHeight(); y++) {
            boolean tu = false;
            for (int x = 0; x < obr.getWidth(); x++)
                if (obr.getRGB(x, y) != Color.white.getRGB()) {
                    tu = true;
                    vlavo = Math.min(vlavo, x);
                }
            if (tu && !predtym) pasy++;
            predtym = tu;
        }
        return new int[] {pasy, vlavo};
    }

    @Test
    void viacRiadkov() {
        MultiLineLabel jeden = new MultiLineLabel("a"), tri = new MultiLineLabel("a\nbbbb\nc");
        // Three lines must be three times as tall as one, and as wide as the widest line, "bbbb".
        assertEquals(3.0, tri.getPreferredSize().getHeight() / jeden.getPreferredSize().getHeight(), 0.01);
        assertEquals(new MultiLineLabel("bbbb").getPreferredSize().width, tri.getPreferredSize().width);
        assertEquals(3, nakresli(tri)[0]);

        int vlavo = nakresli(tri)[1];
        tri.setHorizontalTextAlignment(SwingConstants.RIGHT);
        // With right alignment, the leftmost ink must move more than 100 px within the 200 px
        // width, which only happens if the short lines are shifted right.
        assertTrue(nakresli(tri)[1] > vlavo + 100);
    }
}
