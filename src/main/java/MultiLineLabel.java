import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A multi-line label.
 * @see    JLabel
 * @see    MultiLineLabelUI
 */
public class MultiLineLabel extends JLabel
{
	/**
	 * The label's text alignments live in halign and valign, and the label UI reads them through
	 * the getters below.
	 */
	private static final long serialVersionUID = 1L;
	private int halign = SwingConstants.LEFT;
	private int valign = SwingConstants.CENTER;
	private Rectangle bounds;

	/**
	 * Creates an empty multi-line label.
	 */
	public MultiLineLabel()
	{
		setUI( MultiLineLabelUI.labelUI );
	}

	/**
	 * Creates an multi-line label with the given text.
	 * @param text the text of the label
	 */
	public MultiLineLabel( String text )
	{
		this();
		setText( text );
	}

	/**
	 * One Rectangle is reused for every call, so callers get the same instance back and must not
	 * keep it or change it.
	 */
	@Override
	public Rectangle getBounds()
	{
		if( bounds == null )
			bounds = new Rectangle();
		return super.getBounds(bounds);
	}

	/**
	 * @param vAlign an allowed value for the vertical alignment of the label,
	 *               see {@link javax.swing.SwingConstants} for a list of possible values
	 */
	public void setVerticalTextAlignment( int vAlign )
	{
		// The event is fired before the field is assigned, so listeners see the old value as the
		// old value.
		firePropertyChange( "verticalTextAlignment", valign, vAlign );
		valign = vAlign;
	}

	/**
	 * @param hAlign an allowed value for the horizontal alignment of the label, 
	 *               see {@link javax.swing.SwingConstants} for a list of possible values
	 */
	public void setHorizontalTextAlignment( int hAlign )
	{
		firePropertyChange( "horizontalTextAlignment", halign, hAlign );
		halign = hAlign;
	}

	/**
	 * Returns the vertical text alignment of the label.
	 */
	public int getVerticalTextAlignment()
	{
		return valign;
	}

	/**
	 * Returns the horizontal text alignment of the label.
	 */
	public int getHorizontalTextAlignment()
	{
		return halign;
	}
	
}
