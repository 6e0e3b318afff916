/*
 * Refreshes the displays whenever the ELO top ranking changes: signs are updated on every event,
 * holograms only when HolographicDisplays is available.
 */
package it.NorvaLin.simpleelo.listeners;

import it.NorvaLin.simpleelo.SimpleELO;
import it.NorvaLin.simpleelo.events.ELOTopChangedEvent;
import it.NorvaLin.simpleelo.ornamental.Holograms;
import it.NorvaLin.simpleelo.ornamental.Signs;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ELOTopChangedListener implements Listener{

    @EventHandler
    public void onELOTopChanged(ELOTopChangedEvent e) {
        Signs.update();
        if (SimpleELO.HDEnabled()) Holograms.update();
    }
}
