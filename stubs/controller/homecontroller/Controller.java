/*
 * Stand-in for the home controller device: a small TCP server that answers the app the way the
 * device does, computing every reply from its own state. It is not a rebuild of the device.
 * The tests use it in-process; it can also be started alone with
 *   java stubs/controller/homecontroller/Controller.java [port] [password]
 * (defaults 9002 and "1234", listening on 127.0.0.1 only). Run alone, it reads operator lines
 * from standard input until "quit" (which stops it) or end of input (after which it keeps serving
 * until killed).
 */
package homecontroller;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Controller {
    private static final byte STX = 0x02, ETX = 0x03, END = 'Z';
    private static final int WEEK = 7 * 86400;

    private final int port;
    private final String password;
    private final byte[] tdaHead;
    private final int tdaLength; // header, 7 x 24 schedule bytes, ETX and Z
    private final List<Link> links = new ArrayList<>();
    private ServerSocket server;

    private final List<String> commands = new ArrayList<>();
    private final byte[][] schedule = new byte[7][24];
    private final int[] hourly = new int[24];
    private final int[] daily = new int[999];
    private int power, temperature = 20, mode, days, manualTemperature, manualMinutes, gateOpenings;
    private boolean lamp, timer;
    private char heatCool = 'H';
    private long manualEnd;
    private Integer clockOffset; // seconds added to the machine's week clock, null before any SET

    /** One connected client: its socket and what has arrived from it but is not yet a whole frame. */
    private static final class Link {
        final Socket socket;
        final OutputStream out;
        byte[] buf = new byte[512];
        int len;

        Link(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void send(byte[] frame) {
            try {
                synchronized (out) {
                    out.write(frame);
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public Controller(int port, String password) {
        this.port = port;
        this.password = password;
        this.tdaHead = ("\u0002SG" + password + "TDA").getBytes(StandardCharsets.ISO_8859_1);
        this.tdaLength = tdaHead.length + 170;
        for (byte[] day : schedule) Arrays.fill(day, (byte) 18);
    }

    public void start() throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Link link = new Link(server.accept());
                    synchronized (links) {
                        links.add(link);
                    }
                    daemon(() -> serve(link));
                } catch (IOException e) {
                    // closed, or one failed accept: the loop condition decides
                }
            }
        });
    }

    public void close() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        synchronized (links) {
            links.forEach(Link::close);
            links.clear();
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(Link link) {
        try (InputStream in = link.socket.getInputStream()) {
            byte[] chunk = new byte[1024];
            for (int n; (n = in.read(chunk)) > 0; ) {
                if (link.len + n > link.buf.length) link.buf = Arrays.copyOf(link.buf, 2 * (link.len + n));
                System.arraycopy(chunk, 0, link.buf, link.len, n);
                link.len += n;
                for (int size; (size = frameSize(link)) > 0; ) {
                    byte[] reply = handle(Arrays.copyOf(link.buf, size));
                    System.arraycopy(link.buf, size, link.buf, 0, link.len - size);
                    link.len -= size;
                    if (reply != null) link.send(reply);
                }
            }
        } catch (IOException ignored) {
        } finally {
            link.close();
            synchronized (links) {
                links.remove(link);
            }
        }
    }

    /** Drops what comes before a 0x02; returns the size of the whole frame at the start, or 0 to wait. */
    private int frameSize(Link link) {
        byte[] b = link.buf;
        int start = 0;
        while (start < link.len && b[start] != STX) start++;
        System.arraycopy(b, start, b, 0, link.len - start);
        link.len -= start;
        int head = Math.min(link.len, tdaHead.length);
        if (head > 0 && Arrays.equals(b, 0, head, tdaHead, 0, head)) {
            return head == tdaHead.length && link.len >= tdaLength ? tdaLength : 0;
        }
        for (int i = 1; i + 1 < link.len; i++) {
            if (b[i] == ETX && b[i + 1] == END) return i + 2;
        }
        return 0;
    }

    /** Applies one whole frame; returns the reply frame, or null when there is none. */
    private synchronized byte[] handle(byte[] frame) {
        if (frame.length == tdaLength && Arrays.equals(frame, 0, tdaHead.length, tdaHead, 0, tdaHead.length)) {
            commands.add("TDA");
            for (int i = 0; i < 168; i++) schedule[i / 24][i % 24] = frame[tdaHead.length + i];
            return null;
        }
        String text = new String(frame, 1, frame.length - 3, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("SG" + password)) return null;
        String cmd = text.substring(2 + password.length());
        commands.add(cmd);
        if (cmd.startsWith("POL")) return frame(pol(), new byte[0]);
        if (cmd.startsWith("TRW")) {
            byte[] data = new byte[168];
            for (int i = 0; i < 168; i++) data[i] = schedule[i / 24][i % 24];
            return frame("SGATDW", data);
        }
        if (cmd.startsWith("DAH")) {
            int[] words = new int[24];
            for (int i = 1; i <= 24; i++) words[i - 1] = hourly[i % 24];
            return frame("SGADAH", words(words));
        }
        if (cmd.matches("(?s)DAD\\d{4}.*")) {
            int n = Integer.parseInt(cmd.substring(3, 7)), blocks = days / 10;
            int b = blocks == 0 ? 0 : ((blocks - n) % blocks + blocks) % blocks;
            int[] words = new int[10];
            for (int j = 0; j < 10; j++) words[j] = b * 10 + j < days ? daily[b * 10 + j] : 0;
            return frame("SGADAD", words(words));
        }
        if (cmd.startsWith("IMP")) gateOpenings++;
        else if (cmd.startsWith("OUT2ON")) lamp = true;
        else if (cmd.startsWith("OUT2OFF")) lamp = false;
        else if (cmd.startsWith("THROFF")) mode = 0;
        else if (cmd.startsWith("THRON")) thermostat(cmd.substring(5));
        else if (cmd.matches("(?s)SET\\d\\d:\\d\\dD[0-6].*")) {
            int hour = Integer.parseInt(cmd.substring(3, 5)), minute = Integer.parseInt(cmd.substring(6, 8));
            int wanted = (cmd.charAt(9) - '0') * 86400 + hour * 3600 + minute * 60;
            if (hour < 24 && minute < 60) clockOffset = Math.floorMod(wanted - machineSeconds(), WEEK);
        }
        return null;
    }

    private void thermostat(String rest) {
        if (!rest.isEmpty() && (rest.charAt(0) == 'H' || rest.charAt(0) == 'C')) {
            heatCool = rest.charAt(0);
            rest = rest.substring(1);
        }
        if (rest.startsWith("A")) {
            mode = 1;
        } else if (rest.startsWith("M") && rest.length() >= 3) {
            mode = 2;
            manualTemperature = rest.charAt(1) & 0xFF;
            manualMinutes = rest.charAt(2) & 0xFF;
            manualEnd = System.currentTimeMillis() + manualMinutes * 60_000L;
        }
    }

    /** The 65-character status text, "SGAPOL" included, that goes between 0x02 and 0x03. */
    private String pol() {
        int seconds = weekSeconds(), day = seconds / 86400, hour = seconds % 86400 / 3600;
        int left = remainingMinutes();
        int setpoint = mode == 2 ? manualTemperature : schedule[day][hour] & 0xFF;
        boolean active = mode != 0 && (heatCool == 'H' ? temperature < setpoint : temperature > setpoint);
        String manual = mode != 2 ? "OFF"
                : "T" + (manualTemperature >= 10 ? String.format("%2d", Math.min(manualTemperature, 99)) : "+" + manualTemperature);
        return String.format("SGAPOL-------%4d %3d   %c%c  %s%14s%c%d %d %c %03d %s %03d",
                clamp(power, 0, 9999), clamp(temperature, -99, 999), active ? '1' : '0', lamp ? '1' : '0',
                clock(), "", heatCool, mode, day, timer ? '1' : '0', clamp(days, 0, 999), manual,
                mode == 2 ? left : 0);
    }

    /** Minutes left in manual mode, rounded up; manual mode falls back to mode 1 once they have run out. */
    private int remainingMinutes() {
        if (mode != 2) return 0;
        long ms = manualEnd - System.currentTimeMillis();
        if (ms <= 0) mode = 1;
        return ms <= 0 ? 0 : (int) ((ms + 59_999) / 60_000);
    }

    private static int machineSeconds() {
        LocalDateTime now = LocalDateTime.now();
        return now.getDayOfWeek().getValue() % 7 * 86400 + now.toLocalTime().toSecondOfDay();
    }

    private int weekSeconds() {
        return clockOffset == null ? machineSeconds() : Math.floorMod(machineSeconds() + clockOffset, WEEK);
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    private static byte[] words(int[] values) {
        byte[] data = new byte[2 * values.length];
        for (int i = 0; i < values.length; i++) {
            int v = clamp(values[i], 0, 0xFFFF);
            data[2 * i] = (byte) (v >> 8);
            data[2 * i + 1] = (byte) v;
        }
        return data;
    }

    /** 0x02, the ASCII head, the payload, 0x03, 'Z'. */
    private static byte[] frame(String head, byte[] payload) {
        byte[] text = head.getBytes(StandardCharsets.ISO_8859_1);
        byte[] frame = new byte[text.length + payload.length + 3];
        frame[0] = STX;
        System.arraycopy(text, 0, frame, 1, text.length);
        System.arraycopy(payload, 0, frame, 1 + text.length, payload.length);
        frame[frame.length - 2] = ETX;
        frame[frame.length - 1] = END;
        return frame;
    }

    private void broadcast(String text) {
        byte[] frame = frame(text, new byte[0]);
        List<Link> targets;
        synchronized (links) {
            targets = new ArrayList<>(links);
        }
        targets.forEach(link -> link.send(frame));
    }

    public void ring() { broadcast("RING"); }
    public void cng() { broadcast("CNG"); }

    public synchronized void setPower(int watts) { power = watts; }
    public synchronized void setTemperature(int celsius) { temperature = celsius; }
    public synchronized void setHourly(int hour, int watts) { hourly[hour] = watts; }
    public synchronized void setDaily(int day, int watts) { daily[day] = watts; }
    public synchronized void setDays(int days) { this.days = clamp(days, 0, 999); }
    public synchronized void setTimer(boolean on) { timer = on; }

    public synchronized List<String> commands() { return new ArrayList<>(commands); }
    public synchronized int gateOpenings() { return gateOpenings; }
    public synchronized boolean lamp() { return lamp; }
    public synchronized int mode() { remainingMinutes(); return mode; }
    public synchronized int manualTemperature() { return manualTemperature; }
    public synchronized int manualMinutes() { return manualMinutes; }
    public synchronized int day() { return weekSeconds() / 86400; }

    public synchronized byte[][] schedule() {
        byte[][] copy = new byte[7][];
        for (int d = 0; d < 7; d++) copy[d] = schedule[d].clone();
        return copy;
    }

    public synchronized String clock() {
        int seconds = weekSeconds() % 86400;
        return String.format("%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9002;
        Controller controller = new Controller(port, args.length > 1 ? args[1] : "1234");
        controller.start();
        System.out.println("Controller on 127.0.0.1:" + port
                + " - power W | temp C | hour H W | daily D W | days N | timer on|off | ring | cng | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "power" -> controller.setPower(Integer.parseInt(w[1]));
                    case "temp" -> controller.setTemperature(Integer.parseInt(w[1]));
                    case "hour" -> controller.setHourly(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                    case "daily" -> controller.setDaily(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                    case "days" -> controller.setDays(Integer.parseInt(w[1]));
                    case "timer" -> controller.setTimer(w[1].equals("on"));
                    case "ring" -> controller.ring();
                    case "cng" -> controller.cng();
                    case "quit" -> {
                        controller.close();
                        return;
                    }
                    case "" -> { }
                    default -> System.out.println("unknown: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("bad line: " + line);
            }
        }
        Thread.currentThread().join(); // end of input: keep serving until killed
    }
}
