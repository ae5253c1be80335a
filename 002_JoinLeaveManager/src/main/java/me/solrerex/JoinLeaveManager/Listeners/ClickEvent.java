package me.solrerex.JoinLeaveManager.Listeners;

import java.io.IOException;

import me.solrerex.JoinLeaveManager.ConfigUtil;
import me.solrerex.JoinLeaveManager.GUI.Items;
import me.solrerex.JoinLeaveManager.Main;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles menu clicks by recognising the clicked item, not by slot or inventory title.
 */
public class ClickEvent implements Listener{
	
	@EventHandler
	public void onClick(InventoryClickEvent e) throws IOException, InvalidConfigurationException {
		if (e.getWhoClicked() instanceof Player && e.getCurrentItem() == null) {
			return;
		}
		if (e.getCurrentItem().getItemMeta() == null) {
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
		
		// The expected item is rebuilt from the stored flag, so only a toggle showing the current
		// state matches. equals compares material, amount and meta.
		if (e.getCurrentItem().equals(Items.enableJoinItem(cu.getBoolean("EnableJoinMessage")))) {
			// Cancelling keeps the item from being taken out of the menu.
			e.setCancelled(true);
			if (cu.getBoolean("EnableJoinMessage")) {
				// The flag is flipped and saved before the redraw. The redrawn item is built from
				// the new value, so the next click, which rebuilds the expected item from the
				// stored flag, still matches it.
				cu.set("EnableJoinMessage", false);
				cu.save();
				
				e.getInventory().setItem(10, Items.enableJoinItem(false));
				// Sends the changed slot to the client.
				p.updateInventory();
				return;
			} else {
				cu.set("EnableJoinMessage", true);
				cu.save();
				
				e.getInventory().setItem(10, Items.enableJoinItem(true));
				p.updateInventory();
				return;
			}
		} else if (e.getCurrentItem().equals(Items.enableLeaveItem(cu.getBoolean("EnableLeaveMessage")))) {
			e.setCancelled(true);
			if (cu.getBoolean("EnableLeaveMessage")) {
				cu.set("EnableLeaveMessage", false);
				cu.save();
					
				e.getInventory().setItem(11, Items.enableLeaveItem(false));
				p.updateInventory();
				return;
			} else {
				cu.set("EnableLeaveMessage", true);
				cu.save();
					
				e.getInventory().setItem(11, Items.enableLeaveItem(true));
				p.updateInventory();
				return;
			}
			} else if (e.getCurrentItem().equals(Items.enableTitle(cu.getBoolean("EnableTitle")))) {
				e.setCancelled(true);
				if (cu.getBoolean("EnableTitle")) {
					cu.set("EnableTitle", false);
					cu.save();
					
					e.getInventory().setItem(12, Items.enableTitle(false));
					p.updateInventory();
					return;
				} else {
					cu.set("EnableTitle", true);
					cu.save();
					
					e.getInventory().setItem(12, Items.enableTitle(true));
					p.updateInventory();
					return;
			} 
				} else if (e.getCurrentItem().equals(Items.enableFirework(cu.getBoolean("EnableFirework")))) {
				e.setCancelled(true);
				if (cu.getBoolean("EnableFirework")) {
					cu.set("EnableFirework", false);
					cu.save();
					
					e.getInventory().setItem(14, Items.enableFirework(false));
					p.updateInventory();
					return;
				} else {
					cu.set("EnableFirework", true);
					cu.save();
					
					e.getInventory().setItem(14, Items.enableFirework(true));
					p.updateInventory();
					return;
			} 
				} else if (e.getCurrentItem().equals(Items.enableSound(cu.getBoolean("EnableSound")))) {
				e.setCancelled(true);
				if (cu.getBoolean("EnableSound")) {
					cu.set("EnableSound", false);
					cu.save();
						
					e.getInventory().setItem(15, Items.enableSound(false));
					p.updateInventory();
					return;
				} else {
					cu.set("EnableSound", true);
					cu.save();
						
					e.getInventory().setItem(15, Items.enableSound(true));
					p.updateInventory();
					return;
			} 
			} else if (e.getCurrentItem().equals(Items.enableParticle(cu.getBoolean("EnableParticle")))) {
				e.setCancelled(true);
					if (cu.getBoolean("EnableParticle")) {
						cu.set("EnableParticle", false);
						cu.save();
							
						e.getInventory().setItem(16, Items.enableParticle(false));
						p.updateInventory();
						return;
					} else {
						cu.set("EnableParticle", true);
						cu.save();
							
						e.getInventory().setItem(16, Items.enableParticle(true));
						p.updateInventory();
						return;
				} 
			} else if (e.getCurrentItem().equals(Items.getJoinMessage(p))) {
				e.setCancelled(true);
			} else if (e.getCurrentItem().equals(Items.getLeaveMessage(p))) {
				e.setCancelled(true);
			} else if (e.getCurrentItem().equals(Items.getTitle(p))) {
				e.setCancelled(true);
			} 
		}
	}
