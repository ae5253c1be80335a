/*
 * Handles clicks in the settings menu built by GUI by comparing the clicked stack with freshly
 * built items from Items. A toggle click flips the matching flag through ConfigUtil, saves it, and
 * redraws that one slot from the new value. A click on one of the three preview signs is only
 * cancelled, and any other click passes through untouched. Matching depends only on the item
 * itself, not on which inventory or view holds it.
 */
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

public class ClickEvent implements Listener{
	
	@EventHandler
	public void onClick(InventoryClickEvent e) throws IOException, InvalidConfigurationException {
		// Returns when a player clicks an empty slot, before the item is read below.
		if (e.getWhoClicked() instanceof Player && e.getCurrentItem() == null) {
			return;
		}
		// Stacks without meta, such as air, cannot equal any menu item, so they are ignored.
		if (e.getCurrentItem().getItemMeta() == null) {
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		// A ConfigUtil named "Config" is built anew on each click, and its flags are what the
		// toggles read, flip and save.
		ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
		
		// A toggle matches in either state, so one drawn before another player's click still
		// matches. equals compares material, amount and meta.
		if (e.getCurrentItem().equals(Items.enableJoinItem(true)) || e.getCurrentItem().equals(Items.enableJoinItem(false))) {
			// Cancelling keeps the toggle from being picked up; the slot is then overwritten in
			// place.
			e.setCancelled(true);
			if (cu.getBoolean("EnableJoinMessage")) {
				// The stored flag is flipped and saved before the redraw, and the redrawn item is
				// built from the new value.
				cu.set("EnableJoinMessage", false);
				cu.save();
				
				// Slot 10 is where GUI places the join toggle, and updateInventory pushes the
				// changed slot to the client.
				e.getInventory().setItem(10, Items.enableJoinItem(false));
				p.updateInventory();
				return;
			} else {
				cu.set("EnableJoinMessage", true);
				cu.save();
				
				e.getInventory().setItem(10, Items.enableJoinItem(true));
				p.updateInventory();
				return;
			}
		} else if (e.getCurrentItem().equals(Items.enableLeaveItem(true)) || e.getCurrentItem().equals(Items.enableLeaveItem(false))) {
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
			} else if (e.getCurrentItem().equals(Items.enableTitle(true)) || e.getCurrentItem().equals(Items.enableTitle(false))) {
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
				} else if (e.getCurrentItem().equals(Items.enableFirework(true)) || e.getCurrentItem().equals(Items.enableFirework(false))) {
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
				} else if (e.getCurrentItem().equals(Items.enableSound(true)) || e.getCurrentItem().equals(Items.enableSound(false))) {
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
			} else if (e.getCurrentItem().equals(Items.enableParticle(true)) || e.getCurrentItem().equals(Items.enableParticle(false))) {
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
