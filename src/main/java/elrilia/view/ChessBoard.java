/*
 * Draws a checkerboard canvas: a white background plus a paint listener that recomputes cell size
 * from the current size on each repaint and fills every cell with odd row-plus-column grey.
 */
package elrilia.view;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/*
 * A chess board of white and grey squares
 * */
public class ChessBoard extends Canvas {
	public ChessBoard(Composite parent, int style, final int cols, final int rows) {
		super(parent, style);
		
		final Color white = new Color(null, 255, 255, 255);
		final Color grey = new Color(null, 150, 150, 150);
		
		setBackground(white);

		// painting / redrawing this
		addPaintListener(new PaintListener() {
			// painting the grey squares over the white background
			@Override
			public void paintControl(PaintEvent e) {
				// Integer division: width 405 over 8 columns gives 50-pixel cells, leaving a
				// 5-pixel white strip at the right.
				int w = getSize().x/cols;
				int h = getSize().y/rows;
				
				e.gc.setForeground(grey);
				e.gc.setBackground(grey);
				for(int i = 0 ; i < rows ; i++) {
					for(int j = 0 ; j < cols ; j++) {
						if((i + j) % 2 != 0)
							e.gc.fillRectangle(j * w, i * h, w, h);
					}
				}
			}
		});
	}
}
