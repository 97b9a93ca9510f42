/*
 * Implements the reviver. Using it on the server collects online players in game mode field_9219,
 * the mode LifeStealMod's death penalty sets on a last heart, and opens a one-row chest menu with
 * a named head for each. Clicking a head consumes one reviver from the clicker's hands, switches
 * that player to field_9215, and sets their max health and health to 6.0. It then teleports them
 * to the clicker with a tp command and announces it server-wide. The player list is captured when
 * the item is used and shared by the menu factory and its click handler, so slot index i refers to
 * list entry i.
 */
package com.ralvarex.lifesteal.item;

import java.util.List;
import java.util.function.Consumer;

import com.ralvarex.lifesteal.LifeStealMod;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_5134;
import net.minecraft.class_747;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class ReviverItem extends class_1792 {
    public ReviverItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            // This snapshot is taken at use time; later deaths or revivals show up only when the
            // item is used again.
            List<class_3222> onlineGhosts = level.method_8503().method_3760().method_14571().stream()
                    .filter(p -> p.field_13974.method_14257() == class_1934.field_9219)
                    .toList();

            // With nobody to revive, no reviver is consumed; the user gets a notice and a sound.
            if (onlineGhosts.isEmpty()) {
                serverPlayer.method_7353(class_2561.method_43470("§cThere are no fallen players currently online to revive."), true);
                serverPlayer.method_51469().method_8396(null, serverPlayer.method_24515(), class_3417.field_15008, class_3419.field_15248, 1.0f, 1.0f);
                return class_1269.field_5812;
            }

            // The factory fills a fresh nine-slot inventory each time the menu opens, and only the
            // first nine players get a head.
            class_747 containerProvider = new class_747((containerId, playerInventory, viewer) -> {
                class_1277 fakeChest = new class_1277(9);
                for (int i = 0; i < onlineGhosts.size() && i < 9; i++) {
                    class_3222 ghost = onlineGhosts.get(i);
                    class_1799 head = new class_1799(class_1802.field_8575);
                    head.method_57379(class_9334.field_49631, class_2561.method_43470("§aRevive " + ghost.method_5477().getString()));
                    fakeChest.method_5447(i, head);
                }

                // The overridden method_7593 replaces the parent's click handling with target
                // selection and does not call the parent.
                return new class_1707(class_3917.field_18664, containerId, playerInventory, fakeChest, 1) {
                    @Override
                    public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
                        // Clicks on slots past the end of the list, such as empty head slots, are
                        // ignored.
                        if (slotId < 0 || slotId >= onlineGhosts.size()) {
                            return;
                        }

                        class_3222 ghostToRevive = onlineGhosts.get(slotId);
                        class_3222 reviver = (class_3222) player;

                        // The target is rechecked at click time because the list was captured
                        // earlier; when method_14239 reports true, the menu closes and no reviver
                        // is spent.
                        if (ghostToRevive.method_14239()) {
                            reviver.method_7353(class_2561.method_43470("§c" + ghostToRevive.method_5477().getString() + " logged off before the ritual finished!"), true);
                            reviver.method_7346();
                            return;
                        }

                        // The main hand is checked first, then the off hand; if neither holds a
                        // reviver, for example because it was moved after opening, the menu closes
                        // with no effect.
                        class_1799 itemInHand = reviver.method_5998(class_1268.field_5808);
                        if (!itemInHand.method_31574(LifeStealMod.REVIVER_ITEM)) {
                            itemInHand = reviver.method_5998(class_1268.field_5810);
                            if (!itemInHand.method_31574(LifeStealMod.REVIVER_ITEM)) {
                                reviver.method_7346();
                                return;
                            }
                        }
                        itemInHand.method_7934(1);

                        ghostToRevive.method_7336(class_1934.field_9215);

                        class_1324 healthAttr = ghostToRevive.method_5996(class_5134.field_23716);
                        if (healthAttr != null) {
                            // 6.0 equals three hearts, the same value as MIN_EXTRACT_HEALTH,
                            // whatever base the target had before.
                            healthAttr.method_6192(6.0);
                        }
                        ghostToRevive.method_6033(6.0f);

                        // Teleport the ghost to the reviver by UUID
                        String tpCommand = "tp " + ghostToRevive.method_5667().toString() + " " + reviver.method_5667().toString();
                        // The command runs with the source returned by the server's method_3739,
                        // not with the reviver's own source.
                        MinecraftServer server = reviver.method_51469().method_8503();
                        server.method_3734().method_44252(
                                server.method_3739(),
                                tpCommand
                        );

                        reviver.method_51469().method_8503().method_3760().method_43514(class_2561.method_43470("§6§l✦ §e" + ghostToRevive.method_5477().getString() + " has been resurrected by " + reviver.method_5477().getString() + "! §6§l✦"), false);
                        reviver.method_51469().method_8396(null, reviver.method_24515(), class_3417.field_14931, class_3419.field_15248, 1.0f, 1.0f);
                        reviver.method_7346();
                    }

                    @Override
                    public boolean method_7597(class_1657 player) {
                        return true;
                    }
                };
            }, class_2561.method_43470("§5Resurrection Altar"));

            // Only opens the menu; the revival and the item cost happen in the click handler, so
            // using the item consumes nothing by itself.
            serverPlayer.method_17355(containerProvider);
        }
        // Returned on the client side, for a non-server player, and after the menu opens.
        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43470("§dThe ultimate artifact to bring back fallen allies."));
        tooltip.accept(class_2561.method_43470("§8(Target must be online)"));
        super.method_67187(stack, context, display, tooltip, type);
    }
}
