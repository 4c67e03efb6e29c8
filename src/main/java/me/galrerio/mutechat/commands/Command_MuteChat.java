/*
 * Handles the /mutechat command. A player with mutechat.staff flips the shared static chatToggle
 * flag, and Listener_ChatEvent reads that flag to decide whether chat passes (true) or is
 * cancelled (false). Each run reads the options and message templates from the current config, so
 * a reload changes the next use. Two independent options choose the announcements:
 * broadcastMuteChat sends a public message to everyone, and staffMuteChat sends a staff message
 * only to holders of mutechat.staff, so both, either or neither may fire.
 */
package me.galrerio.mutechat.commands;

import me.galrerio.mutechat.Main;
import me.galrerio.mutechat.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_MuteChat implements CommandExecutor {
    private Main plugin;
    /**
     * Shared with Listener_ChatEvent: true lets chat through, false makes the listener cancel
     * messages from players without mutechat.bypass.
     */
    public static boolean chatToggle;

    public Command_MuteChat(Main plugin) {
        this.plugin = plugin;
        // Binding the executor here means that constructing this object is all the registration
        // the command needs.
        plugin.getCommand("mutechat").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders get the configured message uncoloured, are refused,
        // and leave the flag unchanged.
        if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.getConfig().getString("messages.consoleFailMsg"));
            return false;
        }
        Player plr = (Player) sender;
        if (plr.hasPermission("mutechat.staff")) {
            // Chat is open, so this branch mutes it; the else branch mirrors it with the enabled
            // messages and sets the flag to true.
            if (chatToggle) {
                // Options are compared as text ignoring case, so "true" or "TRUE" turns one on and
                // any other text turns it off.
                if (plugin.getConfig().getString("options.broadcastMuteChat").equalsIgnoreCase("true")) {
                    if (plugin.getConfig().getString("options.staffMuteChat").equalsIgnoreCase("true")) {
                        chatToggle = false;
                        // %player% becomes the sender's name, e.g. "%player% muted chat" becomes
                        // "Admin muted chat" for a player named Admin.
                        Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("messages.chatDisabled").replace("%player%", plr.getName())));
                        // This reaches only online holders of mutechat.staff, so with both options
                        // on, staff see this message and the public one.
                        Bukkit.broadcast(Utils.chat(plugin.getConfig().getString("messages.chatDisabledStaff").replace("%player%", plr.getName())), "mutechat.staff");
                        return true;
                    } else {
                        chatToggle = false;
                        Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("messages.chatDisabled").replace("%player%", plr.getName())));
                        return true;
                    }
                } else {
                    if (plugin.getConfig().getString("options.staffMuteChat").equalsIgnoreCase("true")) {
                        chatToggle = false;
                        Bukkit.broadcast(Utils.chat(plugin.getConfig().getString("messages.chatDisabledStaff").replace("%player%", plr.getName())), "mutechat.staff");
                        return true;
                    } else {
                        // With both options off the flag still flips, but nobody is told.
                        chatToggle = false;
                        return true;
                    }
                }
            }else{
                if (plugin.getConfig().getString("options.broadcastMuteChat").equalsIgnoreCase("true")) {
                    if (plugin.getConfig().getString("options.staffMuteChat").equalsIgnoreCase("true")) {
                        chatToggle = true;
                        Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("messages.chatEnabled").replace("%player%", plr.getName())));
                        Bukkit.broadcast(Utils.chat(plugin.getConfig().getString("messages.chatEnabledStaff").replace("%player%", plr.getName())), "mutechat.staff");
                        return true;
                    } else {
                        chatToggle = true;
                        Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("messages.chatEnabled").replace("%player%", plr.getName())));
                        return true;
                    }
                } else {
                    if (plugin.getConfig().getString("options.staffMuteChat").equalsIgnoreCase("true")) {
                        chatToggle = true;
                        Bukkit.broadcast(Utils.chat(plugin.getConfig().getString("messages.chatEnabledStaff").replace("%player%", plr.getName())), "mutechat.staff");
                        return true;
                    } else {
                        chatToggle = true;
                        return true;
                    }
                }
            }
        }else{
            // %permission% is filled with the required node, so the denial names the permission
            // the player lacks.
            plr.sendMessage(Utils.chat(plugin.getConfig().getString("messages.noPermission").replace("%permission%", "mutechat.staff")));
            return false;
        }
    }
}
