/*
 * Shows the chat lines of one conversation in a frame, newest at the bottom, and writes replies
 * through a popup. open titles the frame with the partner's name and shows the screen; setPrevious
 * must be called before close, which shows that screen again. Lines are added by addLine from the
 * service's reader thread.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;

public final class ChatScreen extends GameScreen {
	private static ChatScreen instance;
	final Vector lines = new Vector();
	private final PopupDialog popup = new PopupDialog();
	private final WindowFrame frame = new WindowFrame();
	private String name;
	private GameScreen previous;

	public static ChatScreen getInstance() {
		if (instance == null) {
			instance = new ChatScreen();
		}
		return instance;
	}

	ChatScreen() {
		leftCommand = new MenuCommand("Nhắn", new ChatWriteAction(this));
		centerCommand = new MenuCommand("Bàn phím", new KeyboardAction(this));
		rightCommand = new MenuCommand("Đóng", new ChatCloseAction(this));
	}

	public void open(int id, String name) {
		this.name = name;
		frame.setup(name, GameCanvas.width - 10, GameCanvas.height - commandBarHeight - 10, 1);
		onShow();
	}

	public void setPrevious(GameScreen screen) {
		previous = screen;
	}

	void addLine(String text) {
		lines.addElement(text);
	}

	void write() {
		popup.show("Nhắn cho " + name, new ChatSendAction(this), 0);
		popup.onShow();
	}

	void send() {
		// Type 2 is also the type the service's reader appends to these chat lines.
		GameService.getInstance().sendText((byte) 2, popup.input.getText());
		GameCanvas.closeDialog();
	}

	void close() {
		previous.onShow();
	}

	public final void paint(Graphics g) {
		frame.paint(g);
		int lineHeight = Fonts.normal.getHeight();
		int y = GameCanvas.height - commandBarHeight - 10 - lineHeight;
		// Walks from the newest line backwards, wrapping each to the width less 30 pixels and
		// drawing its parts bottom up, until y reaches the title bar.
		for (int i = lines.size() - 1; i >= 0 && y > titleBarHeight + 5; i--) {
			String[] parts = Fonts.normal.split((String) lines.elementAt(i), GameCanvas.width - 30);
			for (int j = parts.length - 1; j >= 0; j--, y -= lineHeight) {
				Fonts.normal.drawString(g, parts[j], 15, y, 0);
			}
		}
		super.paint(g);
	}
}
