// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() { super(36); }

    public boolean method_7394(class_1799 stack) {
        int count = stack.count;
        // Fills slots in order; Minecraft fills matching stacks first.
        for (int i = 0; i < stacks.length && stack.count > 0; i++) {
            if (stacks[i].count <= 0) stacks[i] = new class_1799(stack.item, 0);
            int moved = stacks[i].item == stack.item ? Math.min(stack.count, 64 - stacks[i].count) : 0;
            stacks[i].count += moved;
            stack.count -= moved;
        }
        return stack.count < count;
    }
}
