/*
 * Handles /mutechatreload: a player holding mutechat.reload makes the plugin re-read its config.
 * The mute command and chat listener fetch their options and templates on each use, so they take
 * the new values at once. Non-players get the console message and players without the permission
 * get a no-permission message, and both return false.
 */
package me.galrerio.mutechat.commands;

import me.galrerio.mutechat.Main;
import me.galrerio.mutechat.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_MuteChatReload implements CommandExecutor {
    private Main plugin;
    public static boolean chatToggle;

    public Command_MuteChatReload(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("mutechatreload").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.getConfig().getString("messages.consoleFailMsg"));
            return false;
        }
        Player plr = (Player) sender;
        if (plr.hasPermission("mutechat.reload")) {
            plugin.reloadConfig();
            plr.sendMessage(Utils.chat("&aSuccessfully reloaded MuteChat."));
            return true;
        }else{
            plr.sendMessage(Utils.chat(plugin.getConfig().getString("messages.noPermission").replace("%permission%", "mutechat.reload")));
            return false;
        }
    }
}
