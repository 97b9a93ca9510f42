/*
 * Defines the consumable heart item. Using it on the server raises the player's max-health base by
 * 2.0 (one heart), heals 2.0, plays a sound and consumes one from the stack, but only below
 * LifeStealMod.MAX_POSSIBLE_HEALTH. Its tooltip adds a line stating the effect ahead of the
 * parent's lines.
 */
package com.ralvarex.lifesteal.item;

import java.util.function.Consumer;

import com.ralvarex.lifesteal.LifeStealMod;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

public class HeartItem extends class_1792 {
    public HeartItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Changes happen only on the server; the client side, like a player without the attribute,
        // falls through to the final return and leaves the stack untouched.
        if (!level.method_8608()) {
            class_1324 healthAttribute = player.method_5996(class_5134.field_23716);
            if (healthAttribute != null) {
                double currentMaxHealth = healthAttribute.method_6201();

                // Example: 20.0 becomes 22.0 and one item is used; at 40.0 nothing is consumed and
                // the player gets a notice with a different result.
                if (currentMaxHealth < LifeStealMod.MAX_POSSIBLE_HEALTH) {
                    healthAttribute.method_6192(currentMaxHealth + 2.0);
                    player.method_6025(2.0f);
                    level.method_8396(null, player.method_24515(), class_3417.field_14709, class_3419.field_15248, 0.5f, 1.0f);
                    player.method_7353(class_2561.method_43470("§cYour max health has increased!"), true);
                    stack.method_7934(1);
                    return class_1269.field_21466;
                } else {
                    player.method_7353(class_2561.method_43470("§7You have reached the maximum amount of hearts."), true);
                    return class_1269.field_5814;
                }
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43470("§cRight-click to gain a permanent heart!"));
        super.method_67187(stack, context, display, tooltip, type);
    }
}
