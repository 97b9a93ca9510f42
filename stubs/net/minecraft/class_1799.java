// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public final class_1792 item;
    public int count;
    public final Map<Object, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public boolean method_31574(class_1792 item) { return count > 0 && this.item == item; }
    /**
     * Empty by count alone; Minecraft also treats an air stack as empty.
     */
    public boolean method_7960() { return count <= 0; }
    public class_1799 method_7972() { return new class_1799(item, count); }
    public void method_7934(int amount) { count -= amount; }
    public void method_57379(Object component, Object value) { components.put(component, value); }
    @Override public String toString() { return count + " " + item + (components.isEmpty() ? "" : " " + components); }
}
