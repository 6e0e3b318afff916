/*
 * Binds and unbinds ranking signs through block clicks. A pending signCreators entry makes the
 * player's next click on any sign save its location under the signs configuration, with a random
 * UUID key and the stored integer, then refresh all signs. Otherwise a permitted player's sneaking
 * left click removes an ELO sign, and other clicks on ELO signs are cancelled.
 */
package it.NorvaLin.simpleelo.listeners;

import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.ornamental.Signs;
import it.NorvaLin.simpleelo.util.Localizer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener{

	/**
	 * Maps a lowercased player name to the value saved with the next sign that player clicks; one
	 * click uses up the entry.
	 */
	public static Map<String, Integer> signCreators = new HashMap<>();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_BLOCK) {
        	Player p = e.getPlayer();
        	String n = p.getName().toLowerCase();
        	if (e.getClickedBlock().getState() instanceof Sign) {
        		Sign s = (Sign) e.getClickedBlock().getState();
        		if (signCreators.containsKey(n)) {
        			Localizer.saveLocation(s.getLocation(), Configuration.signs, UUID.randomUUID().toString(), signCreators.get(n));
        			signCreators.remove(p.getName().toLowerCase());
        			p.sendMessage("§aSign set!");
        			Signs.update();
        			e.setCancelled(true);
        		} else if (p.isSneaking() && e.getAction() == Action.LEFT_CLICK_BLOCK && (p.isOp() || p.hasPermission("simpleelo.*") || p.hasPermission("simpleelo.sign")) && Signs.isELOSign(s)) {
        			Signs.remove(s);
        			p.sendMessage("§aELO Sign removed.");
        			// Returns without cancelling the event, so the left click goes through.
        			return;
        		}
        		// Reached after binding too, where the new location may now count as an ELO sign.
        		if (Signs.isELOSign(s))
        			e.setCancelled(true);
        	}
        }
    }
	
}
