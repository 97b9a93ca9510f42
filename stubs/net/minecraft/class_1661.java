// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() { super(36); }

    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).count <= 0) { method_5447(i, stack); return true; }
        }
        return false;
    }
}
