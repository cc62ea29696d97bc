/*
 * A popup list of MenuCommands in a box half the screen wide, sitting just above the command bar
 * and growing upward with its row count. show sets the list and resets the selection; keys and
 * taps move the selection, choose a row or hide the popup. Choosing hides the popup before running
 * the action, so an action that shows another menu keeps it visible.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;

public final class Menu {
	private static final int ROW = 20;
	public boolean visible;
	private Vector commands;
	private int x;
	private int selected;

	public void show(Vector commands, int x) {
		this.commands = commands;
		this.x = x;
		selected = 0;
		visible = true;
	}

	private int top() {
		// With 8 commands, a 20-pixel bar and a 208-pixel screen, the top is 208 - 20 - 160 - 4 =
		// 24.
		return GameCanvas.height - GameScreen.commandBarHeight - commands.size() * ROW - 4;
	}

	private void choose(int row) {
		visible = false;
		((MenuCommand) commands.elementAt(row)).action.perform();
	}

	public void keyPressed(int index, int key) {
		if (index == 2) {
			// Adding size - 1 steps up without going negative: from row 0 of 8 it wraps to 7.
			selected = (selected + commands.size() - 1) % commands.size();
		} else if (index == 8) {
			selected = (selected + 1) % commands.size();
		} else if (index == 5) {
			choose(selected);
		} else if (key == -7) {
			visible = false;
		}
	}

	public void tap(int px, int py) {
		int row = (py - top() - 2) / ROW;
		// A tap outside the box, above its first row or below its last hides the popup.
		if (px >= x && px < x + GameCanvas.width / 2 && py >= top() + 2 && row < commands.size()) {
			choose(row);
		} else {
			visible = false;
		}
	}

	public void paint(Graphics g) {
		if (!visible) {
			return;
		}
		int y = top();
		WindowFrame.drawBox(g, x, y, GameCanvas.width / 2, commands.size() * ROW + 4);
		for (int i = 0; i < commands.size(); i++) {
			if (i == selected) {
				WindowFrame.drawSelection(g, x + 2, y + 2 + i * ROW, GameCanvas.width / 2 - 4, ROW);
			}
			((MenuCommand) commands.elementAt(i)).paintContent(g, x + 6, y + 5 + i * ROW);
		}
	}
}
