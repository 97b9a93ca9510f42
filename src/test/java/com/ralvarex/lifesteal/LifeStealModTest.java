/*
 * Runs the mod against the stub server. Each test works on a fresh server with two players, Alex
 * and Steve. Tests set player fields or run commands, kills, respawns and ticks through Main, then
 * compare strings from hearts() or inventory toString(). load() loads the mod once for the class,
 * and the mod's listeners stay on the shared static events. One heart is 2.0 max health: four
 * extracted hearts take 20 down to 12.
 */
package com.ralvarex.lifesteal;

import static com.ralvarex.lifesteal.LifeStealMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

class LifeStealModTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and players;
     * start() relies on load() having already registered the command listener.
     */
    MinecraftServer server = Main.start();
    class_3222 alex = Main.join(server, "Alex"), steve = Main.join(server, "Steve");

    @BeforeAll
    static void load() throws Exception {
        Main.load();
    }

    /**
     * Formats max health, health and game mode, e.g. "22.0/17.0 field_9215".
     */
    static String hearts(class_3222 player) {
        return player.maxHealth.method_6201() + "/" + player.health + " " + player.field_13974.gameMode;
    }

    class_1269 use(class_1792 item, class_1799 inHand) {
        alex.mainHand = inHand;
        return item.method_7836(server.world, alex, class_1268.field_5808);
    }

    /**
     * Offers 36 * 64 player heads, enough to fill every empty slot of the 36-slot inventory to 64,
     * so afterwards only slots already holding a matching stack below 64 have room.
     */
    static void fill(class_3222 player) {
        player.inventory.method_7394(new class_1799(class_1802.field_8575, 36 * 64));
    }

    @Test
    void load_registersItemsInIngredientsTab() {
        // The registry keeps insertion order, so this also checks that the heart is registered
        // before the reviver.
        assertEquals("[lifesteal:heart, lifesteal:reviver]", class_7923.field_41178.entries.values().toString());
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(entries);
        assertEquals(List.of(HEART_ITEM, REVIVER_ITEM), entries.items);
    }

    @Test
    void heart_addsHeartUntilFortyMaxHealth() {
        alex.health = 15;
        // From 15/20, one heart raises both values by 2 to 22/17 and uses one of the two items; at
        // max 40 the heart is refused and the last item stays.
        assertEquals(class_1269.field_21466, use(HEART_ITEM, new class_1799(HEART_ITEM, 2)));
        assertEquals("22.0/17.0 field_9215", hearts(alex));
        alex.maxHealth.method_6192(40);
        assertEquals(class_1269.field_5814, use(HEART_ITEM, alex.mainHand));
        assertEquals(1, alex.mainHand.count);
    }

    @Test
    void tooltips_showTheirLines() {
        List<class_2561> lines = new ArrayList<>();
        // Null is passed for all but the line sink, so this holds only while the tooltip code
        // reads none of those arguments; the two items give three lines between them.
        for (class_1792 item : List.of(HEART_ITEM, REVIVER_ITEM)) item.method_67187(null, null, null, lines::add, null);
        assertEquals(3, lines.size());
    }

    @Test
    void extract_turnsHeartsIntoItemsButLeavesThree() {
        // 3 hearts plus the default 1 take max health from 20 to 12 and give 4 heart items in slot
        // 0.
        Main.run(alex, "extract heart 3");
        Main.run(alex, "extract heart");
        assertEquals("12.0/12.0 field_9215", hearts(alex));
        assertEquals("[4 lifesteal:heart]", alex.inventory.toString());
        // Slot 0 at 63 with the rest filled by heads leaves room for one heart: 4 would leave 4
        // max health and is refused, 0 changes nothing, and 3 takes 12 to 6, topping slot 0 to 64
        // and dropping 2.
        alex.inventory.method_5438(0).count = 63;
        fill(alex);
        Main.run(alex, "extract heart 4");
        Main.run(alex, "extract heart 0");
        Main.run(alex, "extract heart 3");
        assertEquals(6, alex.maxHealth.method_6201());
        assertEquals(5, alex.messages.size());
        assertEquals(2, alex.dropped.get(0).count);
    }

    @Test
    void death_costsHeartAndLastHeartMakesGhost() {
        // A death costs one heart (20 to 18); at 2 max health Steve keeps 2 but comes back as
        // field_9219 with one broadcast.
        assertEquals("18.0/18.0 field_9215", hearts(Main.respawn(alex, false)));
        steve.maxHealth.method_6192(2);
        assertEquals("2.0/2.0 field_9219", hearts(Main.respawn(steve, false)));
        assertEquals(1, server.playerManager.broadcasts.size());
        // respawn swapped Alex's copy into the list in place, so index 0 is his 18-max copy, and a
        // respawn with alive true keeps 18.
        assertEquals(18, Main.respawn(server.playerManager.players.get(0), true).maxHealth.method_6201());
    }

    @Test
    void kill_stealsHeartOrGivesHeartItemAtForty() {
        alex.health = 10;
        // From 10/20, Alex kills Steve and gains a heart, to 22/12; at 40 with a full inventory,
        // killing Steve's respawned copy at index 1 gives a heart item that is dropped.
        Main.kill(alex, steve);
        assertEquals("22.0/12.0 field_9215", hearts(alex));
        alex.maxHealth.method_6192(40);
        fill(alex);
        Main.kill(alex, server.playerManager.players.get(1));
        assertTrue(alex.dropped.get(0).method_31574(HEART_ITEM));
    }

    @Test
    void watchdog_emptiesEnderChestOnTenthTick() {
        List<class_1792> items = List.of(HEART_ITEM, REVIVER_ITEM, class_1802.field_8840, class_1802.field_8575);
        // Alex's ender chest gets heart, reviver, dragon egg and head in slots 0 to 3; Steve has 5
        // hearts there and 62 in inventory slot 0, with every other slot full of heads.
        for (int i = 0; i < 4; i++) alex.enderChest.method_5447(i, new class_1799(items.get(i)));
        steve.enderChest.method_5447(0, new class_1799(HEART_ITEM, 5));
        steve.inventory.method_5447(0, new class_1799(HEART_ITEM, 62));
        fill(steve);
        while (server.ticks < 9) Main.tick(server);
        assertEquals("[]", alex.inventory.toString());
        // Nothing moves on ticks 1 to 9; on tick 10 the heart, reviver and dragon egg go to Alex's
        // inventory while the head stays, and Steve's 5 hearts top slot 0 from 62 to 64 and drop
        // 3.
        Main.tick(server);
        assertEquals("[1 lifesteal:heart, 1 lifesteal:reviver, 1 minecraft:dragon_egg]", alex.inventory.toString());
        assertEquals("[1 minecraft:player_head]", alex.enderChest.toString());
        assertEquals("[3 lifesteal:heart]", steve.dropped.toString());
    }

    @Test
    void reviver_bringsGhostBack() {
        steve.method_7336(class_1934.field_9219);
        alex.offHand = new class_1799(REVIVER_ITEM);
        // The use goes through the empty main hand while the reviver sits in the off hand, and
        // that off-hand reviver is the one consumed.
        use(REVIVER_ITEM, class_1799.field_8037);
        // Clicking slot 0 brings Steve back at 6/6, runs a tp of Steve to Alex, sends one
        // broadcast and closes the screen.
        alex.screen.method_7593(0, 0, null, alex);
        assertEquals("6.0/6.0 field_9215", hearts(steve));
        assertEquals(0, alex.offHand.count);
        assertEquals(List.of("tp " + steve.uuid + " " + alex.uuid), server.commandManager.executed);
        assertEquals(1, server.playerManager.broadcasts.size());
        assertNull(alex.screen);
    }

    @Test
    void reviver_stopsWithNoGhostLoggedOffGhostOrNoReviverInHand() {
        // With no ghost, no screen opens; a disconnected ghost opens a screen, but clicking it
        // revives no one; after reconnecting with no reviver in either hand, the later click also
        // revives no one and ends with the screen closed.
        use(REVIVER_ITEM, new class_1799(REVIVER_ITEM));
        assertNull(alex.screen);
        steve.method_7336(class_1934.field_9219);
        steve.disconnected = true;
        use(REVIVER_ITEM, alex.mainHand);
        alex.screen.method_7593(0, 0, null, alex);
        steve.disconnected = false;
        use(REVIVER_ITEM, class_1799.field_8037);
        alex.screen.method_7593(0, 0, null, alex);
        assertNull(alex.screen);
        // Steve stays a 20/20 field_9219, and Alex gets two messages.
        assertEquals("20.0/20.0 field_9219", hearts(steve));
        assertEquals(2, alex.messages.size());
    }
}
