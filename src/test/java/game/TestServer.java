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
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

import game.main.CanvasHolder;
import game.main.GameMidlet;

/**
 * Plays the game server on a loopback socket for the real MIDlet, started in MicroEmulator's
 * Headless host with its JAD pointing here.
 */
final class TestServer {
	static Socket socket;
	static DataInputStream in;
	static DataOutputStream out;

	static void start(int mode) throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		File jad = File.createTempFile("game", ".jad");
		Files.write(jad.toPath(), ("MIDlet-1: Game, , game.main.GameMidlet\nGame-Server: socket://127.0.0.1:" + server.getLocalPort() + "\n").getBytes());
		Headless.main(new String[] {"--appclassloader", "system", "game.main.GameMidlet", "--propertiesjad", jad.getPath()});
		server.setSoTimeout(20000);
		socket = server.accept();
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
		expect(1, 0);
		send(1, (short) 2, (short) 10, (byte) 3, (short) 11, (byte) 5, (byte) 1, (byte) 4);
		sendPlayer(mode);
		await(() -> GameMidlet.player != null);
	}

	/** The own player, id 1: items 101 (template 10), 103 (custom, level 9), 104 (locked type 4); chest 105. */
	static void sendPlayer(int mode) throws Exception {
		send(2, 1, "Minh", (byte) mode, "Hiệp sĩ", 1500, 45, 30, 320, 12, 7, (short) 3,
				101, 0, (byte) 1, (short) 10, (byte) 0, (byte) 25, "", "Kiếm sắt",
				103, 2, (byte) 3, (short) -1, (byte) 9, (byte) 0, "Quà", "Nhẫn rồng",
				104, 3, (byte) 4, (short) 11, (byte) 0, (byte) 50, "", "Bùa",
				(short) 1, 105, 4, (byte) 1, (short) 10, (byte) 0, (byte) 60, "", "Kiếm gỗ");
	}

	/** A LIST frame of players 2, 3, ...: name "P" + id, the first with avatar parts. */
	static void sendList(int kind, int page, int count) throws Exception {
		out.writeByte(3);
		out.writeByte(kind);
		out.writeInt(page);
		out.writeShort(count);
		for (int id = 2; id < count + 2; id++) {
			send(id, "P" + id, (byte) 10, (byte) 50, (short) 60, id % 2 == 0, "Vui", (byte) (id == 2 ? 1 : 0));
			if (id == 2) {
				out.writeShort(7);
			}
		}
	}

	/** The first Integer is the command byte; then Integer, Short, Byte, Boolean and String fields. */
	static void send(Object... fields) throws Exception {
		out.writeByte((Integer) fields[0]);
		for (int i = 1; i < fields.length; i++) {
			Object f = fields[i];
			if (f instanceof Integer) out.writeInt((Integer) f);
			else if (f instanceof Short) out.writeShort((Short) f);
			else if (f instanceof Byte) out.writeByte((Byte) f);
			else if (f instanceof Boolean) out.writeBoolean((Boolean) f);
			else out.writeUTF((String) f);
		}
		out.flush();
	}

	/** Reads a request: its command byte, then int fields. */
	static void expect(int command, int... ints) throws Exception {
		assertEquals(command, in.readByte());
		for (int value : ints) {
			assertEquals(value, in.readInt());
		}
	}

	static void await(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Runs an action on the canvas's lock, as the key handler does. */
	static void act(Action action) {
		synchronized (CanvasHolder.canvas) {
			action.perform();
		}
	}
}
