/*
 * Starts the plug-in: onEnable publishes the instance, loads config.yml and the data file handles,
 * binds each command to its executor, registers the listeners, hooks WorldGuard, builds the ELO
 * top and then draws holograms and signs from it. The order matters because Configuration, ELOTop
 * and HDEnabled reach the plug-in through the static instance field, and because the first top
 * build fires an event that the listeners must already hear.
 */
package it.NorvaLin.simpleelo;

import it.NorvaLin.simpleelo.commands.ELOCommand;
import it.NorvaLin.simpleelo.commands.ELOGiveCommand;
import it.NorvaLin.simpleelo.commands.ELOReloadCommand;
import it.NorvaLin.simpleelo.commands.ELOResetCommand;
import it.NorvaLin.simpleelo.commands.ELOSetCommand;
import it.NorvaLin.simpleelo.commands.ELOSignCommand;
import it.NorvaLin.simpleelo.commands.ELOTopCommand;
import it.NorvaLin.simpleelo.commands.hologram.ELOHologramCommand;
import it.NorvaLin.simpleelo.commands.hologram.ELOHologramMoveHereCommand;
import it.NorvaLin.simpleelo.commands.hologram.ELOHologramRemoveCommand;
import it.NorvaLin.simpleelo.commands.hologram.ELOHologramsCommand;
import it.NorvaLin.simpleelo.commands.worldguard.ELOAllowRegionCommand;
import it.NorvaLin.simpleelo.commands.worldguard.ELODenyRegionCommand;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.listeners.ELOTopChangedListener;
import it.NorvaLin.simpleelo.listeners.PlayerDeathListener;
import it.NorvaLin.simpleelo.listeners.PlayerInteractListener;
import it.NorvaLin.simpleelo.ornamental.Holograms;
import it.NorvaLin.simpleelo.ornamental.Signs;
import it.NorvaLin.simpleelo.worldguard.WorldGuardELO;

import org.bukkit.plugin.java.JavaPlugin;

public class SimpleELO extends JavaPlugin {

	/**
	 * Null until onEnable runs, so Configuration.reload, ELOTop.reloadTop and HDEnabled throw
	 * NullPointerException if called before that.
	 */
	public static SimpleELO instance;

	@Override
	public void onEnable() {
		// Must come first: Configuration.reload on the next lines calls reloadConfig and
		// getDataFolder through this field.
		instance = this;
		// Copies the bundled config.yml into the data folder only when none exists there, so edits
		// made on disk are kept.
		saveDefaultConfig();
		// Sets the data file handles that ELOTop.reloadTop reads further down.
		Configuration.reload();
		// Every name must be declared in plugin.yml; Bukkit's getCommand gives null for one that
		// is not.
		getCommand("elo").setExecutor(new ELOCommand());
		getCommand("elotop").setExecutor(new ELOTopCommand());
		getCommand("eloset").setExecutor(new ELOSetCommand());
		getCommand("elogive").setExecutor(new ELOGiveCommand());
		getCommand("eloreset").setExecutor(new ELOResetCommand());
		getCommand("eloreload").setExecutor(new ELOReloadCommand());
		getCommand("elosign").setExecutor(new ELOSignCommand());
		getCommand("elohologram").setExecutor(new ELOHologramCommand());
		getCommand("eloholograms").setExecutor(new ELOHologramsCommand());
		getCommand("elohologramremove").setExecutor(new ELOHologramRemoveCommand());
		getCommand("elohologrammovehere").setExecutor(new ELOHologramMoveHereCommand());
		getCommand("eloallowregion").setExecutor(new ELOAllowRegionCommand());
		getCommand("elodenyregion").setExecutor(new ELODenyRegionCommand());
		getServer().getPluginManager().registerEvents(new PlayerInteractListener(), this);
		// Registered before reloadTop, so this listener receives the ELOTopChangedEvent fired by
		// the first build.
		getServer().getPluginManager().registerEvents(new ELOTopChangedListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeathListener(), this);
		WorldGuardELO.init();
		// The top starts as an empty list, so when data.yml has any player the first build differs
		// and fires the event.
		ELOTop.reloadTop();
		// Runs after reloadTop so the holograms show the built top; without HolographicDisplays
		// the Holograms class is never touched.
		if (HDEnabled())
			Holograms.load();
		Signs.update();
	}

	/**
	 * True when the HolographicDisplays plug-in is enabled, so holograms can be shown.
	 */
	public static boolean HDEnabled() {
		// Asked anew on each call, so the answer follows HolographicDisplays being enabled or
		// disabled later.
		return instance.getServer().getPluginManager().isPluginEnabled("HolographicDisplays");
	}
}
