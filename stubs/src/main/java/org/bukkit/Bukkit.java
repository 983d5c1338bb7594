// Stand-in for the Bukkit API and a Minecraft server (not the real ones): it loads one plugin, runs console lines
// as commands and prints to standard output what the console and the players would see.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	private static final Map<String, Command> commands = new HashMap<>();
	private static PrintStream out;
	private static URL pluginUrl;
	private static JavaPlugin plugin;
	private static final CommandSender console = message -> out.println(message);

	// Jede Zeile: "<console|Spieler> <Befehl> [Argumente…]"; "console op <Spieler>" macht ihn zum Operator
	public static void main(String[] args) throws IOException {
		out = new PrintStream(System.out, true, "UTF-8");
		pluginUrl = new File(args[0]).toURI().toURL();
		Set<String> ops = new HashSet<>();
		enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2) {
				continue;
			}
			boolean fromConsole = words[0].equals("console");
			Command command = commands.get(words[1].toLowerCase());
			if (fromConsole && words[1].equals("op") && words.length == 3) {
				ops.add(words[2]);
			} else if (command == null) {
				console.sendMessage("Unbekannter Befehl: " + words[1]);
			} else {
				CommandSender sender = fromConsole ? console : new Player(words[0], ops.contains(words[0]));
				command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}

	// Lädt die Klassen des Plugins jedes Mal neu, mit plugin.yml, und aktiviert es
	private static void enable() {
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] { pluginUrl }, Bukkit.class.getClassLoader());
			Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			commands.clear();
			for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
				commands.put((String) name, new Command((String) name));
			}
			plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		plugin.onEnable();
	}

	public static void reload() {
		plugin.onDisable();
		enable();
	}

	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static void broadcastMessage(String message) {
		out.println(message);
	}
}
