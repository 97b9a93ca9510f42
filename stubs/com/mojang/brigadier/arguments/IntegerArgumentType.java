// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType {
    private final int minimum;

    private IntegerArgumentType(int minimum) { this.minimum = minimum; }
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments.get(name); }

    /**
     * Failures throw IllegalArgumentException; Brigadier throws CommandSyntaxException.
     */
    public int parse(String word) {
        int value;
        try { value = Integer.parseInt(word); } catch (NumberFormatException e) { throw new IllegalArgumentException("Invalid integer: " + word); }
        if (value < minimum) throw new IllegalArgumentException("Integer must not be less than " + minimum + ", found " + value);
        return value;
    }
}
