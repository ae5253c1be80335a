/*
 * Handles clicks in any inventory and reacts only when the clicked item equals one of the GUI
 * items built by Items. A toggle click cancels the move, flips the matching flag in the saved
 * config, writes it, then redraws the toggle in its GUI slot for the clicking player. A click on a
 * preview sign is only cancelled. The slot numbers used for redrawing must stay the same as those
 * GUI.manager places the toggles in.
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

/**
 * GUI items are recognised by equality with freshly built items. A toggle matches in either
 * state, so one drawn before another player's click still matches and flips the stored state.
 */
public class ClickEvent implements Listener {

    /**
     * Checked exceptions are declared on the handler rather than handled here.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) throws IOException, InvalidConfigurationException {
        if(e.getWhoClicked() instanceof Player){
            if(e.getCurrentItem() == null) return;
        }
        // Items without meta cannot be GUI items, since every GUI item carries a display name and
        // lore.
        if(e.getCurrentItem().getItemMeta() == null) return;
        // Both the comparisons below and the preview signs use this player.
        Player p = (Player)e.getWhoClicked();

        // Get config by utility ( ConfigUtil.class )
        ConfigUtil cu = new ConfigUtil("Config", Main.getInst());

        // The flag is read on every click, so a click flips the last saved value.
        if (e.getCurrentItem().equals(Items.enableJoinItem(true)) || e.getCurrentItem().equals(Items.enableJoinItem(false))) {    // Check if player will click on "JOIN ENABLE ITEM"
            e.setCancelled(true);                                                                     // Players can't put clicked item from GUI to inventory
            // The current value comes from the ConfigUtil instance created for this click, not
            // from Main's cached config that GUI.manager and JoinEvent read.
            if(cu.getBoolean("EnableJoinMessage")){
                cu.set("EnableJoinMessage", false);
                // Save before redrawing, which draws the new value.
                cu.save();
                e.getInventory().setItem(10, Items.enableJoinItem(false));   // Update items in the clicked GUI
                p.updateInventory();                                                                  // Update player inventory
            }else{
                cu.set("EnableJoinMessage", true);
                cu.save();
                e.getInventory().setItem(10, Items.enableJoinItem(true));
                p.updateInventory();
            }
        }else if(e.getCurrentItem().equals(Items.enableLeaveItem(true)) || e.getCurrentItem().equals(Items.enableLeaveItem(false))){
            e.setCancelled(true);
            if(cu.getBoolean("EnableLeaveMessage")){
                cu.set("EnableLeaveMessage", false);
                cu.save();
                e.getInventory().setItem(11, Items.enableLeaveItem(false));
                p.updateInventory();
            }else{
                cu.set("EnableLeaveMessage", true);
                cu.save();
                e.getInventory().setItem(11, Items.enableLeaveItem(true));
                p.updateInventory();
            }
        }else if(e.getCurrentItem().equals(Items.enableTitle(true)) || e.getCurrentItem().equals(Items.enableTitle(false))){
            e.setCancelled(true);
            if(cu.getBoolean("EnableTitle")){
                cu.set("EnableTitle", false);
                cu.save();
                e.getInventory().setItem(12, Items.enableTitle(false));
                p.updateInventory();
            }else{
                cu.set("EnableTitle", true);
                cu.save();
                e.getInventory().setItem(12, Items.enableTitle(true));
                p.updateInventory();
            }
        }else if(e.getCurrentItem().equals(Items.enableFirework(true)) || e.getCurrentItem().equals(Items.enableFirework(false))){
            e.setCancelled(true);
            if(cu.getBoolean("EnableFirework")){
                cu.set("EnableFirework", false);
                cu.save();
                e.getInventory().setItem(15, Items.enableFirework(false));
                p.updateInventory();
            }else{
                cu.set("EnableFirework", true);
                cu.save();
                e.getInventory().setItem(15, Items.enableFirework(true));
                p.updateInventory();
            }
        }else if(e.getCurrentItem().equals(Items.enableSound(true)) || e.getCurrentItem().equals(Items.enableSound(false))){
            e.setCancelled(true);
            if(cu.getBoolean("EnableSound")){
                cu.set("EnableSound", false);
                cu.save();
                e.getInventory().setItem(16, Items.enableSound(false));
                p.updateInventory();
            }else{
                cu.set("EnableSound", true);
                cu.save();
                e.getInventory().setItem(16, Items.enableSound(true));
                p.updateInventory();
            }
        }else if(e.getCurrentItem().equals(Items.getJoinMessage(p))){
            e.setCancelled(true);
        }else if(e.getCurrentItem().equals(Items.getLeaveMessage(p))){
            e.setCancelled(true);
        }else if(e.getCurrentItem().equals(Items.getTitle(p))){
            e.setCancelled(true);
        }
    }
}
