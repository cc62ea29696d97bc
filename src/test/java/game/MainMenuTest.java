/*
 * Tests main menu actions after a mode-0 login. Help opens MessageView with the help text and its
 * rule, refresh asks for the own player again, and reset reruns the registered initStatics.
 * MessageView's layout, tap, Down key and drag are checked as well.
 */
package game;

import static game.TestServer.*;
import static org.junit.Assert.*;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import game.main.CanvasHolder;
import game.main.GameCanvas;
import game.main.GameMidlet;

public class MainMenuTest {
	@BeforeClass
	public static void login() throws Exception {
		start(0);
	}

	private static TextLine line(int i) {
		return (TextLine) MessageView.instance.lines.elementAt(i);
	}

	@Test
	public void helpShowsTextAndRule() {
		act(new HelpAction(MainMenu.instance));
		assertSame(MessageView.instance, GameCanvas.currentScreen);
		assertTrue(line(0).text.startsWith("Chào mừng"));
		boolean rule = false;
		// The rule stays a line of its own, with its ¶ kept.
		for (int i = 0; i < MessageView.instance.lines.size(); i++) rule |= line(i).text.equals("¶FF8000");
		assertTrue(rule);
		act(MessageView.instance.rightCommand.action);
		assertSame(MainMenu.instance, GameCanvas.currentScreen);
	}

	@Test
	public void refreshReplacesOwnPlayer() throws Exception {
		act(new RefreshAction(MainMenu.instance));
		assertNotNull(GameCanvas.dialog);
		expect(1, 0);
		sendPlayer(1, 0, new Object[][] {RING}, new Object[][] {SWORD, OLD});
		// Friends follow the player, as at login.
		sendList(0, 0, 3);
		await(() -> GameMidlet.chestItems.size() == 2);
		assertEquals(1, GameMidlet.player.items.size());
		assertNull(GameCanvas.dialog);
	}

	@Test
	public void resetRunsInitStaticsAgain() throws Exception {
		MessageView.lineSpacing = 3;
		ItemListScreen.items = null;
		act(new ResetAction(MainMenu.instance));
		// 14 is the spacing initStatics restores, and items comes back empty rather than null.
		assertEquals(14, MessageView.lineSpacing);
		assertEquals(0, ItemListScreen.items.size());
		// Reset also asks for the own player, id 0.
		expect(1, 0);
	}

	@Test
	public void messageViewSegmentsRulesAndTaps() {
		MessageView view = MessageView.getInstance();
		Hashtable images = new Hashtable();
		images.put("1", Image.createImage(10, 40));
		view.setContent(images, "", "Aµ1,20,0µX¶FF0000¶Y");
		// A at 14; the image 19 below it, text resuming 10 above its bottom; the rule takes half a line.
		assertEquals(33, ((ImageEntry) view.entries.elementAt(0)).y);
		assertEquals(77, line(1).y);
		assertEquals("¶FF0000", line(2).text);
		assertEquals(98, line(3).y);
		view.setContent(new Hashtable(), "", Texts.help);
		// Holding the canvas lock stops the frame thread from clearing the flags before
		// view.update reads them.
		synchronized (CanvasHolder.canvas) {
			MessageView.scrollTarget = MessageView.scrollOffset = 0;
			GameCanvas.pressY = GameCanvas.pointerY = 155;
			GameCanvas.pointerReleased = true;
			GameCanvas.keys[8] = true;
			view.update();
			// The tap picks line (155 - 15) / 14 = 10, and Down moves on to 11.
			assertEquals(11 * 14 - (GameCanvas.height - 45) / 2, MessageView.scrollTarget);
			GameCanvas.keys[8] = GameCanvas.pointerReleased = false;
			GameCanvas.pointerDragged = true;
			GameCanvas.pointerY = 100;
			// Read after the first update, because the drag is measured from scrollOffset.
			int start = MessageView.scrollOffset;
			view.update();
			// A finger dragged 55px up moves the text up with it.
			assertEquals(start + 55, MessageView.scrollTarget);
		}
	}
}
