/*
 * Builds the four-row management inventory. Each on/off toggle reads its current flag from the
 * plugin config and sits in the second row. Under the join message, leave message and title
 * toggles, in the third row, sits a sign showing the configured text for the viewing player.
 */
package me.solrerex.JoinLeaveManager.GUI;

import me.solrerex.JoinLeaveManager.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUI {

    public static Inventory manager(Player p){
        // 9*4 gives 36 slots, numbered 0 to 35 row by row. No holder is passed, so the inventory
        // is not bound to any block or entity.
        Inventory i = Bukkit.createInventory(null, 9*4, ChatColor.BLACK + "" + ChatColor.BOLD + "JoinLeaveManager");

        // Slot 10 is row 1, column 1, counting from zero (10 / 9 = 1, 10 % 9 = 1), and 19 = 10 + 9
        // lies directly below it. ClickEvent writes its redrawn toggles back to these same slot
        // numbers.
        i.setItem(10, Items.enableJoinItem(Main.getInst().getConfig().getBoolean("EnableJoinMessage")));
        i.setItem(19, Items.getJoinMessage(p));

        i.setItem(11, Items.enableLeaveItem(Main.getInst().getConfig().getBoolean("EnableLeaveMessage")));
        i.setItem(20, Items.getLeaveMessage(p));

        i.setItem(12, Items.enableTitle(Main.getInst().getConfig().getBoolean("EnableTitle")));
        i.setItem(21, Items.getTitle(p));

        // The firework and sound toggles have no preview sign, so slots 24 and 25 stay empty.
        i.setItem(15, Items.enableFirework(Main.getInst().getConfig().getBoolean("EnableFirework")));

        i.setItem(16, Items.enableSound(Main.getInst().getConfig().getBoolean("EnableSound")));

        return i;
    }
}
