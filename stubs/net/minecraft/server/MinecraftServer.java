// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3324 playerManager = new class_3324();
    public final class_2170 commandManager = new class_2170();
    public final class_3218 world = new class_3218(this);
    public int ticks;

    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }
    public class_2170 method_3734() { return commandManager; }
    public class_2168 method_3739() { return new class_2168(null); }
}
