// Stand-in for the game server, which can't be had: it answers the client's frames on loopback
// from a small world file. Run: java stubs/GameServer.java stubs/world.txt PORT
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class GameServer {
	static final List<String[]> players = new ArrayList<>(), templates = new ArrayList<>(), items = new ArrayList<>(), chest = new ArrayList<>();
	static final List<String> friends = new ArrayList<>(), locks = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(Paths.get(args[0]))) {
			String[] f = line.split("\t");
			switch (f[0]) {
				case "player": players.add(f); break;
				case "friend": friends.add(f[1]); break;
				case "template": templates.add(f); break;
				case "lock": locks.add(f[1]); break;
				case "item": (f[1].equals("chest") ? chest : items).add(Arrays.copyOfRange(f, 1, f.length)); break;
			}
		}
		ServerSocket server = new ServerSocket(Integer.parseInt(args[1]), 5, InetAddress.getLoopbackAddress());
		while (true) {
			Socket socket = server.accept();
			new Thread(() -> serve(socket)).start();
		}
	}

	static void serve(Socket socket) {
		try (socket) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			int command = 0;
			while (true) {
				synchronized (players) {
					answer(command, in, out);
					out.flush();
				}
				command = in.readByte();
			}
		} catch (IOException e) {
			// the client left
		}
	}

	// Writes each value by its type letter: i int, s short, b byte, z boolean ("1" true), u UTF ("-" empty).
	static void put(DataOutputStream out, String types, String... values) throws IOException {
		for (int i = 0; i < types.length(); i++) {
			String v = values[i];
			switch (types.charAt(i)) {
				case 'i': out.writeInt(Integer.parseInt(v)); break;
				case 's': out.writeShort(Integer.parseInt(v)); break;
				case 'b': out.writeByte(Integer.parseInt(v)); break;
				case 'z': out.writeBoolean(v.equals("1")); break;
				default: out.writeUTF(v.equals("-") ? "" : v);
			}
		}
	}

	static String[] player(String id) {
		return players.stream().filter(p -> p[1].equals(id)).findFirst().orElse(null);
	}

	static void answer(int command, DataInputStream in, DataOutputStream out) throws IOException {
		String own = players.get(0)[1];
		switch (command) {
			case 0:
				put(out, "bs", "1", "" + templates.size());
				for (String[] t : templates) put(out, "sb", t[1], t[2]);
				put(out, "b", "" + locks.size());
				for (String type : locks) put(out, "b", type);
				break;
			case 1: {
				String id = "" + in.readInt();
				boolean mine = id.equals("0") || id.equals(own);
				String[] p = player(mine ? own : id);
				if (p == null) { text(out, 0, "Không tìm thấy người chơi " + id); break; }
				sendPlayer(out, p, mine);
				if (mine) list(out, 0, 0, friends());
				break;
			}
			case 2: {
				String id = "" + in.readInt();
				in.readByte();
				String[] item = items.stream().filter(i -> i[1].equals(id)).findFirst().orElse(null);
				if (item == null) { text(out, 0, "Không có món đồ " + id); break; }
				items.remove(item);
				chest.add(item);
				sendPlayer(out, players.get(0), true);
				break;
			}
			case 3: {
				String slot = "" + in.readInt();
				(in.readByte() == 1 ? chest : items).removeIf(i -> i[2].equals(slot));
				break;
			}
			case 4: list(out, 0, 0, friends()); break;
			case 5: list(out, 1, in.readInt(), players.stream().sorted(Comparator.comparingInt(p -> -Integer.parseInt(p[10]))).collect(Collectors.toList())); break;
			case 6: list(out, 2, in.readInt(), players.stream().filter(p -> p[7].equals("1")).collect(Collectors.toList())); break;
			case 7: friends.remove("" + in.readInt()); break;
			case 8: text(out, in.readByte(), players.get(0)[2] + ": " + in.readUTF()); break;
			default: text(out, 0, "Lệnh không rõ: " + command);
		}
	}

	static List<String[]> friends() {
		return friends.stream().map(GameServer::player).filter(Objects::nonNull).collect(Collectors.toList());
	}

	static void text(DataOutputStream out, int type, String text) throws IOException {
		put(out, "bbu", "4", "" + type, text);
	}

	// Fields as in world.txt: player id name mode ... title(9) points attack defense health speed luck(15).
	static void sendPlayer(DataOutputStream out, String[] p, boolean withItems) throws IOException {
		put(out, "biubuiiiiii", "2", p[1], p[2], p[3], p[9], p[10], p[11], p[12], p[13], p[14], p[15]);
		for (List<String[]> list : withItems ? List.of(items, chest) : List.of(List.<String[]>of(), List.<String[]>of())) {
			put(out, "s", "" + list.size());
			for (String[] i : list) put(out, "iibsbbuu", Arrays.copyOfRange(i, 1, 9));
		}
	}

	// Friends come whole; rank and player lists in pages of 8 from page 0, empty past the end.
	static void list(DataOutputStream out, int kind, int page, List<String[]> all) throws IOException {
		List<String[]> shown = kind == 0 ? all : all.subList(Math.min(all.size(), page * 8), Math.min(all.size(), page * 8 + 8));
		put(out, "bbis", "3", "" + kind, "" + page, "" + shown.size());
		for (String[] p : shown) {
			String[] parts = p[16].equals("-") ? new String[0] : p[16].split(",");
			put(out, "iubbszub", p[1], p[2], p[4], p[5], p[6], p[7], p[8], "" + parts.length);
			for (String part : parts) put(out, "s", part);
		}
	}
}
