/*
 * Singleton overlay that lists players in a framed window drawn over whatever screen was current
 * when it opened. Lists are requested through ListRequests and delivered to setItems, which stores
 * the Vector, calls init on each FriendInfo, resets the selection and lays the rows out again. The
 * loading flag links a friend-list request to its reply, so setItems knows whether to show this
 * screen or open the character panel's friends tab. The friend list is reused on later
 * showFriendList calls, while rank and player lists are requested each time. Menu, close, refresh,
 * more, remove-friend, message and select commands are built once in the constructor and swapped
 * into the command slots.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;

/**
 * Player list screen. showFriendList sets mode 0, showRankList sets 1 and showPlayerList sets 2.
 * friendList caches the friend list.
 */
public final class ItemListScreen extends GameScreen {
    public static ItemListScreen instance;
    /**
     * Screen painted behind the list and shown again by close.
     */
    public GameScreen subScreen;
    private int mode;
    /**
     * Page argument for rank-list requests; nextPage asks for one past it without changing it.
     */
    public int pageIndex;
    /**
     * Page argument for player-list requests; nextPage asks for one past it without changing it.
     */
    public int pageCount;
    /**
     * Set by setItems: 0 makes nextPage and reloadList request rank pages, any other value player
     * pages.
     */
    private int listMode = 0;
    /**
     * Rows currently displayed, all FriendInfo; after a friend-list load it is the same Vector as
     * friendList.
     */
    public static Vector items;
    private MenuCommand removeFriendCommand;
    private MenuCommand refreshCommand;
    private MenuCommand moreCommand;
    private MenuCommand messageCommand;
    private MenuCommand selectCommand;
    private MenuCommand menuCommand;
    private MenuCommand closeCommand;

    public static Vector friendList;
    /**
     * True while a friend-list request made by this screen is outstanding.
     */
    private boolean loading = false;
    /**
     * Horizontal shift of the selected row's label while it scrolls; shared by whichever row is
     * selected.
     */
    private int nameOffset = 0;
    /**
     * 1 while the label moves left, -1 while it moves back right.
     */
    private int nameDir = 1;
    /**
     * Visible list height, fixed at construction as canvas height minus 74.
     */
    private int listHeight;

    static {
        // Registration runs before initStatics, and initStatics can be called again later to reset
        // items to an empty Vector.
        Static.regClass(9);
        initStatics();
    }

    public static void initStatics() {
        items = new Vector();
    }

    public static ItemListScreen getInstance() {
        if (instance == null) {
            instance = new ItemListScreen();
        }
        return instance;
    }

    /**
     * Takes the current screen as the backdrop, so it must run while the previous screen is still
     * current.
     */
    public final void onShow() {
        selectedIndex = 0;
        leftCommand = menuCommand;
        rightCommand = closeCommand;
        subScreen = GameCanvas.currentScreen;
        // The select command replaces messaging only in game mode 25 with the friend list.
        if (GameMode.current == 25 && mode == 0) {
            centerCommand = selectCommand;
        } else {
            centerCommand = messageCommand;
        }
        WindowFrame.getInstance().setup(Texts.listTitles[mode], GameCanvas.width - 40, GameCanvas.height - 40, 1);
        super.onShow();
        layoutList();
    }

    /**
     * Every row is 40 pixels tall, so 7 rows give a content height of 280 for both the scroll bar
     * and the list view; call again after items changes.
     */
    private void layoutList() {
        ScrollBar.getInstance().setup(listHeight, items.size() * 40, ListView.scrollY);
        GameCanvas.listView.setup(20, titleBarHeight + 25, GameCanvas.width - 40, 40, GameCanvas.width - 40, items.size() * 40, GameCanvas.width - 40, GameCanvas.height - titleBarHeight * 3 - 20, items.size());
    }

    public ItemListScreen() {
        menuCommand = new MenuCommand("Menu", new ListMenuAction(this));
        closeCommand = new MenuCommand("Đóng", new ListCloseAction(this));
        refreshCommand = new MenuCommand("Cập nhật", new ListRefreshAction(this));
        moreCommand = new MenuCommand("Xem Thêm", new ListMoreAction(this));
        removeFriendCommand = new MenuCommand("Xóa bạn", new RemoveFriendAction(this));
        messageCommand = new MenuCommand("Nhắn tin", new SendMessageAction(this));
        selectCommand = new MenuCommand("Chọn", new ListSelectAction(this));
        centerCommand = messageCommand;
        mode = 0;
        listHeight = GameCanvas.height - 74;
    }

    protected final void nextPage() {
        GameCanvas.showLoading("Lấy danh sách..");
        if (listMode == 0) {
            ListRequests.getInstance().requestRankList(pageIndex + 1);
        } else {
            ListRequests.getInstance().requestPlayerList(pageCount + 1);
        }
    }

    /**
     * A key equal to selectedIndex runs the center command, then the base class handles the
     * selection as usual.
     */
    public final void select(int key) {
        if (key == selectedIndex && centerCommand != null) {
            centerCommand.action.perform();
        }
        super.select(key);
    }

    protected final void reloadList() {
        GameCanvas.showLoading("Lấy danh sách..");
        // The friend list sets loading so that its reply reopens this screen instead of the
        // friends tab.
        if (mode == 0) {
            loading = true;
            ListRequests.getInstance().requestFriendList();
        } else {
            if (listMode == 0) {
                ListRequests.getInstance().requestRankList(pageIndex);
            } else {
                ListRequests.getInstance().requestPlayerList(pageCount);
            }
        }
    }

    protected final void removeSelected() {
        // Indexes friendList with the on-screen selection. After a friend-list setItems, items
        // and friendList are the same Vector.
        PlayerBase item = (FriendInfo)ItemListScreen.friendList.elementAt(selectedIndex);
        GameService.getInstance().removeFriend(item.id);
        // The server request goes out before the local removal, and the layout is redone for the
        // new row count.
        friendList.removeElementAt(selectedIndex);
        layoutList();
        GameCanvas.showMessage("Đã xóa " + item.name + " ra khỏi danh sách");
    }

    /**
     * Builds a new menu each time: refresh always, achievements in game mode 13 and more outside
     * the friend list, and remove-friend only on the friend list with a valid selection.
     */
    protected final void openMenu() {
        Vector v = new Vector();
        v.addElement(refreshCommand);
        if (mode != 0) {
            if (GameMode.current == 13) {
                v.addElement(new MenuCommand("Xem thành tích", new ViewAchievementsAction(this)));
            }
            v.addElement(moreCommand);
        }
        if (mode == 0 && selectedIndex >= 0 && selectedIndex < items.size()) {
            v.addElement(removeFriendCommand);
        }

        // No menu opens while the list is empty.
        if (items.size() > 0) {
            GameCanvas.menu.show(v, 0);
        }
    }

    /**
     * Opens chat with the selected player and gives chat this screen's backdrop as the screen to
     * return to.
     */
    protected final void openChat() {
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            PlayerBase item = (FriendInfo) items.elementAt(selectedIndex);
            ChatScreen.getInstance().open(item.id, item.name);
            ChatScreen.getInstance().setPrevious(subScreen);
        }
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, GameCanvas.width, GameCanvas.height);
        // The backdrop is drawn first so the window appears over it.
        subScreen.paint(g);
        WindowFrame.getInstance().paint(g);
        g.translate(0, titleBarHeight + 25);
		g.setClip(0, 0, GameCanvas.width, GameCanvas.height);
        ScrollBar.getInstance().paint(g, GameCanvas.width - 30, 0);
        int drawY = 0;
    	// Only rows that can be visible are drawn: scrollY 100 with height 240 gives firstRow 2
    	// and lastRow 2 + 5 + 1 = 8, so rows 2 to 7, capped at the item count.
    	int firstRow = ListView.scrollY / 40;
		int lastRow = firstRow + (GameCanvas.height - 40) / 40 + 1;
		if (lastRow > items.size()) {
			lastRow = items.size();
		}

        // drawY starts at the first drawn row's content position, which the -scrollY translation
        // below maps to the screen.
        drawY += firstRow * 40;
        int i = firstRow;
        for(; i < lastRow; i++){
            g.setClip(0, 0, GameCanvas.width - 20, GameCanvas.height - 22 - 28 - titleBarHeight + (GameCanvas.width < 150?10:0));
            // Each row translates by -scrollY and undoes it at the end, so the outer translation
            // stays the same from row to row.
            g.translate(0, -ListView.scrollY);
            if (i == selectedIndex) {
                WindowFrame.drawSelection(g, 25, drawY + 2, GameCanvas.width - 50, 36);
            }
            FriendInfo item = (FriendInfo) items.elementAt(i);
            if (item.parts != null) item.drawAvatar(g, 50, drawY + 37, false);
            g.setColor(WindowFrame.colors[0]);
            // Power bar: one segment per 5 power, each a twentieth of a third of the list width,
            // so power 50 draws 10 segments.
            int barWidth = (GameCanvas.width - 40) / 3;
            int j = 0;
            for(; j < (item.power) / 5; j++){
                g.fillRect(65 + j * (barWidth / 20), drawY + 22, barWidth / 20 - 1, 10);
            }
            int nameWidth = GameCanvas.width - 90;
            // The friend list narrows the name area by 25 pixels to make room for the on/off
            // label.
            if (mode == 0) {
                nameWidth -= 25;
                Fonts.normal.drawString(g, item.online?"on":"off", GameCanvas.width - 33, drawY + 6, 1);
            }
            // The clip y is scrollY because the graphics are shifted by -scrollY, so the clip
            // starts at the top of the list area.
            g.setClip(65, ListView.scrollY, nameWidth, listHeight + 4);
            String label = item.name + "   lv " + item.level + "+" + item.levelPercent + "%";
            int overflow = Fonts.normal.getWidth(label) - nameWidth;
            // A selected name wider than its area scrolls back and forth between -(overflow+5) and 5.
            // The scroll advances once per paint.
            if (i == selectedIndex && Fonts.normal.getWidth(label) > nameWidth - 5) {
                // With overflow 20 the offset falls to -26 before turning, then rises to 6 and
                // turns again.
                if (nameDir == 1) {
                    nameOffset--;
                    if (Math.abs(nameOffset) > overflow + 5) nameDir = -1;
                } else {
                    nameOffset++;
                    if (nameOffset > 5) nameDir = 1;
                }
            }
            // The friend list shows only the name, without level, status or scrolling.
            if (mode == 0) {
                Fonts.normal.drawString(g, item.name, 65, drawY + 6, 0);
            } else {
                Fonts.normal.drawString(g, label, 65 + ((selectedIndex == i)?nameOffset:0), drawY + 6, 0);
                Fonts.small.drawString(g, item.status, 65, drawY + 22, 0);
            }
            drawY += 40;
            g.translate(0, ListView.scrollY);
        }
        super.paint(g);
    }

    public final void onHide() {
        super.onHide();
    }

    /**
     * Appends to friendList but lays out by items.size(), so the visible row count changes only
     * when items is the friend list.
     */
    public final void addItem(FriendInfo item) {
        ItemListScreen.friendList.addElement(item);
        layoutList();
    }

    public final void updateScroll() {
        ScrollBar.getInstance().update(ListView.scrollY, ListView.targetY);
    }

    /**
     * Branches on the mode field, not the listMode argument.
     */
    public final void setItems(int listMode, Vector items, GameScreen subScreen) {
        // The backdrop is replaced only while this screen is not current.
        if (GameCanvas.currentScreen != getInstance()) {
            this.subScreen = subScreen;
        }
        switch (mode) {
            case 0: {
                ItemListScreen.friendList = items;
                if (loading) {
                    loading = false;
                    // onShow lays out the old items here; updateCommands at the end lays out the
                    // new ones.
                    if (GameCanvas.currentScreen != this) {
                        onShow();
                    }
                    break;
                }
                // A friend list that arrives without a pending request from this screen reloads
                // the character panel and opens its friends tab instead.
                CharacterPanel.reload();
                CharacterPanel.openTab(CharacterPanel.friendsTab);
                break;
            }
            default: {
                break;
            }
        }
        ItemListScreen.items = items;
        // Each row's init runs once per delivery, before it is painted.
        int i = 0;
        for(; i < ItemListScreen.items.size(); i++){
            FriendInfo item = (FriendInfo) ItemListScreen.items.elementAt(i);
            item.init();
        }
        this.listMode = listMode;
        selectedIndex = 0;
        updateCommands();
    }

    /**
     * The menu command is restored only in game mode 10; close is always set.
     */
    private void updateCommands() {
        if (GameMode.current == 10) {
            leftCommand = menuCommand;
        }
        rightCommand = closeCommand;
        layoutList();
    }

    /**
     * Shows the waiting indicator and requests the player page given by pageCount; the rows come
     * back through setItems.
     */
    public final void showPlayerList() {
        mode = 2;
        GameCanvas.showWaiting();
        ListRequests.getInstance().requestPlayerList(pageCount);
        updateCommands();
    }

    /**
     * Shows the waiting indicator and requests the rank page given by pageIndex.
     */
    public final void showRankList() {
        mode = 1;
        GameCanvas.showWaiting();
        ListRequests.getInstance().requestRankList(pageIndex);
        updateCommands();
    }

    /**
     * With a cached friend list the screen shows at once; otherwise it requests the list and sets
     * loading so that setItems shows the screen when the list arrives.
     */
    public final void showFriendList() {
        mode = 0;
        if (ItemListScreen.friendList == null) {
            GameCanvas.showWaiting();
            ListRequests.getInstance().requestFriendList();
            loading = true;
        } else {
            this.subScreen = GameCanvas.currentScreen;
            ItemListScreen.items = ItemListScreen.friendList;
            onShow();
        }
        updateCommands();
    }

    /**
     * Linear search of friendList by id, returning null when no entry matches; friendList must
     * already be loaded, since a null list throws NullPointerException.
     */
    public static FriendInfo findItem(int id) {
        int i = 0;
        int count = ItemListScreen.friendList.size();
        for(; i < count; i++){
            FriendInfo item = (FriendInfo) ItemListScreen.friendList.elementAt(i);
            if (item.id == id)
                return item;
        }
        return null;
    }

    /**
     * Clears all three commands and turns off the shared list view before showing the backdrop
     * again; subScreen must be set.
     */
    static void close(ItemListScreen screen) {
        screen.centerCommand = null;
        screen.rightCommand = null;
        screen.leftCommand = null;
        GameCanvas.listView.active = false;
        screen.subScreen.onShow();
    }
}
