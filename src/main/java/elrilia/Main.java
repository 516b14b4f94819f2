/*
 * Opens an SWT window filled by an 8 by 8 GameBoard and runs its event loop until the window is
 * closed.
 */
package elrilia;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import elrilia.view.GameBoard;

public class Main {
	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		new GameBoard(shell, SWT.NONE, 8, 8);
		shell.setSize(640, 640);
		shell.open();
		while(!shell.isDisposed()) {
			// Sleeps only when no event is pending, so the loop does not spin.
			if(!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}
}
