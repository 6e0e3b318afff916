/*
 * Applies the Elo rating rule on each player death with a player killer: the killer's expected
 * score sets the gain, which the killer wins and the victim loses, so the total ELO is unchanged.
 * The kill is skipped when WorldGuard integration blocks either player's region or the killer
 * already took ELO from this victim. After saving both players it tells them their new ELO and
 * rebuilds the top, which redraws signs and holograms.
 */
package it.NorvaLin.simpleelo.listeners;

import it.NorvaLin.simpleelo.ELOManager;
import it.NorvaLin.simpleelo.ELOPlayer;
import it.NorvaLin.simpleelo.ELOTop;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.worldguard.WorldGuardELO;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

	/**
	 * The killer takes ELO from the victim by the Elo rule, once per victim, and not in regions where
	 * ELO is blocked.
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		final Player victim = e.getEntity();
		final Player killer = victim.getKiller();
		// Deaths with no killing player, such as falls or mobs, change nothing.
		if (killer == null)
			return;
		// A null WorldGuardELO.wg skips the region check, so ELO moves everywhere when WorldGuard
		// is absent.
		if (Configuration.wgIntegration() && WorldGuardELO.wg != null && (WorldGuardELO.isInBlockedRegion(killer) || WorldGuardELO.isInBlockedRegion(victim)))
			return;
		final ELOPlayer k = new ELOPlayer(killer);
		if (k.hasKilled(victim))
			return;
		final int killerELO = k.getELO();
		final int victimELO = ELOManager.getELO(victim);
		// Equal 1000s give 0.5, so K 32 gives 16 (1016 and 984); then 984 killing 1016 gives
		// 1/(1+10^0.08) ≈ 0.454 and a gain of round(17.47) = 17.
		final double expected = 1 / (1 + Math.pow(10, (victimELO - killerELO) / 400.0));
		// With a positive K the gain lies between 0 and K, rounded to the nearest whole number.
		final int gain = (int) Math.round(Configuration.kFactor() * (1 - expected));
		ELOManager.setELO(killer, killerELO + gain);
		ELOManager.setELO(victim, victimELO - gain);
		// Recorded only after the ELO moved, so kills stopped by a region leave no record.
		k.killed(victim);
		// Read back from data.yml, which each setELO call loads and saves separately.
		killer.sendMessage("§aYour ELO is now: §e" + ELOManager.getELO(killer));
		victim.sendMessage("§aYour ELO is now: §e" + ELOManager.getELO(victim));
		// Fires ELOTopChangedEvent only when the order or values differ.
		ELOTop.reloadTop();
	}
}
