// Stand-in for the game server, which can't be had: it answers the client's frames on loopback
// from a small world file. Run: java stubs/GameServer.java stubs/world.txt PORT
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class GameServer {
    static final List<String[]> players = new ArrayList<>(), templates = new ArrayList<>();
    static final List<Integer> friends = new ArrayList<>(), locks = new ArrayList<>();
    static final List<String[]> items = new ArrayList<>(), chest = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            switch (f[0]) {
                case "player": players.add(f); break;
                case "friend": friends.add(Integer.valueOf(f[1])); break;
                case "template": templates.add(f); break;
                case "lock": locks.add(Integer.valueOf(f[1])); break;
                case "item": (f[1].equals("chest") ? chest : items).add(Arrays.copyOfRange(f, 2, f.length)); break;
            }
        }
        ServerSocket server = new ServerSocket(Integer.parseInt(args[1]), 5, InetAddress.getLoopbackAddress());
        System.out.println("stand-in game server on port " + args[1]);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    static void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            synchronized (players) {
                out.writeByte(1);
                out.writeShort(templates.size());
                for (String[] t : templates) { out.writeShort(Short.parseShort(t[1])); out.writeByte(Byte.parseByte(t[2])); }
                out.writeByte(locks.size());
                for (int type : locks) out.writeByte(type);
                out.flush();
            }
            while (true) {
                int command = in.readByte();
                synchronized (players) {
                    answer(command, in, out);
                    out.flush();
                }
            }
        } catch (IOException e) {
            // the client left
        }
    }

    static String[] player(int id) {
        return players.stream().filter(p -> Integer.parseInt(p[1]) == id).findFirst().orElse(null);
    }

    static void answer(int command, DataInputStream in, DataOutputStream out) throws IOException {
        int own = Integer.parseInt(players.get(0)[1]);
        switch (command) {
            case 1: {
                int id = in.readInt();
                String[] p = player(id == 0 ? own : id);
                if (p == null) { text(out, 0, "Không tìm thấy người chơi " + id); break; }
                sendPlayer(out, p, id == 0 || id == own);
                if (id == 0 || id == own) list(out, 0, 0, friends());
                break;
            }
            case 2: {
                int id = in.readInt();
                in.readByte();
                String[] item = items.stream().filter(i -> Integer.parseInt(i[0]) == id).findFirst().orElse(null);
                if (item == null) { text(out, 0, "Không có món đồ " + id); break; }
                items.remove(item);
                chest.add(item);
                sendPlayer(out, players.get(0), true);
                break;
            }
            case 3: {
                int slot = in.readInt();
                List<String[]> from = in.readByte() == 1 ? chest : items;
                from.removeIf(i -> Integer.parseInt(i[1]) == slot);
                break;
            }
            case 4: list(out, 0, 0, friends()); break;
            case 5: {
                int page = in.readInt();
                list(out, 1, page, players.stream().sorted(Comparator.comparingInt((String[] p) -> -Integer.parseInt(p[10]))).collect(Collectors.toList()));
                break;
            }
            case 6: {
                int page = in.readInt();
                list(out, 2, page, players.stream().filter(p -> p[7].equals("1")).collect(Collectors.toList()));
                break;
            }
            case 7: friends.remove(Integer.valueOf(in.readInt())); break;
            case 8: {
                int type = in.readByte();
                text(out, type, players.get(0)[2] + ": " + in.readUTF());
                break;
            }
            default: text(out, 0, "Lệnh không rõ: " + command);
        }
    }

    static List<String[]> friends() {
        return friends.stream().map(GameServer::player).filter(Objects::nonNull).collect(Collectors.toList());
    }

    static void text(DataOutputStream out, int type, String text) throws IOException {
        out.writeByte(4);
        out.writeByte(type);
        out.writeUTF(text);
    }

    // player: id name mode level levelPercent power online status title points attack defense health speed luck parts
    static void sendPlayer(DataOutputStream out, String[] p, boolean withItems) throws IOException {
        out.writeByte(2);
        out.writeInt(Integer.parseInt(p[1]));
        out.writeUTF(p[2]);
        out.writeByte(Integer.parseInt(p[3]));
        out.writeUTF(p[9]);
        for (int i = 10; i <= 15; i++) out.writeInt(Integer.parseInt(p[i]));
        for (List<String[]> list : List.of(withItems ? items : List.<String[]>of(), withItems ? chest : List.<String[]>of())) {
            out.writeShort(list.size());
            // item: id slot type templateId level wear note description
            for (String[] i : list) {
                out.writeInt(Integer.parseInt(i[0]));
                out.writeInt(Integer.parseInt(i[1]));
                out.writeByte(Integer.parseInt(i[2]));
                out.writeShort(Integer.parseInt(i[3]));
                out.writeByte(Integer.parseInt(i[4]));
                out.writeByte(Integer.parseInt(i[5]));
                out.writeUTF(i[6].equals("-") ? "" : i[6]);
                out.writeUTF(i[7]);
            }
        }
    }

    // A page of 8 players from page 0; past the end the page is empty.
    static void list(DataOutputStream out, int kind, int page, List<String[]> all) throws IOException {
        List<String[]> shown = kind == 0 ? all : all.subList(Math.min(all.size(), page * 8), Math.min(all.size(), page * 8 + 8));
        out.writeByte(3);
        out.writeByte(kind);
        out.writeInt(page);
        out.writeShort(shown.size());
        for (String[] p : shown) {
            out.writeInt(Integer.parseInt(p[1]));
            out.writeUTF(p[2]);
            out.writeByte(Integer.parseInt(p[4]));
            out.writeByte(Integer.parseInt(p[5]));
            out.writeShort(Integer.parseInt(p[6]));
            out.writeBoolean(p[7].equals("1"));
            out.writeUTF(p[8]);
            String[] parts = p[16].equals("-") ? new String[0] : p[16].split(",");
            out.writeByte(parts.length);
            for (String part : parts) out.writeShort(Integer.parseInt(part));
        }
    }
}
