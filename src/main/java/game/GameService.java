/*
 * connect opens the stream connection and starts run on a thread of its own; every request goes
 * through the synchronized send, which writes the command byte and then each field by its boxed
 * type and flushes. run reads one command byte at a time and handle dispatches it: 1 fills the
 * item template and locked type tables, 2 reads a player with stats, items and chest, 3 a page of
 * players for the list screen, 4 a text. One shared instance holds the single connection.
 */
package game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import game.main.CanvasHolder;
import game.main.GameCanvas;
import game.main.GameMidlet;

/**
 * The connection to the game server. Requests are frames of a command byte and DataOutput fields;
 * a reader thread applies the replies on the canvas's lock.
 */
public final class GameService implements Runnable {
	private static GameService instance;
	private StreamConnection connection;
	private DataInputStream in;
	private DataOutputStream out;

	public static GameService getInstance() {
		if (instance == null) {
			instance = new GameService();
		}
		return instance;
	}

	public void connect(String url) throws IOException {
		connection = (StreamConnection) Connector.open(url);
		in = connection.openDataInputStream();
		out = connection.openDataOutputStream();
		new Thread(this).start();
	}

	public void close() {
		// Clearing the field before closing lets run tell a deliberate close from a dropped
		// connection and stay silent.
		StreamConnection open = connection;
		connection = null;
		try {
			if (open != null) {
				open.close();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Synchronized so frames from different threads never interleave on the stream.
	 */
	synchronized void send(int command, Object[] fields) {
		try {
			// Before connect there is no stream, which is reported like a write failure.
			if (out == null) {
				throw new IOException("chưa kết nối");
			}
			out.writeByte(command);
			for (int i = 0; i < fields.length; i++) {
				Object f = fields[i];
				// Integer writes 4 bytes, Short 2, Byte and Boolean 1, anything else is cast to
				// String and written as UTF; storeItem(5, 1) thus sends 2, then 00 00 00 05, then
				// 01, seven bytes.
				if (f instanceof Integer) {
					out.writeInt(((Integer) f).intValue());
				} else if (f instanceof Short) {
					out.writeShort(((Short) f).shortValue());
				} else if (f instanceof Byte) {
					out.writeByte(((Byte) f).byteValue());
				} else if (f instanceof Boolean) {
					out.writeBoolean(((Boolean) f).booleanValue());
				} else {
					out.writeUTF((String) f);
				}
			}
			out.flush();
		} catch (IOException e) {
			// Failures become a message and are never thrown to callers.
			GameCanvas.showMessage("Mất kết nối: " + e.getMessage());
		}
	}

	public void requestPlayer(int id) {
		send(1, new Object[] {new Integer(id)});
	}

	public void storeItem(int id, byte type) {
		send(2, new Object[] {new Integer(id), new Byte(type)});
	}

	public void dropItem(int slot, int from) {
		// from is narrowed to one byte, so 300 is sent as 44.
		send(3, new Object[] {new Integer(slot), new Byte((byte) from)});
	}

	public void removeFriend(int id) {
		send(7, new Object[] {new Integer(id)});
	}

	public void sendText(byte type, String text) {
		send(8, new Object[] {new Byte(type), text});
	}

	public void run() {
		try {
			while (true) {
				int command = in.readByte();
				// Each reply is applied while holding the canvas as a lock, so it never overlaps
				// other code that synchronizes on it.
				synchronized (CanvasHolder.canvas) {
					handle(command);
				}
			}
		} catch (IOException e) {
			// connection is null only after close, so a deliberate close shows nothing.
			if (connection != null) {
				GameCanvas.showMessage("Mất kết nối với máy chủ");
			}
		}
	}

	private void handle(int command) throws IOException {
		if (command == 1) {
			// A short count of templates, each a short id and a level byte, then a byte count of
			// locked type bytes.
			for (int n = in.readShort(); n > 0; n--) {
				CustomItem template = new CustomItem();
				template.templateId = in.readShort();
				template.level = in.readByte();
				ItemTemplates.templates.put(new Integer(template.templateId), template);
			}
			for (int m = in.readByte(); m > 0; m--) {
				ItemTemplates.locked.put(new Integer(in.readByte()), Boolean.TRUE);
			}
		} else if (command == 2) {
			readPlayer();
		} else if (command == 3) {
			readList();
		} else if (command == 4) {
			byte type = in.readByte();
			String text = in.readUTF();
			// Type 2 is a chat line; any other type is shown as a message.
			if (type == 2) {
				ChatScreen.getInstance().addLine(text);
			} else {
				GameCanvas.showMessage(text);
			}
		}
	}

	private void readPlayer() throws IOException {
		PlayerBase player = new PlayerBase();
		player.id = in.readInt();
		player.name = in.readUTF();
		int mode = in.readByte();
		Stats stats = new Stats();
		stats.title = in.readUTF();
		stats.points = in.readInt();
		stats.attack = in.readInt();
		stats.defense = in.readInt();
		stats.health = in.readInt();
		stats.speed = in.readInt();
		stats.luck = in.readInt();
		player.items = readItems();
		// The chest always follows the items and is read even for another player, keeping the
		// stream in step.
		Vector chest = readItems();
		GameCanvas.closeDialog();
		// With no own player yet, the first player reply becomes the own player and sets the mode;
		// a reply for another id opens that player's info tab and leaves the own data alone.
		if (GameMidlet.player == null || GameMidlet.player.id == player.id) {
			GameMidlet.player = player;
			GameMidlet.playerInfo = stats;
			GameMidlet.chestItems = chest;
			GameMode.current = mode;
			CharacterPanel.reload();
		} else {
			// refresh stores the other player first, so openTab(2) rebuilds with that player.
			CharacterPanel.getInstance().refresh(player, stats);
			CharacterPanel.openTab(2);
			CharacterPanel.getInstance().onShow();
		}
	}

	private Vector readItems() throws IOException {
		Vector items = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			ItemState state = new ItemState();
			state.id = in.readInt();
			int slot = in.readInt();
			byte type = in.readByte();
			int templateId = in.readShort();
			byte level = in.readByte();
			state.wear = in.readByte();
			state.note = in.readUTF();
			// A negative template id marks a custom item that keeps its level; for others the
			// level byte is read and dropped.
			if (templateId < 0) {
				CustomItem custom = new CustomItem();
				custom.level = level;
				state.item = custom;
			} else {
				state.item = new GameItem();
			}
			state.item.slot = slot;
			state.item.type = type;
			state.item.templateId = templateId;
			state.item.description = in.readUTF();
			items.addElement(state);
		}
		return items;
	}

	private void readList() throws IOException {
		// Kind 1 carries the page index and kind 2 the page count; for kind 0 the int is read and
		// ignored.
		int kind = in.readByte();
		int page = in.readInt();
		Vector items = new Vector();
		for (int n = in.readShort(); n > 0; n--) {
			FriendInfo friend = new FriendInfo();
			friend.id = in.readInt();
			friend.name = in.readUTF();
			friend.level = in.readByte();
			friend.levelPercent = in.readByte();
			friend.power = in.readShort();
			friend.online = in.readBoolean();
			friend.status = in.readUTF();
			friend.partIds = new short[in.readByte()];
			for (int i = 0; i < friend.partIds.length; i++) {
				friend.partIds[i] = in.readShort();
			}
			items.addElement(friend);
		}
		ItemListScreen list = ItemListScreen.getInstance();
		if (kind == 1) {
			list.pageIndex = page;
		} else if (kind == 2) {
			list.pageCount = page;
		}
		GameCanvas.closeDialog();
		// Kind 2 uses list mode 1, the rest mode 0; the current screen is passed along with the
		// items.
		list.setItems(kind == 2 ? 1 : 0, items, GameCanvas.currentScreen);
		// A kind 0 reply updates the list in place; other kinds show the list if it is not already
		// current.
		if (kind != 0 && GameCanvas.currentScreen != list) {
			list.onShow();
		}
	}
}
