// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final List<String> executed = new ArrayList<>();

    public static ArgumentBuilder<class_2168> method_9247(String name) { return new ArgumentBuilder<>(name, null); }
    public static ArgumentBuilder<class_2168> method_9244(String name, IntegerArgumentType type) { return new ArgumentBuilder<>(name, type); }
    /**
     * Records and prints the command instead of dispatching it, unlike Minecraft.
     */
    public void method_44252(class_2168 source, String command) { executed.add(command); System.out.println("server ran /" + command); }
}
