/*
 * Test helpers sharing one socket pair in the statics in and out. start writes a JAD naming a free
 * loopback port, boots the MIDlet, accepts its connection and answers its login. send writes
 * values at their Java type's width, expect reads a command byte and ints, await polls, and act
 * performs an Action under the canvas lock.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

import game.main.CanvasHolder;

/**
 * Plays the game server on a loopback socket for the real MIDlet, started in MicroEmulator's
 * Headless host with its JAD pointing here.
 */
final class TestServer {
	/**
	 * Item fields in wire order: id, slot, type, template (-1 none), level, wear, note and name.
	 */
	static final Object[] SWORD = {101, 0, (byte) 1, (short) 10, (byte) 0, (byte) 25, "", "Kiếm sắt"};
	static final Object[] RING = {103, 2, (byte) 3, (short) -1, (byte) 9, (byte) 0, "Quà", "Nhẫn rồng"};
	static final Object[] CHARM = {104, 3, (byte) 4, (short) 11, (byte) 0, (byte) 50, "", "Bùa"};
	static final Object[] OLD = {105, 4, (byte) 1, (short) 10, (byte) 0, (byte) 60, "", "Kiếm gỗ"};
	static DataInputStream in;
	static DataOutputStream out;

	/** Starts the MIDlet and answers its login: templates, own player 1 and friends 2 to 4. */
	static void start(int mode) throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// accept gives up after 20 seconds if the MIDlet never connects.
		server.setSoTimeout(20000);
		File jad = File.createTempFile("game", ".jad");
		jad.deleteOnExit();
		// Game-Server is the property that startApp connects to.
		Files.write(jad.toPath(), ("MIDlet-1: Game, , game.main.GameMidlet\nGame-Server: socket://127.0.0.1:" + server.getLocalPort() + "\n").getBytes());
		Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad.getPath(), "game.main.GameMidlet"});
		Socket socket = server.accept();
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
		// The first frame is command 1 for player 0, the own player.
		expect(1, 0);
		// templates 10 (level 3) and 11 (level 5); type 4 locked
		send((byte) 1, (short) 2, (short) 10, (byte) 3, (short) 11, (byte) 5, (byte) 1, (byte) 4);
		sendPlayer(1, mode, new Object[][] {SWORD, RING, CHARM}, new Object[][] {OLD});
		sendList(0, 0, 3);
		// The friend list is the last reply of the login.
		await(() -> ItemListScreen.friendList != null);
	}

	static void sendPlayer(int id, int mode, Object[][] items, Object[][] chest) throws Exception {
		// Frame 2: id, name, mode byte, title and six ints in Stats order, then a short item count
		// with the items, and the same for the chest.
		List<Object> f = new ArrayList<>(Arrays.asList((byte) 2, id, "P" + id, (byte) mode, "Hiệp sĩ", 1500, 45, 30, 320, 12, 7, (short) items.length));
		for (Object[] item : items) f.addAll(Arrays.asList(item));
		f.add((short) chest.length);
		for (Object[] item : chest) f.addAll(Arrays.asList(item));
		send(f.toArray());
	}

	/** A LIST of players 2, 3, ... named "P" + id; player 2 has one avatar part. */
	static void sendList(int kind, int page, int count) throws Exception {
		// Frame 3: kind byte (0 friends, 1 rank, 2 players), page int and count short.
		List<Object> f = new ArrayList<>(Arrays.asList((byte) 3, (byte) kind, page, (short) count));
		for (int id = 2; id < count + 2; id++) {
			// Even ids get true; only player 2 has a part, 7, after its part count.
			f.addAll(Arrays.asList(id, "P" + id, (byte) 10, (byte) 50, (short) 60, id % 2 == 0, "Vui", (byte) (id == 2 ? 1 : 0)));
			if (id == 2) f.add((short) 7);
		}
		send(f.toArray());
	}

	static void send(Object... fields) throws Exception {
		for (Object f : fields) {
			// Anything not Integer, Short, Byte or Boolean is written as UTF.
			if (f instanceof Integer) out.writeInt((Integer) f);
			else if (f instanceof Short) out.writeShort((Short) f);
			else if (f instanceof Byte) out.writeByte((Byte) f);
			else if (f instanceof Boolean) out.writeBoolean((Boolean) f);
			else out.writeUTF((String) f);
		}
		out.flush();
	}

	static void expect(int command, int... ints) throws Exception {
		assertEquals(command, in.readByte());
		for (int value : ints) assertEquals(value, in.readInt());
	}

	static void await(BooleanSupplier condition) throws Exception {
		// Up to 100 polls 50 ms apart, about five seconds, then one last check that must pass.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	// On the canvas's lock, as a key press.
	static void act(Action action) {
		synchronized (CanvasHolder.canvas) {
			action.perform();
		}
	}
}
