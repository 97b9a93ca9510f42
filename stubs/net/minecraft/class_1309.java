// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public final class_1324 maxHealth = new class_1324();
    public float health = 20.0f;
    public class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;

    public class_1324 method_5996(String attribute) { return class_5134.field_23716.equals(attribute) ? maxHealth : null; }
    public float method_6032() { return health; }
    /**
     * Clamps only to the maximum; Minecraft also keeps health above zero.
     */
    public void method_6033(float health) { this.health = Math.min(health, (float) maxHealth.method_6201()); }
    public void method_6025(float amount) { method_6033(health + amount); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public void method_6043() {}
}
