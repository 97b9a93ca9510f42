/*
 * Sets up a heart-based health economy: two items are registered and added to a creative tab, and
 * server event hooks change each player's max-health base value, where 2.0 is one heart. A death
 * takes 2.0 from that base; at the 2.0 floor it instead switches the player to the field_9219 game
 * mode. Killing another player adds 2.0 up to 40.0, or gives a heart item once the cap is reached.
 * The /extract heart command turns health into heart items through processExtraction. A tick hook
 * pulls heart, reviver and field_8840 stacks out of ender chests. HEART_ITEM and REVIVER_ITEM are
 * static, and the item classes and hooks read them.
 */
package com.ralvarex.lifesteal;

import com.ralvarex.lifesteal.item.HeartItem;
import com.ralvarex.lifesteal.item.ReviverItem;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1324;
import net.minecraft.class_1730;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LifeStealMod implements ModInitializer {
    public static final String MOD_ID = "lifesteal";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Assigned once in onInitialize; HeartItem, ReviverItem and every hook below read these, so
     * they are null until registration has run.
     */
    public static class_1792 HEART_ITEM;
    public static class_1792 REVIVER_ITEM;

    /**
     * Health values are in points where 2.0 equals one heart, so 40.0 is twenty hearts.
     */
    public static final double MAX_POSSIBLE_HEALTH = 40.0; // 20 Hearts
    public static final double MIN_POSSIBLE_HEALTH = 2.0;  // 1 Heart
    /**
     * Floor for /extract only; deaths can lower the base further, down to MIN_POSSIBLE_HEALTH.
     */
    public static final double MIN_EXTRACT_HEALTH = 6.0;   // 3 Hearts

    @Override
    public void onInitialize() {
        // --- HEART ITEM ---
        class_2960 heartId = class_2960.method_60655(MOD_ID, "heart");
        // The same key goes into the item properties and the registry call, so the item's own id
        // matches its registry entry.
        class_5321<class_1792> heartKey = class_5321.method_29179(class_7924.field_41197, heartId);
        HEART_ITEM = class_2378.method_39197(class_7923.field_41178, heartKey, new HeartItem(new class_1792.class_1793().method_63686(heartKey)));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(HEART_ITEM);
        });

        // --- REVIVER ITEM ---
        class_2960 reviverId = class_2960.method_60655(MOD_ID, "reviver");
        class_5321<class_1792> reviverKey = class_5321.method_29179(class_7924.field_41197, reviverId);
        REVIVER_ITEM = class_2378.method_39197(class_7923.field_41178, reviverKey, new ReviverItem(new class_1792.class_1793().method_63686(reviverKey)));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(REVIVER_ITEM);
        });

        // --- DEATH PENALTY ---
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            class_1324 oldHealthAttr = oldPlayer.method_5996(class_5134.field_23716);
            class_1324 newHealthAttr = newPlayer.method_5996(class_5134.field_23716);

            if (oldHealthAttr != null && newHealthAttr != null) {
                // The old entity's base value is read, and the new entity's base is set from it,
                // so each death compounds on the last.
                double previousMaxHealth = oldHealthAttr.method_6201();

                if (!alive) {
                    // Example: a base of 2.0 stays 2.0 and the player becomes field_9219, the mode
                    // ReviverItem searches for; a base of 20.0 becomes 18.0 instead.
                    if (previousMaxHealth <= MIN_POSSIBLE_HEALTH) {
                        newHealthAttr.method_6192(MIN_POSSIBLE_HEALTH);
                        newPlayer.method_7336(class_1934.field_9219);

                        // Check for nulls to prevent crashes
                        if (newPlayer.method_51469() != null && newPlayer.method_51469().method_8503() != null) {
                            MinecraftServer server = newPlayer.method_51469().method_8503();
                            server.method_3760().method_43514(class_2561.method_43470("§4☠ §c" + newPlayer.method_5477().getString() + " has lost their final heart!"), false);
                        }
                    } else {
                        newHealthAttr.method_6192(previousMaxHealth - 2.0);
                    }
                } else {
                    newHealthAttr.method_6192(previousMaxHealth);
                }
            }
        });

        // --- COMMAND REGISTRATION ---
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // /extract heart takes one heart, and /extract heart <amount> takes an integer of at
            // least 1; the command result is processExtraction's return, the count extracted or 0.
            dispatcher.register(class_2170.method_9247("extract")
                    .then(class_2170.method_9247("heart")
                            .executes(context -> processExtraction(context.getSource().method_9207(), 1))
                            .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                                    .executes(context -> processExtraction(context.getSource().method_9207(), IntegerArgumentType.getInteger(context, "amount")))
                            )
                    )
            );
        });

        // --- COMBAT (PVP HEART STEALING) ---
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((serverLevel, entity, killedEntity, damageSource) -> {
            // Only player-on-player kills count; the victim's loss happens separately, through the
            // death penalty above when they respawn.
            if (entity instanceof class_3222 killer && killedEntity instanceof class_3222 victim) {
                class_1324 killerHealth = killer.method_5996(class_5134.field_23716);
                if (killerHealth != null) {
                    double currentMaxHealth = killerHealth.method_6201();
                    // Example: a killer at 38.0 goes to 40.0 and is healed 2.0; at 40.0 a heart
                    // item is given instead, dropped at the killer if the inventory call returns
                    // false.
                    if (currentMaxHealth < MAX_POSSIBLE_HEALTH) {
                        killerHealth.method_6192(currentMaxHealth + 2.0);
                        killer.method_6025(2.0f);
                        killer.method_7353(class_2561.method_43470("§cYou stole a heart from " + victim.method_5477().getString() + "!"), true);
                    } else {
                        class_1799 heartStack = new class_1799(HEART_ITEM);
                        if (!killer.method_31548().method_7394(heartStack)) {
                            killer.method_7328(heartStack, false);
                        }
                        killer.method_7353(class_2561.method_43470("§eYou stole a heart, but you are maxed out!"), true);
                    }
                }
            }
        });

        // --- ENDER CHEST ANTI-STORAGE WATCHDOG ---
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The modulo check sits inside the player loop but reads a server-wide counter, so
            // every online player is scanned on the same ticks, one in ten.
            for (class_3222 player : server.method_3760().method_14571()) {
                if (server.method_3780() % 10 == 0) {
                    class_1730 enderChest = player.method_7274();
                    for (int i = 0; i < enderChest.method_5439(); i++) {
                        class_1799 stack = enderChest.method_5438(i);

                        // A matching slot is moved into the main inventory; the slot is cleared
                        // with a warning and sound only when the insert reports success and leaves
                        // the stack empty.
                        if (stack.method_31574(HEART_ITEM) || stack.method_31574(class_1802.field_8840) || stack.method_31574(REVIVER_ITEM)) {
                            if (player.method_31548().method_7394(stack) && stack.method_7960()) {
                                enderChest.method_5447(i, class_1799.field_8037);
                                player.method_7353(class_2561.method_43470("§cYou cannot store Revivers, Hearts or Dragon Eggs in Ender Chests!"), true);
                                player.method_51469().method_8396(null, player.method_24515(), class_3417.field_15206, class_3419.field_15248, 1.0f, 0.5f);
                            } else {
                                player.method_7328(stack.method_7972(), false);
                                enderChest.method_5447(i, class_1799.field_8037);
                                player.method_7353(class_2561.method_43470("§cInventory full! Item dropped on the ground."), true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Converts max health into heart items at 2.0 per heart, keeping at least MIN_EXTRACT_HEALTH.
     * Example: base 20.0 with amount 3 becomes 14.0 and yields three hearts; amount 8 would leave
     * 4.0, below 6.0, so it is refused and 0 is returned.
     */
    private int processExtraction(class_3222 player, int amountToExtract) {
        class_1324 healthAttr = player.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            double currentMaxHealth = healthAttr.method_6201();
            double healthToRemove = amountToExtract * 2.0;

            if (currentMaxHealth - healthToRemove >= MIN_EXTRACT_HEALTH) {
                healthAttr.method_6192(currentMaxHealth - healthToRemove);

                // Current health is cut to the new maximum when it is above it.
                if (player.method_6032() > currentMaxHealth - healthToRemove) {
                    player.method_6033((float)(currentMaxHealth - healthToRemove));
                }

                class_1799 heartStack = new class_1799(HEART_ITEM, amountToExtract);
                // Hearts are dropped in the world both when the insert fails and when it leaves a
                // remainder.
                if (!player.method_31548().method_7394(heartStack) || !heartStack.method_7960()) {
                    player.method_7328(heartStack, false);
                }

                player.method_7353(class_2561.method_43470("§aYou extracted " + amountToExtract + " heart(s)!"), true);
                return amountToExtract;
            } else {
                player.method_7353(class_2561.method_43470("§cYou must leave yourself with at least 3 hearts."), true);
                return 0;
            }
        }
        // Reached only when the player has no max-health attribute; nothing is changed.
        return 0;
    }
}
