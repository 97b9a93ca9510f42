// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final class_1661 inventory = new class_1661();
    public final class_1730 enderChest = new class_1730();
    public final List<class_1799> dropped = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();

    public class_1661 method_31548() { return inventory; }
    public class_1730 method_7274() { return enderChest; }
    /**
     * Lists and prints the stack; Minecraft spawns it as an item entity.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); System.out.println(name + " dropped " + stack); }
    public void method_7353(class_2561 text, boolean overlay) { messages.add(text.getString()); System.out.println("[to " + name + "] " + text); }
}
