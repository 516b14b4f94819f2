package elrilia.view;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.widgets.Composite;

public class GameBoard extends ChessBoard {
	
	/**
	 * Pieces on the board, moved by dragging with the mouse
	 */
	GameCharacter blue, red;
	int bx, by, rx, ry;
	// width, height are size of each element
	int w, h, cols, rows; 
	// grab characters if user need to move them by mouse
	private boolean grabBlue, grabRed;

	/**
	 * Initialize board, set pieces, and their starting position
	 */
	public GameBoard(Composite parent, int style, int cols, int rows) {
		// The chess board's paint listener is registered first, so the squares are painted before
		// the pieces drawn here.
		super(parent, style, cols, rows);
		this.cols = cols;
		this.rows = rows;
		// Pieces start in opposite corners.
		bx = 0; by = 0; rx = cols - 1; ry = rows - 1;
		blue = new GameCharacter(getDisplay().getSystemColor(SWT.COLOR_BLUE));
		red = new GameCharacter(getDisplay().getSystemColor(SWT.COLOR_RED));
		
		// painting
		addPaintListener(new PaintListener(){
			@Override
			public void paintControl(PaintEvent e) {
				// Cell size is updated only here. inRange uses the last painted size, so it
				// matches nothing before the first paint, while w and h are zero.
				w = getSize().x/cols;
				h = getSize().y/rows;
				
				red.paint(e, rx*w, ry*h, w, h);
				blue.paint(e, bx*w, by*h, w, h);
			}
		});
		
		// grab and release pieces
		addMouseListener(new MouseListener(){
			
			@Override
			public void mouseUp(MouseEvent event) {
				// release pieces
				grabBlue = false;
				grabRed = false;
			}

			@Override
			public void mouseDown(MouseEvent e) {
				grabBlue = inRange(e.x, e.y, bx, by);
				grabRed = inRange(e.x, e.y, rx, ry);
				if(grabBlue && grabRed) grabRed = false; // pieces overlap: grab only blue
			}

			@Override
			public void mouseDoubleClick(MouseEvent event) {
			}
		});
		
		// move pieces
		addMouseMoveListener(new MouseMoveListener(){
			@Override
			public void mouseMove(MouseEvent e) {
				if(grabBlue) {
					for(int i = 0; i < rows; i++) {
						for(int j = 0; j < cols; j++) {
							// A dragged piece follows the cursor to any cell except the one the
							// other piece holds.
							if(inRange(e.x, e.y, j, i) && !(j == rx && i == ry)) {
								bx = j; by = i;
								redraw();
							}
						}
					}
				}
				if(grabRed) {
					for(int i = 0; i < rows; i++) {
						for(int j = 0; j < cols; j++) {
							if(inRange(e.x, e.y, j, i) && !(j == bx && i == by)) {
								rx = j; ry = i;
								redraw();
							}
						}
					}
				}
			}
			
		});
	}
	
	/**
	 * Check whether [x, y] is in [col, row]
	 * @param x, y pixel location
	 * @param col, row grid cell
	 * @return true, if x, y is in [col, row], false otherwise
	 */
	private boolean inRange(int x, int y, int col, int row) {
		// Each cell is half-open, so a pixel on a border belongs to the right or lower cell.
		if(x >= col * w && x < col * w + w &&
				y >= row * h && y < row * h + h)
			return true;
		return false;
	}
	
	/**
	 * This only sets the cell, and nothing is repainted until redraw is called.
	 */
	public void placeBlue(int col, int row) {
		bx = col; by = row;
	}
	
	public void placeRed(int col, int row) {
		rx = col; ry = row;
	}
	
	public int getBlueCol() {
		return bx;
	}
	
	public int getBlueRow() {
		return by;
	}
	
	public int getRedCol() {
		return rx;
	}
	
	public int getRedRow() {
		return ry;
	}
}
