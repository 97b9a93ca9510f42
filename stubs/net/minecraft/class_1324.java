// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

public class class_1324 {
    public double baseValue = 20.0;

    /**
     * Ignores modifiers, unlike Minecraft's getValue.
     */
    public double method_6201() { return baseValue; }
    public void method_6192(double baseValue) { this.baseValue = baseValue; }
}
