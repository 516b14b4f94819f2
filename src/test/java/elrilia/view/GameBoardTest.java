/*
 * Tests GameBoard by printing it into an off-screen image and reading pixel colours, and by
 * sending synthetic left-button mouse events to cell centres. Each test gets a fresh 8 by 8 board
 * in its own shell, which is disposed afterwards. Cell width and height are worked out once in
 * setup and then used by every pixel lookup and mouse event.
 */
package elrilia.view;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameBoardTest {
	static final RGB WHITE = new RGB(255, 255, 255), GREY = new RGB(150, 150, 150);
	static final RGB BLUE = new RGB(0, 0, 255), RED = new RGB(255, 0, 0);
	Display display = Display.getDefault();
	Shell shell;
	GameBoard board;
	int w, h;

	@Before
	public void open() {
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		board = new GameBoard(shell, SWT.NONE, 8, 8);
		shell.setSize(400, 400);
		shell.open();
		board.update();
		while(display.readAndDispatch());
		// Integer division: a board 390 pixels wide gives cells 48 wide, leaving the last 6 pixels
		// outside any cell.
		w = board.getSize().x / 8;
		h = board.getSize().y / 8;
	}

	@After
	public void close() {
		shell.dispose();
	}

	RGB pixel(int x, int y) {
		Image image = new Image(display, board.getSize().x, board.getSize().y);
		GC gc = new GC(image);
		board.print(gc);
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		// The palette maps the raw pixel value to an RGB, whether the image is indexed or direct.
		return data.palette.getRGB(data.getPixel(x, y));
	}

	RGB centre(int col, int row) {
		// For column 3 with cells 48 wide, x is 144 + 24 = 168.
		return pixel(col * w + w / 2, row * h + h / 2);
	}

	void mouse(int type, int col, int row) {
		Event e = new Event();
		e.x = col * w + w / 2;
		e.y = row * h + h / 2;
		e.button = 1;
		board.notifyListeners(type, e);
	}

	void drag(int fromCol, int fromRow, int toCol, int toRow) {
		mouse(SWT.MouseDown, fromCol, fromRow);
		mouse(SWT.MouseMove, toCol, toRow);
		mouse(SWT.MouseUp, toCol, toRow);
	}

	void assertCell(int col, int row, int actualCol, int actualRow) {
		// Compares "col,row" strings so a failure shows both coordinates together.
		assertEquals(col + "," + row, actualCol + "," + actualRow);
	}

	@Test
	public void paintsSquares() {
		// cell corners, which no piece covers
		assertEquals(WHITE, pixel(1, 1));
		// The first pixel of the next column in row 0, which should be the other shade.
		assertEquals(GREY, pixel(w + 1, 1));
		assertEquals(WHITE, pixel(w + 1, h + 1));
	}

	@Test
	public void paintsPiecesInOppositeCorners() {
		assertEquals(BLUE, centre(0, 0));
		assertEquals(RED, centre(7, 7));
	}

	@Test
	public void dragMovesPieceUntilRelease() {
		drag(0, 0, 3, 2);
		assertCell(3, 2, board.getBlueCol(), board.getBlueRow());
		assertEquals(BLUE, centre(3, 2));
		// After the release, moving the mouse no longer carries the piece.
		mouse(SWT.MouseMove, 5, 5);
		assertCell(3, 2, board.getBlueCol(), board.getBlueRow());
	}

	@Test
	public void placeThenRedrawPaintsPiece() {
		board.placeRed(2, 3);
		board.redraw();
		assertEquals(RED, centre(2, 3));
	}

	@Test
	public void dragRules() {
		// onto the other piece's cell: stays
		drag(0, 0, 7, 7);
		assertCell(0, 0, board.getBlueCol(), board.getBlueRow());
		// a press on an empty cell grabs nothing
		drag(4, 4, 5, 5);
		assertCell(0, 0, board.getBlueCol(), board.getBlueRow());
		assertCell(7, 7, board.getRedCol(), board.getRedRow());
		// both pieces in one cell: only blue moves
		board.placeRed(0, 0);
		drag(0, 0, 2, 2);
		assertCell(2, 2, board.getBlueCol(), board.getBlueRow());
		assertCell(0, 0, board.getRedCol(), board.getRedRow());
	}
}
