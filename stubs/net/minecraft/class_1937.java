// Stand-in for Minecraft's World on the server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final MinecraftServer server;

    public class_1937(MinecraftServer server) { this.server = server; }
    public boolean method_8608() { return false; }
    public MinecraftServer method_8503() { return server; }
    /**
     * Prints, where Minecraft plays the sound nearby.
     */
    public void method_8396(class_1657 source, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) { System.out.println("sound " + sound + " at " + pos); }
}
