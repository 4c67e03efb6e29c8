/*
 * Runs the plugin inside the stub server and checks what each sender is shown. Each test first
 * deletes the config file and captures standard output, then starts the server with alice holding
 * mutechat.staff and mutechat.reload, bob with none and carol with mutechat.bypass. run empties
 * the capture before handing a line to the server, so it returns only that line's output.
 */
package me.galrerio.mutechat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class MuteChatTest {
    private final Path config = Paths.get("plugins/MuteChat/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        Files.deleteIfExists(config);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.start(getClass().getClassLoader(), "alice=mutechat.staff,mutechat.reload", "bob", "carol=mutechat.bypass");
    }

    private String run(String line) throws Exception {
        out.reset();
        Bukkit.handle(line);
        return out.toString("UTF-8");
    }

    @Test
    public void staffMuteAndReopenTheChat() throws Exception {
        // Only the tail is checked: carol, last in player order, gets the public notice before
        // alice's staff line.
        assertTrue(run("alice /mutechat").endsWith("[carol] \u00A7calice muted the chat.\n[alice] \u00A77[Staff] alice muted the chat.\n"));
        assertEquals("[bob] \u00A7cThe chat is muted.\n", run("bob hi"));
        assertTrue(run("carol hi").contains("[bob] <carol> hi"));
        run("alice /mutechat");
        assertTrue(run("bob hi").contains("[carol] <bob> hi"));
    }

    @Test
    public void reloadRereadsTheConfig() throws Exception {
        // The file exists since start saved the default; reload must pick up the flipped flag.
        Files.write(config, new String(Files.readAllBytes(config)).replace("broadcastMuteChat: true", "broadcastMuteChat: false").getBytes());
        assertEquals("[alice] \u00A7aSuccessfully reloaded MuteChat.\n", run("alice /mutechatreload"));
        assertEquals("[alice] \u00A77[Staff] alice muted the chat.\n", run("alice /mutechat"));
    }

    @Test
    public void refuseOthersAndTheConsole() throws Exception {
        assertEquals("[bob] \u00A7cNo permission: mutechat.staff\n", run("bob /mutechat"));
        assertEquals("[bob] \u00A7cNo permission: mutechat.reload\n", run("bob /mutechatreload"));
        assertEquals("[console] Players only.\n", run("console /mutechat"));
        assertEquals(run("console /mutechat"), run("console /mutechatreload"));
    }
}
