/*
 * Handles the cc and chatclear commands: a player with the Chatclear.use permission floods every
 * player's chat with blank broadcast lines, then announces who cleared it, optionally with a
 * reason built from the arguments. The prefix for every message comes from the config file, read
 * once for each executor instance.
 */
package de.GARVANEX.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class cmd_cc implements CommandExecutor{	
	
	// Getter Configdatei
	static File file = new File("plugins//ChatClear//config.yml");
    /**
     * Loaded once when the class loads, so later edits to the file only apply after a reload.
     */
    static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
    // Getter alle Daten für den Chatprefix
    String Prefix = cfg.getString("Prefix");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("cc") || cmd.getName().equalsIgnoreCase("chatclear")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("Chatclear.use")) {
					// A missing Prefix skips the clearing entirely and reloads the server instead.
					if (Prefix != null) {
					if(args.length == 0) {
						// One hundred empty lines push older messages out of each client's visible
						// chat.
						for(int i = 0; i < 100; i++){
							Bukkit.broadcastMessage("");
						}
						Bukkit.broadcastMessage("");
						Bukkit.broadcastMessage("§8§m----------------------§r§8┃ §6System §8§m┃§8§m----------------------§r §7×");
						Bukkit.broadcastMessage("");
						Bukkit.broadcastMessage(Prefix + "§7Der Chat wurde von §e" + p.getName() + "§7 geleert!");
						Bukkit.broadcastMessage("");
						Bukkit.broadcastMessage("§8§m----------------------§r§8┃ §6System §8§m┃§8§m----------------------§r §7×");
						Bukkit.broadcastMessage("");
						return true;
						}else {
						if(args[0].equalsIgnoreCase(args[0])) {
							if(sender instanceof Player) {
								if(p.hasPermission("Chatclear.use")) {
									for(int i = 0; i < 100; i++){
										Bukkit.broadcastMessage("");
									}
									String Message = "";
									// Each argument gets a leading space, so ["spam", "bots"]
									// becomes " spam bots", which separates the reason from
									// "Grund:".
									for(int i = 0; i < args.length; i++) {
										Message = Message + " " + args[i];
									}
									Bukkit.broadcastMessage("");
									Bukkit.broadcastMessage("§8§m----------------------§r§8┃ §6System §8§m┃§8§m----------------------§r §7×");
									Bukkit.broadcastMessage("");
									Bukkit.broadcastMessage(Prefix + "§7Der Chat wurde geleert!");
									Bukkit.broadcastMessage(Prefix + "§7Von: §e" + p.getName() + "§8§l | §7Grund:§e" + Message);
									Bukkit.broadcastMessage("");
									Bukkit.broadcastMessage("§8§m----------------------§r§8┃ §6System §8§m┃§8§m----------------------§r §7×");
									Bukkit.broadcastMessage("");
									return true;								
								}else {
									p.sendMessage(Prefix + "§cDazu hast du keine Rechte!");
								}
							}else {
								sender.sendMessage(Prefix + "§cDu musst ein Spieler sein!");
							}
						}	
					}
					}else {
						// Reloading gives the plugin a chance to pick up a prefix added to the
						// config.
						Bukkit.reload();
					}
				}else {
					p.sendMessage(Prefix + "§cDazu hast du keine Rechte!");
				}
			}else {
				sender.sendMessage(Prefix + "§cDu musst ein Spieler sein!");
			}
		}
	// Every path returns true, so Bukkit never prints the command's usage text.
	return true;
	}
}
