/*
 * Paints a label's text as several lines split at newline characters, and reports the size needed
 * to show them all. paint and getPreferredSize split the text the same way and use the same line
 * height, so the preferred height is the line count times the line height plus the insets. paint
 * places the whole block by the vertical text alignment and each line by the horizontal one.
 */
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The label UI shared by every multi-line label. It paints the text split at line breaks, one
 * line under another, placed by the label's horizontal and vertical text alignment.
 * @see    MultiLineLabel
 */
public class MultiLineLabelUI extends BasicLabelUI
{
	/**
	 * The class declares no per-label fields, and both methods read everything from the component
	 * passed in, so one instance can serve every label.
	 */
	static MultiLineLabelUI labelUI = new MultiLineLabelUI();

	@Override
	public void paint( Graphics g, JComponent c )
	{
		MultiLineLabel label = (MultiLineLabel) c;
		// String.split drops trailing empty strings, so a final newline adds no blank line, while
		// "a\n\nb" gives three lines with an empty middle one.
		String[] riadky = label.getText().split( "\n" );
		FontMetrics fm = g.getFontMetrics( label.getFont() );
		Insets insets = label.getInsets();
		int sirka = label.getWidth() - insets.left - insets.right;
		// This value is negative when the label is shorter than its text; CENTER and BOTTOM then
		// move the block upward and clip its top lines.
		int volneMiesto = label.getHeight() - insets.top - insets.bottom - riadky.length * fm.getHeight();
		// drawString takes the baseline, so the first line sits one ascent below the top inset.
		int y = insets.top + fm.getAscent();
		// Example: height 60, zero insets and two lines of height 15 leave 30 free pixels; CENTER
		// adds 15, BOTTOM adds 30, and any other value keeps the text at the top.
		if( label.getVerticalTextAlignment() == SwingConstants.CENTER )
			y += volneMiesto / 2;
		else if( label.getVerticalTextAlignment() == SwingConstants.BOTTOM )
			y += volneMiesto;

		g.setFont( label.getFont() );
		g.setColor( label.getForeground() );
		for( String riadok : riadky )
		{
			int x = insets.left;
			// Example: width 200 and a 40 px line give x = left + 80 for CENTER and left + 160 for
			// RIGHT; any other alignment starts at the left inset.
			if( label.getHorizontalTextAlignment() == SwingConstants.CENTER )
				x += ( sirka - fm.stringWidth( riadok ) ) / 2;
			else if( label.getHorizontalTextAlignment() == SwingConstants.RIGHT )
				x += sirka - fm.stringWidth( riadok );
			g.drawString( riadok, x, y );
			y += fm.getHeight();
		}
	}

	@Override
	public Dimension getPreferredSize( JComponent c )
	{
		// The width is that of the widest line, while the height counts every line, empty ones
		// included.
		String[] riadky = ( (MultiLineLabel) c ).getText().split( "\n" );
		FontMetrics fm = c.getFontMetrics( c.getFont() );
		Insets insets = c.getInsets();
		int sirka = 0;
		for( String riadok : riadky )
			sirka = Math.max( sirka, fm.stringWidth( riadok ) );
		return new Dimension( sirka + insets.left + insets.right,
				riadky.length * fm.getHeight() + insets.top + insets.bottom );
	}
}
