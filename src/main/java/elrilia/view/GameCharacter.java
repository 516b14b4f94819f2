/*
 * Holds one fill color and paints a piece as an oval filling the rectangle the caller passes on
 * each paint event.
 */
package elrilia.view;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Color;

public class GameCharacter {
	private Color color;
	public GameCharacter(Color c) {
		color = c;
	}
	
	public void paint(PaintEvent e, int x, int y, int width, int height) {
		e.gc.setForeground(e.widget.getDisplay().getSystemColor(SWT.COLOR_BLACK));
		e.gc.setBackground(color);
		e.gc.fillOval(x, y, width, height);
	}
}
