/*
 * Tests the friend, rank and player lists after a mode-0 login, each test starting from the main
 * menu. Frame 4 asks for friends, 5 and 6 ask for a rank or player page by number, 7 removes a
 * friend by id, and 1 asks for a player.
 */
package game;

import static game.TestServer.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import game.main.GameCanvas;

public class ListTest {
	static ItemListScreen list;

	@BeforeClass
	public static void login() throws Exception {
		start(0);
		list = ItemListScreen.getInstance();
	}

	@Before
	public void showMainMenu() {
		act(new CloseMessageAction(null));
	}

	@Test
	public void friendsShowCachedListThenRefreshRemoveAndClose() throws Exception {
		act(new FriendListAction(MainMenu.instance));
		assertSame(list, GameCanvas.currentScreen);
		// The friend list that arrived at login is shown at once, with no request.
		assertSame(ItemListScreen.friendList, ItemListScreen.items);
		act(new ListRefreshAction(list));
		expect(4);
		sendList(0, 0, 2);
		await(() -> ItemListScreen.items.size() == 2 && GameCanvas.currentScreen == list);
		act(new RemoveFriendAction(list));
		expect(7, 2);
		assertEquals(1, ItemListScreen.friendList.size());
		// Friend 2 is dropped locally as well as sent.
		assertNull(ItemListScreen.findItem(2));
		assertEquals("P3", ItemListScreen.findItem(3).name);
		GameCanvas.closeDialog();
		act(new ListCloseAction(list));
		assertSame(MainMenu.instance, GameCanvas.currentScreen);
	}

	@Test
	public void rankPagesAndAchievementsInMode13() throws Exception {
		act(new RankListAction(MainMenu.instance));
		expect(5, 0);
		sendList(1, 0, 8);
		await(() -> GameCanvas.currentScreen == list && ItemListScreen.items.size() == 8);
		act(new ListMoreAction(list));
		// More asks for the next page, 1.
		expect(5, 1);
		sendList(1, 1, 2);
		await(() -> list.pageIndex == 1 && GameCanvas.dialog == null);
		act(new ListRefreshAction(list));
		// Refresh asks again for the current page, which is still 1.
		expect(5, 1);
		// Own player sent again in mode 13, which sets GameMode.current.
		sendPlayer(1, 13, new Object[0][], new Object[0][]);
		await(() -> GameMode.current == 13);
		act(new ViewAchievementsAction(list));
		// The selected player, P2, is asked for.
		expect(1, 2);
		sendPlayer(2, 0, new Object[0][], new Object[0][]);
		await(() -> GameCanvas.currentScreen == CharacterPanel.getInstance());
		assertTrue(CharacterPanel.getInstance().entries.elementAt(0) instanceof InfoItem);
	}

	@Test
	public void playerPagesFollowPageCount() throws Exception {
		act(new PlayerListAction(MainMenu.instance));
		expect(6, 0);
		sendList(2, 3, 1);
		await(() -> list.pageCount == 3 && GameCanvas.currentScreen == list);
		act(new ListMoreAction(list));
		// The reply's page field 3 becomes pageCount, and More then asks for page 4.
		expect(6, 4);
	}
}
