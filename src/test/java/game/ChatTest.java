/*
 * Tests chat entry and sending after a login in mode 25, where the friend list's centre command
 * reads Chọn and opens the chat. The popup dialog and the keyboard screen send command 8 with type
 * 2 and the text, and InputBox mode 1 keeps only digits. Before each test, closing a message
 * brings back the main menu.
 */
package game;

import static game.TestServer.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import game.main.CanvasHolder;
import game.main.GameCanvas;
import game.main.GameMidlet;

public class ChatTest {
	static ItemListScreen list;
	static ChatScreen chat;

	@BeforeClass
	public static void login() throws Exception {
		start(25);
		list = ItemListScreen.getInstance();
		chat = ChatScreen.getInstance();
	}

	@Before
	public void showMainMenu() {
		act(new CloseMessageAction(null));
	}

	@Test
	public void chatOpensFromFriendListAndCloses() {
		act(new FriendListAction(MainMenu.instance));
		act(new SendMessageAction(list));
		assertSame(chat, GameCanvas.currentScreen);
		act(chat.rightCommand.action);
		assertSame(MainMenu.instance, GameCanvas.currentScreen);
	}

	@Test
	public void selectInMode25ClosesListAndOpensChat() {
		act(new FriendListAction(MainMenu.instance));
		assertEquals("Chọn", list.centerCommand.label);
		act(list.centerCommand.action);
		assertSame(chat, GameCanvas.currentScreen);
		assertFalse(GameCanvas.listView.active);
	}

	@Test
	public void popupSendsTypedTextAndShowsAnswer() throws Exception {
		act(new ChatWriteAction(chat));
		PopupDialog popup = (PopupDialog) GameCanvas.dialog;
		for (char c : "hix".toCharArray()) popup.keyPressed(c);
		act(popup.centerCommand.action);
		act(popup.rightCommand.action);
		expect(8);
		assertEquals(2, in.readByte());
		// After the centre command the text sent is "hi", one character shorter than what was
		// typed.
		assertEquals("hi", in.readUTF());
		assertNull(GameCanvas.dialog);
		// The answer comes as command 4 with type 2, and it lands in the chat lines.
		send((byte) 4, (byte) 2, "P1: hi");
		await(() -> chat.lines.contains("P1: hi"));
	}

	@Test
	public void keyboardScreenSendsOnlyTextAndReturns() throws Exception {
		Display display = Display.getDisplay(GameMidlet.instance);
		act(new KeyboardAction(chat));
		await(() -> display.getCurrent() instanceof InputScreen);
		InputScreen screen = (InputScreen) display.getCurrent();
		screen.listener.commandAction(screen.ok, screen);
		// OK on an empty field keeps the input screen and sends nothing; otherwise expect below
		// would read that frame.
		assertSame(screen, display.getCurrent());
		screen.field.setString("chào");
		screen.listener.commandAction(screen.ok, screen);
		expect(8);
		assertEquals(2, in.readByte());
		assertEquals("chào", in.readUTF());
		await(() -> display.getCurrent() == CanvasHolder.canvas);
		act(new KeyboardAction(chat));
		await(() -> display.getCurrent() instanceof InputScreen);
		screen = (InputScreen) display.getCurrent();
		screen.field.setString("không gửi");
		screen.listener.commandAction(new Command("Trở lại", Command.BACK, 2), screen);
		await(() -> display.getCurrent() == CanvasHolder.canvas);
		// Back returns to the canvas without a frame, which the empty input stream confirms.
		assertEquals(0, in.available());
	}

	@Test
	public void inputBoxDigitsOnlyMode() {
		InputBox box = new InputBox();
		box.setMode(1);
		for (char c : "a1b2".toCharArray()) box.keyPressed(c);
		assertEquals("12", box.getText());
	}
}
