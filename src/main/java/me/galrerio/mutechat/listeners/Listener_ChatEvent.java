/*
 * Cancels chat while the mute command's flag is false, except for players with mutechat.bypass,
 * and sends each blocked player the configured chatMuted message. The constructor registers the
 * listener, so constructing it is enough.
 */
package me.galrerio.mutechat.listeners;

import me.galrerio.mutechat.Main;
import me.galrerio.mutechat.commands.Command_MuteChat;
import me.galrerio.mutechat.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Listener_ChatEvent implements Listener {
    private Main plugin;

    public Listener_ChatEvent(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player plr = e.getPlayer();
        if (!Command_MuteChat.chatToggle) {
            if (!plr.hasPermission("mutechat.bypass")) {
                e.setCancelled(true);
                plr.sendMessage(Utils.chat(plugin.getConfig().getString("messages.chatMuted")));
                return;
            }else {
                // Explicitly un-cancels, so a bypass player's message goes through even if another
                // listener cancelled it earlier.
                e.setCancelled(false);
                return;
            }
        }
    }
}
