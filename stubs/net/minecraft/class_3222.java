// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225();
    public boolean disconnected;
    public class_1707 screen;

    public class_3222(class_3218 world, String name) { this.world = world; this.name = class_2561.method_43470(name); }
    public class_3218 method_51469() { return (class_3218) world; }
    public void method_7336(class_1934 gameMode) { field_13974.gameMode = gameMode; }
    public boolean method_14239() { return disconnected; }
    public void method_17355(class_747 factory) {
        // Always uses sync id 1; Minecraft increments a per-player counter.
        screen = factory.factory().create(1, inventory, this);
        System.out.println(name + " opened " + factory.title() + ": " + screen.inventory);
    }
    public void method_7346() { screen = null; }
}
