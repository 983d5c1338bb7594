package de.GARVANEX.Data;

import de.GARVANEX.Commands.cmd_cc;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	// Definieren des Hauptelaments bzw. Instanz für den Rest des Codes
	static Main instance;

	// Getter Configdatei
	static File file = new File("plugins//ChatClear//config.yml");
	/**
	 * This loads when the class loads, before createConfig runs; createConfig reads Prefix again.
	 */
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	// Getter Prefix aus der Config
	String Prefix = cfg.getString("Prefix");

	public void onEnable() {
		// Setzen der Instanz
		instance = this;
		// Erst die Config anlegen, damit Prefix und die Commands den Standardprefix lesen
		createConfig();
		// Konsolennachricht über Start
		Bukkit.getConsoleSender().sendMessage(Prefix + "§aStarted");
		// Ausführen des Commandloaders
		load();

		// Wenn der Prefix nicht vorhanden ist, wird der Server neu geladen
		if (Prefix == null) {
			Bukkit.getConsoleSender()
					.sendMessage(Prefix + "§cEs konnte kein Prefix gefunden werden!");
			Bukkit.getConsoleSender().sendMessage(
					Prefix + "§cBitte Tragen sie einen Prefix in der Config.yml ein!");
			Bukkit.getConsoleSender()
					.sendMessage(Prefix + "§cSonst wird dieser Server neugeladen!");
			Bukkit.reload();
		}

	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Prefix + "§cStopped");
	}

	private void load() {
		// Each name gets its own instance, and each instance reads Prefix when it is created.
		getCommand("cc").setExecutor(new cmd_cc());
		getCommand("chatclear").setExecutor(new cmd_cc());

	}

	/*
	 * Methode zum erstellen der Config und der Standardeinträge der Config
	 */

	public void createConfig() {
		File file;
		YamlConfiguration cfg;

		file = new File("plugins//ChatClear//config.yml");
		File ordner = new File("plugins//ChatClear");
		// Wenn der Ordner nicht existiert wird er erstellt
		if (!ordner.exists()) {
			ordner.mkdirs();
		}

		// Wenn die Datei nicht existiert wird sie erstellt
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Prüft die Datei und trägt für fehlende Einträge die Standards ein
		cfg = YamlConfiguration.loadConfiguration(file);
		 // Standardwerte beim Speichern mit übernehmen
        cfg.options().copyDefaults(true);
			// Setzt Standard falls der Prefix nicht vorhanden ist
			cfg.addDefault("Prefix", "§7● §6ChatClear §8| ");
		// copyDefaults with addDefault saves Prefix only when it is missing and keeps an existing
		// value.
		try {
			// Speichert dann alles ab
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Liest den Prefix aus der gespeicherten Config
		Prefix = cfg.getString("Prefix");
	}

}
