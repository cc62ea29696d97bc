/*
 * Runs the frame loop and routes input through statics that screens, dialogs and tests share. A
 * thread started by the constructor holds the canvas lock while it updates the current screen and
 * the dialog and then clears the one-frame key and pointer flags; it then repaints and sleeps 50
 * ms. paint and the input callbacks take the same lock, so an update never sees input half
 * handled.
 */
package game.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import game.Action;
import game.DialogBase;
import game.GameScreen;
import game.ListView;
import game.Menu;
import game.MenuCommand;
import game.TextDialog;

/**
 * The one full-screen canvas. Layers from the bottom: the current screen, the open dialog, the menu.
 * Keys and taps go to the top layer that is open.
 */
public final class GameCanvas extends Canvas implements Runnable {
	public static int width;
	public static int height;
	public static int centerX;
	public static GameScreen currentScreen;
	public static DialogBase dialog;
	public static ListView listView = new ListView();
	public static Menu menu = new Menu();
	// Numpad indices: 2 up, 4 left, 5 fire, 6 right, 8 down. Cleared after each frame.
	public static boolean[] keys = new boolean[10];
	public static boolean pointerDragged;
	public static boolean pointerReleased;
	public static int pointerY;
	public static int pressY;

	/**
	 * Sizes are fixed once in full-screen mode, before the thread starts, because layout elsewhere
	 * reads these statics.
	 */
	GameCanvas() {
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		centerX = width / 2;
		new Thread(this).start();
	}

	public static void showConfirm(String text, Action action) {
		TextDialog dialog = new TextDialog(text);
		dialog.leftCommand = new MenuCommand("Đóng", dialog.closeAction);
		dialog.rightCommand = new MenuCommand("OK", action);
		dialog.onShow();
	}

	public static void showMessage(String text) {
		TextDialog dialog = new TextDialog(text);
		dialog.centerCommand = new MenuCommand("OK", dialog.closeAction);
		dialog.onShow();
	}

	public static void showLoading(String text) {
		new TextDialog(text).onShow();
	}

	public static void showWaiting() {
		showLoading("Xin chờ...");
	}

	public static void closeDialog() {
		dialog = null;
	}

	public void run() {
		while (true) {
			synchronized (this) {
				if (currentScreen != null) {
					currentScreen.update();
					currentScreen.updateScroll();
				}
				if (dialog != null) {
					dialog.update();
				}
				// Clearing after the updates means each key or pointer event is seen by exactly
				// one frame.
				for (int i = 0; i < keys.length; i++) {
					keys[i] = false;
				}
				pointerDragged = false;
				pointerReleased = false;
			}
			// Done outside the lock, because serviceRepaints waits for paint on the event thread,
			// and paint needs this lock.
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected synchronized void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		if (currentScreen != null) {
			currentScreen.paint(g);
		}
		if (dialog != null) {
			dialog.paint(g);
		}
		menu.paint(g);
	}

	private static void perform(MenuCommand command) {
		if (command != null) {
			command.action.perform();
		}
	}

	protected synchronized void keyPressed(int key) {
		// -1 to -5 (up, down, left, right, fire) become numpad indices 2, 8, 4, 6, 5; digits map
		// to themselves and anything else to 0.
		int index = key == -1 ? 2 : key == -2 ? 8 : key == -3 ? 4 : key == -4 ? 6 : key == -5 ? 5
				: key >= '0' && key <= '9' ? key - '0' : 0;
		if (menu.visible) {
			menu.keyPressed(index, key);
		} else if (dialog != null) {
			// Dialogs take -6 and -7 as soft keys and only -5 as fire; the digit 5 goes to
			// dialog.keyPressed, while on a screen it triggers the centre command.
			if (key == -6) {
				perform(dialog.leftCommand);
			} else if (key == -7) {
				perform(dialog.rightCommand);
			} else if (key == -5) {
				perform(dialog.centerCommand);
			} else {
				dialog.keyPressed(key);
			}
		} else if (currentScreen != null) {
			keys[index] = true;
			if (key == -6) {
				perform(currentScreen.leftCommand);
			} else if (key == -7) {
				perform(currentScreen.rightCommand);
			} else if (index == 5) {
				perform(currentScreen.centerCommand);
			} else if (index == 2 || index == 8) {
				// (index - 5) / 3 gives -1 for up (2) and +1 for down (8).
				currentScreen.select(currentScreen.selectedIndex + (index - 5) / 3);
			}
		}
	}

	protected synchronized void pointerPressed(int x, int y) {
		pressY = y;
		pointerY = y;
	}

	protected synchronized void pointerDragged(int x, int y) {
		pointerY = y;
		pointerDragged = true;
	}

	protected synchronized void pointerReleased(int x, int y) {
		pointerY = y;
		pointerReleased = true;
		// A release 10 or more pixels from the press counts as a drag: only the flags are set.
		if (Math.abs(y - pressY) >= 10) {
			return;
		}
		if (menu.visible) {
			menu.tap(x, y);
			return;
		}
		GameScreen screen = dialog != null ? (GameScreen) dialog : currentScreen;
		if (screen == null) {
			return;
		}
		if (y >= height - GameScreen.commandBarHeight) {
			// The bar splits into thirds: on a 240-wide screen x under 80 is left, under 160
			// centre, and the rest right.
			perform(x < width / 3 ? screen.leftCommand : x < width * 2 / 3 ? screen.centerCommand : screen.rightCommand);
		} else if (dialog == null && listView.active) {
			int row = listView.rowAt(x, y);
			if (row >= 0) {
				currentScreen.select(row);
			}
		}
	}
}
