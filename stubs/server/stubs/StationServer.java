// A stand-in for the station's API servers, serving the data files in stubs/data for tests and the
// start. It listens on 127.0.0.1 on a free port, writes its own address in wherever the data says
// {base}, and makes the media (MP3 stream, HLS playlist, MPEG-TS segments, PNG images) in code.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StationServer {

    /** The JSON lists behind /api/get.app.NAME.php, each read from stubs/data/NAME.json. */
    private static final List<String> API_LISTS =
            List.of("stations", "playlist", "news", "webcams", "events", "podcasts");

    private static final String JSON = "application/json; charset=utf-8";
    private static final String NAME = "([A-Za-z0-9_-]+)";
    private static final Pattern META = Pattern.compile("/meta/" + NAME);
    private static final Pattern MP3 = Pattern.compile("/stream/" + NAME + "\\.mp3");
    private static final Pattern M3U8 = Pattern.compile("/webcam/" + NAME + "\\.m3u8");
    private static final Pattern TS = Pattern.compile("/webcam/" + NAME + "-(\\d+)\\.ts");
    private static final Pattern PNG = Pattern.compile("/img/" + NAME + "\\.png");

    /** 128 kbit/s at 44.1 kHz without padding: 144 * 128000 / 44100 = 417 bytes, about 26 ms. */
    private static final int MP3_FRAME_LENGTH = 417;
    /** One second of frames; a stream repeats it until the player hangs up, as a live radio does. */
    private static final byte[] MP3_BYTES = mp3(38);
    private static final byte[] TS_BYTES = transportStream();

    private final Map<String, String> files = new HashMap<>();
    private final List<JsonObject> playlist = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService executor;
    private final HttpServer server;
    private final String baseUrl;

    /** Reads the data files (stubs/data, or the system property stubs.data) and starts serving. */
    public static StationServer start() throws IOException {
        return new StationServer(Path.of(System.getProperty("stubs.data", "stubs/data")));
    }

    /** Runs the stand-in by hand until the process is killed. */
    public static void main(String[] args) throws Exception {
        System.out.println("stand-in: serving at " + start().baseUrl());
        Thread.currentThread().join();
    }

    private StationServer(Path dataDir) throws IOException {
        List<String> names = new ArrayList<>(API_LISTS);
        names.add("streamlist");
        for (String name : names) {
            Path file = dataDir.resolve(name + ".json");
            String text = Files.readString(file, StandardCharsets.UTF_8);
            JsonElement parsed;
            try {
                parsed = new JsonParser().parse(text);
            } catch (RuntimeException e) {
                throw new IOException(file + ": " + e.getMessage(), e);
            }
            files.put(name, text);
            if (name.equals("playlist")) {
                for (JsonElement entry : parsed.getAsJsonObject().getAsJsonArray("Playlist")) {
                    playlist.add(entry.getAsJsonObject());
                }
            }
        }

        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The server's dispatcher thread takes its daemon flag from the thread that starts it, so
        // a daemon thread starts it: a forgotten stop() then does not keep the JVM alive.
        Thread starter = new Thread(server::start, "stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting", e);
        }
    }

    /** For example http://127.0.0.1:41234/ (with the trailing slash Retrofit asks for). */
    public String baseUrl() {
        return baseUrl;
    }

    /** The request lines (path and query) answered so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return List.copyOf(requests);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private record Answer(int status, String type, byte[] body) {
        static Answer text(int status, String text) {
            return new Answer(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String line = query == null ? path : path + "?" + query;
        requests.add(line);
        Answer answer;
        try {
            answer = method.equals("GET") ? answer(path, query) : Answer.text(405, "only GET");
        } catch (RuntimeException e) {
            answer = Answer.text(500, e.toString());
        }
        System.out.println("stand-in: " + method + " " + line + " -> " + answer.status());
        try (exchange) {
            exchange.getResponseHeaders().set("Content-Type", answer.type());
            boolean live = answer.body() == MP3_BYTES;
            exchange.sendResponseHeaders(answer.status(), live ? 0 : answer.body().length == 0 ? -1 : answer.body().length);
            try (OutputStream body = exchange.getResponseBody()) {
                do {
                    body.write(answer.body());
                    body.flush();
                } while (live);
            }
        } catch (IOException e) {
            // The client hung up early (a player or `curl | head` does): nothing left to answer.
        }
    }

    private Answer answer(String path, String query) {
        if (path.startsWith("/api/get.app.") && path.endsWith(".php")) {
            String list = path.substring("/api/get.app.".length(), path.length() - ".php".length());
            if (API_LISTS.contains(list)) {
                if (!hasParameter(query, "api_key")) return Answer.text(400, "api_key is missing");
                return json(withBase(files.get(list)));
            }
        }
        if (path.equals("/api/apps.content/streamlist.php")) return json(withBase(files.get("streamlist")));
        Matcher m;
        if ((m = META.matcher(path)).matches()) return song(m.group(1));
        if ((m = MP3.matcher(path)).matches()) return new Answer(200, "audio/mpeg", MP3_BYTES);
        if ((m = M3U8.matcher(path)).matches()) return hlsPlaylist(m.group(1));
        if ((m = TS.matcher(path)).matches()) return new Answer(200, "video/mp2t", TS_BYTES);
        if ((m = PNG.matcher(path)).matches()) return new Answer(200, "image/png", png(m.group(1).hashCode()));
        return Answer.text(404, "not here: " + path);
    }

    private String withBase(String text) {
        return text.replace("{base}", baseUrl);
    }

    private static Answer json(String text) {
        return new Answer(200, JSON, text.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean hasParameter(String query, String name) {
        if (query == null) return false;
        for (String pair : query.split("&")) {
            if (pair.equals(name) || pair.startsWith(name + "=")) return true;
        }
        return false;
    }

    /** The song playing now: the station's entry with the latest StartTime not after now. */
    private Answer song(String alias) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject playing = null;
        long playingSince = Long.MIN_VALUE;
        for (JsonObject entry : playlist) {
            if (!alias.equals(entry.get("StationAlias").getAsString())) continue;
            long start = Long.parseLong(entry.get("StartTime").getAsString().trim());
            if (start <= now && start > playingSince) {
                playing = entry;
                playingSince = start;
            }
        }
        if (playing == null) return Answer.text(404, "nothing playing on " + alias);
        JsonObject song = new JsonObject();
        song.addProperty("songtitle",
                playing.get("ArtistName").getAsString() + " - " + playing.get("AssetName").getAsString());
        return json(song.toString());
    }

    private static Answer hlsPlaylist(String id) {
        String text = "#EXTM3U\n"
                + "#EXT-X-VERSION:3\n"
                + "#EXT-X-TARGETDURATION:2\n"
                + "#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:2.0,\n"
                + "/webcam/" + id + "-0.ts\n"
                + "#EXTINF:2.0,\n"
                + "/webcam/" + id + "-1.ts\n"
                + "#EXT-X-ENDLIST\n";
        return new Answer(200, "application/vnd.apple.mpegurl", text.getBytes(StandardCharsets.UTF_8));
    }

    /** MPEG-1 Layer III frames whose side info and data are all zero: they decode to silence. */
    private static byte[] mp3(int frames) {
        byte[] bytes = new byte[frames * MP3_FRAME_LENGTH];
        for (int at = 0; at < bytes.length; at += MP3_FRAME_LENGTH) {
            // sync, MPEG-1, Layer III, no CRC; 128 kbit/s, 44.1 kHz, no padding; joint stereo
            bytes[at] = (byte) 0xFF;
            bytes[at + 1] = (byte) 0xFB;
            bytes[at + 2] = (byte) 0x90;
            bytes[at + 3] = (byte) 0x64;
        }
        return bytes;
    }

    /** A PAT, a PMT that declares one H.264 stream on PID 0x100, then null packets. */
    private static byte[] transportStream() {
        byte[] pat = {
                0x00, (byte) 0xB0, 0x0D,  // table 0 (PAT), section length 13
                0x00, 0x01,               // transport stream id 1
                (byte) 0xC1, 0x00, 0x00,  // version 0, current; section 0 of 0
                0x00, 0x01,               // program 1 ...
                (byte) 0xF0, 0x00,        // ... has its PMT on PID 0x1000
        };
        byte[] pmt = {
                0x02, (byte) 0xB0, 0x12,  // table 2 (PMT), section length 18
                0x00, 0x01,               // program 1
                (byte) 0xC1, 0x00, 0x00,  // version 0, current; section 0 of 0
                (byte) 0xE1, 0x00,        // PCR on PID 0x100
                (byte) 0xF0, 0x00,        // no program descriptors
                0x1B,                     // stream type H.264 ...
                (byte) 0xE1, 0x00,        // ... on PID 0x100
                (byte) 0xF0, 0x00,        // no stream descriptors
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(sectionPacket(0x0000, pat));
        out.writeBytes(sectionPacket(0x1000, pmt));
        for (int i = 0; i < 3; i++) {
            byte[] packet = new byte[188];
            Arrays.fill(packet, (byte) 0xFF);
            packet[0] = 0x47;
            packet[1] = 0x1F;
            packet[2] = (byte) 0xFF;
            packet[3] = 0x10;
            out.writeBytes(packet);
        }
        return out.toByteArray();
    }

    /** One 188-byte packet that starts a section on the PID: pointer field 0, section, its CRC. */
    private static byte[] sectionPacket(int pid, byte[] section) {
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;                              // sync byte
        packet[1] = (byte) (0x40 | (pid >> 8) & 0x1F); // payload unit start, PID high bits
        packet[2] = (byte) pid;
        packet[3] = 0x10;                              // payload only, continuity counter 0
        packet[4] = 0x00;                              // pointer field
        System.arraycopy(section, 0, packet, 5, section.length);
        int crc = crc32Mpeg2(section);
        int at = 5 + section.length;
        packet[at] = (byte) (crc >>> 24);
        packet[at + 1] = (byte) (crc >>> 16);
        packet[at + 2] = (byte) (crc >>> 8);
        packet[at + 3] = (byte) crc;
        return packet;
    }

    /** CRC-32/MPEG-2: polynomial 0x04C11DB7, start 0xFFFFFFFF, not reflected, no final xor. */
    static int crc32Mpeg2(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }

    /** A 64x64 PNG in one colour (taken from the seed, so different names look different). */
    private static byte[] png(int seed) {
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflate.write(0); // filter: none
                for (int x = 0; x < size; x++) {
                    deflate.write(seed >> 16);
                    deflate.write(seed >> 8);
                    deflate.write(seed);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerData = new DataOutputStream(header);
        try {
            headerData.writeInt(size);
            headerData.writeInt(size);
            headerData.write(new byte[] {8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
            pngChunk(out, "IHDR", header.toByteArray());
            pngChunk(out, "IDAT", pixels.toByteArray());
            pngChunk(out, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream chunk = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        chunk.writeInt(data.length);
        chunk.write(typeBytes);
        chunk.write(data);
        chunk.writeInt((int) crc.getValue());
    }
}
