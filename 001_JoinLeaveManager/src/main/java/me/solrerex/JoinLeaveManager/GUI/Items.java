/*
 * Builds every item shown in the management inventory. There are two kinds. The toggle methods
 * return green wool named ON or red wool named OFF, with a lore line naming the state a click
 * switches to. The sign methods render the configured text with colour codes and the player's name
 * applied. ClickEvent recognises a clicked item by comparing it with items freshly built here, so
 * a toggle's name, lore and material are what identify it. A sign only matches while the config
 * text and the player's name match those used when it was drawn.
 */
package me.solrerex.JoinLeaveManager.GUI;

import java.util.ArrayList;

import me.solrerex.JoinLeaveManager.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
    /**
     * Takes the state to draw, not the state a click will produce. For true it returns green wool
     * "Join message: ON" with lore "Click to: OFF"; for false, red wool with the opposite pair.
     */
    public static ItemStack enableJoinItem(boolean enable) {
        if (enable) {
            ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.GREEN + "Join message: " + ChatColor.BOLD + "ON");
            ArrayList<String> lore = new ArrayList<String>();
            // The lore names the opposite state because ClickEvent flips the flag on click and
            // redraws with this same method.
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }else {
            // Apart from the label, this branch differs from the enabled one only in material and
            // colours. Keeping both branches in step is what lets ClickEvent match either one.
            ItemStack is = new ItemStack(Material.RED_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.RED + "Join message: " + ChatColor.BOLD + "OFF");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.GREEN + "ON");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }
    }
    /**
     * Same layout as the join toggle, labelled "Leave message". GUI places it in slot 11, and
     * ClickEvent redraws it there.
     */
    public static ItemStack enableLeaveItem(boolean enable) {
        if (enable) {
            ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.GREEN + "Leave message: " + ChatColor.BOLD + "ON");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }else {
            ItemStack is = new ItemStack(Material.RED_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.RED + "Leave message: " + ChatColor.BOLD + "OFF");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.GREEN + "ON");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }
    }
    /**
     * Labelled "Join title", placed in slot 12. The flag it shows decides whether JoinEvent sends
     * a title on join.
     */
    public static ItemStack enableTitle(boolean enable) {
        if (enable) {
            ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.GREEN + "Join title: " + ChatColor.BOLD + "ON");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }else {
            ItemStack is = new ItemStack(Material.RED_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.RED + "Join title: " + ChatColor.BOLD + "OFF");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.GREEN + "ON");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }
    }
    /**
     * Labelled "Join firework", placed in slot 15. It draws the flag that decides whether
     * JoinEvent spawns a firework.
     */
    public static ItemStack enableFirework(boolean enable) {
        if (enable) {
            ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.GREEN + "Join firework: " + ChatColor.BOLD + "ON");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }else {
            ItemStack is = new ItemStack(Material.RED_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.RED + "Join firework: " + ChatColor.BOLD + "OFF");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.GREEN + "ON");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }
    }
    /**
     * Labelled "Join sound", placed in slot 16. It draws the flag that decides whether JoinEvent
     * plays the pickup sound.
     */
    public static ItemStack enableSound(boolean enable) {
        if (enable) {
            ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.GREEN + "Join sound: " + ChatColor.BOLD + "ON");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }else {
            ItemStack is = new ItemStack(Material.RED_WOOL, 1);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.RED + "Join sound: " + ChatColor.BOLD + "OFF");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.WHITE + "Click to: " + ChatColor.GREEN + "ON");
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }
    }


    /**
     * Builds a sign previewing the join message exactly as JoinEvent would format it for player p.
     * The text is read from the config on each call, so a sign built after the text changes no
     * longer equals one built before.
     */
    public static ItemStack getJoinMessage(Player p){
        String message = Main.getInst().getConfig().getString("JoinMessage");

        ItemStack is = new ItemStack(Material.OAK_SIGN, 1);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "Message:");
        ArrayList<String> lore = new ArrayList<String>();
        // Colour codes come first, then %NICK% is replaced. With "&aWelcome %NICK%" and player
        // Steve, the lore reads "Welcome Steve" in green. The pattern contains no regex
        // metacharacters, so replaceAll matches it literally.
        lore.add(ChatColor.translateAlternateColorCodes('&', message).replaceAll("%NICK%", p.getName()));
        // A level-1 enchant together with HIDE_ENCHANTS gives the sign the enchanted glint without
        // listing the enchant. Level 1 is within the enchant's normal range, so no level override
        // is needed.
        im.addEnchant(Enchantment.CHANNELING, 1, false);
        im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        im.setLore(lore);
        is.setItemMeta(im);
        return is;
    }

    /**
     * Identical to getJoinMessage but reads "LeaveMessage". The display name is also "Message:",
     * so only the lore tells the two signs apart.
     */
    public static ItemStack getLeaveMessage(Player p){
        String message = Main.getInst().getConfig().getString("LeaveMessage");

        ItemStack is = new ItemStack(Material.OAK_SIGN, 1);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "Message:");
        ArrayList<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', message).replaceAll("%NICK%", p.getName()));
        im.addEnchant(Enchantment.CHANNELING, 1, false);
        im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        im.setLore(lore);
        is.setItemMeta(im);
        return is;
    }

    /**
     * The lore has two lines, title then subtitle, previewing what JoinEvent sends with sendTitle.
     */
    public static ItemStack getTitle(Player p){
        String title = Main.getInst().getConfig().getString("Title");
        String subtitle = Main.getInst().getConfig().getString("Subtitle");

        ItemStack is = new ItemStack(Material.OAK_SIGN, 1);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "Title:");
        ArrayList<String> lore = new ArrayList<String>();
        // Only the title line gets %NICK% replaced, matching JoinEvent, which leaves the subtitle
        // as configured apart from colour codes.
        lore.add(ChatColor.translateAlternateColorCodes('&', title).replaceAll("%NICK%", p.getName()));
        lore.add(ChatColor.translateAlternateColorCodes('&', subtitle));
        im.addEnchant(Enchantment.CHANNELING, 1, false);
        im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        im.setLore(lore);
        is.setItemMeta(im);
        return is;
    }



}
