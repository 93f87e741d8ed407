/*
 * Runs the plugin's commands and item listeners through the test host: tier eggs by command, loot
 * into the chest in sight, config reload, tab completion, the TNT gun, and merging eggs into the
 * next tier and opening them. The helpers count similar items over the 36 storage slots and place
 * copies with a chosen amount.
 */
package me.thew.light.Command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import me.thew.light.Egg.EggManager;
import me.thew.light.HostTest;
import org.bukkit.Material;
import org.bukkit.block.*;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    PlayerInventory inventory() { return player.getInventory(); }

    int count(ItemStack like) {
        int n = 0;
        // isSimilar ignores the amount, so stacks of one kind add up across all 36 slots.
        for (int i = 0; i < 36; i++) if (like.isSimilar(inventory().getItem(i))) n += inventory().getItem(i).getAmount();
        return n;
    }

    ItemStack put(int slot, ItemStack like, int amount) {
        ItemStack stack = like.clone();
        stack.setAmount(amount);
        inventory().setItem(slot, stack);
        return stack;
    }

    long tnt() { return host.world.getEntities().stream().filter(e -> e instanceof TNTPrimed).count(); }

    @Test
    void giveHandsOutEggsOfTheNamedTier() {
        player.performCommand("airdrop give bronze");
        player.performCommand("airdrop give gold 3");
        // An unknown tier gives nothing, so slot 2 stays empty after the bronze and gold eggs.
        player.performCommand("airdrop give platinum");
        assertEquals(1, count(EggManager.getEggBronze()));
        assertEquals(3, count(EggManager.getEggGold()));
        assertNull(inventory().getItem(2));
    }

    @Test
    void lootFillsTheChestInSight() {
        // The command fills the block the player looks at, here a chest at 0 62 3, and the loot
        // starts with a diamond in slot 0.
        Block chest = host.world.getBlockAt(0, 62, 3);
        chest.setType(Material.CHEST);
        player.performCommand("airdrop loot");
        assertEquals(Material.DIAMOND, ((Chest) chest.getState()).getInventory().getItem(0).getType());
        assertTrue(said(player, "Лут загружен!"));
    }

    @Test
    void reloadRereadsTheConfigAndRegistersNothingTwice() throws Exception {
        // Both edits reload the config. The later console reload must not register listeners
        // twice, so one gun click yields exactly one TNT.
        editConfig("Груз упадёт на", "Ящик летит на");
        editConfig("Бронзовое", "Медное");
        assertTrue(said(player, "Конфиг перезагружен"));
        host.dispatchCommand(host, "airdrop reload");
        player.performCommand("airdrop test");
        assertTrue(said(player, "Ящик летит на"));
        player.performCommand("airdrop give bronze");
        assertEquals("§6Медное яйцо", inventory().getItem(0).getItemMeta().getDisplayName());
        player.performCommand("givegun");
        click(Action.RIGHT_CLICK_AIR, inventory().getItem(1), null);
        assertEquals(1, tnt());
    }

    @Test
    void tabCompletesSubcommandsThenTiers() {
        var airdrop = host.getPluginCommand("airdrop");
        assertEquals(List.of("test", "loot", "give"), airdrop.tabComplete(player, "airdrop", new String[] {""}));
        assertEquals(List.of("default", "bronze", "silver", "gold"), airdrop.tabComplete(player, "airdrop", new String[] {"give", ""}));
    }

    @Test
    void gunLaunchesTntAlongTheLook() {
        player.performCommand("givegun");
        ItemStack gun = inventory().getItem(0);
        assertEquals("§6TNT-GUN", gun.getItemMeta().getDisplayName());
        assertFalse(said(player, "/givegun"));
        // A stick is not the gun, so nothing is launched.
        click(Action.LEFT_CLICK_AIR, new ItemStack(Material.STICK), null);
        assertEquals(0, tnt());
        click(Action.LEFT_CLICK_AIR, gun, null);
        TNTPrimed tnt = (TNTPrimed) host.world.getEntities().get(0);
        // Launched at height 63 with a z velocity of 2, the way the host's player faces.
        assertEquals(63, tnt.getLocation().getY());
        assertEquals(2, tnt.getVelocity().getZ(), 1e-9);
    }

    @Test
    void eggsCombineIntoTheNextTierAndOpen() {
        ItemStack plain = EggManager.getEggDefault(), bronze = EggManager.getEggBronze(), gold = EggManager.getEggGold();
        put(5, plain, 4);
        // The 4 eggs in slot 5 and 6 in slot 0 make ten, which merge into one bronze egg.
        assertTrue(click(Action.RIGHT_CLICK_AIR, put(0, plain, 6), null));
        assertEquals(0, count(plain));
        assertEquals(1, count(bronze));
        assertTrue(click(Action.LEFT_CLICK_AIR, inventory().getItem(0), null));
        assertEquals(0, count(bronze));
        assertTrue(List.of(Material.IRON_INGOT, Material.GOLDEN_APPLE).contains(inventory().getItem(0).getType()));

        // Seven eggs are three short of ten, so the player is told three more are needed.
        click(Action.RIGHT_CLICK_AIR, put(1, plain, 7), null);
        assertTrue(said(player, "ещё §63§f яиц"));
        for (int i = 2; i < 36; i++) put(i, new ItemStack(Material.STICK), 1);
        // With every other slot taken, the merge is refused and all ten eggs stay.
        click(Action.RIGHT_CLICK_AIR, put(1, plain, 10), null);
        assertTrue(said(player, "Нет места!"));
        assertEquals(10, count(plain));
        // Left-clicking plain eggs opens nothing.
        click(Action.LEFT_CLICK_AIR, inventory().getItem(1), null);
        assertEquals(10, count(plain));
        // Gold is the top tier, so ten gold eggs do not merge.
        click(Action.RIGHT_CLICK_AIR, put(1, gold, 10), null);
        assertEquals(10, count(gold));
    }
}
