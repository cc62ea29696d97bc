/*
 * Sends the list requests: 4 for friends with no fields, 5 for the rank list and 6 for the player
 * list, each with an int page. The service reads the resulting player pages as command 3.
 */
package game;

public final class ListRequests {
	private static ListRequests instance;

	public static ListRequests getInstance() {
		if (instance == null) {
			instance = new ListRequests();
		}
		return instance;
	}

	public void requestFriendList() {
		GameService.getInstance().send(4, new Object[0]);
	}

	public void requestRankList(int page) {
		GameService.getInstance().send(5, new Object[] {new Integer(page)});
	}

	public void requestPlayerList(int page) {
		GameService.getInstance().send(6, new Object[] {new Integer(page)});
	}
}
