/*
 * On enable, makes sure config.yml exists, resets the static chatToggle flag to true, then builds
 * both command handlers and the chat listener with this plugin.
 */
package me.galrerio.mutechat;

import me.galrerio.mutechat.commands.Command_MuteChat;
import me.galrerio.mutechat.commands.Command_MuteChatReload;
import me.galrerio.mutechat.listeners.Listener_ChatEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public void onEnable() {
        saveDefaultConfig();
        Command_MuteChat.chatToggle = true;
        new Command_MuteChat(this);
        new Command_MuteChatReload(this);
        new Listener_ChatEvent(this);
    }
}
