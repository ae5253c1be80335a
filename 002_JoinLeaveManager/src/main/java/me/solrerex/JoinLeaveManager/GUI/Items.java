/*
 * Builds the item stacks shown in the settings menu. Six toggle builders return green wool when
 * their flag is true and red wool when it is false. Each toggle's display name states the current
 * state, and a one-line lore names the state a click switches to. Three sign builders read text
 * from the plugin config, translate '&' colour codes, substitute the viewer's name and mark the
 * sign with a hidden enchantment. ClickEvent rebuilds these same items and compares them with
 * equals, so a clicked stack is recognised only if the same builder made it from the same inputs.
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
	 * The two branches differ only in wool colour, text colours and the ON/OFF words; for example,
	 * false gives red wool named "Join message: OFF" with lore "Click to: ON". Any text change
	 * here also changes what ClickEvent recognises, because ClickEvent builds its reference items
	 * by calling this method.
	 */
	public static ItemStack enableJoinItem(boolean enable) {
		if (enable == true) {
			ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
			// getItemMeta hands back a copy, so the edits below take effect only once setItemMeta
			// writes it back onto the stack.
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "Join message: " + ChatColor.BOLD + "ON");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
			im.setLore(lore);
			
			is.setItemMeta(im);
			
			return is;
		} else {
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
	 * Same two-branch pattern as the join toggle, with the label "Leave message".
	 */
	public static ItemStack enableLeaveItem(boolean enable) {
		if (enable == true) {
			ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "Leave message: " + ChatColor.BOLD + "ON");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
			im.setLore(lore);
			
			is.setItemMeta(im);
			
			return is;
		} else {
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
	
	public static ItemStack enableTitle(boolean enable) {
		if (enable == true) {
			ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "Join title: " + ChatColor.BOLD + "ON");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
			im.setLore(lore);
			
			is.setItemMeta(im);
			
			return is;
		} else {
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
	 * The firework, sound and particle toggles follow the same pattern, differing only in the
	 * label text.
	 */
	public static ItemStack enableFirework (boolean enable) {
		if (enable == true) {
			ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "Join firework: " + ChatColor.BOLD + "ON");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
			im.setLore(lore);
			
			is.setItemMeta(im);
			
			return is;
		} else {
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
	
	public static ItemStack enableSound (boolean enable) {
		if (enable == true) {
			ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "Join sound: " + ChatColor.BOLD + "ON");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
			im.setLore(lore);
			
			is.setItemMeta(im);
			
			return is;
		} else {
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
	
	public static ItemStack enableParticle(boolean enable) {
		if (enable == true) {
			ItemStack is = new ItemStack(Material.GREEN_WOOL, 1);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "Join particle: " + ChatColor.BOLD + "ON");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.WHITE + "Click to: " + ChatColor.RED + "OFF");
			im.setLore(lore);
			
			is.setItemMeta(im);
			
			return is;
		} else {
			ItemStack is = new ItemStack(Material.RED_WOOL, 1);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName(ChatColor.RED + "Join particle: " + ChatColor.BOLD + "OFF");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.WHITE + "Click to: " + ChatColor.GREEN + "ON");
			im.setLore(lore);
			
			is.setItemMeta(im);
			
			return is;
		}
	}
	
	/**
	 * Shows the configured join message as the lore line of an oak sign, with colour codes
	 * translated and every %NICK% replaced by the viewer's name. For example, "&eWelcome %NICK%"
	 * and player Steve give the lore "Welcome Steve" in yellow.
	 */
	public static ItemStack getJoinMessage(Player p) {
		String message = Main.getInst().getConfig().getString("JoinMessage");
		ItemStack is = new ItemStack(Material.OAK_SIGN, 1);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "Message:");
		ArrayList<String> lore = new ArrayList<String>();
		// replaceAll takes "%NICK%" as a regular expression, and '%' has no special meaning there,
		// so the pattern matches the literal placeholder.
		lore.add(ChatColor.translateAlternateColorCodes('&', message).replaceAll("%NICK%", p.getName()));
		// A level-1 Channeling enchantment gives the sign the enchanted glint, and HIDE_ENCHANTS
		// keeps the enchantment line out of the tooltip. Level 1 is within Channeling's maximum,
		// so the restriction flag can stay false.
		im.addEnchant(Enchantment.CHANNELING, 1, false);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		im.setLore(lore);
		
		is.setItemMeta(im);
		
		return is;
	}
	
	/**
	 * Identical to getJoinMessage except that it reads the LeaveMessage key.
	 */
	public static ItemStack getLeaveMessage(Player p) {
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
	 * Produces two lore lines: the title with %NICK% replaced, then the subtitle with colour codes
	 * translated but no name substitution. This is the same treatment JoinEvent gives them when
	 * sending the title.
	 */
	public static ItemStack getTitle(Player p) {
		String title = Main.getInst().getConfig().getString("Title");
		String subtitle = Main.getInst().getConfig().getString("Subtitle");
		ItemStack is = new ItemStack(Material.OAK_SIGN, 1);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "Title:");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.translateAlternateColorCodes('&', title).replaceAll("%NICK%", p.getName()));
		lore.add(ChatColor.translateAlternateColorCodes('&', subtitle));
		im.addEnchant(Enchantment.CHANNELING, 1, false);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		im.setLore(lore);
		
		is.setItemMeta(im);
		
		return is;
	}

}
