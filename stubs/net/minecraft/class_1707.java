// Stand-in for Minecraft's GenericContainerScreenHandler.
package net.minecraft;

public class class_1707 {
    public final class_1277 inventory;

    public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1277 inventory, int rows) { this.inventory = inventory; }
    /**
     * Ignores clicks; Minecraft's handler moves items.
     */
    public void method_7593(int slot, int button, class_1713 action, class_1657 player) {}
    public boolean method_7597(class_1657 player) { return true; }
}
