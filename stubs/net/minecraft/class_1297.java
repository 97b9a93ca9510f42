// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public class_2561 name;
    public UUID uuid = UUID.randomUUID();
    public class_2338 pos = new class_2338(0, 64, 0);
    public class_1937 world;

    public class_2561 method_5477() { return name; }
    public UUID method_5667() { return uuid; }
    public class_2338 method_24515() { return pos; }
    public class_1937 method_73183() { return world; }
}
