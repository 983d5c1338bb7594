// Stand-in for the Bukkit API (not the real API): whoever sends a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
